/*
 * Starts a new StuntJumpTask for the activity, passing an explicit array of three true values to
 * execute.
 */
package com.velmevel.sugarmonstermini;

class StartStuntJumpTaskRunnable implements Runnable {

	final MainActivity activity;
	
	StartStuntJumpTaskRunnable(final MainActivity a){
		activity=a;
	}
	
    public void run() {
		new StuntJumpTask(activity).execute(new Boolean[]{true,true,true});
    }

}
