/*
 * Subclass of org.andengine.c.a.n used on levelLabel. After the superclass a(c_2) runs, it calls
 * startTimer() on the CoinsPopup reached through owner.owner.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class ResultSlideModifier extends org.andengine.c.a.n {
    final ResultPanelModifier owner;
    ResultSlideModifier(ResultPanelModifier owner, float pDuration, float pFromValue, float pToValue) {
    super(pDuration, pFromValue, pToValue);
    this.owner = owner;
  }
  @Override
 protected void a(c_2 pItem) {
 super.a(pItem);
 owner.owner.startTimer();
}
}
