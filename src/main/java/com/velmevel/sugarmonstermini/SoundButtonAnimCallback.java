package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Callback for the sound button spin. After the base step, leftButton receives the activity's
 * shared flickerModifier instance.
 */
class SoundButtonAnimCallback
        extends org.andengine.c.a.q
{
    final SoundToggleTouchHandler touchHandler;

    SoundButtonAnimCallback(SoundToggleTouchHandler paramSoundToggleTouchHandler, float paramFloat1, float paramFloat2, float paramFloat3)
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
        super.a(paramc_2);
        this.touchHandler.activity.leftButton.a(this.touchHandler.activity.flickerModifier);
    }
}
