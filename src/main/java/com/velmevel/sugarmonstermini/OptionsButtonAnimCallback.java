package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Callback for the options spin. After the base step, soundButtonSprite receives the same
 * flickerModifier that the other buttons get.
 */
class OptionsButtonAnimCallback
        extends org.andengine.c.a.q
{
    final OptionsButtonTouchHandler touchHandler;

    OptionsButtonAnimCallback(OptionsButtonTouchHandler paramOptionsButtonTouchHandler, float paramFloat1, float paramFloat2, float paramFloat3)
    {
        super(paramFloat1, paramFloat2, paramFloat3);
        this.touchHandler = paramOptionsButtonTouchHandler;
    }

    @Override
    protected void a(Object paramObject)
    {
        a((c_2)paramObject);
    }

    protected void a(c_2 paramc_2)
    {
        super.a(paramc_2);
        this.touchHandler.activity.soundButtonSprite.a(this.touchHandler.activity.flickerModifier);
    }
}
