package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * Touch handler that spins activity.sprite5. f() plays effect 17 and spins; g() opens screen 3.
 */
class ArcadeButtonTouchHandler
        extends org.andengine.c.f.e
{
    final MainActivity activity;

    ArcadeButtonTouchHandler(MainActivity paramMainActivity, float paramFloat1, float paramFloat2, org.andengine.opengl.c.c.b paramb, org.andengine.opengl.d.e parame)
    {
        super(paramFloat1, paramFloat2, paramb, parame);
        this.activity = paramMainActivity;
    }

    @Override
    public boolean a(a_2 parama_2, float paramFloat1, float paramFloat2)
    {
        boolean bool = false;
        if (parama_2.f())
        {
            this.activity.playEffect((short)17);
            this.activity.sprite5.D();
            org.andengine.c.f.e localSprite = this.activity.sprite5;
            // Arguments 0.5, 0 and 360 go to the q base. The callback later gives sprite5 the
            // flickerModifier.
            ArcadeButtonAnimCallback localArcadeButtonAnimCallback = new ArcadeButtonAnimCallback(this, 0.5F, 0.0F, 360.0F);
            localSprite.a(localArcadeButtonAnimCallback);
            bool = true;
        }else if(parama_2.g()) {
            this.activity.openScreen((short)3);
            bool = true;
        }
        // Returns false only when neither f() nor g() holds.
        return bool;
    }
}
