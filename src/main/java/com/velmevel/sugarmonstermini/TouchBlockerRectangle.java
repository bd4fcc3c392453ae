/*
 * Rectangle whose handler returns true for every event without acting on it, so every touch it
 * receives is consumed. PauseMenuScene sizes it to 0,0 through 800,480.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class TouchBlockerRectangle extends org.andengine.c.c.g {
final PauseMenuScene owner;
  TouchBlockerRectangle(PauseMenuScene owner, float pX, float pY, float pWidth,
      float pHeight, org.andengine.opengl.d.e pVertexBufferObjectManager) {
    super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
    this.owner = owner;
  }
  @Override
  public boolean a(a_2 pSceneTouchEvent,
      float pTouchAreaLocalX, float pTouchAreaLocalY) {
    return true;
  }
}
