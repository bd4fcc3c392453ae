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
        activity.pauseScene = new RaceScene();
        activity.prepareStuntJump();
        // The timer callback and the race branch of preSolve act only while gameState is 18.
        activity.openScene((short) 18);
        activity.camera.e(1.0F);
        activity.changeState((short) 3);
        activity.pauseScene.initialize(
                activity.textureManager, activity.vertexBufferManager,
                activity.creditsFont, activity.camera, activity.assetManager,
                activity.textureManager2, activity.physicsWorld, activity.backgroundRegion,
                activity.getBaseContext(), activity.screenWidth, activity.musicFactory,
                activity.musicEnabled, activity.soundEnabled, activity.soundFactory,
                activity.carSprite, activity.carPartRegion, activity.nitroPipeSprite,
                activity.nitroFlameSprite, activity.carTrimRegion, activity.carDetailRegion, activity.pedalSprite,
                activity.n2oSprite, activity.gaugesSprite, activity.gaugesPinSprite,
                activity.scoreTextureRegion, activity.hudTextureA, activity.hudTextureB,
                activity.hudTextureC, activity.hudTextureD);
        activity.pauseScene.scene.a(activity.physicsWorld);
        // Start 0.1s timer for the pitch countdown
        activity.pauseScene.scene.a(new org.andengine.b.b.c.b(0.1F, new StuntJumpTimerCallback(this)));
        activity.inMenu = false;
        activity.inGame = true;
        activity.camera.a(activity.pauseScene.cameraTarget);
        return true;
    }

    /**
     * Runs on the UI thread in onPostExecute. It logs entry, registers the race scene, then posts
     * the formula dialog.
     */
    protected void onStuntJumpLoaded(Boolean result) {
        activity.trackEvent("Mini_Games", "Game_Entered", "Stunt Jump Race", 0L);
        activity.resourcesManager.a(activity.pauseScene.scene);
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
