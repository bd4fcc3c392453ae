/*
 * Touch area over HeliMiniGame: an f() event calls warningSign.a with one set of values and may
 * kick ballBody, while g() or h() calls it with another set.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class JumpTouchListener extends org.andengine.c.c.g {
	final HeliMiniGame scene;

	/**
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param vertexBufferObjectManager
	 */
	JumpTouchListener(HeliMiniGame mainScene, float x, float y, float width, float height, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, width, height, vertexBufferObjectManager);
		scene = mainScene;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.f()) {
			scene.warningSign.a(0.60784316f, 0f, 0f);
			// spinReset is set before the impulse of (0, 1) and sound 0, so repeated f() events
			// kick the ball at most once while spinReset stays true; a set warning flag also
			// blocks the kick.
			if (!scene.warning && !scene.spinReset) {
				scene.spinReset = true;
				scene.ballBody.applyLinearImpulse(0, 1, scene.ballBody.getWorldCenter().x, scene.ballBody.getWorldCenter().y, true);
				scene.playSound((short) 0, 0.7f);
			}
			return true;
		}
		else if (pSceneTouchEvent.g() || pSceneTouchEvent.h()) {
			scene.warningSign.a(0.11764706f, 0.11764706f, 0.11764706f);
			return true;
		}
		// Events matching none of f, g or h are not consumed.
		return false;
	}


}
