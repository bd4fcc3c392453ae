package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * Same pattern as the other menu handlers, except when isFacebookEnabled() is true. f() plays
 * effect 17 and returns true.
 */
class MenuTouchHandler18
        extends org.andengine.c.f.e
{
    final MainActivity activity;

    MenuTouchHandler18(MainActivity paramMainActivity, float paramFloat1, float paramFloat2, org.andengine.opengl.c.c.b paramb, org.andengine.opengl.d.e parame)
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
                // Without Facebook enabled, this opens screen 18 and mutes and pauses track 0.
                // With it enabled, no screen opens and no pause happens.
                if(activity.isFacebookEnabled() == false) {
                    this.activity.openScreen((short) 18);
                    this.activity.muteSound((short) 0);
                    this.activity.pauseGame((short) 0);
                }
                else
                {
                    // Enabled path. Effect 21 plays, postToUiThread runs, the config is cleared,
                    // and then rotorLine.a(false) runs, in that order.
                    this.activity.playEffect((short) 21);
                    activity.postToUiThread();
                    this.activity.clearFacebookConfig();
                    this.activity.rotorLine.a(false);
                }
            } else {
                // A tap while the menu is open only closes the menu.
                MainActivity localMainActivity2 = this.activity;
                // menuOpen is always true here, so false is stored. The method returns false.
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
