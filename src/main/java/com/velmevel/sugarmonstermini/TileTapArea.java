/*
 * On an f() event, resets the current round's card. If isSolved() is true, it plays sound 2 and
 * reveals that card. Otherwise it plays sound 0, advances to the next card and counts one cell
 * down, and if round then equals 13 it starts animateCardReveal with false.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.g.b_2;
import org.andengine.input.a.a_2;

class TileTapArea extends b_2 {

	final GuessGame scene;
	
	TileTapArea(GuessGame mainGuessGame, float pX, float pY, org.andengine.opengl.a.e t,
			CharSequence pText, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, t, pText, pVertexBufferObjectManager);
		this.scene = mainGuessGame;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()){
			// The card index is round * 2 - 2 for rounds up to 6 and (round - 6) * 2 - 1 after, so
			// round 3 gives 4 and round 8 gives 3; advanceRound gets that index plus one.
			scene.cards[scene.round <= 6 ? scene.round * 2 - 1 - 1 : (scene.round - 6) * 2 - 1].resetCells();
			if(scene.isSolved()){
				scene.playSound((short) 2, 1);
				scene.animateCardReveal(true, scene.round <= 6 ? scene.round * 2 - 1 - 1 : (scene.round - 6) * 2 - 1);
			} else {
				scene.playSound((short) 0, 1);
				// Rounds above 12 skip advancing and counting.
				if(scene.round <= 12){
					scene.advanceRound(scene.round <= 6 ? scene.round * 2 - 1 : (scene.round - 6) * 2);
					scene.cellCount -= 1;
					scene.updateCounter(scene.cellCount, scene.sizeLevel);
					if (scene.round == 13) {
						scene.animateCardReveal(false, 0);
					}
				}
			}
			return true;
		}
		return false;
	}

}
