/*
 * Releases electricRing with the physics world and nulls the field. When electricRingReplay is
 * set, it resets that flag and opens screen 16.
 */
package com.velmevel.sugarmonstermini;

class ReleaseAuxSceneRunnable implements Runnable {

	final MainActivity activity;
	
	ReleaseAuxSceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		// Disposes electricRing, even though the matching attach shows guessGame.
		activity.electricRing.release(activity.physicsWorld);
	    activity.electricRing = null;
	    if(activity.electricRingReplay){
       	 activity.electricRingReplay=false;
       	 activity.openScreen((short) 16);
	    }
	}
}
