package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Mirror of SoundOffAnimCallback, with no super.a call. It sets facebookButton.a(true) and
 * musicButton.a(false), which the on path already set.
 */
class SoundOnAnimCallback
        extends org.andengine.c.a.r
{
    final SoundToggleTouchHandler touchHandler;

    SoundOnAnimCallback(SoundToggleTouchHandler paramSoundToggleTouchHandler, float paramFloat1, float paramFloat2, float paramFloat3)
    {
        super(paramFloat1, paramFloat2, paramFloat3);
        this.touchHandler = paramSoundToggleTouchHandler;
    }

    @Override
    protected void a(Object paramObject)
    {
        a((c_2)paramObject);
    }

    protected void a(c_2 paramc_2)
    {
        this.touchHandler.activity.facebookButton.a(true);
        this.touchHandler.activity.musicButton.a(false);
    }
}
