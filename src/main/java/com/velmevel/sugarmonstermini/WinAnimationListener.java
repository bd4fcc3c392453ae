package com.velmevel.sugarmonstermini;

import org.andengine.c.f.a_2;
import org.andengine.c.f.b_2;

/**
 * Passed to finishLine.a(75, false, ...) when a gumball level completes.
 */
class WinAnimationListener implements b_2 {

    final GameLoopUpdateTask gameTask;

    WinAnimationListener(GameLoopUpdateTask gameTask) {
        this.gameTask = gameTask;
    }

    @Override
    public void a(a_2 pSprite) {
        // Unfreezes the screen, then hands finishLine an EndGameCallback with 1.0F.
        gameTask.activity.freezeCurrentScreen(false);
        gameTask.activity.sprintRace.finishLine.a(new EndGameCallback(this, 1.0F));
    }

    @Override
    public void a(a_2 pSprite, int pInitialLoopCount) {
        // Calls racerOne.a(false), the same call form the loop uses as finishLine.a(true).
        gameTask.activity.sprintRace.racerOne.a(false);
    }

    @Override
    public void a(a_2 pSprite, int pOldFrameIndex, int pNewFrameIndex) {
    }

    @Override
    public void b(a_2 pSprite, int pRemainingLoopCount, int pInitialLoopCount) {
    }
}
