/*
 * Base modifier of the given duration whose a(entity) hook, after the base call, stops the race
 * scene's sound slots 0 and 2.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class EndSequenceModifier extends org.andengine.c.a.c {

    final RaceScene scene;

    EndSequenceModifier(RaceScene raceScene, float duration) {
		super(duration);
		this.scene = raceScene;
	}
    

	@Override
	protected void a(c_2 pEntity) {
		super.a(pEntity);

		this.scene.stopSoundEffect((short) 0);
		scene.stopSoundEffect((short) 2);
	}

}
