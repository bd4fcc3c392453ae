/*
 * Disposes raceScene with the physics world and nulls the field. If raceReplay is set, it clears
 * the flag and opens screen 18.
 */
package com.velmevel.sugarmonstermini;

class ReleaseCSceneRunnable implements Runnable {

	final MainActivity activity;
	
	ReleaseCSceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		activity.raceScene.dispose(activity.physicsWorld);
	    activity.raceScene = null;
	    if(activity.raceReplay){
       	 activity.raceReplay=false;
       	 activity.openScreen((short) 18);
	    }
	}
}
