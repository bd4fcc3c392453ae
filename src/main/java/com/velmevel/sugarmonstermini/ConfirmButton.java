/*
 * Replay button for CoinsPopup: an f() event plays sound id 2 and, after D(), gives replayButton a
 * new q(0.5f, 0, 360) modifier; a g() event sets replayPressed; other events return false.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class ConfirmButton extends org.andengine.c.f.e {

	final CoinsPopup popup;
	
	ConfirmButton(CoinsPopup popup, float pX, float pY,
			org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e vbuffer) {
		super(pX, pY, pTextureRegion, vbuffer);
		this.popup = popup;
	}

	@Override
    public boolean a(final a_2 sceneTouchEvent,
            final float touchAreaLocalX, final float touchAreaLocalY) {
		if(sceneTouchEvent.f()){
			popup.playSound((short) 2);
			popup.replayButton.D();
			popup.replayButton.a(new org.andengine.c.a.q(0.5f, 0.0f, 360.0f));
			return true;
		} else if(sceneTouchEvent.g()){
			popup.replayPressed = true;
			return true;
		}
		return false;
	}
	
}
