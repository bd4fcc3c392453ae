package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class TouchReleaseListener extends org.andengine.c.c.g {
	final ClimbMiniGame owner;

	TouchReleaseListener(ClimbMiniGame owner,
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
		// Active only once dismissed is set; g and h both stop movement in either direction and
		// are consumed, while f is left unhandled.
		if (owner.dismissed) {
			if (touchEvent.g()) {
				if (owner.movingLeft)
					owner.movingLeft = false;
				if (owner.movingRight)
					owner.movingRight = false;
				return true;
			}
			else if (touchEvent.h()) {
				if (owner.movingLeft)
					owner.movingLeft = false;
				if (owner.movingRight)
					owner.movingRight = false;
				return true;
			}
			return false;
		}
		else
			return false;
		
	}


}
