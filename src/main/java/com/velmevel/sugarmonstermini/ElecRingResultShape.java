/*
 * Ends an electric ring round once its a callback fires. It stops the pivot body's linear motion
 * and shows the result panel with kind 3, the end message, and a line made of endMessage2, a space
 * and the distance formatted by scoreFormat. GameLoopUpdateTask builds it with eight modifiers,
 * which go straight to the base constructor, and attaches it to the closing overlay.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class ElecRingResultShape extends org.andengine.c.a.s {
    final GameLoopUpdateTask gameTask;

    ElecRingResultShape(GameLoopUpdateTask gameTask, org.andengine.c.a.i... modifiers) {
        super(modifiers);
        this.gameTask = gameTask;
    }

    @Override
    protected void a(c_2 pItem) {
        super.a(pItem);
        gameTask.activity.electricRing.pivotBody.setLinearVelocity(0.0f, 0.0f);
        gameTask.activity.electricRing.showResultPanel((short) 3, gameTask.activity.vertexBufferManager, gameTask.activity.font, gameTask.activity.cookiePauseCircleRegion, gameTask.activity.donutTextureRegion, gameTask.activity.pauseShareRegion, gameTask.activity.obstacleTextureRegion, gameTask.activity.pauseRankRegion, new org.andengine.f.d.a(0.141f, 0.094f, 0.039f), gameTask.activity.backgroundRegion, gameTask.activity.getResources().getString(R.string.in_game_elec_ring_endMessage), null, gameTask.activity.getResources().getString(R.string.in_game_elec_ring_endMessage2) + " " + gameTask.activity.scoreFormat.format(gameTask.activity.electricRing.distance), gameTask.activity.camera, gameTask.activity.screenWidth, gameTask.activity.coinCollectedSound, gameTask.activity.looseSound, gameTask.activity.buttonClickSound);
    }
}
