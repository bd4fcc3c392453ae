package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * Opens screen 16 when g() holds and the menu is closed. f() only plays effect 17 but returns
 * true.
 */
class MenuTouchHandler16
        extends org.andengine.c.f.e
{
    final MainActivity activity;

    MenuTouchHandler16(MainActivity activity, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vbo)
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
                // Screen 16 opens first; track 0 is then muted and paused.
                this.activity.openScreen((short) 16);
                this.activity.muteMenuMusic((short) 0);
                this.activity.pauseMenuMusic((short) 0);
            } else {
                // A tap while the menu is open only closes the menu.
                // menuOpen is always true here, so the write stores false. The return is false
                // too.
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
