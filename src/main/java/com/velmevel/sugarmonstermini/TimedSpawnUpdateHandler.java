package com.velmevel.sugarmonstermini;

class TimedSpawnUpdateHandler implements org.andengine.b.b.c.a {

	final MainActivity activity;
	
	TimedSpawnUpdateHandler(final MainActivity a){
		activity=a;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		if(activity.gameState==15){
			if(!activity.inMenu && activity.inGame && activity.sugarInvasionScene.active){
			
				// 300 is the idle value. Once below it, cooldown counts down by 100 and snaps back
				// to 300 below zero.
				if(activity.sugarInvasionScene.cooldown!=300)
					activity.sugarInvasionScene.cooldown-=100; 
				if(activity.sugarInvasionScene.cooldown<0)
					activity.sugarInvasionScene.cooldown=300;

				// shotTimer must reach exactly 0, e.g. interval 1200 and step 100 fire every 12
				// ticks.
				activity.sugarInvasionScene.shotTimer-=activity.sugarInvasionScene.shotStep;
				
				if(activity.sugarInvasionScene.shotTimer==0){
					activity.sugarInvasionScene.shotTimer=activity.sugarInvasionScene.shotInterval;
					activity.sugarInvasionScene.fireShot();
					activity.sugarInvasionScene.moveInvaders();
					activity.sugarInvasionScene.updateEnemies();
					
					// Clearing the wave ends play. Total = stored + killBonus + killCount/25, e.g.
					// 50 kills add 2.
					if(activity.sugarInvasionScene.isCleared()){
						activity.sugarInvasionScene.done=true;
						activity.inMenu=true;
						activity.inGame=false;
						activity.sugarInvasionScene.done=true;
						activity.sweetsTotal=activity.getTotalUserCoins();
						MainActivity.setSweetTotal(activity, activity.sweetsTotal+activity.sugarInvasionScene.killBonus+activity.sugarInvasionScene.killCount/25);
						activity.submitScore();				
					}
				}
			}
		}
		pTimerHandler.o();
	}
}
