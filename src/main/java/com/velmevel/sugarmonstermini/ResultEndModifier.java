/*
 * Modifier that ResultSceneListener attaches to endAnimationSprite for the candy climb end. Its
 * overridden a() first runs the base step and unfreezes the screen. It then builds result panel 1,
 * picking the win or lose message and sound from candyClimbScene.active. Finally it adds
 * candyClimbScene.score to the stored coin total and switches the activity from play to menu.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class ResultEndModifier extends org.andengine.c.a.p {

	final ResultSceneListener owner;
	
	@SuppressWarnings("unchecked")
	ResultEndModifier(ResultSceneListener caller, org.andengine.c.a.i... pItemModifiers){
		super(pItemModifiers);
		owner = caller;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void a(c_2 pEntity) {
		super.a(pEntity);
		// Clears the loading state set when ResultSceneListener's animation starts.
		owner.activity.freezeCurrentScreen(false);
		// active selects both the message and the sound. The sweets count is appended to the label,
		// e.g. label + 12.
		owner.activity.candyClimbScene.showResultPanel((short) 1, owner.activity.vertexBufferManager,owner.activity.font, owner.activity.bgTextureRegion, 
				owner.activity.donutTextureRegion, owner.activity.pauseShareRegion, owner.activity.obstacleTextureRegion, 
				owner.activity.pauseRankRegion, new org.andengine.f.d.a(0f, 0f, 0f, 1f), owner.activity.backgroundRegion, 
				(owner.activity.candyClimbScene.active) ? owner.activity.getResources().getString(R.string.in_game_climb_endMessage_win) : owner.activity.getResources().getString(R.string.in_game_climb_endMessage_loose), 
				null, owner.activity.getResources().getString(R.string.in_game_climb_endMessage_Sweets_dropped)
				+owner.activity.candyClimbScene.stage, owner.activity.camera, owner.activity.screenWidth,
				owner.activity.candyClimbScene.active ? owner.activity.winSound : owner.activity.looseSound,owner.activity.coinCollectedSound, owner.activity.buttonClickSound);
		// The stored total is read first, so the saved value is stored plus score. For example,
		// 120 stored with a score of 30 saves 150.
		owner.activity.coinTotal=owner.activity.getTotalUserCoins();
		owner.activity.updateTotalUserCoins(owner.activity.coinTotal+owner.activity.candyClimbScene.score);
		// TimerUpdateHandler counts down only while inGame is true and inMenu is false. Setting
		// inMenu and inGame here stops its countdown.
		owner.activity.candyClimbScene.started=true;
		owner.activity.inMenu=true;
		owner.activity.inGame=false;
	}
}
