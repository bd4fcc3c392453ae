/*
 * Touch handler whose hit changes the panel's selected cell, not the touched one; it returns true
 * for every event passing f(), even when the panel is not interactive.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class CellTouchArea extends org.andengine.c.f.f {

	final LevelPanel panel;
	
	CellTouchArea(LevelPanel panel, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbuffer) {
		super(pX, pY, pTextureRegion, vbuffer);
		this.panel = panel;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()){
			if(panel.interactive){
				if(! panel.cells[panel.selected].j()){
					// A Y() of 3 wraps round to 0.
					panel.cells[panel.selected].b((panel.cells[panel.selected].Y() + 1) % 4);
				}
			}
			return true;
		}
		return false;
	}
	
}
