package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Callback for the shop spin. After the base step, optionsButtonSprite receives the activity's
 * shared flickerModifier instance.
 */
class ShopButtonAnimCallback
        extends org.andengine.c.a.q
{
    final ShopButtonTouchHandler touchHandler;

    ShopButtonAnimCallback(ShopButtonTouchHandler paramShopButtonTouchHandler, float paramFloat1, float paramFloat2, float paramFloat3)
    {
        super(paramFloat1, paramFloat2, paramFloat3);
        this.touchHandler = paramShopButtonTouchHandler;
    }

    @Override
    protected void a(Object paramObject)
    {
        a((c_2)paramObject);
    }

    protected void a(c_2 paramc_2)
    {
        super.a(paramc_2);
        this.touchHandler.activity.optionsButtonSprite.a(this.touchHandler.activity.flickerModifier);
    }
}
