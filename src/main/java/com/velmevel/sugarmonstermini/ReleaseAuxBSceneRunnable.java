/*
 * Disposes guessGame against the physics world and nulls the field. If guessReplay is set, it
 * clears the flag and opens screen 17.
 */
package com.velmevel.sugarmonstermini;

class ReleaseAuxBSceneRunnable implements Runnable {

	final MainActivity activity;
	
	ReleaseAuxBSceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		activity.guessGame.dispose(activity.physicsWorld);
	    activity.guessGame = null;
	    if(activity.guessReplay){
       	 activity.guessReplay=false;
       	 activity.openScreen((short) 17);
	    }
	}
}
