package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Callback for the arcade spin. After the base step, arcadeButton receives the activity's shared
 * flickerModifier instance.
 */
class ArcadeButtonAnimCallback
        extends org.andengine.c.a.q
{
    final ArcadeButtonTouchHandler touchHandler;

    ArcadeButtonAnimCallback(ArcadeButtonTouchHandler touchHandler, float duration, float fromRotation, float toRotation)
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
        this.touchHandler.activity.arcadeButton.a(this.touchHandler.activity.flickerModifier);
    }
}
