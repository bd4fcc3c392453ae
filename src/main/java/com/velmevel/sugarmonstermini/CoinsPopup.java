/*
 * Builds and tears down a result popup laid out in an 800 by 480 space centred on (400, 240): a
 * backdrop, a coloured band, four buttons each with an icon centred on it, two label sprites, and
 * text for the title, the coin count and an optional message and prefixed number. show() builds
 * everything once while scene is null and records each attached entity in entities. dispose()
 * cancels the timer, walks entities and nulls scene, which lets the next show() rebuild. Button
 * subclasses and modifiers receive this popup and call back into it; for example, ConfirmButton
 * calls playSound and sets replayPressed. startTimer() needs an earlier show(), since only show()
 * creates the Timer.
 */
package com.velmevel.sugarmonstermini;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

import org.andengine.b.a.a.a_2;
import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

public class CoinsPopup  {

	/**
	 * Holds the screenWidth passed to show(), not a stage index.
	 */
	int stage;
	/**
	 * These ids are what playSound switches on. ConfirmButton passes the literal 2, so the
	 * values must stay as they are.
	 */
	private final short resultSoundId = 0;
	private final short coinSoundId = 1;
	private final short clickSoundId = 2;
	public org.andengine.c.c.g background, panel;
	org.andengine.c.f.e rankButton, shareButton, replayButton;
	org.andengine.c.f.f coinIconCenter, coinIconLeft, coinIconRight, coinIconFar;
	org.andengine.c.f.e menuButton, scoreLabel, rewardLabel;
	public b_2 coinsLabel, levelLabel, titleLabel, messageLabel;
	public a_2 scene;
	/**
	 * show() stores bonusPoints in levelNumber and pointsPerCoin in difficulty.
	 */
	int coins, levelNumber, difficulty;
	org.andengine.a.c.a_2 resultSound, coinSound, clickSound;
	/**
	 * Holds every entity that show() attaches, in attach order; dispose() walks it and then sets
	 * it to null, and show() makes a new list.
	 */
	List entities;
	String titleText, levelPrefix, messageText;
	/**
	 * The pattern has no grouping separator, so 4500 formats as "4500"; dispose() nulls it and
	 * show() makes it again.
	 */
	DecimalFormat coinFormat = new DecimalFormat("####");
	private boolean soundEnabled;
	Timer timer;
	/**
	 * ConfirmButton sets replayPressed; nothing in this class clears any of these flags.
	 */
	public boolean menuPressed, replayPressed, sharePressed, rankPressed;
	
	/**
	 * Each known id plays its own sound with a(1f) then e(), but only when sound is enabled, the
	 * sound is not null and its a() returns false; any other id does nothing. The null checks make
	 * calls after dispose() do nothing instead of failing.
	 */
	final void playSound(final short id) {
		switch (id) {
		case resultSoundId:
			if (soundEnabled && resultSound != null && !resultSound.a()) {
				resultSound.a(1f);
				resultSound.e();
			}
			break;
		case coinSoundId:
			if (soundEnabled && coinSound != null && !coinSound.a()) {
				coinSound.a(1f);
				coinSound.e();
			}
			break;
		case clickSoundId:
			if (soundEnabled && clickSound != null && !clickSound.a()) {
				clickSound.a(1f);
				clickSound.e();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Needs titleLabel, so it works only between show() and dispose(). a(true) reverses the
	 * a(false) that show() gives the title, and the modifier is built from 0.25f, 900 and the
	 * title's current n().
	 */
	final void bounce() {
		titleLabel.a(true);
		titleLabel.a(new ResultPanelModifier(this, new org.andengine.c.a.n(0.25f, 900.0f, titleLabel.n())));
	}
	
	final void startTimer(){
		// java.util.Timer makes the first run after 100 ms, then repeats every 10 ms at a fixed
		// rate. A cancelled Timer throws IllegalStateException when scheduled again, so show()
		// makes a new one after dispose().
		timer.scheduleAtFixedRate(new CountdownTask(this), 100, 10);
	}
	
	/**
	 * Does nothing when scene is null, so a second call is harmless; the timer is cancelled before
	 * the entities are taken apart.
	 */
	public void dispose() {
		if (scene != null) {
			if (timer != null) {
				timer.cancel();
			}
			for (final Iterator iterator = entities.iterator(); iterator.hasNext();) {
				final org.andengine.c.e.d entity = (org.andengine.c.e.d) iterator.next();
				entity.D();
				entity.C();
				entity.M();
				scene.c(entity);
				scene.b((org.andengine.c.d.d) entity);
			}
			entities.clear(); entities = null;

			scene.D();
			scene.O();
			scene.C();
			scene.N();
			scene.A();
			scene.o();
			scene.z();
			scene.M();
			// Setting scene to null is what lets the next show() run its full build again.
			scene = null;

			background = null;
			panel = null;

			replayButton = null;
			coinIconCenter = null;
			menuButton = null;
			coinIconLeft = null;
			shareButton = null;
			coinIconRight = null;
			rankButton = null;
			coinIconFar = null;
			scoreLabel = null;
			rewardLabel = null;

			coinsLabel = null;
			levelLabel = null;
			titleLabel = null;

			coinFormat = null;

			coinSound = null;
			resultSound = null;
			clickSound = null;

			System.gc();
		}
	}
	
	public void show(final short style, final org.andengine.opengl.d.e vertexBufferObjectManager, final org.andengine.opengl.a.a_2 font, 
			final org.andengine.opengl.c.c.d buttonRegion, final org.andengine.opengl.c.c.c leftIconRegion, final org.andengine.opengl.c.c.c rightIconRegion,
			final org.andengine.opengl.c.c.c centerIconRegion, final org.andengine.opengl.c.c.c farIconRegion, final org.andengine.f.d.a color,
			final org.andengine.opengl.c.c.d labelRegion, final String title, final String prefix, final String line, final int coins, final int bonusPoints, 
			final int pointsPerCoin, final int screenWidth, final org.andengine.a.c.a_2 resultSound, final boolean soundEnabled, 
			final org.andengine.a.c.a_2 coinSound, final org.andengine.a.c.a_2 clickSound) {
		// The full build runs only while scene is null; later calls only replay the result sound.
		// pointsPerCoin is stored as difficulty.
		if (this.scene == null) {  
			stage = screenWidth;
			entities = new ArrayList();
			// Rebuilt here because dispose() nulls it; the field initializer covers only the first
			// build.
			coinFormat = new DecimalFormat("####");
			// A fresh Timer on each build, since dispose() cancels the previous one.
			timer = new Timer();
			difficulty = pointsPerCoin;
			this.scene = new a_2();										
			titleText = title;
			levelPrefix = prefix;
			messageText = line;
			this.coins = coins;
			levelNumber = bonusPoints;
			this.soundEnabled = soundEnabled;
			this.resultSound = resultSound;
			this.coinSound = coinSound;
			this.clickSound = clickSound;	
			// Spans the whole 800 by 480 layout and is the first entity attached.
			this.background = new org.andengine.c.c.g(0.0f, 0.0f, 800.0f, 480.0f, vertexBufferObjectManager);
			this.background.a(0.0f, 0.0f, 0.0f, 0.55f);
			this.background.j(0.0f);
			this.scene.b((c_2) this.background);
			
			entities.add(this.background);
			// The band runs from y 75 to 405, so its middle is y 240, the same centre the buttons
			// use.
			panel = new org.andengine.c.c.g(0.0f, 75.0f, 800.0f, 330.0f, vertexBufferObjectManager);
			panel.a(color);
			panel.j(0.0f);
			this.scene.b((c_2) panel);
			entities.add(panel);
			replayButton = new ConfirmButton(this, 0.0f, 0.0f, buttonRegion, vertexBufferObjectManager);
			replayButton.e(0.0f, 0.0f);
			replayButton.g(ScreenScaling.scaleForScreen(screenWidth, 0.667f));
			replayButton.c(replayButton.e() / 2.0f, replayButton.f() / 2.0f);
			// x is 710 minus half of e() and y is 240 minus half of f(); with e() and f() of 120
			// that is (650, 180).
			replayButton.b((400.0f - replayButton.e() / 2.0f) + 310.0f , (480.0f - replayButton.f() / 2.0f) - 240.0f);
			replayButton.j(0.0f);
			this.scene.b((c_2) replayButton);
			// Each of the four buttons also goes to scene.a(); icons and labels go only to
			// scene.b().
			this.scene.a((org.andengine.c.d.d) replayButton);
			entities.add(replayButton);
			coinIconCenter = new org.andengine.c.f.f(0.0f, 0.0f, centerIconRegion, vertexBufferObjectManager);
			coinIconCenter.e(0.0f, 0.0f);
			coinIconCenter.g(ScreenScaling.scaleForScreen(screenWidth, 0.667f));
			// The tile is style - 1, so style 3 gives 2.
			coinIconCenter.b(style - 1);
			// Centres the icon on the button: with replayButton.n() 650, button e() 120 and icon
			// e() 60, x is 650 + (60 - 30) = 680.
			coinIconCenter.b(replayButton.n() + ((replayButton.e() / 2.0f) - (coinIconCenter.e() / 2.0f)), (480.0f - coinIconCenter.f() / 2.0f) - 240.0f);
			coinIconCenter.j(0.0f);
			this.scene.b((c_2) coinIconCenter);
			entities.add(coinIconCenter);
			menuButton = new SoundToggleButton(this, 0.0f, 0.0f, buttonRegion, vertexBufferObjectManager);
			menuButton.e(0.0f, 0.0f);
			menuButton.g(ScreenScaling.scaleForScreen(screenWidth, 0.667f));
			menuButton.c(menuButton.e() / 2.0f, menuButton.f() / 2.0f);
			menuButton.b((400.0f - menuButton.e() / 2.0f) - 310.0f , (480.0f - menuButton.f() / 2.0f) - 240.0f);
			menuButton.j(0.0f);
			this.scene.b((c_2) menuButton);
			this.scene.a((org.andengine.c.d.d) menuButton);
			entities.add(menuButton);
			coinIconLeft = new org.andengine.c.f.f(0.0f, 0.0f, leftIconRegion, vertexBufferObjectManager);
			coinIconLeft.e(0.0f, 0.0f);
			coinIconLeft.g(ScreenScaling.scaleForScreen(screenWidth, 0.667f));
			coinIconLeft.b(style - 1);
			coinIconLeft.b(menuButton.n() + ((menuButton.e() / 2.0f) - coinIconLeft.e() / 2.0f), 
					(480.0f - coinIconLeft.f() / 2.0f) - 240.0f);
			coinIconLeft.j(0.0f);
			this.scene.b((c_2) coinIconLeft);
			entities.add(coinIconLeft);
			
			// This pair sits 185 either side of centre: this button at 585 minus half of its e(),
			// rankButton at 215 minus half of shareButton.e().
			shareButton = new MusicToggleButton(this, 0.0f, 0.0f, buttonRegion, vertexBufferObjectManager);
			shareButton.e(0.0f, 0.0f);
			shareButton.g(ScreenScaling.scaleForScreen(screenWidth, 0.667f));
			shareButton.c(shareButton.e() / 2.0f, shareButton.f() / 2.0f);
			shareButton.b((400.0f - shareButton.e() / 2.0f) + 185.0f , (480.0f - shareButton.f() / 2.0f) - 240.0f);
			shareButton.j(0.0f);
			this.scene.b((c_2) shareButton);
			this.scene.a((org.andengine.c.d.d) shareButton);
			entities.add(shareButton);
			coinIconRight = new org.andengine.c.f.f(0.0f, 0.0f, rightIconRegion, vertexBufferObjectManager);
			coinIconRight.e(0.0f, 0.0f);
			coinIconRight.g(ScreenScaling.scaleForScreen(screenWidth, 0.667f));
			coinIconRight.b(style - 1);
			// Same centring as the other icons, shifted 5 further left.
			coinIconRight.b(-5 + shareButton.n() + (shareButton.e() / 2.0f - coinIconRight.e() / 2.0f), 
					(480.0f - coinIconRight.f() / 2.0f) - 240.0f);
			coinIconRight.j(0.0f);
			this.scene.b((c_2) coinIconRight);
			entities.add(coinIconRight);
			rankButton = new TutorialButton(this, 0.0f, 0.0f, buttonRegion, vertexBufferObjectManager);
			rankButton.e(0.0f, 0.0f);
			rankButton.g(ScreenScaling.scaleForScreen(screenWidth, 0.667f));
			rankButton.c(rankButton.e() / 2.0f, rankButton.f() / 2.0f);
			rankButton.b((400.0f - shareButton.e() / 2.0f) - 185.0f , (480.0f - rankButton.f() / 2.0f) - 240.0f);
			rankButton.j(0.0f);
			this.scene.b((c_2) rankButton);
			this.scene.a((org.andengine.c.d.d) rankButton);
			entities.add(rankButton);
			coinIconFar = new org.andengine.c.f.f(0.0f, 0.0f, farIconRegion, vertexBufferObjectManager);
			coinIconFar.e(0.0f, 0.0f);
			coinIconFar.g(ScreenScaling.scaleForScreen(screenWidth, 0.667f));
			coinIconFar.b(style - 1);
			coinIconFar.b(rankButton.n() + ((rankButton.e() / 2.0f) - (coinIconFar.e() / 2.0f)), 
					((480.0f - coinIconFar.f() / 2.0f) - 240.0f) - 3);
			coinIconFar.j(0.0f);
			this.scene.b((c_2) coinIconFar);
			entities.add(coinIconFar);
			// The two label sprites share labelRegion and sit 115 either side of centre, at 285
			// and 515 minus half of their own e().
			scoreLabel = new org.andengine.c.f.e(0.0f, 0.0f, labelRegion, vertexBufferObjectManager);
			scoreLabel.e(0.0f, 0.0f);
			scoreLabel.g(ScreenScaling.scaleForScreen(screenWidth, 0.667f));
			scoreLabel.c(shareButton.e() / 2.0f, scoreLabel.f() / 2.0f);
			scoreLabel.b((400.0f - scoreLabel.e() / 2.0f) - 115.0f, (480.0f - scoreLabel.f() / 2.0f) - 240.0f);
			scoreLabel.j(0.0f);
			scoreLabel.c(scoreLabel.e() / 2f, scoreLabel.f() / 2f);
			this.scene.b((c_2) scoreLabel);
			entities.add(scoreLabel);
			rewardLabel = new org.andengine.c.f.e(0.0f, 0.0f, labelRegion, vertexBufferObjectManager);
			rewardLabel.e(0.0f, 0.0f);
			rewardLabel.g(ScreenScaling.scaleForScreen(screenWidth, 0.667f));
			rewardLabel.c(shareButton.e() / 2.0f, rewardLabel.f() / 2.0f);
			rewardLabel.b((400.0f - rewardLabel.e() / 2.0f) + 115.0f, (480.0f - rewardLabel.f() / 2.0f) - 240.0f);
			rewardLabel.j(0.0f);
			rewardLabel.c(rewardLabel.e() / 2f, rewardLabel.f() / 2f);
			this.scene.b((c_2) rewardLabel);
			entities.add(rewardLabel);
			// The title's y is 100 less than a centred y, while messageLabel and levelLabel both
			// use 100 more, so when both exist they get the same y.
			titleLabel = new b_2(0.0f, 0.0f, font, title, vertexBufferObjectManager);
			titleLabel.e(0.0f, 0.0f);	
			titleLabel.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
			titleLabel.b((800.0f - titleLabel.e()) / 2.0f, ((480.0f - titleLabel.f()) / 2.0f) - 100.0f);
			titleLabel.a(false);
			this.scene.b((c_2) titleLabel);
			entities.add(titleLabel);
			// messageLabel exists only for a non-null line, while messageText is stored either
			// way.
			if (line != null) {
				messageLabel = new b_2(0.0f, 0.0f, font, line, vertexBufferObjectManager);
				messageLabel.e(0.0f, 0.0f);	
				messageLabel.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
				messageLabel.b((800.0f - messageLabel.e()) / 2.0f, ((480.0f - messageLabel.f()) / 2.0f) + 100.0f);
				messageLabel.a(false);
				this.scene.b((c_2) messageLabel);
				entities.add(messageLabel);
			}
			coinsLabel = new b_2(0.0f, 0.0f, font, "Coins 0123456789", vertexBufferObjectManager);
			// Replaces the placeholder text: 250 coins gives "250  Coins", with two spaces.
			coinsLabel.a(new StringBuilder(String.valueOf(coinFormat.format(coins))).append("  Coins").toString());
			coinsLabel.e(0.0f, 0.0f);	
			coinsLabel.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
			coinsLabel.b((800.0f - coinsLabel.e()) / 2.0f, ((480.0f - coinsLabel.f()) / 2.0f));
			coinsLabel.a(false);
			this.scene.b((c_2) coinsLabel);
			entities.add(coinsLabel);
			if (prefix != null) {
				// The text becomes prefix followed by the formatted bonusPoints, so prefix "Best "
				// and 42 give "Best 42".
				levelLabel = new b_2(0.0f, 0.0f, font, "0123456789" + prefix, vertexBufferObjectManager);
				levelLabel.a(new StringBuilder(String.valueOf(prefix)).append(coinFormat.format(bonusPoints)).toString());
				levelLabel.e(0.0f, 0.0f);	
				levelLabel.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
				levelLabel.b((800.0f - levelLabel.e()) / 2.0f, ((480.0f - levelLabel.f()) / 2.0f) + 100.0f);
				levelLabel.a(false);
				this.scene.b((c_2) levelLabel);
				entities.add(levelLabel);
			}
			// Attached to the backdrop only after every other entity exists, and it receives this
			// popup.
			this.background.a(new CoinDropModifier(this, 0.3f, 0.0f, 0.5f));
		}
		// Runs on every call, including calls that skip the build because scene already exists.
		playSound(resultSoundId);
	}

}
