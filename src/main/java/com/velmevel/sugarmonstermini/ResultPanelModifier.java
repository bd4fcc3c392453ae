/*
 * Subclass of org.andengine.c.a.p whose a(c_2) callback gives coinsLabel g(0.5f) and calls a(true)
 * on it. It then slides levelLabel, when levelPrefix is non-null, and messageLabel, when
 * messageText is non-null, from -100 to their current n().
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class ResultPanelModifier extends org.andengine.c.a.p {
final CoinsPopup owner;
ResultPanelModifier(CoinsPopup owner, org.andengine.c.a.i... items) {
  super(items);
  this.owner = owner;
}
@Override
protected void a(c_2 pItem) {
  super.a(pItem);
  owner.coinsLabel.a(new org.andengine.c.a.g(0.5f));
  owner.coinsLabel.a(true);
  if(owner.levelPrefix != null) {
    float xPos = owner.levelLabel.n();
    // Only this slide is a ResultSlideModifier, so startTimer() is reached only when levelPrefix
    // is non-null.
    owner.levelLabel.a(new ResultSlideModifier(this, 0.25f, -100,xPos));
    owner.levelLabel.a(true);
  }
  if(owner.messageText != null) {
    owner.messageLabel.a(true);
    float xPos = owner.messageLabel.n();
    owner.messageLabel.a(new org.andengine.c.a.n(0.25f, -100, xPos));
  }
}
}
