package com.velmevel.sugarmonstermini;

class ReleaseCSceneRunnable implements Runnable {

	final MainActivity activity;
	
	ReleaseCSceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		activity.pauseScene.dispose(activity.physicsWorld);
	    activity.pauseScene = null;
	    // The flag is cleared before the restore, so scene 18 is restored only once.
	    if(activity.cPending){
       	 activity.cPending=false;
       	 activity.openScreen((short) 18);
	    }
	}
}
