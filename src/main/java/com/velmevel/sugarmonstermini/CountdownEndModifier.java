/*
 * Subclass of org.andengine.c.a.b whose a(c_2) callback, after the superclass runs, calls a(false)
 * on the CoinsPopup levelLabel, which it reaches through its CountdownTask owner.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class CountdownEndModifier extends org.andengine.c.a.b {
final CountdownTask owner;
CountdownEndModifier(CountdownTask owner, float pDuration, org.andengine.f.d.a pStartEntityAlphaModifierEase,
      org.andengine.f.d.a pEndEntityAlphaModifierEase) {
  super(pDuration, pStartEntityAlphaModifierEase, pEndEntityAlphaModifierEase);
  this.owner = owner;
}
@Override
protected void a(c_2 pItem) {
  super.a(pItem);
  owner.owner.levelLabel.a(false);
}
}
