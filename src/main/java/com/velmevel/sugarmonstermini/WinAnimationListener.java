package com.velmevel.sugarmonstermini;

import org.andengine.c.f.a_2;
import org.andengine.c.f.b_2;

/**
 * Passed to winSprite.a(75, false, ...) when a gumball level completes.
 */
class WinAnimationListener implements b_2 {

    final GameLoopUpdateTask gameTask;

    WinAnimationListener(GameLoopUpdateTask gameTask) {
        this.gameTask = gameTask;
    }

    @Override
    public void a(a_2 pSprite) {
        // Unfreezes the screen, then hands winSprite an EndGameCallback with 1.0F.
        gameTask.activity.freezCurrentScreen(false);
        gameTask.activity.gumballScene.winSprite.a(new EndGameCallback(this, 1.0F));
    }

    @Override
    public void a(a_2 pSprite, int pCount) {
        // Calls playerSprite.a(false), the same call form the loop uses as winSprite.a(true).
        gameTask.activity.gumballScene.playerSprite.a(false);
    }

    @Override
    public void a(a_2 pSprite, int pFirst, int pSecond) {
    }

    @Override
    public void b(a_2 pSprite, int pFirst, int pSecond) {
    }
}
