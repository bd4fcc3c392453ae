package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * Touch handler that spins activity.shopButton, not itself. f() plays effect 17 and
 * spins; g() calls openShop.
 */
class ShopButtonTouchHandler
        extends org.andengine.c.f.e
{
    final MainActivity activity;

    ShopButtonTouchHandler(MainActivity activity, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vbo)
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
            this.activity.shopButton.D();
            // Arguments 0.5, 0 and 360 go to the q base. The callback later gives
            // shopButton the flickerModifier.
            this.activity.shopButton.a(new ShopButtonAnimCallback(this, 0.5F, 0.0F, 360.0F));
            handled = true;
        }else if(touchEvent.g()) {
            this.activity.openShop();
            handled = true;
        }
        // Returns false only when neither f() nor g() holds.
        return handled;
    }
}
