/*
 * Same shape as FirstRollEnd, but its a() override sets the game's won flag after the superclass
 * call.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class SecondRollEnd extends org.andengine.c.a.s {

	final GuessGame scene;
	
	SecondRollEnd(GuessGame mainGuessGame, org.andengine.c.a.i... pModifiers) {
		super(pModifiers);
		this.scene = mainGuessGame;
	}

	@Override
	protected void a(c_2 pItem) {
		super.a(pItem);
		scene.won = true;
	}
	
}
