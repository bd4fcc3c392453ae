package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class ReleaseTouchArea extends org.andengine.c.c.g {

    final RaceScene scene;

    /**
     * @param myX				x coordinate of the initial location
     * @param myY          		y coordinate of initial location
     * @param width				width of the area
     * @param height			height of the area
     * @param vbo				vertex buffer object manager
     */
    ReleaseTouchArea(RaceScene sceneRef,
    		float myX, float myY, float width, float height,
    		org.andengine.opengl.d.e vbo) {
        super(myX, myY, width, height, vbo);
        this.scene = sceneRef;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if(scene.dismissed) {

            // The g() and h() branches do the same reset. Each clears accelerating and braking,
            // and gives the matching label b(0) only if its flag was set. Sound slot 1 plays only
            // when braking was set. Both branches return true, so the event is consumed.
            if(pSceneTouchEvent.g())
            {
            	if (scene.accelerating)
		    		{scene.accelerating = false;
		    		scene.rightLabel.b(0);}
                
                if (scene.braking)
		    		{scene.braking = false;
		    		scene.playSoundEffect((short) 1,1f);
		    		scene.leftLabel.b(0);}
                
                return true;
            }
            else if (pSceneTouchEvent.h())
            {
            	if (scene.accelerating)
		    		{scene.accelerating = false;
		    		scene.rightLabel.b(0);}
                
                if (scene.braking)
		    		{scene.braking = false;
		    		scene.playSoundEffect((short) 1,1f);
		    		scene.leftLabel.b(0);}
                
                return true;
            }
        }

        return false;
    }
}
