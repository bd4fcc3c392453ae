package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Callback for the play button's q modifier. After the base step, sprite3 receives the activity's
 * shared flickerModifier.
 */
class PlayButtonAnimCallback
        extends org.andengine.c.a.q
{
    final PlayButtonTouchHandler touchHandler;

    PlayButtonAnimCallback(PlayButtonTouchHandler paramPlayButtonTouchHandler, float paramFloat1, float paramFloat2, float paramFloat3)
    {
        super(paramFloat1, paramFloat2, paramFloat3);
        this.touchHandler = paramPlayButtonTouchHandler;
    }

    @Override
    protected void a(Object paramObject)
    {
        a((c_2)paramObject);
    }

    protected void a(c_2 paramc_2)
    {
        super.a(paramc_2);
        this.touchHandler.activity.sprite3.a(this.touchHandler.activity.flickerModifier);
    }
}
