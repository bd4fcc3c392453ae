package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * The six floats go straight to the k base. The hook adds one step after the base step runs.
 */
class TimedMoveCallback
        extends org.andengine.c.a.k
{
    final MiniGame scene;

    TimedMoveCallback(MiniGame miniGame, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, float paramFloat5, float paramFloat6)
    {
        super(paramFloat1, paramFloat2, paramFloat3, paramFloat4, paramFloat5, paramFloat6);
        this.scene = miniGame;
    }

    @Override
    protected void a(Object paramObject)
    {
        a((c_2)paramObject);
    }

    protected void a(c_2 paramc_2)
    {
        super.a(paramc_2);
        // monster receives monsterBob only after super.a returns.
        this.scene.monster.a(this.scene.monsterBob);
    }
}
