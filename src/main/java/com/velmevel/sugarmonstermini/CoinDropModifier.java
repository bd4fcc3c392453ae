/*
 * Subclass of org.andengine.c.a.a whose a(c_2) callback, after the superclass runs, hands
 * owner.panel an ItemShrinkModifier chaining g(0.2f) with n(0.2f, -800, 0).
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class CoinDropModifier extends org.andengine.c.a.a {
final CoinsPopup owner;
CoinDropModifier(CoinsPopup owner, float pDuration, float pFromValue, float pToValue) {
  super(pDuration, pFromValue, pToValue);
  this.owner = owner;
}
@Override
protected void a(c_2 pItem) {
  super.a(pItem);
  // Passing this lets ItemShrinkModifier reach the CoinsPopup through owner.owner.
  owner.panel.a(new ItemShrinkModifier(this, new org.andengine.c.a.g(0.2f),
      new org.andengine.c.a.n(0.2f, -800, 0)));
}
}
