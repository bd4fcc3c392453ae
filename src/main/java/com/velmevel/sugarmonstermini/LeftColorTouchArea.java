/*
 * Touch rectangle on InvadersMiniGame that acts only once gameStarted is true. On f() or h() it
 * clears movingLeft and sets movingRight, so at most one direction flag is left true by this
 * handler. It then gives upperWedge the first color and leftWedge the second. g() clears
 * movingRight and resets upperWedge.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class LeftColorTouchArea extends org.andengine.c.c.g {
final InvadersMiniGame owner;
LeftColorTouchArea(InvadersMiniGame owner, float pX, float pY, float pWidth,
    float pHeight, org.andengine.opengl.d.e pVertexBufferObjectManager) {
  super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
  this.owner = owner;
}
@Override
public boolean a(a_2 pSceneTouchEvent,
    float pTouchAreaLocalX, float pTouchAreaLocalY) {
  boolean consumed = false;
  if(owner.gameStarted) {
    if (pSceneTouchEvent.f() || pSceneTouchEvent.h() ) {
      if(owner.movingLeft == true) {
        owner.movingLeft = false;
      }
      owner.upperWedge.a(0.77254903f, 0.40392157f, 1.0f);
      owner.leftWedge.a(0.38431373f, 0.0f, 0.4509804f, 1.0f);
      owner.movingRight = true;
      consumed = true;
    }
    else if(pSceneTouchEvent.g() ) {
      owner.movingRight = false;
      owner.upperWedge.a(0.38431373f, 0.0f, 0.4509804f, 1.0f);
    }
  }
  return consumed;
 
}
}
