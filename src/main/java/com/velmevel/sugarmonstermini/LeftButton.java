/*
 * While the owner is playing, an f() or h() touch clears leftPressed, sets rightPressed, passes 90
 * to rightButton.d and consumes the event. A g() touch clears rightPressed and passes 0, and every
 * path except the f()/h() branch returns false.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class LeftButton extends org.andengine.c.f.e {
	final ElecRingMiniGame owner;
	LeftButton(ElecRingMiniGame o, float pX, float pY, org.andengine.opengl.c.c.b p, org.andengine.opengl.d.e v) {
		super(pX,pY,p,v);
		this.owner = o;
	}
	@Override
	public boolean a(a_2 pTouchEvent, float pX, float pY) {
		if (this.owner.playing) {
			if (pTouchEvent.f() || pTouchEvent.h()) {
				if (this.owner.leftPressed)
					this.owner.leftPressed = false;
				this.owner.rightPressed = true;
				this.owner.rightButton.d(90);
				return true;
			}
			else if (pTouchEvent.g()) {
				this.owner.rightPressed = false;
				this.owner.rightButton.d(0);
			}
		}
		return false;
	}
	
}
