package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Callback for the shop spin. After the base step, shopButton receives the activity's
 * shared flickerModifier instance.
 */
class ShopButtonAnimCallback
        extends org.andengine.c.a.q
{
    final ShopButtonTouchHandler touchHandler;

    ShopButtonAnimCallback(ShopButtonTouchHandler touchHandler, float duration, float fromRotation, float toRotation)
    {
        super(duration, fromRotation, toRotation);
        this.touchHandler = touchHandler;
    }

    @Override
    protected void a(Object item)
    {
        a((c_2)item);
    }

    protected void a(c_2 item)
    {
        super.a(item);
        this.touchHandler.activity.shopButton.a(this.touchHandler.activity.flickerModifier);
    }
}
