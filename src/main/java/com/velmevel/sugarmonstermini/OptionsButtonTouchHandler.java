package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * Touch handler that spins activity.optionsButton. f() plays effect 17 and spins; g() calls
 * openOptions.
 */
class OptionsButtonTouchHandler
        extends org.andengine.c.f.e
{
    final MainActivity activity;

    OptionsButtonTouchHandler(MainActivity activity, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vbo)
    {
        super(x, y, textureRegion, vbo);
        this.activity = activity;
    }

    @Override
    public boolean a(a_2 touchEvent, float touchX, float touchY)
    {
        boolean handled = false;
        if (touchEvent.f())
        {
            this.activity.playEffect((short)17);
            this.activity.optionsButton.D();
            // Arguments 0.5, 0 and 360 go to the q base. The callback later gives
            // optionsButton the flickerModifier.
            this.activity.optionsButton.a(new OptionsButtonAnimCallback(this, 0.5F, 0.0F, 360.0F));
            handled = true;
        }else if(touchEvent.g()) {
            this.activity.openOptions();
            handled = true;
        }
        // Returns false only when neither f() nor g() holds.
        return handled;
    }
}
