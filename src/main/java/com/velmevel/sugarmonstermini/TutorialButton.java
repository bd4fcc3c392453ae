/*
 * CoinsPopup button that returns true for f() and g() and false for anything else. It calls D()
 * and attaches the new q on whatever entity the popup holds as rankButton, not on its own fields.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * Touch area for owner.rankButton. f() calls playSound(2) and restarts that button's 0 to
 * 360 modifier over 0.5. g() sets owner.rankPressed.
 */
class TutorialButton extends org.andengine.c.f.e {
  final CoinsPopup owner;
  TutorialButton(CoinsPopup owner, float x, float y,
                 org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vbo) {
    super(x, y, textureRegion, vbo);
    this.owner = owner;
  }
  @Override
  public boolean a(a_2 pSceneTouchEvent,
                                   float pTouchAreaLocalX,
                                   float pTouchAreaLocalY) {
     if (pSceneTouchEvent.f()) {
      owner.playSound((short)2);
      owner.rankButton.D();
      owner.rankButton.a(new org.andengine.c.a.q(0.5f, 0, 360));
    } 
    else if (pSceneTouchEvent.g()) {
      // rankPressed is not cleared anywhere in this class.
      owner.rankPressed = true;
    }
    else {
      return false;
    }
    return true;	
  }  
}
