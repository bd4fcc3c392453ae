/*
 * Releases blockGame, which needs no physics world, and clears the field. If blockReplay is set,
 * it resets the flag and opens screen 13.
 */
package com.velmevel.sugarmonstermini;

class ReleaseCountdownRunnable implements Runnable {

	final MainActivity activity;
	
	ReleaseCountdownRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		activity.blockGame.release();
	    activity.blockGame = null;
	    if(activity.blockReplay){
       	 activity.blockReplay=false;
       	 activity.openScreen((short) 13);
	    }
	}
}
