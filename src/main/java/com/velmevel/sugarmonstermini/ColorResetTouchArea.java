/*
 * Touch rectangle on InvadersMiniGame that, once gameStarted is true, clears both movement flags
 * on g() or h() and sets the matching wedge back to the second color. Before the game starts every
 * event returns false, and f() is never consumed.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class ColorResetTouchArea extends org.andengine.c.c.g {
final InvadersMiniGame owner;
  ColorResetTouchArea(InvadersMiniGame owner, float pX, float pY, float pWidth,
      float pHeight, org.andengine.opengl.d.e pVertexBufferObjectManager) {
    super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
    this.owner = owner;
  }
  @Override
  public boolean a(a_2 pSceneTouchEvent,
      float pTouchAreaLocalX, float pTouchAreaLocalY) {
    boolean consumed = false; 
    if(owner.gameStarted) {
      if (pSceneTouchEvent.g()) {
        // Each flag is cleared only if set, and each one resets its own wedge: movingLeft resets
        // leftWedge, movingRight resets upperWedge.
        if(owner.movingLeft == true) {
          owner.movingLeft = false;
          owner.leftWedge.a(0.38431373f, 0.0f, 0.4509804f, 1.0f);
        }
        if(owner.movingRight == true) {
          owner.movingRight = false;
          owner.upperWedge.a(0.38431373f, 0.0f, 0.4509804f, 1.0f);
        }
        consumed = true;
      }
      else if (pSceneTouchEvent.h()) {
        if(owner.movingLeft == true) {
          owner.movingLeft = false;
          owner.leftWedge.a(0.38431373f, 0.0f, 0.4509804f, 1.0f);
        }
        if(owner.movingRight == true) {
          owner.movingRight = false;
          owner.upperWedge.a(0.38431373f, 0.0f, 0.4509804f, 1.0f);
        }
        consumed = true;
      }
    }
    return consumed;
  }
}
