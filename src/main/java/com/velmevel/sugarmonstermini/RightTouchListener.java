/*
 * Mirror of LeftTouchListener: once owner.dismissed is set, f() or h() clears movingRight and sets
 * movingLeft, so one direction is active, and g() clears movingLeft without consuming the event.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class RightTouchListener extends org.andengine.c.c.g {
	final ClimbMiniGame owner;

	RightTouchListener(ClimbMiniGame owner,
			float x,
			float y,
			float width,
			float height,
			org.andengine.opengl.d.e vboManager) {
		super(x, y, width, height, vboManager);
		this.owner = owner;
	}

	@Override
	public boolean a(a_2 touchEvent, float localX, float localY) {
		if (owner.dismissed) {
			if (touchEvent.f() || touchEvent.h()) {
				if (owner.movingRight)
					owner.movingRight = false;
				owner.movingLeft = true;
				return true;
			}
			else if (touchEvent.g())
				owner.movingLeft = false;
			return false;
		}
		else {
			// Before dismissal f() is still called but its result is ignored and the touch is not
			// consumed.
			touchEvent.f();
			return false;
		}
	}


}
