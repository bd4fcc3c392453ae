/*
 * Turns joystick values into movement while the owner's ended flag is false. pivotBody's velocity
 * is each axis times 2.5, and parallaxBackground gets -x times 2.5; for example, x = 0.4 gives 1.0
 * and -1.0.
 */
package com.velmevel.sugarmonstermini;

class JoystickListener implements org.andengine.b.a.a.a.b {
	final ElecRingMiniGame owner;
	JoystickListener(ElecRingMiniGame o) { this.owner = o; }
	
	@Override
	public void a(org.andengine.b.a.a.a.a analogOnScreenControl) {}
	@Override
	public void a(org.andengine.b.a.a.a.c analogOnScreenControl, float pValueX, float pValueY) {
		if (!this.owner.ended) {
			this.owner.pivotBody.setLinearVelocity(pValueX * 2.5f, pValueY * 2.5f);
			this.owner.parallaxBackground.b(-pValueX * 2.5f);
		}
	}
}
