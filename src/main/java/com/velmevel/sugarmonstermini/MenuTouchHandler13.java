package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * Opens screen 13 when g() holds and the menu is closed. f() only plays effect 17 but still
 * returns true.
 */
class MenuTouchHandler13
        extends org.andengine.c.f.e
{
    final MainActivity activity;

    MenuTouchHandler13(MainActivity paramMainActivity, float paramFloat1, float paramFloat2, org.andengine.opengl.c.c.b paramb, org.andengine.opengl.d.e parame)
    {
        super(paramFloat1, paramFloat2, paramb, parame);
        this.activity = paramMainActivity;
    }

    @Override
    public boolean a(a_2 parama_2, float paramFloat1, float paramFloat2)
    {
        boolean bool1 = true;
        if (parama_2.f()) {
            this.activity.playEffect((short)17);
        }else if(parama_2.g()){
            if (!this.activity.menuOpen) {
                // The screen opens first, then track 0 is muted and paused, in that order.
                this.activity.openScreen((short)13);
                this.activity.muteSound((short) 0);
                this.activity.pauseGame((short) 0);
            } else {
                // A tap while the menu is open only closes the menu.
                MainActivity localMainActivity2 = this.activity;
                // menuOpen is always true on this path, so false is stored. The method then
                // returns false.
                if (this.activity.menuOpen) {
                    bool1 = false;
                }
                localMainActivity2.menuOpen = bool1;
                bool1 = false;
            }
        } else{
            bool1 = false;
        }
        return bool1;
    }
}
