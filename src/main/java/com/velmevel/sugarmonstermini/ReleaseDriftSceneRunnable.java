package com.velmevel.sugarmonstermini;

class ReleaseDriftSceneRunnable implements Runnable {

	final MainActivity activity;
	
	ReleaseDriftSceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		activity.leaderboardScene.dispose(activity.physicsWorld);
	    activity.leaderboardScene = null;
	    // The flag is cleared before the restore, so scene 14 is restored only once.
	    if(activity.driftPending){
       	 activity.driftPending=false;
       	 activity.openScreen((short) 14);
	    }
	}
}
