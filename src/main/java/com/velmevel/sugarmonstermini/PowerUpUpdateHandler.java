/*
 * Timer callback for game state 20 that runs while play is active and sugarHeliScene's dialog is
 * dismissed. On every such call, timeLeft drops by 100 and the on-screen timer is updated from the
 * screen width. The first such call plays sound 2 and sets boostActive. Three more counters
 * advance here: boostTimer cycles, rocketTimer rests at 900, and crashTimer rests at 5000. The
 * last two only count down once they are below their rest values.
 */
package com.velmevel.sugarmonstermini;

import android.os.Build;

class PowerUpUpdateHandler implements org.andengine.b.b.c.a {

	final MainActivity activity;
	
	PowerUpUpdateHandler(final MainActivity a){
		activity=a;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		if(activity.gameState==20){
			if(!activity.inMenu && activity.inGame && activity.sugarHeliScene.dismissed){
				
				if(!activity.sugarHeliScene.boostActive){
					activity.sugarHeliScene.playSound((short) 2,1f);
					activity.sugarHeliScene.boostTimer-=100;
					activity.sugarHeliScene.boostActive=true;
				}
				activity.sugarHeliScene.timeLeft-=100; 
				activity.sugarHeliScene.updateTimer(activity.screenWidth);
				// Sound 4 plays only when timeLeft lands exactly on 5000, which happens once for a
				// countdown in steps of 100 from a multiple of 100.
				if(activity.sugarHeliScene.timeLeft==5000)
					activity.sugarHeliScene.playSound((short) 4,1f); 

				if(activity.sugarHeliScene.boostTimer!=1900)
					activity.sugarHeliScene.boostTimer-=100; 
				// On reset, boostTimer is set to 1900 and lowered to 1800 in the same call, so it
				// keeps cycling. For example, 200 drops to 100 and restarts at 1800. Sounds 2 and
				// 3 in this handler play only on API level 18 (JELLY_BEAN_MR2).
				if(activity.sugarHeliScene.boostTimer<=100){
					if(Build.VERSION.SDK_INT==Build.VERSION_CODES.JELLY_BEAN_MR2)
						activity.sugarHeliScene.playSound((short) 2,1f); 
					activity.sugarHeliScene.boostTimer=1900;
					activity.sugarHeliScene.boostTimer-=100; 
				}
				
				if(activity.sugarHeliScene.rocketTimer!=900)
					activity.sugarHeliScene.rocketTimer-=100; 
				// rocketTimer drops 100 per call, for example 100 to 0, and at 0 or below it
				// returns to 900 and rests there.
				if(activity.sugarHeliScene.rocketTimer<=0){
					activity.sugarHeliScene.rocketTimer=900;
					if(Build.VERSION.SDK_INT==Build.VERSION_CODES.JELLY_BEAN_MR2)
						activity.sugarHeliScene.playSound((short) 3,1f); 
				}
				
				if(activity.sugarHeliScene.crashTimer!=5000)
					activity.sugarHeliScene.crashTimer-=100;
				if(activity.sugarHeliScene.crashTimer<=0){
					activity.sugarHeliScene.crashTimer=5000;
				}
			}
		}
		pTimerHandler.o();
	}
}
