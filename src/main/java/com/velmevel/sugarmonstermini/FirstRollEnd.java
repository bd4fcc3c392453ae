/*
 * Built from the given modifiers; its a() override runs the superclass's a() first, then sets the
 * game's gameOver flag.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class FirstRollEnd extends org.andengine.c.a.s {

	final GuessGame scene;
	
	FirstRollEnd(GuessGame mainGuessGame, org.andengine.c.a.i... pModifiers) {
		super(pModifiers);
		this.scene = mainGuessGame;
	}

	@Override
	protected void a(c_2 animation) {
		super.a(animation);
		scene.gameOver = true;
	}
	
}
