package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Callback for the settings spin. After the base step, rightButton receives the activity's shared
 * flickerModifier instance.
 */
class SettingsButtonAnimCallback
        extends org.andengine.c.a.q
{
    final SettingsButtonTouchHandler touchHandler;

    SettingsButtonAnimCallback(SettingsButtonTouchHandler paramSettingsButtonTouchHandler, float paramFloat1, float paramFloat2, float paramFloat3)
    {
        super(paramFloat1, paramFloat2, paramFloat3);
        this.touchHandler = paramSettingsButtonTouchHandler;
    }

    @Override
    protected void a(Object paramObject)
    {
        a((c_2)paramObject);
    }

    protected void a(c_2 paramc_2)
    {
        super.a(paramc_2);
        this.touchHandler.activity.rightButton.a(this.touchHandler.activity.flickerModifier);
    }
}
