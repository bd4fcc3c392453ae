package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Modifier bound to one InvadersMiniGame; its hook passes 0 to that scene's shipSprite.b after the
 * base step.
 */
class GameSceneAnimCallback extends org.andengine.c.a.c {
    final InvadersMiniGame scene;

    GameSceneAnimCallback(InvadersMiniGame invadersMiniGame, float paramFloat)
    {
        super(paramFloat);
        this.scene = invadersMiniGame;
    }

    @Override
    protected void a(Object paramObject)
    {
        a((c_2)paramObject);
    }

    protected void a(c_2 paramc_2)
    {
        super.a(paramc_2);
        this.scene.shipSprite.b(0);
    }
}
