package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * Touch handler that spins activity.arcadeButton. f() plays effect 17 and spins; g() opens screen 3.
 */
class ArcadeButtonTouchHandler
        extends org.andengine.c.f.e
{
    final MainActivity activity;

    ArcadeButtonTouchHandler(MainActivity activity, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager)
    {
        super(x, y, textureRegion, vertexBufferObjectManager);
        this.activity = activity;
    }

    @Override
    public boolean a(a_2 touchEvent, float touchX, float touchY)
    {
        boolean handled = false;
        if (touchEvent.f())
        {
            this.activity.playEffect((short)17);
            this.activity.arcadeButton.D();
            // Arguments 0.5, 0 and 360 go to the q base. The callback later gives arcadeButton the
            // flickerModifier.
            this.activity.arcadeButton.a(new ArcadeButtonAnimCallback(this, 0.5F, 0.0F, 360.0F));
            handled = true;
        }else if(touchEvent.g()) {
            this.activity.openScreen((short)3);
            handled = true;
        }
        // Returns false only when neither f() nor g() holds.
        return handled;
    }
}
