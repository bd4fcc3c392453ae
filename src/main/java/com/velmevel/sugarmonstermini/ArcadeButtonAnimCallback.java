package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Callback for the arcade spin. After the base step, sprite5 receives the activity's shared
 * flickerModifier instance.
 */
class ArcadeButtonAnimCallback
        extends org.andengine.c.a.q
{
    final ArcadeButtonTouchHandler touchHandler;

    ArcadeButtonAnimCallback(ArcadeButtonTouchHandler paramArcadeButtonTouchHandler, float paramFloat1, float paramFloat2, float paramFloat3)
    {
        super(paramFloat1, paramFloat2, paramFloat3);
        this.touchHandler = paramArcadeButtonTouchHandler;
    }

    @Override
    protected void a(Object paramObject)
    {
        a((c_2)paramObject);
    }

    protected void a(c_2 paramc_2)
    {
        super.a(paramc_2);
        this.touchHandler.activity.sprite5.a(this.touchHandler.activity.flickerModifier);
    }
}
