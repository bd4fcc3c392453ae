/*
 * Disposes sugarHeliScene with the physics world and clears the field. If heliReplay is set, it
 * resets that flag and opens screen 20.
 */
package com.velmevel.sugarmonstermini;

class ReleaseSecondarySceneRunnable implements Runnable {

	final MainActivity activity;
	
	ReleaseSecondarySceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		activity.sugarHeliScene.dispose(activity.physicsWorld);
	    activity.sugarHeliScene = null;
	    if(activity.heliReplay){
       	 	activity.heliReplay=false;
       	 	activity.openScreen((short) 20);
	    }
	}
}
