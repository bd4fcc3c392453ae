/*
 * Turns each two-value callback into a force on scene.heliBody, scaled by scene.heliMass times 15
 * for x and 10 for y; the one-argument callback does nothing.
 */
package com.velmevel.sugarmonstermini;

class AccelerometerForceListener implements org.andengine.b.a.a.a.b {
	final HeliMiniGame scene;

	AccelerometerForceListener(HeliMiniGame heliGame) {
		scene = heliGame;
	}
	
	@Override
	public void a(org.andengine.b.a.a.a.a control) {}

	@Override
	public void a(org.andengine.b.a.a.a.c control, float valueX, float valueY) {
		// push the heli body along the knob offset
		scene.heliHoldForce.set(scene.heliMass * valueX * 15, scene.heliMass * valueY * 10);
		// The shared heliHoldForce vector is refilled on each call; with mass 2, valueX 0.5 and
		// valueY -1 the force is (15, -20), applied at the world centre.
		scene.heliBody.applyForce(scene.heliHoldForce, scene.heliBody.getWorldCenter(), true);
	}
	

}
