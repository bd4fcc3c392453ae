package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Last countdown step: hides the countdown text and starts the racers' animations.
 */
class CountdownStepGo extends org.andengine.c.a.p {
	final CountdownStepOne parent;

	CountdownStepGo(CountdownStepOne parentStep, org.andengine.c.a.i... pSequenceModifiers) {
		super(pSequenceModifiers);
		parent = parentStep;
	}

	@Override
	protected void a(Object pItem) {
		finishStep((c_2) pItem);
	}

	/**
	 * Runs from a(Object), like the earlier steps' finish hooks; re-enables input, hides the
	 * countdown text and starts all three racers.
	 */
	protected void finishStep(c_2 pItem) {
		super.a(pItem);
		parent.parent.scene.inputEnabled = true;
		parent.parent.scene.countdownText.a(false);
		// Each frame lasts 75 ms; the index list climbs 0 to 3 and back, 6 × 75 = 450 ms per
		// cycle.
		parent.parent.scene.racerOne.a(
				new long[] { 75, 75, 75, 75, 75, 75 },
				new int[] { 0, 1, 2, 3, 2, 1 },
				true);
		parent.parent.scene.racerTwo.a(
				new long[] { 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75 },
				new int[] { 0, 1, 2, 5, 3, 4, 3, 5, 2, 1, 0 },
				true);
		parent.parent.scene.racerThree.f(parent.parent.scene.racerThree.e() / 2, parent.parent.scene.racerThree.d());
		// endless wobble of the third racer
		parent.parent.scene.racerThree.a(new org.andengine.c.a.l(new org.andengine.c.a.s(
				new org.andengine.c.a.u(0.15f, 0, 5f),
				new org.andengine.c.a.u(0.3f, 5f, -5f),
				new org.andengine.c.a.u(0.15f, -5f, 0),
				new org.andengine.c.a.u(0.15f, 0, 5f),
				new org.andengine.c.a.u(0.3f, 5f, -5f),
				new org.andengine.c.a.u(0.15f, -5f, 0)
				)));
		// The first frame holds 1000 ms, then seven 75 ms frames: 1000 + 525 = 1525 ms per cycle.
		parent.parent.scene.racerThree.a(
				new long[] { 1000, 75, 75, 75, 75, 75, 75, 75 },
				new int[] { 0, 1, 3, 2, 2, 2, 3, 1 },
				true);
	}


}
