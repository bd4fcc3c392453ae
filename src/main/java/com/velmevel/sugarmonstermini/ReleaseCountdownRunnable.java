package com.velmevel.sugarmonstermini;

class ReleaseCountdownRunnable implements Runnable {

	final MainActivity activity;
	
	ReleaseCountdownRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		// This scene uses release(), not dispose(physicsWorld) like the others.
		activity.menuScene.release();
	    activity.menuScene = null;
	    // The flag is cleared before the restore, so scene 13 is restored once.
	    if(activity.countdownPending){
       	 activity.countdownPending=false;
       	 activity.openScreen((short) 13);
	    }
	}
}
