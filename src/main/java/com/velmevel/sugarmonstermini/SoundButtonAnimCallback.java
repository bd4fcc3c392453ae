/*
 * Rotation callback for the spin started by SoundToggleTouchHandler's f() event. After the base
 * step, it hands activity.soundToggle the shared flickerModifier.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class SoundButtonAnimCallback
        extends org.andengine.c.a.q
{
    final SoundToggleTouchHandler touchHandler;

    SoundButtonAnimCallback(SoundToggleTouchHandler touchHandler, float duration, float fromRotation, float toRotation)
    {
        super(duration, fromRotation, toRotation);
        this.touchHandler = touchHandler;
    }

    @Override
    protected void a(Object item)
    {
        // Casts to c_2 and forwards to the typed overload.
        a((c_2)item);
    }

    protected void a(c_2 item)
    {
        super.a(item);
        this.touchHandler.activity.soundToggle.a(this.touchHandler.activity.flickerModifier);
    }
}
