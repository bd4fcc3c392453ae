package com.velmevel.sugarmonstermini;

class StartFbTaskRunnable implements Runnable {

	final MainActivity activity;
	
	StartFbTaskRunnable(final MainActivity a){
		activity=a;
	}
	
    public void run() {
    	// Starts a new ElectricRingTask on every run, with three true arguments.
    	new ElectricRingTask(activity).execute(true,true,true);
    }
}
