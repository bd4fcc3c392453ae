/*
 * Runs the per-frame logic for eight game states (21, 20, 18, 17, 16, 15, 14, 13), picking the
 * block by activity.gameState. In each block, play runs only while inGame is true, inMenu is false
 * and that game's readiness flag is set: super.a_ is called, then the scene's own updates. On an
 * ending condition most blocks show a result panel, add the round's reward to the stored coin
 * total and flip inMenu and inGame. Otherwise a per-game finished flag picks between polling the
 * pause menu and polling the result panel. ShowFormulaResultTask, ElecRingResultShape and
 * WinAnimationListener get this task so they can reach the same activity fields.
 */
package com.velmevel.sugarmonstermini;

import com.badlogic.gdx.math.Vector2;

import org.andengine.c.c_2;

class GameLoopUpdateTask extends org.andengine.d.a.a.d {
    /**
     * Every game's state is read and written through this activity's fields. The helper tasks
     * built here read it through this field too.
     */
    final MainActivity activity;

    /**
     * gravity and allowSleep go straight to the base constructor; this class keeps only the
     * activity.
     */
    GameLoopUpdateTask(MainActivity activity, Vector2 gravity, boolean allowSleep) {
        super(gravity, allowSleep);
        this.activity = activity;
    }

    /**
     * super.a_ is called only inside a game's play branch. While a game is paused or showing its
     * result, the base step is skipped and only the menu is polled.
     */
    @Override
    public void a_(final float pSecondsElapsed) {
        // Candy climb. These blocks are separate ifs rather than else-ifs, so each one tests
        // gameState on its own.
        if (activity.gameState == 21)
        {
            // inGame true with inMenu false means live play. Any other combination goes to the
            // menu branch further down.
            if (activity.inGame && !activity.inMenu) {

                // This branch is gated by dismissed, not by a running flag.
                if (activity.candyClimbScene.dismissed) {
                    // super.a_ gets this frame's elapsed time before any climb update runs.
                    super.a_(pSecondsElapsed);
                    activity.candyClimbScene.updateMovement();
                    // 4550 is the same 3600 + 950 offset added to the second value passed to
                    // climberSprite.b below. Because this test runs before that b call, it sees
                    // what the previous frame set.
                    if (activity.candyClimbScene.climberSprite.p() > (3600.0f + 950.0f))
                        activity.showClimbEndAnimation();
                    // The end panel needs both active and started. The panel's message and sound
                    // are chosen by active.
                    if (activity.candyClimbScene.active) {
                        if (activity.candyClimbScene.started) {
                            activity.candyClimbScene.pauseRingMusic();
                            activity.inMenu = true;
                            activity.inGame = false;
                            activity.candyClimbScene.started = true;
                            activity.freezeCurrentScreen(true);
                            // The stage count is appended as is to the sweets-dropped string. This
                            // overload also takes a win or lose sound, then the coin sound, then
                            // the click sound.
                            activity.candyClimbScene.showResultPanel((short) 1, activity.vertexBufferManager, activity.font, activity.bgTextureRegion, activity.donutTextureRegion, activity.pauseShareRegion,
                                    activity.obstacleTextureRegion, activity.pauseRankRegion, new org.andengine.f.d.a(0.0f, 0.0f, 0.0f, 1.0f), activity.backgroundRegion, activity.candyClimbScene.active ?
                                            activity.getResources().getString(R.string.in_game_climb_endMessage_win) : activity.getResources().getString(R.string.in_game_climb_endMessage_loose),
                                    null, activity.getResources().getString(R.string.in_game_climb_endMessage_Sweets_dropped) + activity.candyClimbScene.stage, activity.camera, activity.screenWidth,
                                    activity.candyClimbScene.active ? activity.winSound : activity.looseSound, activity.coinCollectedSound, activity.buttonClickSound);
                            // The current total is kept in coinTotal and written back with
                            // the bonus. For example, 120 plus a score of 4 stores 124.
                            activity.coinTotal = activity.getTotalUserCoins();
                            activity.updateTotalUserCoins(activity.coinTotal + activity.candyClimbScene.score);
                            activity.candyClimbScene.started = true;
                            activity.inMenu = true;
                            activity.inGame = false;
                        }
                    }
                    // Each world-centre coordinate is multiplied by 32 and offset. For a centre of
                    // (2, -10), b receives 6 + 64 = 70 and 4550 - 320 = 4230.
                    activity.candyClimbScene.climberSprite.b((6.0f + activity.candyClimbScene.playerBody.getWorldCenter().x * 32.0f), (3600.0f + 950.0f + activity.candyClimbScene.playerBody.getWorldCenter().y * 32.0f));
                    // sensorHit acts as a one-shot flag here. It is cleared first, so each event
                    // counts one sweet only once.
                    if (activity.candyClimbScene.sensorHit) {
                        activity.candyClimbScene.sensorHit = false;
                        // After 9 sweets, score has grown by 3, and updateScore runs only on
                        // those frames.
                        activity.candyClimbScene.stage++;
                        // every third sweet earns a bonus point
                        if (activity.candyClimbScene.stage % 3 == 0) {
                            activity.candyClimbScene.score++;
                            activity.candyClimbScene.updateScore();
                        }
                        // Moves the player to hitBody's centre offset by (-1.25, -146.25) and
                        // resets the angle to 0.
                        activity.candyClimbScene.playerBody.setTransform((activity.candyClimbScene.hitBody.getWorldCenter().x - 1.25f), (activity.candyClimbScene.hitBody.getWorldCenter().y - 146.25f), 0);
                        activity.candyClimbScene.playSound((short) 2, 1.0f );
                        // In Box2D a fixture that is not a sensor collides. After this, hitBody's
                        // first fixture blocks bodies instead of only being detected.
                        activity.candyClimbScene.hitBody.getFixtureList().get(0).setSensor(false);
                    }

                    // move the platforms back and forth horizontally
                    for (int i = 0; i < activity.candyClimbScene.platformCount; i++) {
                        // marker is a shared scene field overwritten on each pass. The cast
                        // expects the first platformCount entries of markers to be BodyEntry
                        // objects.
                        activity.candyClimbScene.marker = (BodyEntry) activity.candyClimbScene.markers.get(i);
                        // active is the platform's direction: true pushes with (3, 0), false with
                        // (-3, 0), each applied at the body's centre.
                        if (activity.candyClimbScene.marker.active) {
                            activity.candyClimbScene.tempVector.set(3.0f, 0.0f);
                            activity.candyClimbScene.marker.body.applyForce(activity.candyClimbScene.tempVector, activity.candyClimbScene.marker.body.getWorldCenter(), true);
                            // The turn points sit 45 either side of strength. With strength 100,
                            // the platform turns left once x*32 exceeds 145 and turns right once
                            // it drops below 55.
                            if (((activity.candyClimbScene.marker.body.getPosition().x * 32.0f ) - activity.candyClimbScene.marker.strength) > 45f)
                                activity.candyClimbScene.marker.active = false;
                        } else {
                            activity.candyClimbScene.tempVector.set(-3.0f, 0.0f);
                            activity.candyClimbScene.marker.body.applyForce(activity.candyClimbScene.tempVector, activity.candyClimbScene.marker.body.getWorldCenter(), true);
                            if (((activity.candyClimbScene.marker.body.getPosition().x * 32.0f) - activity.candyClimbScene.marker.strength) < -45.0f)
                                activity.candyClimbScene.marker.active = true;
                        }
                        // Vertical velocity and spin are zeroed after every push, so each platform
                        // moves only along x.
                        activity.candyClimbScene.marker.body.setLinearVelocity(activity.candyClimbScene.marker.body.getLinearVelocity().x, 0);
                        activity.candyClimbScene.marker.body.setAngularVelocity(0);
                    }
                }

            } else {
                // started picks the result panel over the pause menu. The value 21 passed to
                // pollPauseMenu matches this block's gameState.
                if (!activity.candyClimbScene.started) {
                    if (activity.candyClimbScene != null && activity.candyClimbScene.pauseMenu != null)
                        activity.pollPauseMenu(activity.candyClimbScene.pauseMenu, (short) 21);
                } else {
                    if (activity.candyClimbScene != null && activity.candyClimbScene.resultPanel != null)
                        activity.pollResultPanel(activity.candyClimbScene.resultPanel);
                }
            }
        }
        // Sugar heli, gated the same way, with its own flags.
        if (activity.gameState == 20)
        {
            if (activity.inGame && !activity.inMenu) {

                // The heli branch is gated by dismissed.
                if (activity.sugarHeliScene.dismissed) {
                    super.a_(pSecondsElapsed);
                    // Applying the force at the world centre adds no torque, so the heli does not
                    // spin from it.
                    activity.sugarHeliScene.heliBody.applyForce(activity.sugarHeliScene.heliWeightForce, activity.sugarHeliScene.heliBody.getWorldCenter(), true);
                    // Until spinReset is set, ballBody is pinned each frame at the heli's centre
                    // plus (1.0, 0.91), with angle 0 and zero velocity.
                    if (!activity.sugarHeliScene.spinReset) {
                        activity.sugarHeliScene.ballBody.setTransform(((activity.sugarHeliScene.heliBody.getWorldCenter().x + 1.0f)), (activity.sugarHeliScene.heliBody.getWorldCenter().y + 0.91f), 0);
                        activity.sugarHeliScene.ballBody.applyForce(activity.sugarHeliScene.ballWeightForce, activity.sugarHeliScene.ballBody.getWorldCenter(), true);
                        activity.sugarHeliScene.ballBody.setLinearVelocity(0, 0);
                    }
                    activity.sugarHeliScene.spikeMesh.b(activity.sugarHeliScene.heliSprite.n() + activity.sugarHeliScene.heliSprite.e() - 5.0f, 448.0f);
                    activity.sugarHeliScene.update();
                    // gameOver is read after update(), so an ending found this frame is handled in
                    // the same frame. The five stopSound calls cover indices 0 to 4.
                    if (activity.sugarHeliScene.gameOver) {
                        activity.freezeCurrentScreen(true);
                        activity.inMenu = true;
                        activity.inGame = false;
                        activity.sugarHeliScene.stopSound((short) 1);
                        activity.sugarHeliScene.stopSound((short) 0);
                        activity.sugarHeliScene.stopSound((short) 2);
                        activity.sugarHeliScene.stopSound((short) 4);
                        activity.sugarHeliScene.stopSound((short) 3);
                        // crashed picks the lose message and looseSound. The score is shown
                        // through scoreFormat and then added unchanged to the coin total.
                        activity.sugarHeliScene.showResultPanel((short) 4, activity.vertexBufferManager, activity.font, activity.donutPauseCircleRegion, activity.donutTextureRegion, activity.pauseShareRegion, activity.obstacleTextureRegion,
                                activity.pauseRankRegion, new org.andengine.f.d.a(0.0f, 0.0f, 0.0f, 1.0f), activity.backgroundRegion, !activity.sugarHeliScene.crashed ?
                                        activity.getResources().getString(R.string.in_game_heli_endMessage_win) : activity.getResources().getString(R.string.in_game_heli_endMessage_loose), null,
                                activity.getResources().getString(R.string.in_game_heli_endMessage_Sweets_dropped) + activity.scoreFormat.format(activity.sugarHeliScene.score), activity.camera, activity.screenWidth, !activity.sugarHeliScene.crashed ? activity.winSound : activity.looseSound, activity.coinCollectedSound, activity.buttonClickSound);
                        activity.coinTotal = activity.getTotalUserCoins();
                        activity.updateTotalUserCoins(activity.coinTotal + activity.sugarHeliScene.score);
                        activity.sugarHeliScene.gameOver = true;
                        activity.inMenu = true;
                        activity.inGame = false;
                    }
                }
            } else {
                // gameOver chooses between reposting pauseMenu and reposting coinsPopup.
                if (!activity.sugarHeliScene.gameOver) {
                    if (activity.sugarHeliScene != null && activity.sugarHeliScene.pauseMenu != null)
                        activity.pollPauseMenu(activity.sugarHeliScene.pauseMenu, (short) 20);
                } else {
                    if (activity.sugarHeliScene != null && activity.sugarHeliScene.resultPanel != null)
                        activity.pollResultPanel(activity.sugarHeliScene.resultPanel);
                }
            }
        }
        // Race with a vehicle. Its ending is handed to the UI thread instead of being handled
        // inline.
        if (activity.gameState == 18) {

            if (activity.inGame && !activity.inMenu) {
                // This branch is gated by raceScene.dismissed.
                if (activity.raceScene.dismissed) {
                    super.a_(pSecondsElapsed);
                    activity.raceScene.updateVehicle();
                    activity.raceScene.updateCameraTarget();
                    activity.raceScene.checkRaceState();
                    activity.raceScene.updateDistanceText(activity.screenWidth);
                    activity.raceScene.updateAudio();
                    // After this last update, the camera value comes from frameBody's x velocity.
                    // Below 20 in absolute value, camera.d gets 1 - vx/50: vx 10 gives 0.8 and vx
                    // -10 gives 1.2. At 20 or more in either direction it is fixed at 0.6.
                    activity.raceScene.updateSpeedNeedle();
                    // zoom the camera out as the car speeds up
                    if (Math.abs(activity.raceScene.vehicle.frameBody.getLinearVelocity().x) < 20.0f)
                        activity.camera.d(1.0f - (activity.raceScene.vehicle.frameBody.getLinearVelocity().x / 50.0f));
                    else
                        activity.camera.d(0.6f);
                    // The end needs reachedStart or fallenFlag, together with penaltyApplied or
                    // fellOff. inMenu is set only when ShowFormulaResultTask runs on the UI
                    // thread, so this loop stays in the play branch until then.
                    if (activity.raceScene.reachedStart || activity.raceScene.fallenFlag) {
                        if (activity.raceScene.penaltyApplied || activity.raceScene.fellOff) {
                            activity.runOnUiThread(new ShowFormulaResultTask(this));
                        }
                    }
                }
            }
            else {
                // resultPanelCreated is set by ShowFormulaResultTask. From then on the result
                // panel is polled instead of the pause menu.
                if (!activity.raceScene.resultPanelCreated) {
                    if (activity.raceScene != null && activity.raceScene.pauseMenu != null)
                        activity.pollPauseMenu(activity.raceScene.pauseMenu, (short) 18);
                } else {
                    if (activity.raceScene != null && activity.raceScene.resultPanel != null)
                        activity.pollResultPanel(activity.raceScene.resultPanel);
                }
            }
        }
        // Guessing game.
        if (activity.gameState == 17)
        {
            if (activity.inGame && !activity.inMenu) {
                if (activity.guessGame.dismissed) {
                    super.a_(pSecondsElapsed);
                    // expireRound runs every frame before the end flags are read, so its outcome
                    // can end the round in the same frame.
                    activity.guessGame.expireRound();
                    // Either gameOver or won ends the round. The message, the extra line and the
                    // sound are all picked by gameOver alone.
                    if (activity.guessGame.gameOver || activity.guessGame.won) {
                        activity.guessGame.showResultPanel((short) 4, activity.vertexBufferManager, activity.font, activity.donutPauseCircleRegion,
                                activity.donutTextureRegion, activity.pauseShareRegion, activity.obstacleTextureRegion, activity.pauseRankRegion,
                                new org.andengine.f.d.a(0.0f, 0.02f, 0.1f, 1.0f), activity.backgroundRegion, activity.guessGame.gameOver ?
                                        activity.getResources().getString(R.string.in_game_Guess_endMessage_win) : activity.getResources().getString(R.string.in_game_Guess_endMessage_loose),
                                null, activity.guessGame.gameOver ? activity.getResources().getString(R.string.in_game_Guess_attempts) + activity.guessGame.round : null,
                                activity.camera, activity.screenWidth, activity.guessGame.gameOver ? activity.winSound : activity.looseSound, activity.coinCollectedSound, activity.buttonClickSound);
                        activity.coinTotal = activity.getTotalUserCoins();
                        // The coins added are cellCount, not the round number shown in the panel.
                        activity.updateTotalUserCoins(activity.coinTotal + activity.guessGame.cellCount);
                        // finished is set before stopMusic. Once inMenu is true, this makes
                        // the else branch post resultPanel instead of pauseMenu.
                        activity.guessGame.finished = true;
                        activity.guessGame.stopMusic();
                        activity.inMenu = true;
                        activity.inGame = false;
                    }
                }
            } else {
                if (!activity.guessGame.finished) {
                    if (activity.guessGame != null && activity.guessGame.pauseMenu != null)
                        activity.pollPauseMenu(activity.guessGame.pauseMenu, (short) 17);
                } else {
                    if (activity.guessGame != null && activity.guessGame.resultPanel != null)
                        activity.pollResultPanel(activity.guessGame.resultPanel);
                }
            }
        }
        // Electric ring. Here play is gated by playing rather than dismissed.
        if (activity.gameState == 16) {
            if (activity.inGame && !activity.inMenu) {
                // The pivot spin is applied before the arms are placed and the distance is
                // measured, all from the same frame.
                if (activity.electricRing.playing) {
                    super.a_(pSecondsElapsed);
                    activity.electricRing.applyPivotSpin();
                    activity.electricRing.updateArmPositions(activity.camera);
                    activity.electricRing.updateDistance(activity.camera, activity.screenWidth);
                    // The end is split in two. This frame plays sound 2, adds ringLevel coins and
                    // builds an overlay. The panel itself is shown later from
                    // ElecRingResultShape's callback.
                    if (activity.electricRing.ended)
                    {

                        activity.coinTotal = activity.getTotalUserCoins();
                        activity.electricRing.playSound((short) 2, 1.0f);
                        activity.inMenu = true;
                        activity.inGame = false;
                        // sfxBusy also works as this game's finished flag: once inMenu is true, it
                        // makes the menu branch poll resultPanel.
                        activity.electricRing.sfxBusy = true;
                        activity.updateTotalUserCoins(activity.coinTotal + activity.electricRing.ringLevel);
                        // The overlay is 800 by 480 at the origin. It is tracked in hudEntities
                        // and also added to hudScene, so both hold it.
                        final org.andengine.c.c.g overlay = new org.andengine.c.c.g(0, 0, 800, 480, activity.vertexBufferManager);
                        overlay.a(org.andengine.f.d.a.a);
                        activity.electricRing.hudEntities.add(overlay);
                        activity.electricRing.hudScene.b((c_2) overlay);
                        activity.freezeCurrentScreen(false);
                        // The eight modifiers alternate the triples (0.2, 0.2, 1.0) and (0.2, 1.0,
                        // 0.2). The shape is attached to the overlay only after the music stops.
                        final ElecRingResultShape effect = new ElecRingResultShape(this, new org.andengine.c.a.a(0.2f, 0.2f, 1.0f), new org.andengine.c.a.a(0.2f, 1.0f, 0.2f), new org.andengine.c.a.a(0.2f, 0.2f, 1.0f), new org.andengine.c.a.a(0.2f, 1.0f, 0.2f), new org.andengine.c.a.a(0.2f, 0.2f, 1.0f), new org.andengine.c.a.a(0.2f, 1.0f, 0.2f), new org.andengine.c.a.a(0.2f, 0.2f, 1.0f), new org.andengine.c.a.a(0.2f, 1.0f, 0.2f) );
                        activity.electricRing.stopMusic();
                        overlay.a(effect);
                    }
                }
            } else {
                // sfxBusy is false until the ring ends, so until then pausing polls the pause menu
                // with 16.
                if (!activity.electricRing.sfxBusy) {
                    if (activity.electricRing != null && activity.electricRing.pauseMenu != null)
                        activity.pollPauseMenu(activity.electricRing.pauseMenu, (short) 16);
                } else {
                    if (activity.electricRing != null && activity.electricRing.resultPanel != null)
                        activity.pollResultPanel(activity.electricRing.resultPanel);
                }
            }
        }
        // Sugar invasion. This block has no end path in the loop, only the wave step and per-frame
        // updates.
        if (activity.gameState == 15)
        {
            if (activity.inGame && !activity.inMenu) {
                if (activity.sugarInvasionScene.gameStarted) {
                    super.a_(pSecondsElapsed);
                    // nextWave fires once waveHits, the bricks hit in
                    // GameContactListener, reaches 50, and the counter is reset here.
                    if (activity.sugarInvasionScene.waveHits == 50) {
                        activity.sugarInvasionScene.waveHits = 0;
                        activity.sugarInvasionScene.nextWave();
                    }
                    // The order is player movement, then shot deactivation, then the ball bounds
                    // check, then the counters for the current screenWidth.
                    activity.sugarInvasionScene.updatePlayerMovement();
                    activity.sugarInvasionScene.deactivateShots();
                    activity.sugarInvasionScene.checkBallOutOfBounds();
                    activity.sugarInvasionScene.refreshCounters(activity.screenWidth);
                }
            } else {
                // resultPanelCreated picks the result panel over the pause menu, as in the race
                // block.
                if (!activity.sugarInvasionScene.resultPanelCreated) {
                    if (activity.sugarInvasionScene != null && activity.sugarInvasionScene.pauseMenu != null)
                        activity.pollPauseMenu(activity.sugarInvasionScene.pauseMenu, (short) 15);
                } else {
                    if (activity.sugarInvasionScene != null && activity.sugarInvasionScene.resultPanel != null)
                        activity.pollResultPanel(activity.sugarInvasionScene.resultPanel);
                }
            }
        }
        // Sprint race.
        if (activity.gameState == 14)
        {
            if (activity.inGame && !activity.inMenu) {
                // Handled before the racing check, so a pending level is built once (reset sets
                // racing); inputEnabled stays off through the countdown.
                if (activity.sprintRace.paused) {
                    activity.sprintRace.reset(activity.sprintRace.currentLevel, activity.sprintRace.screenWidth);
                    activity.sprintRace.paused = false;
                }
                // Both racing and inputEnabled must hold, so the base step does not run while
                // input is off.
                if (activity.sprintRace.racing && activity.sprintRace.inputEnabled) {
                    super.a_(pSecondsElapsed);
                    // Flags flip first. finishLine takes racerOne's position before moveAllRacers
                    // runs, and WinAnimationListener carries the ending on.
                    if (activity.sprintRace.updateRanking()) {
                        activity.sprintRace.resultShown = true;
                        activity.inMenu = true;
                        activity.inGame = false;
                        activity.sprintRace.finishLine.b(activity.sprintRace.racerOne.n(), activity.sprintRace.racerOne.p());
                        activity.sprintRace.moveAllRacers();
                        activity.sprintRace.finishLine.a(true);
                        activity.sprintRace.finishLine.a(75, false, new WinAnimationListener(this));
                    } else {
                        // When updateRanking returns false the race goes on. racerOne moves, AI
                        // speeds are re-randomized every frame, then the marker, gauge and
                        // distance text are refreshed.
                        activity.sprintRace.moveRacerOne();
                        activity.sprintRace.randomizeAiSpeeds();
                        activity.sprintRace.updateMarker();
                        activity.sprintRace.updateGauge();
                        activity.sprintRace.updateDistanceText();
                    }
                }
            } else {
                // resultShown is set at the finish, before the win animation ends. From then on
                // the result panel is polled rather than the pause menu.
                if (!activity.sprintRace.resultShown) {
                    if (activity.sprintRace != null && activity.sprintRace.pauseMenu != null)
                        activity.pollPauseMenu(activity.sprintRace.pauseMenu, (short) 14);
                } else {
                    if (activity.sprintRace != null && activity.sprintRace.resultPanel != null)
                        activity.pollResultPanel(activity.sprintRace.resultPanel);
                }
            }
        }
        // Block game.
        if (activity.gameState == 13)
        {
            if (activity.inGame && !activity.inMenu) {
                if (activity.blockGame.dismissed) {
                    super.a_(pSecondsElapsed);
                    // The labels are refreshed before isFull is checked, so the final frame's
                    // labels are drawn too.
                    activity.blockGame.updateLabels(activity.screenWidth);
                    // A full board is the only ending.
                    if (activity.blockGame.isFull()) {
                        activity.inMenu = true;
                        activity.inGame = false;
                        // hintShown is this game's finished flag: with inMenu set, it makes the
                        // menu branch poll resultPanel.
                        activity.blockGame.hintShown = true;
                        activity.coinTotal = activity.getTotalUserCoins();
                        // Nothing is added when score is 0, not even the stars. With an integer
                        // score, 2550/100 is 25, so 3 stars add 28.
                        if (activity.blockGame.score > 0)
                            activity.updateTotalUserCoins(activity.coinTotal + activity.blockGame.stars + (activity.blockGame.score / 100));
                        // The screen is unfrozen before the panel is built. This matches the race
                        // and ring endings and differs from the climb and heli ones.
                        activity.freezeCurrentScreen(false);
                        // This overload takes two message strings and only winSound and
                        // buttonClickSound, so the panel gets no coin sound and no stat line.
                        activity.blockGame.showResultPanel((short) 4, activity.vertexBufferManager, activity.font, activity.donutPauseCircleRegion, activity.donutTextureRegion, activity.pauseShareRegion, activity.obstacleTextureRegion,
                                activity.pauseRankRegion, new org.andengine.f.d.a(0.098f, 0.0f, 0.164f, 1.0f), activity.backgroundRegion, activity.getResources().getString(R.string.in_game_block_endMessage), activity.getResources().getString(R.string.in_game_block_endMessage2), activity.camera, activity.screenWidth, activity.winSound, activity.buttonClickSound);
                        activity.blockGame.stopMusic();
                    }
                }
            } else {
                // Until the board fills, hintShown is false, so pausing polls the pause menu with
                // 13.
                if (!activity.blockGame.hintShown) {
                    if (activity.blockGame != null && activity.blockGame.pauseMenu != null)
                        activity.pollPauseMenu(activity.blockGame.pauseMenu, (short) 13);
                } else {
                    if (activity.blockGame != null && activity.blockGame.resultPanel != null)
                        activity.pollResultPanel(activity.blockGame.resultPanel);
                }
            }
        }
    }
}
