package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Mirror of SoundOffAnimCallback, with no super.a call. It sets soundOnIcon.a(true) and
 * soundOffIcon.a(false), which the on path already set.
 */
class SoundOnAnimCallback
        extends org.andengine.c.a.r
{
    final SoundToggleTouchHandler touchHandler;

    SoundOnAnimCallback(SoundToggleTouchHandler touchHandler, float duration, float fromScale, float toScale)
    {
        super(duration, fromScale, toScale);
        this.touchHandler = touchHandler;
    }

    @Override
    protected void a(Object item)
    {
        a((c_2)item);
    }

    protected void a(c_2 item)
    {
        this.touchHandler.activity.soundOnIcon.a(true);
        this.touchHandler.activity.soundOffIcon.a(false);
    }
}
