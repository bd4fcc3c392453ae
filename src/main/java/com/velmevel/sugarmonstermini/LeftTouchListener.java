package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class LeftTouchListener extends org.andengine.c.c.g {
	final ClimbMiniGame owner;

	LeftTouchListener(ClimbMiniGame owner,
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
		// Ignores touches until dismissed; f or h sets movingRight and clears movingLeft, so
		// only one direction is active. g clears movingRight but is not consumed.
		if (owner.dismissed) {
			if (touchEvent.f() || touchEvent.h()) {
				if (owner.movingLeft)
					owner.movingLeft = false;
				owner.movingRight = true;
				return true;
			}
			else if (touchEvent.g())
				owner.movingRight = false;
			return false;
		}
		else
			return false;
	}


}
