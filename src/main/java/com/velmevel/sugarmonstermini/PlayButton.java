package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * f() calls playClickSound(0) and restarts the button's 0 to 360 modifier over 0.5. g() only sets
 * playPressed, which is never cleared here.
 */
class PlayButton extends org.andengine.c.f.e {
final PauseMenuScene owner;
PlayButton(PauseMenuScene owner, float x, float y,
    org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vbo) {
  super(x, y, textureRegion, vbo);
  this.owner = owner;
}
@Override
public boolean a(a_2 pSceneTouchEvent,
    float pTouchAreaLocalX,
    float pTouchAreaLocalY) {
if (pSceneTouchEvent.f()) {
  owner.playClickSound((short)0);
  owner.playButton.D();
  owner.playButton.a(new org.andengine.c.a.q(0.5f, 0, 360));
} 
else if (pSceneTouchEvent.g()) {
  owner.playPressed = true;
}
else {
  // Events other than f() and g() return false and stay unconsumed.
  return false;
}
return true;
}
}
