package com.velmevel.sugarmonstermini;

/**
 * Posted with runOnUiThread from the game loop. The message is chosen in order: won
 * (penaltyApplied), then out of the track (fallenFlag), then hit. Jump distance is shown
 * only when the car did not crash.
 */
class ShowFormulaResultTask implements Runnable {

    final GameLoopUpdateTask gameTask;

    ShowFormulaResultTask(GameLoopUpdateTask gameTask) {
        this.gameTask = gameTask;
    }

    @Override
    public void run() {
        gameTask.activity.freezeCurrentScreen(false);
        gameTask.activity.raceScene.showResultPanel((short) 3, gameTask.activity.vertexBufferManager, gameTask.activity.font, gameTask.activity.cookiePauseCircleRegion,
                gameTask.activity.donutTextureRegion, gameTask.activity.pauseShareRegion,
                gameTask.activity.obstacleTextureRegion, gameTask.activity.pauseRankRegion,
                new org.andengine.f.d.a(0.0f, 0.0f, 0.0f, 1.0f), gameTask.activity.backgroundRegion, gameTask.activity.raceScene.penaltyApplied ?
                        gameTask.activity.getResources().getString(R.string.in_game_formula_endMessage_win) : (gameTask.activity.raceScene.fallenFlag ? gameTask.activity.getResources().getString(R.string.in_game_formula_endMessage_loose_out) :
                        gameTask.activity.getResources().getString(R.string.in_game_formula_endMessage_loose_hit)),
                null, !gameTask.activity.raceScene.fellOff ? gameTask.activity.getResources().getString(R.string.in_game_formula_endMessage_jump_distance) + gameTask.activity.scoreFormat.format(gameTask.activity.raceScene.distanceMeters) : null, gameTask.activity.camera, gameTask.activity.screenWidth, gameTask.activity.raceScene.penaltyApplied ? gameTask.activity.winSound : gameTask.activity.looseSound, gameTask.activity.coinCollectedSound, gameTask.activity.buttonClickSound);
        // A crash awards nothing, even if bonusPoints is above zero.
        if (!gameTask.activity.raceScene.fellOff) {
            gameTask.activity.coinTotal = gameTask.activity.getTotalUserCoins();
            gameTask.activity.updateTotalUserCoins(gameTask.activity.coinTotal + gameTask.activity.raceScene.bonusPoints);
        }
        // With inMenu set, resultPanelCreated makes the loop post resultPanel instead of pauseMenu.
        gameTask.activity.raceScene.resultPanelCreated = true;
        gameTask.activity.inMenu = true;
        gameTask.activity.inGame = false;
        gameTask.activity.raceScene.pauseRaceMusic();
        if (!gameTask.activity.raceScene.fellOff && !gameTask.activity.raceScene.distanceRecorded)
            gameTask.activity.raceScene.distanceRecorded = true;
    }
}
