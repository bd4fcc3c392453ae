package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * Touch handler that spins activity.optionsButtonSprite, not itself. f() plays effect 17 and
 * spins; g() calls openShop.
 */
class ShopButtonTouchHandler
        extends org.andengine.c.f.e
{
    final MainActivity activity;

    ShopButtonTouchHandler(MainActivity paramMainActivity, float paramFloat1, float paramFloat2, org.andengine.opengl.c.c.b paramb, org.andengine.opengl.d.e parame)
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
            this.activity.optionsButtonSprite.D();
            org.andengine.c.f.e localSprite = this.activity.optionsButtonSprite;
            // Arguments 0.5, 0 and 360 go to the q base. The callback later gives
            // optionsButtonSprite the flickerModifier.
            ShopButtonAnimCallback localShopButtonAnimCallback = new ShopButtonAnimCallback(this, 0.5F, 0.0F, 360.0F);
            localSprite.a(localShopButtonAnimCallback);
            bool = true;
        }else if(parama_2.g()) {
            this.activity.openShop();
            bool = true;
        }
        // Returns false only when neither f() nor g() holds.
        return bool;
    }
}
