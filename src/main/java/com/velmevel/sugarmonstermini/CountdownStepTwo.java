package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Countdown step: shows "2" and queues the "1" step when finished.
 */
class CountdownStepTwo extends org.andengine.c.a.p {
	final SprintRaceScreen scene;

	CountdownStepTwo(SprintRaceScreen parentScene, org.andengine.c.a.i... pSequenceModifiers) {
		super(pSequenceModifiers);
		scene = parentScene;
	}

	@Override
	protected void a(Object pItem) {
		finishStep((c_2) pItem);
	}

	protected void startStep(c_2 pItem) {
		super.b(pItem);
		// Input stays off here; CountdownStepGo is where inputEnabled is set back to true.
		scene.inputEnabled = false;
		scene.startMusic();
	}

	@Override
	protected void b(Object pItem) {
		startStep((c_2) pItem);
	}

	/**
	 * Shows "2" and queues the "1" step: two 1-second modifiers, with the 0.67 and 3 endpoints
	 * passed through scaleForScreen on scene.screenWidth.
	 */
	protected void finishStep(c_2 pItem) {
		super.a(pItem);
		scene.countdownText.a(scene.formatter.format(2L));
		scene.countdownText.a(new CountdownStepOne(this,
				new org.andengine.c.a.r(1.0f,
						ScreenScaling.scaleForScreen(scene.screenWidth, 0.67f),
						ScreenScaling.scaleForScreen(scene.screenWidth, 3f)),
				new org.andengine.c.a.h(1.0f)));
	}

}
