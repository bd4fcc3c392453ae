package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Callback for the options spin. After the base step, optionsButton receives the same
 * flickerModifier that the other buttons get.
 */
class OptionsButtonAnimCallback
        extends org.andengine.c.a.q
{
    final OptionsButtonTouchHandler touchHandler;

    OptionsButtonAnimCallback(OptionsButtonTouchHandler touchHandler, float duration, float fromRotation, float toRotation)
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
        this.touchHandler.activity.optionsButton.a(this.touchHandler.activity.flickerModifier);
    }
}
