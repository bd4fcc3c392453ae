/*
 * Delayed callback that closes a sprint race. When a(item) is called, it first runs the base
 * behaviour, pays coins if the player is leading, and then opens the result panel with text and
 * sounds chosen by the same leading flag.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class EndGameCallback extends org.andengine.c.a.c
{
	final WinAnimationListener listener;

	EndGameCallback(WinAnimationListener listener, float duration)
	{
		super(duration);
		this.listener = listener;
	}

	@Override
	protected void a(Object item)
	{
		// Bridges the untyped override to the typed overload, so a non-c_2 argument throws
		// ClassCastException here.
		this.a((c_2)item);
	}

	protected void a(c_2 item)
	{
		super.a(item);

		// The coin total is re-read from getTotalUserCoins before the reward is added. The reward
		// is (currentLevel + 1) * 2, so level 2 pays 6 coins. A losing race pays nothing.
		if(this.listener.gameTask.activity.sprintRace.leading)
		{
			this.listener.gameTask.activity.coinTotal = this.listener.gameTask.activity.getTotalUserCoins();
			this.listener.gameTask.activity.updateTotalUserCoins(this.listener.gameTask.activity.coinTotal + (this.listener.gameTask.activity.sprintRace.currentLevel + 1) * 2);
		}

		// The leading flag picks the win or lose message and the win or lose sound. Only a winner
		// gets a "Time: " line, formatted from elapsedTime; a loser passes null there.
		this.listener.gameTask.activity.sprintRace.showResultPanel((short)1, this.listener.gameTask.activity.vertexBufferManager, this.listener.gameTask.activity.font, this.listener.gameTask.activity.bgTextureRegion, this.listener.gameTask.activity.donutTextureRegion, this.listener.gameTask.activity.pauseShareRegion, this.listener.gameTask.activity.obstacleTextureRegion, this.listener.gameTask.activity.pauseRankRegion, new org.andengine.f.d.a(0.117F, 0.0F, 0.0F, 1.0F), this.listener.gameTask.activity.backgroundRegion, this.listener.gameTask.activity.sprintRace.leading?this.listener.gameTask.activity.getResources().getString(R.string.in_game_Sprint_endMessage_win):this.listener.gameTask.activity.getResources().getString(R.string.in_game_Sprint_endMessage_loose), null, this.listener.gameTask.activity.sprintRace.leading?"Time: " + this.listener.gameTask.activity.sprintRace.formatter.format(this.listener.gameTask.activity.sprintRace.elapsedTime):null, this.listener.gameTask.activity.camera, this.listener.gameTask.activity.screenWidth, this.listener.gameTask.activity.sprintRace.leading?this.listener.gameTask.activity.winSound:this.listener.gameTask.activity.looseSound, this.listener.gameTask.activity.coinCollectedSound, this.listener.gameTask.activity.buttonClickSound);
	}
}
