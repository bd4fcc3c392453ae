package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

/**
 * Subclass of c built with a duration; its item callback pays any win reward and then shows the
 * sprint result panel.
 */
class EndGameCallback extends org.andengine.c.a.c
{
	final WinAnimationListener scene;

	EndGameCallback(WinAnimationListener scene, float duration)
	{
		super(duration);
		this.scene = scene;
	}

	@Override
	protected void a(Object item)
	{
		// Forwards the untyped override to the typed overload; an item that is not a c_2 throws
		// ClassCastException.
		this.a((c_2)item);
	}

	protected void a(c_2 item)
	{
		super.a(item);

		// Only a win pays. Coins are reread with getTotalUserCoins first, so the reward adds to
		// the stored total. The reward is (currentLevel + 1) * 2, so level 4 pays 10.
		if(this.scene.gameTask.activity.leaderboardScene.leading)
		{
			this.scene.gameTask.activity.pendingUiAction = this.scene.gameTask.activity.getTotalUserCoins();
			this.scene.gameTask.activity.updateTotalUserCoins(this.scene.gameTask.activity.pendingUiAction + (this.scene.gameTask.activity.leaderboardScene.currentLevel + 1) * 2);
		}

		// The leading flag picks the message, the time line and the sound. A loss passes null for
		// the time line.
		this.scene.gameTask.activity.leaderboardScene.setupResultPanel((short)1, this.scene.gameTask.activity.vertexBufferManager, this.scene.gameTask.activity.creditsFont, this.scene.gameTask.activity.bgTextureRegion, this.scene.gameTask.activity.donutTextureRegion, this.scene.gameTask.activity.pauseShareRegion, this.scene.gameTask.activity.obstacleTextureRegion, this.scene.gameTask.activity.pauseRankRegion, new org.andengine.f.d.a(0.117F, 0.0F, 0.0F, 1.0F), this.scene.gameTask.activity.backgroundRegion, this.scene.gameTask.activity.leaderboardScene.leading?this.scene.gameTask.activity.getResources().getString(R.string.in_game_Sprint_endMessage_win):this.scene.gameTask.activity.getResources().getString(R.string.in_game_Sprint_endMessage_loose), null, this.scene.gameTask.activity.leaderboardScene.leading?"Time: " + this.scene.gameTask.activity.leaderboardScene.formatter.format(this.scene.gameTask.activity.leaderboardScene.elapsedTime):null, this.scene.gameTask.activity.camera, this.scene.gameTask.activity.screenWidth, this.scene.gameTask.activity.leaderboardScene.leading?this.scene.gameTask.activity.winSound:this.scene.gameTask.activity.looseSound, this.scene.gameTask.activity.coinCollectedSound, this.scene.gameTask.activity.buttonClickSound);
	}
}
