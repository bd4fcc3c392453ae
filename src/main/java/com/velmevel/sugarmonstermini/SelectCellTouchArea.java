/*
 * Touch handler that acts on the touched cell itself: on an f() event while the panel is
 * interactive, it sets panel.tapped, calls a(true) if j() is false, and sets b() to Y() + 1 modulo
 * 4; any f() event returns true.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class SelectCellTouchArea extends org.andengine.c.f.f {

	final LevelPanel panel;
	
	SelectCellTouchArea(LevelPanel panel, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbuffer) {
		super(pX, pY, pTextureRegion, vbuffer);
		this.panel = panel;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.f()){
			if(panel.interactive){
				panel.tapped = true;
				if(! this.j()){
					this.a(true);
				}
				this.b((this.Y() + 1) % 4);
			}
			return true;
		}
		return false;
	}

}
