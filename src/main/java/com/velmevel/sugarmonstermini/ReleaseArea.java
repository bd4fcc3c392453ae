/*
 * While the owner is playing, a g() or h() touch clears whichever of leftPressed and rightPressed
 * is set, passing 0 to the matching button's d. Either of those events is consumed; any other
 * event, or any event while not playing, returns false.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class ReleaseArea extends org.andengine.c.c.g {
	final ElecRingMiniGame owner;
	ReleaseArea(ElecRingMiniGame o, float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.e v) {
		super(pX,pY,pWidth,pHeight,v);
		this.owner = o;
	}
	
	@Override
	public boolean a(a_2 pTouchEvent, float pX, float pY) {
		if (this.owner.playing) {
			if (pTouchEvent.g()) {
				if (this.owner.leftPressed) {
					this.owner.leftPressed = false;
					this.owner.leftButton.d(0);
				}
				if (this.owner.rightPressed) {
					this.owner.rightPressed = false;
					this.owner.rightButton.d(0);
				}
				return true;
			}
			if (pTouchEvent.h()) {
				if (this.owner.leftPressed) {
					this.owner.leftPressed = false;
					this.owner.leftButton.d(0);
				}
				if (this.owner.rightPressed) {
					this.owner.rightPressed = false;
					this.owner.rightButton.d(0);
				}
				return true;
			}
		}
		return false;
	}
}
