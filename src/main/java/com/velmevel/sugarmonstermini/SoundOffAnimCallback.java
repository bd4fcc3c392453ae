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

    SoundOffAnimCallback(SoundToggleTouchHandler paramSoundToggleTouchHandler, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, float paramFloat5)
    {
        super(paramFloat1, paramFloat2, paramFloat3, paramFloat4, paramFloat5);
        this.touchHandler = paramSoundToggleTouchHandler;
    }

    @Override
    protected void a(Object paramObject)
    {
        a((c_2)paramObject);
    }

    protected void a(c_2 paramc_2)
    {
        this.touchHandler.activity.facebookButton.a(false);
        this.touchHandler.activity.musicButton.a(true);
    }
}
