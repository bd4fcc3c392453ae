package com.velmevel.sugarmonstermini;

class ReleaseAuxBSceneRunnable implements Runnable {

	final MainActivity activity;
	
	ReleaseAuxBSceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		activity.optionsScene.dispose(activity.physicsWorld);
	    activity.optionsScene = null;
	    // The flag is cleared before the restore, so scene 17 is restored only once.
	    if(activity.auxBPending){
       	 activity.auxBPending=false;
       	 activity.openScreen((short) 17);
	    }
	}
}
