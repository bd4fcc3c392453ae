/*
 * While the owner is playing, an f() or h() touch clears rightPressed, sets leftPressed, passes
 * -90 to leftButton.d and consumes the event. A g() touch clears leftPressed and passes 0, and
 * every other path returns false.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class RightButton extends org.andengine.c.f.e {
	final ElecRingMiniGame owner;
	RightButton(ElecRingMiniGame o, float pX, float pY, org.andengine.opengl.c.c.b p, org.andengine.opengl.d.e v) {
		super(pX,pY,p,v);
		this.owner = o;
	}
	@Override
	public boolean a(a_2 pTouchEvent, float pX, float pY) {
		if (this.owner.playing) {
			if (pTouchEvent.f() || pTouchEvent.h()) {
				if (this.owner.rightPressed)
					this.owner.rightPressed = false;
				this.owner.leftPressed = true;
				this.owner.leftButton.d(-90);
				return true;
			}
			else if (pTouchEvent.g()) {
				this.owner.leftPressed = false;
				this.owner.leftButton.d(0);
			}
		} else if (pTouchEvent.f()) {};
		return false;
	}
	
}
