/*
 * Releases candyClimbScene's resources against the physics world and nulls the field. When
 * climbReplay is set, it resets the flag and opens screen 21.
 */
package com.velmevel.sugarmonstermini;

class ReleasePrimarySceneRunnable implements Runnable {

	final MainActivity activity;
	
	ReleasePrimarySceneRunnable(final MainActivity a){
		activity=a;
	}
	
    @Override
    public void run() {
        activity.candyClimbScene.releaseResources(activity.physicsWorld);
        activity.candyClimbScene = null;
        
        if(activity.climbReplay){
       	 activity.climbReplay=false;
       	 activity.openScreen((short) 21);
        }
    }
}
