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

    MenuTouchHandler18(MainActivity activity, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vbo)
    {
        super(x, y, textureRegion, vbo);
        this.activity = activity;
    }

    @Override
    public boolean a(a_2 touchEvent, float touchX, float touchY)
    {
        boolean handled = true;
        if (touchEvent.f()) {
            this.activity.playEffect((short)17);
        }else if(touchEvent.g()){
            if (!this.activity.menuOpen) {
                // Without Facebook enabled, this opens screen 18 and mutes and pauses track 0.
                // With it enabled, no screen opens and no pause happens.
                if(activity.isFacebookEnabled() == false) {
                    this.activity.openScreen((short) 18);
                    this.activity.muteMenuMusic((short) 0);
                    this.activity.pauseMenuMusic((short) 0);
                }
                else
                {
                    // Enabled path. Effect 21 plays, showFacebookDialog runs, the config is cleared,
                    // and then lockLine.a(false) runs, in that order.
                    this.activity.playEffect((short) 21);
                    activity.showFacebookDialog();
                    this.activity.clearFacebookConfig();
                    this.activity.lockLine.a(false);
                }
            } else {
                // A tap while the menu is open only closes the menu.
                // menuOpen is always true here, so false is stored. The method returns false.
                if (this.activity.menuOpen) {
                    handled = false;
                }
                this.activity.menuOpen = handled;
                handled = false;
            }
        }else{
            handled = false;
        }
        return handled;
    }
}
