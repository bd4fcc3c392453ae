/*
 * TimerTask that counts the CoinsPopup levelNumber down by one per run and awards a coin whenever
 * the count it sees is a multiple of difficulty. Each run rewrites levelLabel and places it from
 * its e() and f() values on an 800 by 480 area, 100 units off center. Once the count is 0 or
 * below, it cancels the timer and attaches a CountdownEndModifier to levelLabel.
 */
package com.velmevel.sugarmonstermini;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
  final CoinsPopup owner;
  CountdownTask(CoinsPopup owner) {
    super();
    this.owner = owner;
  }
  @Override
  public void run() {
    if(owner.levelNumber > 0) {
      // The test uses the value before the decrement: with difficulty 3 and levelNumber 6, coins
      // grows on the runs that see 6 and 3.
      if(owner.levelNumber % owner.difficulty == 0) {
    	owner.playSound((short)1);
        owner.coins++;
        owner.scoreLabel.D();
        owner.rewardLabel.D();
        owner.scoreLabel.a(new org.andengine.c.a.q(0.25f, 0, 360));
        owner.rewardLabel.a(new org.andengine.c.a.q(0.25f, 0, 360));
        owner.coinsLabel.a("+"+owner.coinFormat.format(owner.coins)+"  Coins");
        owner.coinsLabel.e(0, 0);
        owner.coinsLabel.g(ScreenScaling.scaleForScreen(owner.stage, 0.5f));
        // b(...) reads e() and f() after g(...) has run, so the position uses the scaled values;
        // (800 - e())/2 places it symmetrically.
        owner.coinsLabel.b((800 - owner.coinsLabel.e())/2, (480 - owner.coinsLabel.f())/2);
      }
      owner.levelNumber--;
      owner.levelLabel.a(""+owner.levelPrefix+owner.coinFormat.format(owner.levelNumber));
      owner.levelLabel.e(0,0);
      owner.levelLabel.g(ScreenScaling.scaleForScreen(owner.stage, 0.5f));
      owner.levelLabel.b((800 - owner.levelLabel.e())/2, (480 - owner.levelLabel.f())/2+100);
    }
    else {
      owner.levelLabel.a(""+owner.levelPrefix+owner.coinFormat.format(0L));
      owner.levelLabel.e(0,0);
      owner.levelLabel.g(ScreenScaling.scaleForScreen(owner.stage, 0.5f));
      owner.levelLabel.b((800 - owner.levelLabel.e())/2, (480 - owner.levelLabel.f())/2+100);
      owner.timer.cancel();
      owner.timer.purge();
      owner.levelLabel.a(new CountdownEndModifier(this, 1.0f,  owner.levelLabel.y(), org.andengine.f.d.a.i));
    }
  }
}
