package com.velmevel.sugarmonstermini;

class ReleaseSpawnSceneRunnable implements Runnable {

	final MainActivity activity;
	
	ReleaseSpawnSceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		activity.sugarInvasionScene.dispose(activity.physicsWorld);
	    activity.sugarInvasionScene = null;
	    if(activity.spawnPending){
       	 	activity.spawnPending=false;
       	 	activity.openScreen((short) 15);
	    }
	    // Both end listeners call a() on tutorialHintSprite, so it must be set again before they
	    // run.
	    activity.tutorialHintSprite=null;
	}
}
