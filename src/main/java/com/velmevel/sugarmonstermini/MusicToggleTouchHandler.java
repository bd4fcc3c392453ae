/*
 * Touch handler that plays effect 17 on each f() event. If the menu is closed, it opens it and
 * reports the event handled; otherwise it flips menuOpen, which closes it.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class MusicToggleTouchHandler
        extends org.andengine.c.f.e
{
    final MainActivity activity;

    MusicToggleTouchHandler(MainActivity activity, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vbo)
    {
        super(x, y, textureRegion, vbo);
        this.activity = activity;
    }

    @Override
    public boolean a(a_2 touchEvent, float touchX, float touchY)
    {
        boolean handled = false;
        if(touchEvent.f())
        {
            this.activity.playEffect((short)17);
            if (!this.activity.menuOpen) {
                this.activity.openMenu();
                handled = true;
            }else{
                // menuOpen is true here, so this stores false and handled stays false.
                this.activity.menuOpen = (!this.activity.menuOpen);
            }
        }else{
            // The g() result is ignored, so every non-f() event returns false.
            touchEvent.g();
        }
        return handled;
    }
}
