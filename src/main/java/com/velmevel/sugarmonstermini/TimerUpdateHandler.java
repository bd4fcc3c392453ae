package com.velmevel.sugarmonstermini;

class TimerUpdateHandler implements org.andengine.b.b.c.a {

	final MainActivity activity;
	
	TimerUpdateHandler(final MainActivity a){
		activity=a;
	}
	
	@Override
	public void a(org.andengine.b.b.c.b pTimerHandler) {
		// updateVisibility runs in state 21 even while the menu is open. Only the countdown needs
		// active play.
		if(activity.gameState==21){
			activity.candyClimbScene.updateVisibility();
			if(!activity.inMenu && activity.inGame && activity.candyClimbScene.dismissed){

				// 1150 is the idle value and is never decremented. Going below zero resets it and
				// clears launched, e.g. 50 to -50 to 1150.
				if(activity.candyClimbScene.energy!=1150)
					activity.candyClimbScene.energy-=100;
				
				if(activity.candyClimbScene.energy<0){
					activity.candyClimbScene.energy=1150;
					activity.candyClimbScene.launched=false;
				}
			}
		}
		// o() is called on every path, including other game states.
		pTimerHandler.o();
	}
}
