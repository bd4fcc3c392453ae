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

    GameLoopUpdateTask(MainActivity activity, Vector2 vector2, boolean allowSleep) {
        super(vector2, allowSleep);
        this.activity = activity;
    }

    @Override
    public void a_(final float pSecondsElapsed) {
        if (activity.gameState == 21)
        {
            if (activity.inGame && !activity.inMenu) {

                // This branch is gated by jumpPressed, not by a running flag.
                if (activity.leaderboardScene.jumpPressed) {
                    super.a_(pSecondsElapsed);
                    activity.leaderboardScene.updateMovement();
                    // 3600 + 950 = 4550 is the same offset added to y in the b(...) call below.
                    if (activity.leaderboardScene.climberSprite.p() > (3600.0f + 950.0f))
                        activity.showWelcomeHint();
                    if (activity.leaderboardScene.active) {
                        if (activity.leaderboardScene.started) {
                            activity.leaderboardScene.pauseRingMusic();
                            activity.inMenu = true;
                            activity.inGame = false;
                            activity.leaderboardScene.started = true;
                            activity.freezCurrentScreen(true);
                            activity.leaderboardScene.showHud((short) 1, activity.vertexBufferManager, activity.creditsFont, activity.bgTextureRegion, activity.donutTextureRegion, activity.pauseShareRegion,
                                    activity.obstacleTextureRegion, activity.pauseRankRegion, new org.andengine.f.d.a(0.0f, 0.0f, 0.0f, 1.0f), activity.backgroundRegion, activity.leaderboardScene.active ?
                                            activity.getResources().getString(R.string.in_game_climb_endMessage_win) : activity.getResources().getString(R.string.in_game_climb_endMessage_loose),
                                    null, activity.getResources().getString(R.string.in_game_climb_endMessage_Sweets_dropped) + activity.leaderboardScene.sweetCount, activity.camera, activity.screenWidth,
                                    activity.leaderboardScene.active ? activity.winSound : activity.looseSound, activity.coinCollectedSound, activity.buttonClickSound);
                            // The current total is kept in pendingUiAction and written back with
                            // the bonus. For example, 120 plus 4 bonusPoints stores 124.
                            activity.pendingUiAction = activity.getTotalUserCoins();
                            activity.updateTotalUserCoins(activity.pendingUiAction + activity.leaderboardScene.bonusPoints);
                            activity.leaderboardScene.started = true;
                            activity.inMenu = true;
                            activity.inGame = false;
                        }
                    }
                    // Scales the body centre by 32, then adds 6 to x and 4550 to y. A centre of
                    // (2.0, -10.0) gives (70, 4230).
                    activity.leaderboardScene.climberSprite.b((6.0f + activity.leaderboardScene.playerBody.getWorldCenter().x * 32.0f), (3600.0f + 950.0f + activity.leaderboardScene.playerBody.getWorldCenter().y * 32.0f));
                    // paused acts as a one-shot flag here. It is cleared first, so each event
                    // counts one sweet only once.
                    if (activity.leaderboardScene.paused) {
                        activity.leaderboardScene.paused = false;
                        // After 9 sweets, bonusPoints has grown by 3, and updateScore runs only on
                        // those frames.
                        activity.leaderboardScene.sweetCount++;
                        // every third sweet earns a bonus point
                        if (activity.leaderboardScene.sweetCount % 3 == 0) {
                            activity.leaderboardScene.bonusPoints++;
                            activity.leaderboardScene.updateScore();
                        }
                        // Moves the player to spareBody's centre offset by (-1.25, -146.25) and
                        // resets the angle to 0.
                        activity.leaderboardScene.playerBody.setTransform((activity.leaderboardScene.spareBody.getWorldCenter().x - 1.25f), (activity.leaderboardScene.spareBody.getWorldCenter().y - 146.25f), 0);
                        activity.leaderboardScene.playSound((short) 2, 1.0f );
                        // Clearing the sensor flag makes the spare fixture collide again.
                        activity.leaderboardScene.spareBody.getFixtureList().get(0).setSensor(false);
                    }

                    // move the platforms back and forth horizontally
                    for (int i = 0; i < activity.leaderboardScene.platformCount; i++) {
                        // marker is a shared field used as the loop cursor, so after the loop it
                        // holds the last platform.
                        activity.leaderboardScene.marker = activity.leaderboardScene.markers.get(i);
                        if (activity.leaderboardScene.marker.active) {
                            // An active platform is pushed right with force 3, otherwise left. It
                            // flips when x*32 - strength passes +45 or -45. With strength 200, it
                            // turns at x*32 = 245 and 155.
                            activity.leaderboardScene.tempVector.set(3.0f, 0.0f);
                            activity.leaderboardScene.marker.body.applyForce(activity.leaderboardScene.tempVector, activity.leaderboardScene.marker.body.getWorldCenter(), true);
                            if (((activity.leaderboardScene.marker.body.getPosition().x * 32.0f ) - activity.leaderboardScene.marker.strength) > 45f)
                                activity.leaderboardScene.marker.active = false;
                        } else {
                            activity.leaderboardScene.tempVector.set(-3.0f, 0.0f);
                            activity.leaderboardScene.marker.body.applyForce(activity.leaderboardScene.tempVector, activity.leaderboardScene.marker.body.getWorldCenter(), true);
                            if (((activity.leaderboardScene.marker.body.getPosition().x * 32.0f) - activity.leaderboardScene.marker.strength) < -45.0f)
                                activity.leaderboardScene.marker.active = true;
                        }
                        // Vertical speed and spin are zeroed every frame, so the force only slides
                        // the platform sideways.
                        activity.leaderboardScene.marker.body.setLinearVelocity(activity.leaderboardScene.marker.body.getLinearVelocity().x, 0);
                        activity.leaderboardScene.marker.body.setAngularVelocity(0);
                    }
                }

            } else {
                // Reposted every call while out of play. The short passed equals the current
                // gameState.
                if (!activity.leaderboardScene.started) {
                    if (activity.leaderboardScene != null && activity.leaderboardScene.backdrop != null)
                        activity.runOnUIThread(activity.leaderboardScene.backdrop, (short) 21);
                } else {
                    if (activity.leaderboardScene != null && activity.leaderboardScene.hud != null)
                        activity.runOnUIThread(activity.leaderboardScene.hud);
                }
            }
        }
        if (activity.gameState == 20)
        {
            if (activity.inGame && !activity.inMenu) {

                // The heli branch is gated by finishShown.
                if (activity.heliScene.finishShown) {
                    super.a_(pSecondsElapsed);
                    activity.heliScene.heliBody.applyForce(activity.heliScene.liftForce, activity.heliScene.heliBody.getWorldCenter(), true);
                    // Until spinReset is set, the ball is pinned at the heli centre plus (1.0,
                    // 0.91) with zero velocity, so it rides along.
                    if (!activity.heliScene.spinReset) {
                        activity.heliScene.ballBody.setTransform(((activity.heliScene.heliBody.getWorldCenter().x + 1.0f)), (activity.heliScene.heliBody.getWorldCenter().y + 0.91f), 0);
                        activity.heliScene.ballBody.applyForce(activity.heliScene.ballWeightForce, activity.heliScene.ballBody.getWorldCenter(), true);
                        activity.heliScene.ballBody.setLinearVelocity(0, 0);
                    }
                    // y stays fixed at 448, and x follows heliSprite.n() + e() - 5.
                    activity.heliScene.spikeMesh.b(activity.heliScene.heliSprite.n() + activity.heliScene.heliSprite.e() - 5.0f, 448.0f);
                    activity.heliScene.update();
                    if (activity.heliScene.gameOver) {
                        activity.freezCurrentScreen(true);
                        activity.inMenu = true;
                        activity.inGame = false;
                        // Sound ids 0 through 4 are all stopped before the result is shown.
                        activity.heliScene.stopSound((short) 1);
                        activity.heliScene.stopSound((short) 0);
                        activity.heliScene.stopSound((short) 2);
                        activity.heliScene.stopSound((short) 4);
                        activity.heliScene.stopSound((short) 3);
                        activity.heliScene.startBonus((short) 4, activity.vertexBufferManager, activity.creditsFont, activity.donutPauseCircleRegion, activity.donutTextureRegion, activity.pauseShareRegion, activity.obstacleTextureRegion,
                                activity.pauseRankRegion, new org.andengine.f.d.a(0.0f, 0.0f, 0.0f, 1.0f), activity.backgroundRegion, !activity.heliScene.crashed ?
                                        activity.getResources().getString(R.string.in_game_heli_endMessage_win) : activity.getResources().getString(R.string.in_game_heli_endMessage_loose), null,
                                activity.getResources().getString(R.string.in_game_heli_endMessage_Sweets_dropped) + activity.scoreFormat.format(activity.heliScene.score), activity.camera, activity.screenWidth, !activity.heliScene.crashed ? activity.winSound : activity.looseSound, activity.coinCollectedSound, activity.buttonClickSound);
                        // The score is added straight to coins. For example, 50 coins and a score
                        // of 30 store 80.
                        activity.pendingUiAction = activity.getTotalUserCoins();
                        activity.updateTotalUserCoins(activity.pendingUiAction + activity.heliScene.score);
                        activity.heliScene.gameOver = true;
                        activity.inMenu = true;
                        activity.inGame = false;
                    }
                }
            } else {
                // gameOver chooses between reposting sparkEffect and reposting bonusEffect.
                if (!activity.heliScene.gameOver) {
                    if (activity.heliScene != null && activity.heliScene.sparkEffect != null)
                        activity.runOnUIThread(activity.heliScene.sparkEffect, (short) 20);
                } else {
                    if (activity.heliScene != null && activity.heliScene.bonusEffect != null)
                        activity.runOnUIThread(activity.heliScene.bonusEffect);
                }
            }
        }
        if (activity.gameState == 18) {

            if (activity.inGame && !activity.inMenu) {
                // This branch is gated by pauseScene.running.
                if (activity.pauseScene.running) {
                    super.a_(pSecondsElapsed);
                    activity.pauseScene.updateCar();
                    activity.pauseScene.updateTrack();
                    activity.pauseScene.updateObstacles();
                    activity.pauseScene.updateBackground(activity.screenWidth);
                    activity.pauseScene.checkCollisions();
                    activity.pauseScene.updateHud();
                    // zoom the camera out as the car speeds up
                    if (Math.abs(activity.pauseScene.car.body.getLinearVelocity().x) < 20.0f)
                        activity.camera.d(1.0f - (activity.pauseScene.car.body.getLinearVelocity().x / 50.0f));
                    else
                        activity.camera.d(0.6f);
                    // The result is built on the UI thread by ShowFormulaResultTask, which also
                    // sets inMenu and inGame. Until it runs, this check can post it again on later
                    // frames.
                    if (activity.pauseScene.finished || activity.pauseScene.outOfTrack) {
                        if (activity.pauseScene.won || activity.pauseScene.crashed) {
                            activity.runOnUiThread(new ShowFormulaResultTask(this));
                        }
                    }
                }
            }
            else {
                if (!activity.pauseScene.resultShown) {
                    if (activity.pauseScene != null && activity.pauseScene.pauseOverlay != null)
                        activity.runOnUIThread(activity.pauseScene.pauseOverlay, (short) 18);
                } else {
                    if (activity.pauseScene != null && activity.pauseScene.resultOverlay != null)
                        activity.runOnUIThread(activity.pauseScene.resultOverlay);
                }
            }
        }
        if (activity.gameState == 17)
        {
            if (activity.inGame && !activity.inMenu) {
                if (activity.optionsScene.running) {
                    super.a_(pSecondsElapsed);
                    activity.optionsScene.update();
                    if (activity.optionsScene.won || activity.optionsScene.lost) {
                        // The attempts line is passed only on a win and is null otherwise.
                        activity.optionsScene.showResult((short) 4, activity.vertexBufferManager, activity.creditsFont, activity.donutPauseCircleRegion,
                                activity.donutTextureRegion, activity.pauseShareRegion, activity.obstacleTextureRegion, activity.pauseRankRegion,
                                new org.andengine.f.d.a(0.0f, 0.02f, 0.1f, 1.0f), activity.backgroundRegion, activity.optionsScene.won ?
                                        activity.getResources().getString(R.string.in_game_Guess_endMessage_win) : activity.getResources().getString(R.string.in_game_Guess_endMessage_loose),
                                null, activity.optionsScene.won ? activity.getResources().getString(R.string.in_game_Guess_attempts) + activity.optionsScene.attempts : null,
                                activity.camera, activity.screenWidth, activity.optionsScene.won ? activity.winSound : activity.looseSound, activity.coinCollectedSound, activity.buttonClickSound);
                        activity.pendingUiAction = activity.getTotalUserCoins();
                        activity.updateTotalUserCoins(activity.pendingUiAction + activity.optionsScene.earnedCoins);
                        // resultShown is set before onGameEnded. Once inMenu is true, this makes
                        // the else branch post resultOverlay instead of pauseOverlay.
                        activity.optionsScene.resultShown = true;
                        activity.optionsScene.onGameEnded();
                        activity.inMenu = true;
                        activity.inGame = false;
                    }
                }
            } else {
                if (!activity.optionsScene.resultShown) {
                    if (activity.optionsScene != null && activity.optionsScene.pauseOverlay != null)
                        activity.runOnUIThread(activity.optionsScene.pauseOverlay, (short) 17);
                } else {
                    if (activity.optionsScene != null && activity.optionsScene.resultOverlay != null)
                        activity.runOnUIThread(activity.optionsScene.resultOverlay);
                }
            }
        }
        if (activity.gameState == 16) {
            if (activity.inGame && !activity.inMenu) {
                if (activity.introScene.running) {
                    super.a_(pSecondsElapsed);
                    activity.introScene.update();
                    activity.introScene.followPlayer(activity.camera);
                    activity.introScene.updateBackground(activity.camera, activity.screenWidth);
                    if (activity.introScene.finished)
                    {

                        // The coin total is read here and written back a few steps below with
                        // earnedCoins added.
                        activity.pendingUiAction = activity.getTotalUserCoins();
                        activity.introScene.playSound((short) 2, 1.0f);
                        activity.inMenu = true;
                        activity.inGame = false;
                        activity.introScene.resultShown = true;
                        activity.updateTotalUserCoins(activity.pendingUiAction + activity.introScene.earnedCoins);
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
                if (!activity.introScene.resultShown) {
                    if (activity.introScene != null && activity.introScene.pauseOverlay != null)
                        activity.runOnUIThread(activity.introScene.pauseOverlay, (short) 16);
                } else {
                    if (activity.introScene != null && activity.introScene.resultOverlay != null)
                        activity.runOnUIThread(activity.introScene.resultOverlay);
                }
            }
        }
        if (activity.gameState == 15)
        {
            if (activity.inGame && !activity.inMenu) {
                if (activity.cookieScene.running) {
                    super.a_(pSecondsElapsed);
                    // spawnItems fires only when frameCounter equals exactly 50, and the counter
                    // is reset here. Nothing here increments it or checks for an ending.
                    if (activity.cookieScene.frameCounter == 50) {
                        activity.cookieScene.frameCounter = 0;
                        activity.cookieScene.spawnItems();
                    }
                    activity.cookieScene.updatePlayer();
                    activity.cookieScene.updateItems();
                    activity.cookieScene.checkCollisions();
                    activity.cookieScene.updateBackground(activity.screenWidth);
                }
            } else {
                if (!activity.cookieScene.resultShown) {
                    if (activity.cookieScene != null && activity.cookieScene.pauseOverlay != null)
                        activity.runOnUIThread(activity.cookieScene.pauseOverlay, (short) 15);
                } else {
                    if (activity.cookieScene != null && activity.cookieScene.resultOverlay != null)
                        activity.runOnUIThread(activity.cookieScene.resultOverlay);
                }
            }
        }
        if (activity.gameState == 14)
        {
            if (activity.inGame && !activity.inMenu) {
                // Handled before the running check, so a pending level is built once even before
                // running is set.
                if (activity.gumballScene.setupPending) {
                    activity.gumballScene.setupLevel(activity.gumballScene.levelIndex, activity.gumballScene.levelData);
                    activity.gumballScene.setupPending = false;
                }
                if (activity.gumballScene.running) {
                    super.a_(pSecondsElapsed);
                    // Flags flip first. winSprite takes the player's position before clearLevel
                    // runs, and WinAnimationListener carries the ending on.
                    if (activity.gumballScene.isLevelComplete()) {
                        activity.gumballScene.resultShown = true;
                        activity.inMenu = true;
                        activity.inGame = false;
                        activity.gumballScene.winSprite.b(activity.gumballScene.playerSprite.n(), activity.gumballScene.playerSprite.p());
                        activity.gumballScene.clearLevel();
                        activity.gumballScene.winSprite.a(true);
                        activity.gumballScene.winSprite.a(75, false, new WinAnimationListener(this));
                    } else {
                        activity.gumballScene.updatePlayer();
                        activity.gumballScene.updateBalls();
                        activity.gumballScene.updateObstacles();
                        activity.gumballScene.handleInput();
                        activity.gumballScene.checkCollisions();
                    }
                }
            } else {
                if (!activity.gumballScene.resultShown) {
                    if (activity.gumballScene != null && activity.gumballScene.pauseOverlay != null)
                        activity.runOnUIThread(activity.gumballScene.pauseOverlay, (short) 14);
                } else {
                    if (activity.gumballScene != null && activity.gumballScene.resultOverlay != null)
                        activity.runOnUIThread(activity.gumballScene.resultOverlay);
                }
            }
        }
        if (activity.gameState == 13)
        {
            if (activity.inGame && !activity.inMenu) {
                if (activity.menuScene.running) {
                    super.a_(pSecondsElapsed);
                    activity.menuScene.update(activity.screenWidth);
                    if (activity.menuScene.isGameOver()) {
                        activity.inMenu = true;
                        activity.inGame = false;
                        activity.menuScene.resultShown = true;
                        activity.pendingUiAction = activity.getTotalUserCoins();
                        // Nothing is added when score is 0, not even bonusCoins. With an integer
                        // score, 2550/100 is 25, so 3 bonus coins add 28.
                        if (activity.menuScene.score > 0)
                            activity.updateTotalUserCoins(activity.pendingUiAction + activity.menuScene.bonusCoins + (activity.menuScene.score / 100));
                        activity.freezCurrentScreen(false);
                        activity.menuScene.createHint((short) 4, activity.vertexBufferManager, activity.creditsFont, activity.donutPauseCircleRegion, activity.donutTextureRegion, activity.pauseShareRegion, activity.obstacleTextureRegion,
                                activity.pauseRankRegion, new org.andengine.f.d.a(0.098f, 0.0f, 0.164f, 1.0f), activity.backgroundRegion, activity.getResources().getString(R.string.in_game_block_endMessage), activity.getResources().getString(R.string.in_game_block_endMessage2), activity.camera, activity.screenWidth, activity.winSound, activity.buttonClickSound);
                        activity.menuScene.onGameEnded();
                    }
                }
            } else {
                if (!activity.menuScene.resultShown) {
                    if (activity.menuScene != null && activity.menuScene.pauseOverlay != null)
                        activity.runOnUIThread(activity.menuScene.pauseOverlay, (short) 13);
                } else {
                    if (activity.menuScene != null && activity.menuScene.resultOverlay != null)
                        activity.runOnUIThread(activity.menuScene.resultOverlay);
                }
            }
        }
    }
}
