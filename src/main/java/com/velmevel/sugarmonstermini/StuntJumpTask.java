package com.velmevel.sugarmonstermini;

import android.os.AsyncTask;

/**
 * Background task that sets up the Stunt Jump Race mini-game.
 *
 * Sequence:
 * 1. Creates the RaceScene
 * 2. Prepares the stunt jump level
 * 3. Opens scene 18
 * 4. Initializes the race with the shared vehicle assets
 * 5. Registers a 0.1s timer callback that counts down the pitch timer
 * 6. Sets the camera target
 */
class StuntJumpTask extends AsyncTask {

    final MainActivity activity;

    StuntJumpTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the AsyncTask background thread.
     */
    protected Boolean startStuntJump(Boolean... params) {
        activity.raceScene = new RaceScene();
        activity.prepareStuntJump();
        // The timer callback and the race branch of preSolve act only while gameState is 18.
        activity.openScene((short) 18);
        activity.camera.e(1.0F);
        activity.changeState((short) 3);
        activity.raceScene.initialize(
                activity.textureManager, activity.vertexBufferManager,
                activity.font, activity.camera, activity.assetManager,
                activity.fontManager, activity.physicsWorld, activity.backgroundRegion,
                activity.getBaseContext(), activity.screenWidth, activity.musicManager,
                activity.musicEnabled, activity.soundEnabled, activity.soundManager,
                activity.carSprite, activity.carPartRegion, activity.nitroPipeSprite,
                activity.nitroFlameSprite, activity.carTrimRegion, activity.carDetailRegion, activity.pedalSprite,
                activity.n2oSprite, activity.gaugesSprite, activity.gaugesPinSprite,
                activity.scoreTextureRegion, activity.landingSound, activity.engineSound,
                activity.skidSound, activity.boostSound);
        activity.raceScene.scene.a(activity.physicsWorld);
        // Start 0.1s timer for the pitch countdown
        activity.raceScene.scene.a(new org.andengine.b.b.c.b(0.1F, new StuntJumpTimerCallback(this)));
        activity.inMenu = false;
        activity.inGame = true;
        activity.camera.a(activity.raceScene.cameraTarget);
        return true;
    }

    /**
     * Runs on the UI thread in onPostExecute. It logs entry, registers the race scene, then posts
     * the formula dialog.
     */
    protected void onStuntJumpLoaded(Boolean result) {
        activity.trackEvent("Mini_Games", "Game_Entered", "Stunt Jump Race", 0L);
        activity.engine.a(activity.raceScene.scene);
        activity.runOnUiThread(new StuntJumpStartRunnable(this));
    }

    @Override
    protected Object doInBackground(Object... params) {
        return startStuntJump((Boolean[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onStuntJumpLoaded((Boolean) result);
    }
}
