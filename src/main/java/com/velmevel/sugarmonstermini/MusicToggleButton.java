/*
 * CoinsPopup button that returns true for f() and g() and false for anything else. Its f() branch
 * calls playSound(2) before D() and attaching the new q to shareButton.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * This touch area animates owner.shareButton, not itself, on f(). On g() it sets
 * owner.sharePressed.
 */
class MusicToggleButton extends org.andengine.c.f.e {
  final CoinsPopup owner;
  MusicToggleButton(CoinsPopup owner, float x, float y,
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
  owner.shareButton.D();
  owner.shareButton.a(new org.andengine.c.a.q(0.5f, 0, 360));
} 
else if (pSceneTouchEvent.g()) {
  // sharePressed is not cleared anywhere in this class.
  owner.sharePressed = true;
}
else {
  return false;
}
return true;	
}
}
