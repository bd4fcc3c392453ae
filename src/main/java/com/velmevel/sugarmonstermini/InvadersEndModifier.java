/*
 * Modifier that InvadersSceneListener attaches to endAnimationSprite with two item modifiers. Its
 * overridden a() first runs the base class step. It then has sugarInvasionScene build result panel
 * 4 from the activity's font, textures, camera, screen width, sounds and the two Invaders end
 * messages.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class InvadersEndModifier extends org.andengine.c.a.p {

	final InvadersSceneListener owner;
	
	@SuppressWarnings("unchecked")
	InvadersEndModifier(InvadersSceneListener caller, org.andengine.c.a.i... pItemModifiers){
		super(pItemModifiers);
		owner = caller;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void a(c_2 pEntity) {
		// This only builds the panel. Coins and showInvadersEndAnimation are handled in TimedSpawnUpdateHandler
		// when the wave is cleared.
		super.a(pEntity);
		// Both messages are read from resources on each call, so they follow the current locale.
		// The second message argument is used here, while ResultEndModifier passes null in that
		// position.
		owner.activity.sugarInvasionScene.showResultPanel((short) 4,owner.activity.vertexBufferManager,owner.activity.font,owner.activity.bonusTexture, 
				owner.activity.donutTextureRegion, owner.activity.pauseShareRegion, owner.activity.obstacleTextureRegion, owner.activity.pauseRankRegion, 
				new org.andengine.f.d.a(0.058f, 0f, .08f, 1f), owner.activity.backgroundRegion , owner.activity.getResources().getString(R.string.in_game_Invaders_endMessage), 
				owner.activity.getResources().getString(R.string.in_game_Invaders_endMessage2),owner.activity.camera, owner.activity.screenWidth, 
				owner.activity.looseSound,owner.activity.coinCollectedSound, owner.activity.buttonClickSound);
	}
}
