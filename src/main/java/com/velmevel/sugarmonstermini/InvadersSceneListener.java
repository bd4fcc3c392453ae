/*
 * Listener for the invaders end animation. Its two-argument a() hides shipSprite and freezes the
 * screen. Its one-argument a() attaches an InvadersEndModifier to endAnimationSprite, which builds
 * the result panel. The remaining two callbacks do nothing.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.f.a_2;
import org.andengine.c.f.b_2;

class InvadersSceneListener implements b_2 {
	final MainActivity activity;
	
	InvadersSceneListener(final MainActivity a){
		activity=a;
	}
	
	public void a(final a_2 pSprite){
		activity.endAnimationSprite.a(new InvadersEndModifier(this,new org.andengine.c.a.q(1f, 0f, 20f), new org.andengine.c.a.h(1f)));
	}
	
	public void a(final a_2 pSprite, final int pInitialLoopCount){
		// The animation's start turns shipSprite off with a(false) and calls freezeCurrentScreen(true).
		activity.sugarInvasionScene.shipSprite.a(false);
		activity.freezeCurrentScreen(true);
	}
	
	public void b(final a_2 pSprite, final int pRemainingLoopCount, final int pInitialLoopCount){}
	public void a(final a_2 pSprite, final int pOldFrameIndex, final int pNewFrameIndex){}
}
