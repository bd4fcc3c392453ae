/*
 * Disposes sprintRace with the physics world and nulls the field. If sprintReplay is set, it
 * clears the flag and opens screen 14.
 */
package com.velmevel.sugarmonstermini;

class ReleaseDriftSceneRunnable implements Runnable {

	final MainActivity activity;
	
	ReleaseDriftSceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		activity.sprintRace.dispose(activity.physicsWorld);
	    activity.sprintRace = null;
	    if(activity.sprintReplay){
       	 activity.sprintReplay=false;
       	 activity.openScreen((short) 14);
	    }
	}
}
