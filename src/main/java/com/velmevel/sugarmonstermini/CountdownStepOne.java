package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Countdown step: shows "1" and queues the final step when finished.
 */
class CountdownStepOne extends org.andengine.c.a.p {
	final CountdownStepTwo parent;

	CountdownStepOne(CountdownStepTwo parentStep, org.andengine.c.a.i... pSequenceModifiers) {
		super(pSequenceModifiers);
		parent = parentStep;
	}

	@Override
	protected void a(Object pItem) {
		finishStep((c_2) pItem);
	}

	/**
	 * Runs from a(Object), the same finish hook CountdownStepTwo uses; shows "1" and
	 * queues CountdownStepGo with the same 1-second modifiers.
	 */
	protected void finishStep(c_2 pItem) {
		super.a(pItem);
		parent.scene.countdownText.a(parent.scene.formatter.format(1L));
		parent.scene.countdownText.a(new CountdownStepGo(this,
				new org.andengine.c.a.r(1f,
						ScreenScaling.scaleForScreen(parent.scene.screenWidth, 0.67f),
						ScreenScaling.scaleForScreen(parent.scene.screenWidth, 3f)),
				new org.andengine.c.a.h(1f)));
	}


}
