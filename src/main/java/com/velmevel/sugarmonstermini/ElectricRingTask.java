package com.velmevel.sugarmonstermini;

import android.os.AsyncTask;

/**
 * Background task that sets up the Electric Ring mini-game.
 *
 * Sequence:
 * 1. Creates the ElecRingMiniGame scene
 * 2. Loads hit sounds
 * 3. Opens scene 16 (Electric Ring game)
 * 4. Initializes the game with the shared assets
 * 5. Places the pivot body
 * 6. Starts a periodic timer for segment culling
 */
class ElectricRingTask extends AsyncTask {

    final MainActivity activity;

    ElectricRingTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the AsyncTask background thread.
     */
    protected Boolean startElectricRing(Boolean... params) {
        activity.electricRing = new ElecRingMiniGame();
        activity.loadHitSounds();
        // The timer callback and the contact listener act only while gameState is 16.
        activity.openScene((short) 16);
        activity.camera.e(1.0F);
        activity.changeState((short) 3);
        // screenWidth / 125 is passed along with screenWidth itself, so a width of 1000 gives 8.
        activity.electricRing.initialize(
                activity.textureManager, activity.vertexBufferManager,
                activity.font, activity.camera, activity.assetManager,
                activity.fontManager, activity.physicsWorld, activity.backgroundRegion,
                activity.getBaseContext(), activity.screenWidth / 125,
                activity.screenWidth, activity.screenHeight, activity.musicManager,
                activity.soundEnabled, activity.musicEnabled, activity.soundManager,
                activity.coinCollectedSound, activity.joystickBaseRegion, activity.joystickKnobRegion,
                activity.sugarTextureA, activity.sugarTextureB, activity.sugarTextureC,
                activity.ringLayerRegion, activity.sparkSound, activity.shockSound);
        activity.electricRing.scene.a(activity.physicsWorld);
        activity.inMenu = false;
        activity.inGame = true;
        // Place the pivot body and set its angle
        activity.electricRing.pivotBody.setTransform(25.0F, 17.34375F, 1.1445F);
        // Give the first arm body an initial push
        if (activity.electricRing.largeScreen) {
            activity.electricRing.armBodies[0].setLinearVelocity(2.5F, 2.5F);
        }
        // Start a periodic 1-second timer for segment culling
        activity.electricRing.scene.a(new org.andengine.b.b.c.b(1.0F, new ElectricRingTimerCallback(this)));
        // Culls once now rather than waiting for the first timer call.
        activity.electricRing.cullSegments(activity.camera);
        return true;
    }

    /**
     * Runs on the UI thread in onPostExecute. It registers the scene and the HUD items, logs
     * entry, then posts the intro dialog.
     */
    protected void onElectricRingLoaded(Boolean result) {
        activity.engine.a(activity.electricRing.scene);
        activity.camera.a(activity.electricRing.hudScene);
        activity.camera.a(activity.electricRing.pivotBar);
        activity.trackEvent("Mini_Games", "Game_Entered", "Electric Ring", 0L);
        activity.runOnUiThread(new ElectricRingStartRunnable(this));
    }

    @Override
    protected Object doInBackground(Object... params) {
        return startElectricRing(java.util.Arrays.copyOf(params, params.length, Boolean[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        onElectricRingLoaded((Boolean) result);
    }
}
