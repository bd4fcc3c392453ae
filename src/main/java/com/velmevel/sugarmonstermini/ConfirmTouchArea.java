/*
 * On an event where f() holds while its own j() holds, calls a(false) on itself, starts the
 * vehicle's lever motion and plays sound slot 3 at pitch 1.25.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class ConfirmTouchArea extends org.andengine.c.c.g {

    final RaceScene scene;


    ConfirmTouchArea(RaceScene sceneRef, 
    		float myX, float myY, float width, float height,
    		org.andengine.opengl.d.e vbo) {
        super(myX, myY, width, height, vbo);
        this.scene = sceneRef;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (pSceneTouchEvent.f() && j()) {

            a(false);
            scene.vehicle.startLeverMotion();
            scene.playSoundEffect((short) 3,1.25f);
        }

        // Every event is consumed, whether or not it qualified.
        return true;
    }
}
