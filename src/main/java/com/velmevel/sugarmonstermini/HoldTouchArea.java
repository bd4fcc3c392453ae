/*
 * Turns touches on a race-scene area into acceleration once the scene is dismissed: f() or h()
 * events set accelerating, clear braking and call rightLabel.b(1), playing sound slot 2 only while
 * zoomEnabled is still false, which then gets set; a g() event clears accelerating and calls
 * rightLabel.b(0).
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class HoldTouchArea extends org.andengine.c.c.g {

    final RaceScene scene;

   
    HoldTouchArea(RaceScene sceneRef, 
		    float myX, float myY, float width, float height,
		    org.andengine.opengl.d.e vbo) {
        super(myX, myY, width, height, vbo);
        this.scene = sceneRef;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (scene.dismissed) {

            if (pSceneTouchEvent.f()
                                   || pSceneTouchEvent.h()) {
                if (!scene.zoomEnabled)
		    		{scene.playSoundEffect((short) 2,1f);
		    		scene.zoomEnabled = true;}
                
		    	if (scene.braking)
		    		scene.braking = false;
		    	
		    	scene.accelerating = true;
		    	scene.rightLabel.b(1);
		    	
            	// Only this branch consumes the event.
            	return true;
            } else if (pSceneTouchEvent.g()) {
            	scene.accelerating = false;
		    	scene.rightLabel.b(0);
			}
        } else {
            pSceneTouchEvent.f();
        }

        return false;
    }
}
