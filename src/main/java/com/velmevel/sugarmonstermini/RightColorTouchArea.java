/*
 * Touch rectangle on InvadersMiniGame that mirrors LeftColorTouchArea and acts only once
 * gameStarted is true. f() or h() clears movingRight, sets movingLeft, gives leftWedge the first
 * color and upperWedge the second. g() resets leftWedge and clears movingLeft.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class RightColorTouchArea extends org.andengine.c.c.g {
final InvadersMiniGame owner;
  RightColorTouchArea(InvadersMiniGame owner, float pX, float pY, float pWidth,
      float pHeight, org.andengine.opengl.d.e pVertexBufferObjectManager) {
    super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
    this.owner = owner;
  }
  @Override
  public boolean a(a_2 pSceneTouchEvent,
      float pTouchAreaLocalX, float pTouchAreaLocalY) {
    boolean consumed = false;
    if(owner.gameStarted) {
      if (pSceneTouchEvent.f() || pSceneTouchEvent.h()) {
        if(owner.movingRight == true) {
          owner.movingRight = false;
        }
        owner.upperWedge.a(0.38431373f, 0.0f, 0.4509804f, 1.0f);
        owner.leftWedge.a(0.77254903f, 0.40392157f, 1.0f);
        owner.movingLeft = true;
        consumed = true;
      }
      else if(pSceneTouchEvent.g() ) {
        owner.leftWedge.a(0.38431373f, 0.0f, 0.4509804f, 1.0f);
        owner.movingLeft = false;
      }
    }
    else {
      pSceneTouchEvent.f();
    }
    return consumed;
  }
}
