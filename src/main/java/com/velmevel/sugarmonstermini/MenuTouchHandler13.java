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

    MenuTouchHandler13(MainActivity activity, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vbo)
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
                // The screen opens first, then track 0 is muted and paused, in that order.
                this.activity.openScreen((short)13);
                this.activity.muteMenuMusic((short) 0);
                this.activity.pauseMenuMusic((short) 0);
            } else {
                // A tap while the menu is open only closes the menu.
                // menuOpen is always true on this path, so false is stored. The method then
                // returns false.
                if (this.activity.menuOpen) {
                    handled = false;
                }
                this.activity.menuOpen = handled;
                handled = false;
            }
        } else{
            handled = false;
        }
        return handled;
    }
}
