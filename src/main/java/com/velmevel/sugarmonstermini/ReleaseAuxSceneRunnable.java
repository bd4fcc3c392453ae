package com.velmevel.sugarmonstermini;

class ReleaseAuxSceneRunnable implements Runnable {

	final MainActivity activity;
	
	ReleaseAuxSceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		// Disposes introScene, even though the matching attach shows optionsScene.
		activity.introScene.release(activity.physicsWorld);
	    activity.introScene = null;
	    if(activity.auxPending){
       	 activity.auxPending=false;
       	 activity.openScreen((short) 16);
	    }
	}
}
