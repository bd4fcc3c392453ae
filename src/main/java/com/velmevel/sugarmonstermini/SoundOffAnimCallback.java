package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Runs for the sound-off r modifier on soundOnIcon. super.a is not called. Only
 * soundOnIcon.a(false) and soundOffIcon.a(true) run here.
 */
class SoundOffAnimCallback
        extends org.andengine.c.a.r
{
    final SoundToggleTouchHandler touchHandler;

    SoundOffAnimCallback(SoundToggleTouchHandler touchHandler, float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY)
    {
        super(duration, fromScaleX, toScaleX, fromScaleY, toScaleY);
        this.touchHandler = touchHandler;
    }

    @Override
    protected void a(Object item)
    {
        a((c_2)item);
    }

    protected void a(c_2 item)
    {
        this.touchHandler.activity.soundOnIcon.a(false);
        this.touchHandler.activity.soundOffIcon.a(true);
    }
}
