package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * Touch handler whose spin goes to activity.sprite3, not to this sprite. f() plays effect 17 and
 * spins; g() opens screen 12.
 */
class PlayButtonTouchHandler
        extends org.andengine.c.f.e
{
    final MainActivity activity;

    PlayButtonTouchHandler(MainActivity paramMainActivity, float paramFloat1, float paramFloat2, org.andengine.opengl.c.c.b paramb, org.andengine.opengl.d.e parame)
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
            this.activity.sprite3.D();
            org.andengine.c.f.e localSprite = this.activity.sprite3;
            // Arguments 0.5, 0 and 360 go to the q base. The callback then hands sprite3 the
            // shared flickerModifier.
            PlayButtonAnimCallback local1 = new PlayButtonAnimCallback(this, 0.5F, 0.0F, 360.0F);
            localSprite.a(local1);
            bool = true;
        }else if(parama_2.g()) {
            this.activity.openScreen((short)12);
            bool = true;
        }
        // Returns false only when neither f() nor g() holds.
        return bool;
    }
}
