/*
 * Listener for the candy climb end animation. Its two-argument a() hides climberSprite and freezes
 * the screen. Its one-argument a() attaches a ResultEndModifier to endAnimationSprite, which
 * unfreezes the screen and shows the result panel. The remaining two callbacks do nothing.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.f.a_2;
import org.andengine.c.f.b_2;

class ResultSceneListener implements b_2 {
	final MainActivity activity;
	
	ResultSceneListener(final MainActivity a){
		activity=a;
	}
	
	public void a(final a_2 pAnimatedSprite){
		activity.endAnimationSprite.a(new ResultEndModifier(this, new org.andengine.c.a.q(1f, 0f, 20f), new org.andengine.c.a.h(1f)));
	}
	
	public void a(final a_2 pAnimatedSprite, final int pInitialLoopCount){
		// Starting the animation sets loading on. ResultEndModifier clears it again.
		activity.candyClimbScene.climberSprite.a(false);
		activity.freezeCurrentScreen(true);
	}
	
	public void b(final a_2 pAnimatedSprite, final int pRemainingLoopCount, final int pInitialLoopCount){}
	public void a(final a_2 pAnimatedSprite, final int pOldFrameIndex, final int pNewFrameIndex){}
}
