/*
 * Subclass of org.andengine.c.a.p whose a(c_2) callback gives each of the CoinsPopup's four
 * buttons, four coin icons and its score and reward labels a separate g(0.2f), then calls
 * bounce(). It reaches the popup through its CoinDropModifier owner.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class ItemShrinkModifier extends org.andengine.c.a.p {
final CoinDropModifier owner;
ItemShrinkModifier(CoinDropModifier owner, org.andengine.c.a.i... items) {
  super(items);
  this.owner = owner;
}
@Override
protected void a(c_2 pItem) {
  super.a(pItem);
  owner.owner.replayButton.a(new org.andengine.c.a.g(0.2f));
  owner.owner.coinIconCenter.a(new org.andengine.c.a.g(0.2f));
  owner.owner.menuButton.a(new org.andengine.c.a.g(0.2f));
  owner.owner.coinIconLeft.a(new org.andengine.c.a.g(0.2f));
  owner.owner.shareButton.a(new org.andengine.c.a.g(0.2f));
  owner.owner.coinIconRight.a(new org.andengine.c.a.g(0.2f));
  owner.owner.rankButton.a(new org.andengine.c.a.g(0.2f));
  owner.owner.coinIconFar.a(new org.andengine.c.a.g(0.2f));
  owner.owner.scoreLabel.a(new org.andengine.c.a.g(0.2f));
  owner.owner.rewardLabel.a(new org.andengine.c.a.g(0.2f));
  // bounce() runs only after all ten g(0.2f) instances are attached.
  owner.owner.bounce();
}
}
