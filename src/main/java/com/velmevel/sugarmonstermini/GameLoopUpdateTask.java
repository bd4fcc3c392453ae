package com.velmevel.sugarmonstermini;

import com.badlogic.gdx.math.Vector2;

import org.andengine.c.c_2;

/**
 * Per-call dispatcher on activity.gameState. gameState is not changed here, so at most one branch
 * runs per call. Each branch calls super.a_ only inside its running gate. When the game ends it
 * shows a result, adds coins and sets inMenu true and inGame false. When not in play it reposts
 * the scene's pause or result overlay.
 */
class GameLoopUpdateTask extends org.andengine.d.a.a.d {
    final MainActivity activity;

    GameLoopUpdateTask(MainActivity activity, Vector2 gravity, boolean allowSleep) {
        super(gravity, allowSleep);
        this.activity = activity;
    }

    @Override
    public void a_(final float pSecondsElapsed) {
        if (activity.gameState == 21)
        {
            if (activity.inGame && !activity.inMenu) {

                // This branch is gated by jumpPressed, not by a running flag.
                if (activity.candyClimbScene.jumpPressed) {
                    super.a_(pSecondsElapsed);
                    activity.candyClimbScene.updateMovement();
                    // 3600 + 950 = 4550 is the same offset added to y in the b(...) call below.
                    if (activity.candyClimbScene.climberSprite.p() > (3600.0f + 950.0f))
                        activity.showWelcomeHint();
                    if (activity.candyClimbScene.active) {
                        if (activity.candyClimbScene.started) {
                            activity.candyClimbScene.pauseRingMusic();
                            activity.inMenu = true;
                            activity.inGame = false;
                            activity.candyClimbScene.started = true;
                            activity.freezCurrentScreen(true);
                            activity.candyClimbScene.showHud((short) 1, activity.vertexBufferManager, activity.creditsFont, activity.bgTextureRegion, activity.donutTextureRegion, activity.pauseShareRegion,
                                    activity.obstacleTextureRegion, activity.pauseRankRegion, new org.andengine.f.d.a(0.0f, 0.0f, 0.0f, 1.0f), activity.backgroundRegion, activity.candyClimbScene.active ?
                                            activity.getResources().getString(R.string.in_game_climb_endMessage_win) : activity.getResources().getString(R.string.in_game_climb_endMessage_loose),
                                    null, activity.getResources().getString(R.string.in_game_climb_endMessage_Sweets_dropped) + activity.candyClimbScene.stage, activity.camera, activity.screenWidth,
                                    activity.candyClimbScene.active ? activity.winSound : activity.looseSound, activity.coinCollectedSound, activity.buttonClickSound);
                            // The current total is kept in pendingUiAction and written back with
                            // the bonus. For example, 120 plus a score of 4 stores 124.
                            activity.pendingUiAction = activity.getTotalUserCoins();
                            activity.updateTotalUserCoins(activity.pendingUiAction + activity.candyClimbScene.score);
                            activity.candyClimbScene.started = true;
                            activity.inMenu = true;
                            activity.inGame = false;
                        }
                    }
                    // Scales the body centre by 32, then adds 6 to x and 4550 to y. A centre of
                    // (2.0, -10.0) gives (70, 4230).
                    activity.candyClimbScene.climberSprite.b((6.0f + activity.candyClimbScene.playerBody.getWorldCenter().x * 32.0f), (3600.0f + 950.0f + activity.candyClimbScene.playerBody.getWorldCenter().y * 32.0f));
                    // paused acts as a one-shot flag here. It is cleared first, so each event
                    // counts one sweet only once.
                    if (activity.candyClimbScene.paused) {
                        activity.candyClimbScene.paused = false;
                        // After 9 sweets, score has grown by 3, and updateScore runs only on
                        // those frames.
                        activity.candyClimbScene.stage++;
                        // every third sweet earns a bonus point
                        if (activity.candyClimbScene.stage % 3 == 0) {
                            activity.candyClimbScene.score++;
                            activity.candyClimbScene.updateScore();
                        }
                        // Moves the player to spareBody's centre offset by (-1.25, -146.25) and
                        // resets the angle to 0.
                        activity.candyClimbScene.playerBody.setTransform((activity.candyClimbScene.spareBody.getWorldCenter().x - 1.25f), (activity.candyClimbScene.spareBody.getWorldCenter().y - 146.25f), 0);
                        activity.candyClimbScene.playSound((short) 2, 1.0f );
                        // Clearing the sensor flag makes the spare fixture collide again.
                        activity.candyClimbScene.spareBody.getFixtureList().get(0).setSensor(false);
                    }

                    // move the platforms back and forth horizontally
                    for (int i = 0; i < activity.candyClimbScene.platformCount; i++) {
                        // marker is a shared field used as the loop cursor, so after the loop it
                        // holds the last platform.
                        activity.candyClimbScene.marker = (BodyEntry) activity.candyClimbScene.markers.get(i);
                        if (activity.candyClimbScene.marker.active) {
                            // An active platform is pushed right with force 3, otherwise left. It
                            // flips when x*32 - strength passes +45 or -45. With strength 200, it
                            // turns at x*32 = 245 and 155.
                            activity.candyClimbScene.tempVector.set(3.0f, 0.0f);
                            activity.candyClimbScene.marker.body.applyForce(activity.candyClimbScene.tempVector, activity.candyClimbScene.marker.body.getWorldCenter(), true);
                            if (((activity.candyClimbScene.marker.body.getPosition().x * 32.0f ) - activity.candyClimbScene.marker.strength) > 45f)
                                activity.candyClimbScene.marker.active = false;
                        } else {
                            activity.candyClimbScene.tempVector.set(-3.0f, 0.0f);
                            activity.candyClimbScene.marker.body.applyForce(activity.candyClimbScene.tempVector, activity.candyClimbScene.marker.body.getWorldCenter(), true);
                            if (((activity.candyClimbScene.marker.body.getPosition().x * 32.0f) - activity.candyClimbScene.marker.strength) < -45.0f)
                                activity.candyClimbScene.marker.active = true;
                        }
                        // Vertical speed and spin are zeroed every frame, so the force only slides
                        // the platform sideways.
                        activity.candyClimbScene.marker.body.setLinearVelocity(activity.candyClimbScene.marker.body.getLinearVelocity().x, 0);
                        activity.candyClimbScene.marker.body.setAngularVelocity(0);
                    }
                }

            } else {
                // Reposted every call while out of play. The short passed equals the current
                // gameState.
                if (!activity.candyClimbScene.started) {
                    if (activity.candyClimbScene != null && activity.candyClimbScene.backdrop != null)
                        activity.runOnUIThread(activity.candyClimbScene.backdrop, (short) 21);
                } else {
                    if (activity.candyClimbScene != null && activity.candyClimbScene.hud != null)
                        activity.runOnUIThread(activity.candyClimbScene.hud);
                }
            }
        }
        if (activity.gameState == 20)
        {
            if (activity.inGame && !activity.inMenu) {

                // The heli branch is gated by finishShown.
                if (activity.sugarHeliScene.finishShown) {
                    super.a_(pSecondsElapsed);
                    activity.sugarHeliScene.heliBody.applyForce(activity.sugarHeliScene.heliWeightForce, activity.sugarHeliScene.heliBody.getWorldCenter(), true);
                    // Until spinReset is set, the ball is pinned at the heli centre plus (1.0,
                    // 0.91) with zero velocity, so it rides along.
                    if (!activity.sugarHeliScene.spinReset) {
                        activity.sugarHeliScene.ballBody.setTransform(((activity.sugarHeliScene.heliBody.getWorldCenter().x + 1.0f)), (activity.sugarHeliScene.heliBody.getWorldCenter().y + 0.91f), 0);
                        activity.sugarHeliScene.ballBody.applyForce(activity.sugarHeliScene.ballWeightForce, activity.sugarHeliScene.ballBody.getWorldCenter(), true);
                        activity.sugarHeliScene.ballBody.setLinearVelocity(0, 0);
                    }
                    // y stays fixed at 448, and x follows heliSprite.n() + e() - 5.
                    activity.sugarHeliScene.spikeMesh.b(activity.sugarHeliScene.heliSprite.n() + activity.sugarHeliScene.heliSprite.e() - 5.0f, 448.0f);
                    activity.sugarHeliScene.update();
                    if (activity.sugarHeliScene.gameOver) {
                        activity.freezCurrentScreen(true);
                        activity.inMenu = true;
                        activity.inGame = false;
                        // Sound ids 0 through 4 are all stopped before the result is shown.
                        activity.sugarHeliScene.stopSound((short) 1);
                        activity.sugarHeliScene.stopSound((short) 0);
                        activity.sugarHeliScene.stopSound((short) 2);
                        activity.sugarHeliScene.stopSound((short) 4);
                        activity.sugarHeliScene.stopSound((short) 3);
                        activity.sugarHeliScene.startBonus((short) 4, activity.vertexBufferManager, activity.creditsFont, activity.donutPauseCircleRegion, activity.donutTextureRegion, activity.pauseShareRegion, activity.obstacleTextureRegion,
                                activity.pauseRankRegion, new org.andengine.f.d.a(0.0f, 0.0f, 0.0f, 1.0f), activity.backgroundRegion, !activity.sugarHeliScene.crashed ?
                                        activity.getResources().getString(R.string.in_game_heli_endMessage_win) : activity.getResources().getString(R.string.in_game_heli_endMessage_loose), null,
                                activity.getResources().getString(R.string.in_game_heli_endMessage_Sweets_dropped) + activity.scoreFormat.format(activity.sugarHeliScene.score), activity.camera, activity.screenWidth, !activity.sugarHeliScene.crashed ? activity.winSound : activity.looseSound, activity.coinCollectedSound, activity.buttonClickSound);
                        // The score is added straight to coins. For example, 50 coins and a score
                        // of 30 store 80.
                        activity.pendingUiAction = activity.getTotalUserCoins();
                        activity.updateTotalUserCoins(activity.pendingUiAction + activity.sugarHeliScene.score);
                        activity.sugarHeliScene.gameOver = true;
                        activity.inMenu = true;
                        activity.inGame = false;
                    }
                }
            } else {
                // gameOver chooses between reposting pauseMenu and reposting coinsPopup.
                if (!activity.sugarHeliScene.gameOver) {
                    if (activity.sugarHeliScene != null && activity.sugarHeliScene.pauseMenu != null)
                        activity.runOnUIThread(activity.sugarHeliScene.pauseMenu, (short) 20);
                } else {
                    if (activity.sugarHeliScene != null && activity.sugarHeliScene.coinsPopup != null)
                        activity.runOnUIThread(activity.sugarHeliScene.coinsPopup);
                }
            }
        }
        if (activity.gameState == 18) {

            if (activity.inGame && !activity.inMenu) {
                // This branch is gated by pauseScene.bonusCollected.
                if (activity.pauseScene.bonusCollected) {
                    super.a_(pSecondsElapsed);
                    activity.pauseScene.updateVehicle();
                    activity.pauseScene.updateCameraTarget();
                    activity.pauseScene.checkRaceState();
                    activity.pauseScene.updateDistanceText(activity.screenWidth);
                    activity.pauseScene.updateAudio();
                    activity.pauseScene.updateSpeedNeedle();
                    // zoom the camera out as the car speeds up
                    if (Math.abs(activity.pauseScene.vehicle.frameBody.getLinearVelocity().x) < 20.0f)
                        activity.camera.d(1.0f - (activity.pauseScene.vehicle.frameBody.getLinearVelocity().x / 50.0f));
                    else
                        activity.camera.d(0.6f);
                    // The result is built on the UI thread by ShowFormulaResultTask, which also
                    // sets inMenu and inGame. Until it runs, this check can post it again on later
                    // frames.
                    if (activity.pauseScene.reachedStart || activity.pauseScene.fallenFlag) {
                        if (activity.pauseScene.penaltyApplied || activity.pauseScene.fellOff) {
                            activity.runOnUiThread(new ShowFormulaResultTask(this));
                        }
                    }
                }
            }
            else {
                if (!activity.pauseScene.finishInitialized) {
                    if (activity.pauseScene != null && activity.pauseScene.introSequence != null)
                        activity.runOnUIThread(activity.pauseScene.introSequence, (short) 18);
                } else {
                    if (activity.pauseScene != null && activity.pauseScene.finishSequence != null)
                        activity.runOnUIThread(activity.pauseScene.finishSequence);
                }
            }
        }
        if (activity.gameState == 17)
        {
            if (activity.inGame && !activity.inMenu) {
                if (activity.optionsScene.paused) {
                    super.a_(pSecondsElapsed);
                    activity.optionsScene.expireRound();
                    if (activity.optionsScene.gameOver || activity.optionsScene.won) {
                        // The attempts line is passed only on a win and is null otherwise.
                        activity.optionsScene.initResultPanel((short) 4, activity.vertexBufferManager, activity.creditsFont, activity.donutPauseCircleRegion,
                                activity.donutTextureRegion, activity.pauseShareRegion, activity.obstacleTextureRegion, activity.pauseRankRegion,
                                new org.andengine.f.d.a(0.0f, 0.02f, 0.1f, 1.0f), activity.backgroundRegion, activity.optionsScene.gameOver ?
                                        activity.getResources().getString(R.string.in_game_Guess_endMessage_win) : activity.getResources().getString(R.string.in_game_Guess_endMessage_loose),
                                null, activity.optionsScene.gameOver ? activity.getResources().getString(R.string.in_game_Guess_attempts) + activity.optionsScene.round : null,
                                activity.camera, activity.screenWidth, activity.optionsScene.gameOver ? activity.winSound : activity.looseSound, activity.coinCollectedSound, activity.buttonClickSound);
                        activity.pendingUiAction = activity.getTotalUserCoins();
                        activity.updateTotalUserCoins(activity.pendingUiAction + activity.optionsScene.cellCount);
                        // finished is set before stopMusic. Once inMenu is true, this makes
                        // the else branch post resultPanel instead of hintPanel.
                        activity.optionsScene.finished = true;
                        activity.optionsScene.stopMusic();
                        activity.inMenu = true;
                        activity.inGame = false;
                    }
                }
            } else {
                if (!activity.optionsScene.finished) {
                    if (activity.optionsScene != null && activity.optionsScene.hintPanel != null)
                        activity.runOnUIThread(activity.optionsScene.hintPanel, (short) 17);
                } else {
                    if (activity.optionsScene != null && activity.optionsScene.resultPanel != null)
                        activity.runOnUIThread(activity.optionsScene.resultPanel);
                }
            }
        }
        if (activity.gameState == 16) {
            if (activity.inGame && !activity.inMenu) {
                if (activity.introScene.playing) {
                    super.a_(pSecondsElapsed);
                    activity.introScene.applyPivotSpin();
                    activity.introScene.updateArmPositions(activity.camera);
                    activity.introScene.updateDistance(activity.camera, activity.screenWidth);
                    if (activity.introScene.ended)
                    {

                        // The coin total is read here and written back a few steps below with
                        // earnedCoins added.
                        activity.pendingUiAction = activity.getTotalUserCoins();
                        activity.introScene.playSound((short) 2, 1.0f);
                        activity.inMenu = true;
                        activity.inGame = false;
                        activity.introScene.sfxBusy = true;
                        activity.updateTotalUserCoins(activity.pendingUiAction + activity.introScene.ringLevel);
                        // An 800x480 overlay is added to hudScene and tracked in hudEntities. The
                        // result screen itself starts from ElecRingResultShape.a, not from this
                        // branch.
                        final org.andengine.c.c.g overlay = new org.andengine.c.c.g(0, 0, 800, 480, activity.vertexBufferManager);
                        overlay.a(org.andengine.f.d.a.a);
                        activity.introScene.hudEntities.add(overlay);
                        activity.introScene.hudScene.b((c_2) overlay);
                        activity.freezCurrentScreen(false);
                        final ElecRingResultShape effect = new ElecRingResultShape(this, new org.andengine.c.a.a(0.2f, 0.2f, 1.0f), new org.andengine.c.a.a(0.2f, 1.0f, 0.2f), new org.andengine.c.a.a(0.2f, 0.2f, 1.0f), new org.andengine.c.a.a(0.2f, 1.0f, 0.2f), new org.andengine.c.a.a(0.2f, 0.2f, 1.0f), new org.andengine.c.a.a(0.2f, 1.0f, 0.2f), new org.andengine.c.a.a(0.2f, 0.2f, 1.0f), new org.andengine.c.a.a(0.2f, 1.0f, 0.2f) );
                        activity.introScene.stopMusic();
                        overlay.a(effect);
                    }
                }
            } else {
                if (!activity.introScene.sfxBusy) {
                    if (activity.introScene != null && activity.introScene.sparkEffect != null)
                        activity.runOnUIThread(activity.introScene.sparkEffect, (short) 16);
                } else {
                    if (activity.introScene != null && activity.introScene.coinsPopup != null)
                        activity.runOnUIThread(activity.introScene.coinsPopup);
                }
            }
        }
        if (activity.gameState == 15)
        {
            if (activity.inGame && !activity.inMenu) {
                if (activity.sugarInvasionScene.gameStarted) {
                    super.a_(pSecondsElapsed);
                    // resetRound (the next wave) fires once frameCounter, the bricks hit in
                    // GameContactListener, reaches 50, and the counter is reset here.
                    if (activity.sugarInvasionScene.frameCounter == 50) {
                        activity.sugarInvasionScene.frameCounter = 0;
                        activity.sugarInvasionScene.resetRound();
                    }
                    activity.sugarInvasionScene.updatePlayerMovement();
                    activity.sugarInvasionScene.deactivateShots();
                    activity.sugarInvasionScene.checkBallOutOfBounds();
                    activity.sugarInvasionScene.refreshCounters(activity.screenWidth);
                }
            } else {
                if (!activity.sugarInvasionScene.extraBonusSpawned) {
                    if (activity.sugarInvasionScene != null && activity.sugarInvasionScene.bonusItem != null)
                        activity.runOnUIThread(activity.sugarInvasionScene.bonusItem, (short) 15);
                } else {
                    if (activity.sugarInvasionScene != null && activity.sugarInvasionScene.extraBonus != null)
                        activity.runOnUIThread(activity.sugarInvasionScene.extraBonus);
                }
            }
        }
        if (activity.gameState == 14)
        {
            if (activity.inGame && !activity.inMenu) {
                // Handled before the racing check, so a pending level is built once (reset sets
                // racing); inputEnabled stays off through the countdown.
                if (activity.leaderboardScene.paused) {
                    activity.leaderboardScene.reset(activity.leaderboardScene.currentLevel, activity.leaderboardScene.screenWidth);
                    activity.leaderboardScene.paused = false;
                }
                if (activity.leaderboardScene.racing && activity.leaderboardScene.inputEnabled) {
                    super.a_(pSecondsElapsed);
                    // Flags flip first. finishLine takes racerOne's position before moveAllRacers
                    // runs, and WinAnimationListener carries the ending on.
                    if (activity.leaderboardScene.updateRanking()) {
                        activity.leaderboardScene.resultShown = true;
                        activity.inMenu = true;
                        activity.inGame = false;
                        activity.leaderboardScene.finishLine.b(activity.leaderboardScene.racerOne.n(), activity.leaderboardScene.racerOne.p());
                        activity.leaderboardScene.moveAllRacers();
                        activity.leaderboardScene.finishLine.a(true);
                        activity.leaderboardScene.finishLine.a(75, false, new WinAnimationListener(this));
                    } else {
                        activity.leaderboardScene.moveRacerOne();
                        activity.leaderboardScene.randomizeAiSpeeds();
                        activity.leaderboardScene.updateMarker();
                        activity.leaderboardScene.updateGauge();
                        activity.leaderboardScene.updateDistanceText();
                    }
                }
            } else {
                if (!activity.leaderboardScene.resultShown) {
                    if (activity.leaderboardScene != null && activity.leaderboardScene.gameHelper != null)
                        activity.runOnUIThread(activity.leaderboardScene.gameHelper, (short) 14);
                } else {
                    if (activity.leaderboardScene != null && activity.leaderboardScene.coinsPopup != null)
                        activity.runOnUIThread(activity.leaderboardScene.coinsPopup);
                }
            }
        }
        if (activity.gameState == 13)
        {
            if (activity.inGame && !activity.inMenu) {
                if (activity.menuScene.dismissed) {
                    super.a_(pSecondsElapsed);
                    activity.menuScene.updateLabels(activity.screenWidth);
                    if (activity.menuScene.isFull()) {
                        activity.inMenu = true;
                        activity.inGame = false;
                        activity.menuScene.hintShown = true;
                        activity.pendingUiAction = activity.getTotalUserCoins();
                        // Nothing is added when score is 0, not even the stars. With an integer
                        // score, 2550/100 is 25, so 3 stars add 28.
                        if (activity.menuScene.score > 0)
                            activity.updateTotalUserCoins(activity.pendingUiAction + activity.menuScene.stars + (activity.menuScene.score / 100));
                        activity.freezCurrentScreen(false);
                        activity.menuScene.createHint((short) 4, activity.vertexBufferManager, activity.creditsFont, activity.donutPauseCircleRegion, activity.donutTextureRegion, activity.pauseShareRegion, activity.obstacleTextureRegion,
                                activity.pauseRankRegion, new org.andengine.f.d.a(0.098f, 0.0f, 0.164f, 1.0f), activity.backgroundRegion, activity.getResources().getString(R.string.in_game_block_endMessage), activity.getResources().getString(R.string.in_game_block_endMessage2), activity.camera, activity.screenWidth, activity.winSound, activity.buttonClickSound);
                        activity.menuScene.stopMusic();
                    }
                }
            } else {
                if (!activity.menuScene.hintShown) {
                    if (activity.menuScene != null && activity.menuScene.boosterEffect != null)
                        activity.runOnUIThread(activity.menuScene.boosterEffect, (short) 13);
                } else {
                    if (activity.menuScene != null && activity.menuScene.hintEffect != null)
                        activity.runOnUIThread(activity.menuScene.hintEffect);
                }
            }
        }
    }
}
