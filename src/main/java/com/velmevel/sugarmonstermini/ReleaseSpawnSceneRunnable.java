package com.velmevel.sugarmonstermini;

class ReleaseSpawnSceneRunnable implements Runnable {

	final MainActivity activity;
	
	ReleaseSpawnSceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		activity.sugarInvasionScene.dispose(activity.physicsWorld);
	    activity.sugarInvasionScene = null;
	    if(activity.invadersReplay){
       	 	activity.invadersReplay=false;
       	 	activity.openScreen((short) 15);
	    }
	    // Both end listeners call a() on endAnimationSprite, so it must be set again before they
	    // run.
	    activity.endAnimationSprite=null;
	}
}
