package com.velmevel.sugarmonstermini;

class FloatDriftUpdateHandler implements org.andengine.b.b.c.a {

	final MainActivity activity;
	
	FloatDriftUpdateHandler(final MainActivity a){
		activity=a;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		if(activity.gameState==14){
			if(!activity.inMenu && activity.inGame && !activity.sprintRace.paused && activity.sprintRace.inputEnabled && activity.sprintRace.racing){

				// Each tick, speed drops 2 and elapsedTime grows 0.1. It stops once speed reaches 0
				// or less, e.g. 5 to 3 to 1 to -1.
				if(activity.sprintRace.speed>0){
					activity.sprintRace.speed-=2f;
					activity.sprintRace.elapsedTime-=-0.1f;
				}
			}
		}
		pTimerHandler.o();
	}
}
