package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * Opens screen 17 when g() holds and the menu is closed. f() only plays effect 17 but returns
 * true.
 */
class MenuTouchHandler17
        extends org.andengine.c.f.e
{
    final MainActivity activity;

    MenuTouchHandler17(MainActivity paramMainActivity, float paramFloat1, float paramFloat2, org.andengine.opengl.c.c.b paramb, org.andengine.opengl.d.e parame)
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
                // Screen 17 opens first; track 0 is then muted and paused.
                this.activity.openScreen((short) 17);
                this.activity.muteSound((short) 0);
                this.activity.pauseGame((short) 0);
            } else {
                // A tap while the menu is open only closes the menu.
                MainActivity localMainActivity2 = this.activity;
                // menuOpen is always true on this path, so false is stored and returned.
                if (this.activity.menuOpen) {
                    bool1 = false;
                }
                localMainActivity2.menuOpen = bool1;
                bool1 = false;
            }
        }else{
            bool1 = false;
        }
        return bool1;
    }
}
