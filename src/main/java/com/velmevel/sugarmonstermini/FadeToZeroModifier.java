package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class FadeToZeroModifier extends org.andengine.c.a.c {
	
	FadeToZeroModifier(RaceScene raceScene, float dur) {
		super(dur);
		raceScene2 = raceScene;
	}
	
	@Override
	protected void a(final Object o) {
		this.a((c_2)o);
	}
	
	/**
	 * Passes 0 to raceScene's landingSound, not the given entity, and is skipped while
	 * landingSound is null.
	 */
	protected void a(final c_2 c2) {
		super.a(c2);
		if(this.raceScene2.landingSound != null) {
			this.raceScene2.landingSound.a(0.0f);
		}
	}
	
	final RaceScene raceScene2;
	
}
