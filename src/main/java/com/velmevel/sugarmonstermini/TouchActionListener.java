/*
 * Touch area that calls owner.jump() on an f() event and consumes g() and h() events without
 * action; unlike the movement listeners it never checks owner.dismissed.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class TouchActionListener extends org.andengine.c.c.g {
	final ClimbMiniGame owner;

	TouchActionListener(ClimbMiniGame owner,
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
		if (touchEvent.f()) {
			owner.jump();
			return true;
		}
		else if (touchEvent.g() || touchEvent.h())
			return true;
		return false;
	}


}
