package com.velmevel.sugarmonstermini;

class TimedSpawnUpdateHandler implements org.andengine.b.b.c.a {

	final MainActivity activity;
	
	TimedSpawnUpdateHandler(final MainActivity a){
		activity=a;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		if(activity.gameState==15){
			if(!activity.inMenu && activity.inGame && activity.sugarInvasionScene.gameStarted){
			
				// 300 is the idle value. Once below it, health counts down by 100 and snaps back
				// to 300 below zero.
				if(activity.sugarInvasionScene.health!=300)
					activity.sugarInvasionScene.health-=100; 
				if(activity.sugarInvasionScene.health<0)
					activity.sugarInvasionScene.health=300;

				// maxBallDelay must reach exactly 0, e.g. ballDelay 12 and multiplier 1 fire every 12
				// ticks.
				activity.sugarInvasionScene.maxBallDelay-=activity.sugarInvasionScene.multiplier;
				
				if(activity.sugarInvasionScene.maxBallDelay==0){
					activity.sugarInvasionScene.maxBallDelay=activity.sugarInvasionScene.ballDelay;
					activity.sugarInvasionScene.deactivateShots();
					activity.sugarInvasionScene.launchFirstShot(); activity.sugarInvasionScene.launchSecondShot(); activity.sugarInvasionScene.launchThirdShot();
					activity.sugarInvasionScene.update();
					
					// A brick past the 300 line ends play. Total = stored + waveCount + bonusScore/25, e.g.
					// 50 kills add 2.
					if(activity.sugarInvasionScene.anyBrickAbove()){
						activity.sugarInvasionScene.inputLocked=true;
						activity.inMenu=true;
						activity.inGame=false;
						activity.sugarInvasionScene.inputLocked=true;
						activity.coinTotal=activity.getTotalUserCoins();
						activity.updateTotalUserCoins(activity.coinTotal+activity.sugarInvasionScene.waveCount+activity.sugarInvasionScene.bonusScore/25);
						activity.showInvadersEndAnimation();				
					}
				}
			}
		}
		pTimerHandler.o();
	}
}
