/*
 * Modifier of base type k built from a duration, start and end x and y, and a jump height. After
 * the base step, it gives scene.monster the scene's monsterBob.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class TimedMoveCallback
        extends org.andengine.c.a.k
{
    final MiniGame scene;

    TimedMoveCallback(MiniGame miniGame, float duration, float fromX, float toX, float fromY, float toY, float jumpHeight)
    {
        super(duration, fromX, toX, fromY, toY, jumpHeight);
        this.scene = miniGame;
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
        this.scene.monster.a(this.scene.monsterBob);
    }
}
