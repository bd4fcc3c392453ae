/*
 * Duration-based modifier that, after the base step on an item, calls b(0) on the owning scene's
 * shipSprite.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class GameSceneAnimCallback extends org.andengine.c.a.c {
    final InvadersMiniGame scene;

    GameSceneAnimCallback(InvadersMiniGame invadersMiniGame, float duration)
    {
        super(duration);
        this.scene = invadersMiniGame;
    }

    @Override
    protected void a(Object item)
    {
        // Casts and forwards so the typed overload handles the item.
        a((c_2)item);
    }

    protected void a(c_2 item)
    {
        super.a(item);
        this.scene.shipSprite.b(0);
    }
}
