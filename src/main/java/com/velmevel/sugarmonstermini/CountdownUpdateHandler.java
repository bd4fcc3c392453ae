package com.velmevel.sugarmonstermini;

class CountdownUpdateHandler implements org.andengine.b.b.c.a {

	final MainActivity activity;
	
	CountdownUpdateHandler(final MainActivity a){
		activity=a;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		if(activity.gameState==13){
			if(!activity.inMenu && activity.inGame && activity.menuScene.dismissed){
				
				// tick fires only when maxInterval hits exactly 0. With interval 100 it fires
				// every 30 updates.
				activity.menuScene.maxInterval=activity.menuScene.maxInterval-activity.menuScene.interval;
				if(activity.menuScene.maxInterval==0){
					activity.menuScene.maxInterval=3000;
					activity.menuScene.tick();
				}
			}
		}
		pTimerHandler.o();
	}
}
