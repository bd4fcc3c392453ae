/*
 * Timer callback that acts only in game state 13, during play and once blockGame's dialog is
 * dismissed. Each call lowers blockGame.maxInterval by interval, and on reaching 0 it reloads 3000
 * and calls tick().
 */
package com.velmevel.sugarmonstermini;

class CountdownUpdateHandler implements org.andengine.b.b.c.a {

	final MainActivity activity;
	
	CountdownUpdateHandler(final MainActivity a){
		activity=a;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		if(activity.gameState==13){
			if(!activity.inMenu && activity.inGame && activity.blockGame.dismissed){
				
				activity.blockGame.maxInterval=activity.blockGame.maxInterval-activity.blockGame.interval;
				// Only an exact 0 triggers the tick. For example, interval 100 counts 3000 down to
				// 0 in 30 calls.
				if(activity.blockGame.maxInterval==0){
					activity.blockGame.maxInterval=3000;
					activity.blockGame.tick();
				}
			}
		}
		pTimerHandler.o();
	}
}
