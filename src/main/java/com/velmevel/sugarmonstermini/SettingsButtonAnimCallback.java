/*
 * Rotation callback for the spin started by SettingsButtonTouchHandler's f() event. After the base
 * step, it gives activity.musicToggle the shared flickerModifier, like the other button callbacks.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class SettingsButtonAnimCallback
        extends org.andengine.c.a.q
{
    final SettingsButtonTouchHandler touchHandler;

    SettingsButtonAnimCallback(SettingsButtonTouchHandler touchHandler, float duration, float fromRotation, float toRotation)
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
        this.touchHandler.activity.musicToggle.a(this.touchHandler.activity.flickerModifier);
    }
}
