/*
 * Starts a new ElectricRingTask for the activity, passing three true arguments to execute.
 */
package com.velmevel.sugarmonstermini;

class StartElectricRingTaskRunnable implements Runnable {

	final MainActivity activity;
	
	StartElectricRingTaskRunnable(final MainActivity a){
		activity=a;
	}
	
    public void run() {
    	new ElectricRingTask(activity).execute(true,true,true);
    }
}
