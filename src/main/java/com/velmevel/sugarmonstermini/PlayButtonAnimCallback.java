package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Callback for the play button's q modifier. After the base step, playButton receives the activity's
 * shared flickerModifier.
 */
class PlayButtonAnimCallback
        extends org.andengine.c.a.q
{
    final PlayButtonTouchHandler touchHandler;

    PlayButtonAnimCallback(PlayButtonTouchHandler touchHandler, float duration, float fromRotation, float toRotation)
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
        this.touchHandler.activity.playButton.a(this.touchHandler.activity.flickerModifier);
    }
}
