package com.velmevel.sugarmonstermini;

class AccelerometerForceListener implements org.andengine.b.a.a.a.b {
	final HeliMiniGame scene;

	AccelerometerForceListener(HeliMiniGame mainScene) {
		scene = mainScene;
	}
	
	@Override
	public void a(org.andengine.b.a.a.a.a arg0) {}

	@Override
	public void a(org.andengine.b.a.a.a.c accelerationData, float accelX, float accelY) {
		// push the heli body along the tilt of the device
		scene.heliHoldForce.set(scene.heliMass * accelX * 15, scene.heliMass * accelY * 10);
		// Force grows with mass, so the resulting acceleration does not depend on it; at the world
		// centre it adds no spin.
		scene.heliBody.applyForce(scene.heliHoldForce, scene.heliBody.getWorldCenter(), true);
	}
	

}
