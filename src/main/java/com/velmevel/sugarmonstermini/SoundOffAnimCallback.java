package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Runs for the sound-off r modifier on facebookButton. super.a is not called. Only
 * facebookButton.a(false) and musicButton.a(true) run here.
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
        this.touchHandler.activity.facebookButton.a(false);
        this.touchHandler.activity.musicButton.a(true);
    }
}
