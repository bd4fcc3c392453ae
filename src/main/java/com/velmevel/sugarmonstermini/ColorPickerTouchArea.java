/*
 * Touch rectangle on InvadersMiniGame that recolors indicatorSprite and launches a ball. f() sets
 * the first color triple and calls launchBall(), while g() or h() sets the second triple. Unlike
 * the other InvadersMiniGame touch areas here, it does not check gameStarted.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class ColorPickerTouchArea extends org.andengine.c.c.g {
final InvadersMiniGame owner;
ColorPickerTouchArea(InvadersMiniGame owner, float pX, float pY, float pWidth,
    float pHeight, org.andengine.opengl.d.e pVertexBufferObjectManager) {
  super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
  this.owner = owner;
}
@Override
public boolean a(a_2 pSceneTouchEvent,
    float pTouchAreaLocalX, float pTouchAreaLocalY) {
  
  boolean consumed = false;
  if (pSceneTouchEvent.f()) {
    owner.indicatorSprite.a(0.77254903f, 0.40392157f, 1.0f);
    owner.launchBall();
    consumed = true;
  }
  else if (pSceneTouchEvent.g() ||
	  			pSceneTouchEvent.h()) {
    owner.indicatorSprite.a(0.3882353f, 0.0f, 0.4509804f);
    consumed = true;
  }
  // Events matching none of f(), g() or h() return false, so they are not consumed here.
  return consumed;
 
}
}
