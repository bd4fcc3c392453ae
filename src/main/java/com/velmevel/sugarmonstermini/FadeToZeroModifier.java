package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class FadeToZeroModifier extends org.andengine.c.a.c {
	
	FadeToZeroModifier(RaceScene raceScene, float duration) {
		super(duration);
		this.raceScene = raceScene;
	}
	
	@Override
	protected void a(final Object item) {
		this.a((c_2)item);
	}
	
	/**
	 * Passes 0 to raceScene's landingSound, not the given entity, and is skipped while
	 * landingSound is null.
	 */
	protected void a(final c_2 item) {
		super.a(item);
		if(this.raceScene.landingSound != null) {
			this.raceScene.landingSound.a(0.0f);
		}
	}
	
	final RaceScene raceScene;
	
}
