/*
 * Turns touches on a race-scene area into braking: f() or h() events clear accelerating, set
 * braking and call leftLabel.b(1), while a g() event clears braking, plays sound slot 1 at pitch 1
 * and resets leftLabel through i(1f) and b(0).
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class PressTouchArea extends org.andengine.c.c.g {

    final RaceScene scene;


    PressTouchArea(RaceScene sceneRef, float myX, float myY, float width, float height,
            org.andengine.opengl.d.e vbo) {
        super(myX, myY, width, height, vbo);
        this.scene = sceneRef;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {

        // Touches do nothing until dismissed is set, which both dialog listeners do.
        // Returning false leaves the event unconsumed.
        if (scene.dismissed) {

            if (pSceneTouchEvent.f()
                                   || pSceneTouchEvent.h()) {
                if (scene.accelerating)
		    		scene.accelerating = false;
                
                scene.leftLabel.b(1);
				scene.braking = true;
            	// Only the braking branch consumes the event; a g() event still falls through to
            	// return false.
            	return true;
            } else if (pSceneTouchEvent.g()) {
				scene.leftLabel.i(1f);
                scene.braking = false;
                scene.playSoundEffect((short) 1,1f);
                scene.leftLabel.b(0);
			}
        }
        return false;
    }
}
