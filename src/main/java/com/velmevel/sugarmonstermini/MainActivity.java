/*
 * Runs a set of mini-games from one menu, on one shared engine, camera and physics world. onCreate
 * sets up the engine, views and ads, shows a loading scene and posts LoadTaskStarter; other
 * classes then call the load methods and initScene, and startMainMenu brings up the menu.
 * openScreen launches a game by its state id. pauseCurrentGame, pollPauseMenu and pollResultPanel
 * then drive it until leaveGame returns to the menu and posts that game's release runnable.
 * gameState, inGame and inMenu together tell every handler here which phase is active, and
 * onBackPressed and onPause branch on them.
 */
package com.velmevel.sugarmonstermini;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.andengine.c.c_2;

/**
 * Starts the game: builds the engine stand-in and the views, loads everything through
 * LoadGameTask, shows the main menu (gameState 1) and launches the mini-games (gameState 13..21).
 * The menu scene scrolls under the camera, which chases wrapSprite; the menu buttons sit on
 * menuHud, in camera coordinates. Coins and settings live in SharedPreferences.
 */
public class MainActivity extends Activity {
	/**
	 * Name of the private preferences file. It holds "coins", "sound", "music", "language" and
	 * "locked18". prefs() opens it again on every read and write, so no copy of these values is
	 * kept in fields except the settings flags.
	 */
	static final String PREFS = "sugar_monster_mini";

	// Game flow
	short gameState;
	/**
	 * inGame is true from a launch in openScreen until leaveGame, and inMenu marks a paused game.
	 * onBackPressed reads the pair as playing (inGame, !inMenu), paused (both) or game over
	 * (inMenu alone). wasPaused is true between onPause and onResume, so a focus regained behind a
	 * paused activity does not start music. pauseOnFocusLoss gates all of that focus handling.
	 */
	boolean inGame, inMenu, menuOpen, touchHeld, touchCancelled, pauseOnFocusLoss, wasPaused;
	/**
	 * languageIndex is 1 when nothing is saved and the device language is "ar", otherwise 0, as
	 * set in loadUserData and written back by saveSettings.
	 */
	int currentLevel = 1, languageIndex, coinTotal;
	/** Menu screen shown when a game is left (changeState). */
	short returnScreen = 3;
	/**
	 * One replay flag per game state. leaveGame writes the flag for the state being left just
	 * before it posts that state's release runnable.
	 */
	boolean blockReplay, sprintReplay, invadersReplay, electricRingReplay, guessReplay, raceReplay, heliReplay, climbReplay;

	// Mini-games by state
	MiniGame blockGame;
	/**
	 * Each game field gets a new instance on every launch of its state in openScreen.
	 * pauseCurrentGame, pollPauseMenu and gameMusic pick the field by gameState, so the field for
	 * the current state must be set.
	 */
	SprintRaceScreen sprintRace;
	InvadersMiniGame sugarInvasionScene;
	ElecRingMiniGame electricRing;
	GuessGame guessGame;
	RaceScene raceScene;
	HeliMiniGame sugarHeliScene;
	ClimbMiniGame candyClimbScene;
	/**
	 * At most one end animation exists at a time. playEndAnimation returns early while this is
	 * set, and leaveGame calls z() on it and clears it so the next game can play one.
	 */
	org.andengine.c.f.a_2 endAnimationSprite;
	/** The HUD a game had when its pause panel covered it. */
	org.andengine.b.a.a.a_2 pausedHud;

	// Engine
	org.andengine.b.a.c camera;
	/**
	 * A single physics world serves every game. openScene resets its gravity per state, and
	 * openScreen adds it to each new game scene. The contact listener is set once, in onCreate.
	 */
	GameLoopUpdateTask physicsWorld;
	org.andengine.b.Engine engine;
	org.andengine.c.d.e scene;
	org.andengine.b.a.a.a_2 menuHud;
	org.andengine.opengl.d.e vertexBufferManager;
	org.andengine.opengl.c.e textureManager;
	org.andengine.opengl.a.c fontManager;
	org.andengine.opengl.a.a_2 font;
	org.andengine.a.b.c musicManager;
	org.andengine.a.c.c soundManager;
	AssetManager assetManager;
	/**
	 * The long and short sides of the real display, whatever the orientation. For example, a 1080
	 * x 2340 portrait display gives screenWidth 2340 and screenHeight 1080. Only screenWidth feeds
	 * ScreenScaling and the games.
	 */
	int screenWidth, screenHeight;
	/**
	 * Bound to the main looper, so anything posted here (the load starter and the release
	 * runnables) runs after the current callback has returned.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());

	// Views
	FrameLayout rootLayout;
	/**
	 * adBackground is a full-width strip at the bottom, created hidden. Its height is 50 times the
	 * display density cast to int, so a density of 3 gives 150 px.
	 */
	View gameSurfaceView, adBackground;
	AdView adBanner;
	InterstitialAd interstitialAd;
	/**
	 * adPending is set true whenever startMainMenu requests new ads.
	 */
	boolean adPending, interstitialShown;

	// Menu
	Typeface spicyTypeface, arabicTypeface;
	DecimalFormat scoreFormat = new DecimalFormat("####");
	org.andengine.c.a.i flickerModifier;
	org.andengine.c.f.e playButton, arcadeButton, optionsButton, shopButton, soundToggle, musicToggle, soundOnIcon, soundOffIcon,
			soundToggleOff, musicToggleOff, musicNote, sideMenuButton, rightArrowSprite, leftArrowSprite;
	org.andengine.c.c.b lockLine;
	org.andengine.c.c.g grassLayerSprite, groundLayerSprite;
	/**
	 * mainPage, arcadePage and sideMenu are direct children of menuHud, made through page().
	 * arcadeStrip sits inside arcadePage and holds the eight game buttons, so moving it moves only
	 * them and not the arrows.
	 */
	org.andengine.c.Entity mainPage, arcadePage, arcadeStrip, sideMenu;
	org.andengine.c.g.b_2 coinsText;
	/**
	 * These are the touch areas of each menu part. showMenuAreas hands them to menuHud from these
	 * lists. add() puts a sprite in a list only when given one, so plain icons, passed with null,
	 * are never registered.
	 */
	final List<org.andengine.c.d.d> mainAreas = new ArrayList<>(), arcadeAreas = new ArrayList<>(), sideAreas = new ArrayList<>();
	/**
	 * The note is placed at this y when music is on and 250 below it when off, so it starts at 220
	 * or at -30.
	 */
	float musicNoteBaseY;
	WrapAroundSprite wrapSprite;

	// Settings, also given to each game at its launch: soundEnabled (Sound toggle, every effect), musicEnabled (Music toggle, every music).
	boolean musicEnabled = true, soundEnabled = true;
	/**
	 * Stays null when menu.ogg fails to load. Every method here that uses it checks for null
	 * first.
	 */
	org.andengine.a.b.a_2 menuMusic;

	// Shared panel art
	org.andengine.opengl.c.c.d backgroundRegion, bgTextureRegion, donutPauseCircleRegion, cookiePauseCircleRegion, bonusTexture, scoreTextureRegion, pausePlayRegion;
	org.andengine.opengl.c.c.c donutTextureRegion, pauseShareRegion, obstacleTextureRegion, pauseRankRegion, playIconRegion, helpIconRegion, exitIconRegion, pedalSprite;
	// Menu art
	org.andengine.opengl.c.c.d menuBackgroundRegion, playButtonRegion, arcadeButtonRegion, optionsButtonRegion, shopButtonRegion, sideMenuRegion, toggleRegion, toggleOffRegion,
			soundOnRegion, soundOffRegion, musicNoteRegion, promoRegion, arrowRegion;
	/**
	 * gameButtonRegions[i] belongs to GAMES[i], and initScene relies on that shared index.
	 */
	org.andengine.opengl.c.c.d[] gameButtonRegions = new org.andengine.opengl.c.c.d[8];
	org.andengine.opengl.c.c.f endAnimationRegion;
	// Electric ring and stunt jump art
	org.andengine.opengl.c.c.b joystickBaseRegion, joystickKnobRegion, sugarTextureA, sugarTextureB, sugarTextureC, ringLayerRegion, carSprite, carPartRegion,
			nitroPipeSprite, nitroFlameSprite, carTrimRegion, carDetailRegion, n2oSprite, gaugesSprite, gaugesPinSprite;
	// Block (13), sprint (14), invaders (15), guess (17), heli (20) and climb (21) art
	org.andengine.opengl.c.c.f blockTileRegion, blockMonsterRegion, sprintFinishRegion, racer1Region, racer2Region, racer3Region, heliTilesRegion,
			climberRegion, climbCoinRegion;
	org.andengine.opengl.c.c.d blockIconRegion, sprintObstacleRegion, sprintButtonRegion, sprintTrackRegion, sprintEdgeRegion, brickRegionA, brickRegionB,
			brickRegionC, brickRegionD, dividerRegion, starRegion, guessDotRegion, guessCounterRegion, heliSkyRegion, heliPlatformRegion, heliGroundRegion,
			heliScoreRegion, climbLayerRegion, climbSweetRegion;
	org.andengine.opengl.c.c.c shipRegion, guessCellRegion, heliBallRegion, climbPlatformRegion, climbPadRegion, climbJumpRegion;
	org.andengine.opengl.c.c.b fireButtonRegion, invadersBgRegion, guessBgRegion, guessCardRegion, guessBadgeRegion, heliParticleRegion, heliRegion,
			heliRotorRegion, heliAlertRegion, climbSpikeRegion, climbBgRegion;

	// Sounds
	org.andengine.a.c.a_2 buttonClickSound, coinCollectedSound, winSound, looseSound, popSound, hitSound, alertSound, shotSound, sparkSound, shockSound,
			landingSound, engineSound, skidSound, boostSound;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Point size = new Point();
		// getRealSize gives the full display, including any system bars.
		getWindowManager().getDefaultDisplay().getRealSize(size);
		screenWidth = Math.max(size.x, size.y);
		screenHeight = Math.min(size.x, size.y);
		assetManager = getAssets();
		// The camera works in an 800 x 480 space, and every menu coordinate in initScene is in
		// that space.
		camera = new org.andengine.b.a.c(0, 0, 800, 480, 0.5f);
		engine = new org.andengine.b.Engine(camera);
		vertexBufferManager = new org.andengine.opengl.d.e();
		textureManager = new org.andengine.opengl.c.e();
		fontManager = new org.andengine.opengl.a.c();
		musicManager = new org.andengine.a.b.c();
		soundManager = new org.andengine.a.c.c();
		// The font size is 64 divided by the scaleForScreen factor for this display, so a factor
		// of 2 gives 32.
		font = new org.andengine.opengl.a.a_2(fontManager, new org.andengine.opengl.c.a.a.a_2(textureManager, 512, 512, org.andengine.opengl.c.f.b),
				Typeface.DEFAULT_BOLD, 64 / ScreenScaling.scaleForScreen(screenWidth, 1f), true, org.andengine.f.d.a.a);
		// Gravity starts at (0, 9.80665), the value of SensorManager.GRAVITY_EARTH, on the
		// positive y axis. openScene sets it again for each game.
		physicsWorld = new GameLoopUpdateTask(this, new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		physicsWorld.setContactListener(new GameContactListener(this));

		rootLayout = new FrameLayout(this);
		gameSurfaceView = new View(this);
		// The engine receives the touches of the full-screen view that sits under the ad views.
		gameSurfaceView.setOnTouchListener(engine);
		rootLayout.addView(gameSurfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		adBackground = new View(this);
		adBackground.setBackgroundColor(0xff3a1030);
		adBackground.setVisibility(View.GONE);
		rootLayout.addView(adBackground, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 50 * (int) getResources().getDisplayMetrics().density, Gravity.BOTTOM));
		adBanner = new AdView(this);
		// The banner is added after adBackground, so it is drawn on top of it at the bottom
		// centre.
		rootLayout.addView(adBanner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		setContentView(rootLayout);
		// One InterstitialAdListener serves both the banner and the interstitial, so it receives
		// the events of both ads.
		InterstitialAdListener adListener = new InterstitialAdListener(this);
		adBanner.setAdListener(adListener);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(adListener);

		// Loading screen: LoadGameTask swaps the two layers on its progress tick.
		org.andengine.c.d.e loadingScene = new org.andengine.c.d.e();
		grassLayerSprite = new org.andengine.c.c.g(0, 0, 800, 480, vertexBufferManager);
		grassLayerSprite.a(0.45f, 0.75f, 0.3f);
		groundLayerSprite = new org.andengine.c.c.g(0, 0, 800, 480, vertexBufferManager);
		groundLayerSprite.a(0.55f, 0.35f, 0.2f);
		groundLayerSprite.a(false);
		loadingScene.b((c_2) grassLayerSprite);
		loadingScene.b((c_2) groundLayerSprite);
		loadingScene.b((c_2) new org.andengine.c.g.b_2(300, 200, font, "Loading...", vertexBufferManager));
		engine.a(loadingScene);
		// The load task is posted rather than run here, so onCreate finishes and the content view
		// is in place before loading begins.
		handler.post(new LoadTaskStarter(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing wasPaused lets onWindowFocusChanged start the menu music again.
		wasPaused = false;
		engine.start();
		// Music restarts here only when focus handling is on, the window already has focus and the
		// menu is showing; otherwise onWindowFocusChanged starts it later.
		if (pauseOnFocusLoss && hasWindowFocus() && gameState == 1) playMusic((short) 0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		wasPaused = true;
		// A game in play is paused first, so its pause panel is waiting when the activity returns.
		// A game that is already paused or over is left as it is.
		if (inGame && !inMenu) pauseCurrentGame();
		// Menu music is paused on every onPause, whatever the state.
		pauseMenuMusic((short) 0);
		engine.stop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// When pauseOnFocusLoss is false, focus changes leave the music alone.
		if (!pauseOnFocusLoss) return;
		// Music restarts on focus only if the activity was not paused in between and the menu is
		// showing.
		if (!hasFocus) pauseMenuMusic((short) 0);
		else if (!wasPaused && gameState == 1) playMusic((short) 0);
	}

	@Override
	protected void onDestroy() {
		// The engine is stopped before the activity is torn down.
		engine.stop();
		// menuMusic is null when menu.ogg failed to load, so the call is skipped then.
		if (menuMusic != null) menuMusic.i();
		super.onDestroy();
	}

	void loadUserData() {
		SharedPreferences p = prefs();
		// Each setting falls back to its default when the file has no value yet.
		soundEnabled = p.getBoolean("sound", true);
		musicEnabled = p.getBoolean("music", true);
		languageIndex = p.getInt("language", "ar".equals(Locale.getDefault().getLanguage()) ? 1 : 0);
	}

	/** The menu's sky; region() already sizes it for the screen, so both screen classes share it. */
	void createGradientTexture() { menuBackgroundRegion = region("menu_sky", 1); }

	/**
	 * Both screen classes load the same region, because region() already scales it for the
	 * display.
	 */
	void createSmallGradientTexture() { createGradientTexture(); }

	void loadTypefaces() {
		// These typefaces are read from the fonts folder under assets; the loading call is not
		// wrapped in a try here.
		spicyTypeface = Typeface.createFromAsset(assetManager, "fonts/spicy.ttf");
		arabicTypeface = Typeface.createFromAsset(assetManager, "fonts/arabic.ttf");
	}

	void loadTextures() {
		// e is the scale for game art and b is the scale for the full-screen game backgrounds,
		// both from ScreenScaling. Menu art always uses 1.
		float e = ScreenScaling.scaleForScreen(screenWidth, 1f), b = ScreenScaling.scaleForPhone(screenWidth, 1f);
		backgroundRegion = region("coin", e);
		bgTextureRegion = region("button_round_a", e);
		donutPauseCircleRegion = region("button_round_b", e);
		cookiePauseCircleRegion = region("button_round_c", e);
		bonusTexture = region("button_round_d", e);
		pausePlayRegion = region("button_play", e);
		// The pause-panel icons are 4 x 1 tiled, which gives four frames in a single row.
		donutTextureRegion = tiled("icon_menu", 4, 1, e);
		pauseShareRegion = tiled("icon_share", 4, 1, e);
		obstacleTextureRegion = tiled("icon_replay", 4, 1, e);
		pauseRankRegion = tiled("icon_rank", 4, 1, e);
		playIconRegion = tiled("icon_play", 4, 1, e);
		helpIconRegion = tiled("icon_help", 4, 1, e);
		exitIconRegion = tiled("icon_exit", 4, 1, e);
		playButtonRegion = region("menu_play", 1);
		arcadeButtonRegion = region("menu_arcade", 1);
		optionsButtonRegion = region("menu_options", 1);
		shopButtonRegion = region("menu_shop", 1);
		sideMenuRegion = region("menu_side", 1);
		toggleRegion = region("menu_toggle", 1);
		toggleOffRegion = region("menu_toggle_off", 1);
		soundOnRegion = region("menu_sound_on", 1);
		soundOffRegion = region("menu_sound_off", 1);
		musicNoteRegion = region("menu_note", 1);
		promoRegion = region("menu_promo", 1);
		arrowRegion = region("menu_arrow", 1);
		// The file names come from GAMES: "game_13", "game_14" and so on up to "game_21".
		for (int i = 0; i < 8; i++) gameButtonRegions[i] = region("game_" + GAMES[i], 1);
		// The end animation art has four frames in a row and is never scaled.
		endAnimationRegion = tiled("end_puff", 4, 1, 1);
		joystickBaseRegion = region("joystick_base", e);
		joystickKnobRegion = region("joystick_knob", e);
		sugarTextureA = region("ring_rotate", e);
		sugarTextureB = region("ring_tail", e);
		sugarTextureC = region("ring_head", e);
		ringLayerRegion = region("ring_layer", b);
		blockTileRegion = tiled("block_tiles", 4, 1, e);
		blockIconRegion = region("block_icon", e);
		blockMonsterRegion = tiled("block_monster", 4, 1, e);
		sprintFinishRegion = tiled("sprint_finish", 4, 1, e);
		sprintObstacleRegion = region("sprint_obstacle", e);
		racer1Region = tiled("sprint_racer1", 4, 1, e);
		racer2Region = tiled("sprint_racer2", 6, 1, e);
		racer3Region = tiled("sprint_racer3", 4, 1, e);
		sprintButtonRegion = region("sprint_button", e);
		sprintTrackRegion = region("sprint_track", b);
		sprintEdgeRegion = region("sprint_edge", e);
		brickRegionA = region("brick_a", e);
		brickRegionB = region("brick_b", e);
		brickRegionC = region("brick_c", e);
		brickRegionD = region("brick_d", e);
		dividerRegion = region("invaders_divider", e);
		fireButtonRegion = region("invaders_fire", e);
		shipRegion = tiled("invaders_ship", 2, 1, e);
		starRegion = region("invaders_star", e);
		invadersBgRegion = region("invaders_bg", b);
		guessBgRegion = region("guess_bg", b);
		guessCardRegion = region("guess_card", e);
		guessBadgeRegion = region("guess_badge", e);
		guessCellRegion = tiled("guess_cells", 4, 1, e);
		guessDotRegion = region("guess_dot", e);
		guessCounterRegion = region("guess_counter", e);
		heliSkyRegion = region("heli_sky", b);
		heliPlatformRegion = region("heli_platform", e);
		heliGroundRegion = region("heli_ground", e);
		heliScoreRegion = region("heli_score", e);
		heliTilesRegion = tiled("heli_tiles", 4, 1, e);
		heliParticleRegion = region("heli_particle", e);
		heliBallRegion = tiled("heli_ball", 4, 1, e);
		heliRegion = region("heli", e);
		heliRotorRegion = region("heli_rotor", e);
		heliAlertRegion = region("heli_alert", e);
		// Some of the climb art is tiled 1 x 1, which gives a single frame.
		climbPlatformRegion = tiled("climb_platform", 1, 1, e);
		climberRegion = tiled("climb_player", 4, 1, e);
		climbCoinRegion = tiled("climb_coin", 6, 1, e);
		climbPadRegion = tiled("climb_pad", 1, 1, e);
		climbJumpRegion = tiled("climb_jump", 1, 1, e);
		climbLayerRegion = region("climb_layer", e);
		climbSweetRegion = region("climb_sweet", e);
		climbSpikeRegion = region("climb_spike", e);
		climbBgRegion = region("climb_bg", b);
	}

	/**
	 * sound() returns null when a file fails to load, so any of these fields may be null.
	 * playEffect checks for that, and the games receive the fields as they are.
	 */
	void loadAllSounds() {
		buttonClickSound = sound("click");
		coinCollectedSound = sound("coin");
		winSound = sound("win");
		looseSound = sound("lose");
		popSound = sound("pop");
		hitSound = sound("hit");
		alertSound = sound("alert");
		shotSound = sound("shot");
		try {
			menuMusic = org.andengine.a.b.b.a(musicManager, this, "menu.ogg");
			menuMusic.a(true);
		} catch (IOException e) {
			// When the music cannot be loaded, the menu simply runs silent; the null is checked by
			// each music method.
			menuMusic = null;
		}
	}

	/** Electric ring sounds (ElectricRingTask). */
	void loadHitSounds() {
		// These load only the spark and shock effects, through the same sound() helper as the
		// other effects.
		sparkSound = sound("spark");
		shockSound = sound("shock");
	}

	/** Stunt jump art and sounds (StuntJumpTask); loaded on the first race. */
	void prepareStuntJump() {
		// carSprite doubles as the "already loaded" mark, so this runs its loading only on the
		// first call.
		if (carSprite != null) return;
		float e = ScreenScaling.scaleForScreen(screenWidth, 1f), b = ScreenScaling.scaleForPhone(screenWidth, 1f);
		// The race background uses the phone scale b, like the other full-screen backgrounds.
		scoreTextureRegion = region("race_bg", b);
		carSprite = region("race_chain", e);
		carPartRegion = region("race_handle", e);
		nitroPipeSprite = region("race_lock", e);
		nitroFlameSprite = region("race_hinge", e);
		carTrimRegion = region("race_track", e);
		carDetailRegion = region("race_shadow", e);
		pedalSprite = tiled("race_pedals", 2, 1, e);
		n2oSprite = region("race_turbo", e);
		gaugesSprite = region("race_gauge", e);
		gaugesPinSprite = region("race_needle", e);
		landingSound = sound("landing");
		engineSound = sound("engine");
		skidSound = sound("skid");
		boostSound = sound("boost");
	}

	/**
	 * The state ids of the eight arcade games, in button order. There is no 19, and index i here
	 * matches gameButtonRegions[i] and the button slot i.
	 */
	static final short[] GAMES = {13, 14, 15, 16, 17, 18, 20, 21};

	/**
	 * Builds the main menu: the scrolling scene under the camera and menuHud with the main page
	 * (Play, Arcade, Options, Shop, promo), the arcade page (two pages of four game buttons and
	 * the page arrows) and the side menu (sound and music toggles).
	 */
	void initScene() {
		org.andengine.opengl.d.e v = vertexBufferManager;
		scene = new org.andengine.c.d.e();
		// The menu background is 800 wide and 2250 tall and starts at y -250.
		scene.b((c_2) new org.andengine.c.f.e(0, -250, 800, 2250, menuBackgroundRegion, v));
		// wrapSprite is the object the camera chases on the menu, as set in backToMenuScene.
		wrapSprite = new WrapAroundSprite(this, 0, -250, 800, 480, v);
		wrapSprite.a(false);
		wrapSprite.a(new org.andengine.c.a.l(new org.andengine.c.a.o(60, -250, 1513)));
		scene.b((c_2) wrapSprite);
		flickerModifier = new org.andengine.c.a.l(new org.andengine.c.a.s(new org.andengine.c.a.a(0.4f, 1, 0.6f), new org.andengine.c.a.a(0.4f, 0.6f, 1)));

		menuHud = new org.andengine.b.a.a.a_2();
		mainPage = page();
		arcadePage = page();
		arcadeStrip = new org.andengine.c.Entity();
		// The strip is placed under arcadePage, so showArcadePage can move the buttons without
		// moving the arrows that sit beside it.
		arcadePage.b(arcadeStrip);
		sideMenu = page();
		// The promo is registered first in mainAreas, ahead of the four main buttons.
		add(mainPage, mainAreas, new ActionButtonSprite(this, 200, 10, promoRegion, v));
		add(mainPage, mainAreas, playButton = new PlayButtonTouchHandler(this, 325, 110, playButtonRegion, v));
		add(mainPage, mainAreas, arcadeButton = new ArcadeButtonTouchHandler(this, 175, 300, arcadeButtonRegion, v));
		add(mainPage, mainAreas, optionsButton = new OptionsButtonTouchHandler(this, 350, 300, optionsButtonRegion, v));
		add(mainPage, mainAreas, shopButton = new ShopButtonTouchHandler(this, 525, 300, shopButtonRegion, v));
		for (int i = 0; i < 8; i++) {
			// The first four buttons sit on page 1 and the rest sit 800 further right. For
			// example, i = 3 gives x = 100 + 480 = 580, and i = 5 gives x = 800 + 100 + 160 =
			// 1060, which appears at 260 once the strip is moved to -800.
			float x = 800 * (i / 4) + 100 + 160 * (i % 4), y = 170;
			org.andengine.c.f.e b;
			// The switch picks one handler class per state, and the default branch covers 21, the
			// last entry in GAMES.
			switch (GAMES[i]) {
				case 13: b = new MenuTouchHandler13(this, x, y, gameButtonRegions[i], v); break;
				case 14: b = new MenuTouchHandler14(this, x, y, gameButtonRegions[i], v); break;
				case 15: b = new MenuTouchHandler15(this, x, y, gameButtonRegions[i], v); break;
				case 16: b = new MenuTouchHandler16(this, x, y, gameButtonRegions[i], v); break;
				case 17: b = new MenuTouchHandler17(this, x, y, gameButtonRegions[i], v); break;
				case 18: b = new MenuTouchHandler18(this, x, y, gameButtonRegions[i], v); break;
				case 20: b = new MenuTouchHandler20(this, x, y, gameButtonRegions[i], v); break;
				default: b = new MenuTouchHandler21(this, x, y, gameButtonRegions[i], v); break;
			}
			add(arcadeStrip, arcadeAreas, b);
			// Only game 18 gets a lockLine, drawn from one corner of its button to the other and
			// given the lock flag from isFacebookEnabled().
			if (GAMES[i] == 18) {
				lockLine = new org.andengine.c.c.b(x, y, x + b.e(), y + b.f(), v);
				lockLine.a(isFacebookEnabled());
				arcadeStrip.b(lockLine);
			}
		}
		// Both arrows share arrowRegion. The right arrow sits at x 730 and the left at x 10.
		add(arcadePage, arcadeAreas, rightArrowSprite = new PauseButtonSprite(this, 730, 200, arrowRegion, v));
		add(arcadePage, arcadeAreas, leftArrowSprite = new GuardedPauseButtonSprite(this, 10, 200, arrowRegion, v));
		leftArrowSprite.f(true);
		// The side-menu button goes on menuHud with no list, because showMenuAreas registers it
		// separately on every call, whichever page is showing.
		add(menuHud, null, sideMenuButton = new MusicToggleTouchHandler(this, 10, 400, sideMenuRegion, v));
		add(sideMenu, sideAreas, soundToggle = new SoundToggleTouchHandler(this, 10, 300, toggleRegion, v));
		add(sideMenu, null, soundOnIcon = new org.andengine.c.f.e(20, 310, soundOnRegion, v));
		add(sideMenu, null, soundOffIcon = new org.andengine.c.f.e(20, 310, soundOffRegion, v));
		add(sideMenu, null, soundToggleOff = new org.andengine.c.f.e(10, 300, toggleOffRegion, v));
		add(sideMenu, sideAreas, musicToggle = new SettingsButtonTouchHandler(this, 10, 210, toggleRegion, v));
		musicNoteBaseY = 220;
		// The note's starting y follows the music setting, using the same 250 offset as noted for
		// musicNoteBaseY.
		add(sideMenu, null, musicNote = new org.andengine.c.f.e(20, musicEnabled ? musicNoteBaseY : musicNoteBaseY - 250, musicNoteRegion, v));
		add(sideMenu, null, musicToggleOff = new org.andengine.c.f.e(10, 210, toggleOffRegion, v));
		// The icon states come from the loaded settings, so loadUserData must run before
		// initScene.
		soundOnIcon.a(soundEnabled);
		soundOffIcon.a(!soundEnabled);
		soundToggleOff.a(!soundEnabled);
		musicToggleOff.a(!musicEnabled);
		coinsText = new org.andengine.c.g.b_2(560, 20, font, "Coins 0123456789", vertexBufferManager);
		coinsText.g(0.5f);
		menuHud.b((c_2) coinsText);
		// showCoins replaces the placeholder text with the saved total straight away.
		showCoins();
		// The side menu follows menuOpen, which the menu handlers also clear.
		menuHud.a(new org.andengine.b.b.IUpdateHandler() {
			public void a_(float secondsElapsed) { if (sideMenu.j() != menuOpen) showMenuAreas(); }
			public void o() {}
		});
		// The menu starts on arcade page 1 with the main page showing.
		showArcadePage(1);
		showArcade(false);
	}

	private org.andengine.c.Entity page() {
		org.andengine.c.Entity e = new org.andengine.c.Entity();
		menuHud.b(e);
		return e;
	}

	private void add(org.andengine.c.Entity parent, List<org.andengine.c.d.d> areas, org.andengine.c.f.e s) {
		parent.b(s);
		if (areas != null) areas.add(s);
	}

	/** Shows the main page or the arcade page and registers the touch areas of what is shown. */
	private void showArcade(boolean arcade) {
		mainPage.a(!arcade);
		arcadePage.a(arcade);
		showMenuAreas();
	}

	/**
	 * The list handed to menuHud is rebuilt from scratch on each call. The side toggles come
	 * first, but only while menuOpen is true. Then comes the side-menu button, then the areas of
	 * whichever page is shown, so the buttons of a hidden page are left out.
	 */
	private void showMenuAreas() {
		sideMenu.a(menuOpen);
		menuHud.O();
		if (menuOpen) for (org.andengine.c.d.d d : sideAreas) menuHud.a(d);
		menuHud.a((org.andengine.c.d.d) sideMenuButton);
		for (org.andengine.c.d.d d : arcadePage.j() ? arcadeAreas : mainAreas) menuHud.a(d);
	}

	void startMainMenu() {
		// startMainMenu and leaveGame share backToMenuScene.
		backToMenuScene();
		adPending = true;
		// A new banner and a new interstitial are requested each time the menu is started.
		adBanner.loadAd(new AdRequest.Builder().build());
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	private void backToMenuScene() {
		engine.a(scene);
		camera.e(1);
		camera.a(menuHud);
		camera.a(wrapSprite);
	}

	/** Arcade page n (1 or 2): slides the strip of game buttons; the left arrow shows on page 2. */
	void showArcadePage(int n) {
		// n = 1 puts the strip at x 0, and n = 2 puts it at -800, which brings buttons 4 to 7 (x
		// 900 to 1380) into view at 100 to 580.
		arcadeStrip.b(-800 * (n - 1), 0);
		leftArrowSprite.a(n == 2);
		rightArrowSprite.a(n == 1);
	}

	private SharedPreferences prefs() { return getSharedPreferences(PREFS, MODE_PRIVATE); }

	/**
	 * This returns 0 when no coins have been saved yet.
	 */
	int getTotalUserCoins() { return prefs().getInt("coins", 0); }

	void updateTotalUserCoins(int total) {
		// apply() updates the in-memory preferences at once and writes to disk later, so showCoins
		// already reads the new total.
		prefs().edit().putInt("coins", total).apply();
		showCoins();
	}

	/** Shows the coin total on the menu. */
	private void showCoins() {
		// coinsText is null until initScene has run, so coin updates made while loading change no
		// text.
		if (coinsText != null) coinsText.a(getTotalUserCoins() + " Coins");
	}

	void saveSettings() {
		prefs().edit().putBoolean("sound", soundEnabled).putBoolean("music", musicEnabled)
				.putInt("language", languageIndex).apply();
	}

	/** True while game 18 is still locked behind the "like" dialog. */
	boolean isFacebookEnabled() { return prefs().getBoolean("locked18", true); }

	/**
	 * Once this is written false, the game stays unlocked for good; lockLine is not touched here.
	 */
	void clearFacebookConfig() { prefs().edit().putBoolean("locked18", false).apply(); }

	/** 3: arcade page; 12: the main-game promo; 13..21: launch that mini-game. */
	void openScreen(short id) {
		// Id 3 is what leaveGame sends through returnScreen, so leaving a game lands on the arcade
		// page.
		if (id == 3) {
			runOnUiThread(new ShowLevelRunnable(this));
			showArcade(true);
			return;
		}
		if (id == 12) {
			runOnUiThread(new ShowGameDialogTask(this));
			return;
		}
		// The banner is hidden for every game launch, including 16 and 18.
		showBanner(false);
		// States 16 and 18 start through their own runnables on the UI thread instead of the
		// shared path below.
		if (id == 16) {
			runOnUiThread(new StartElectricRingTaskRunnable(this));
			return;
		}
		if (id == 18) {
			runOnUiThread(new StartStuntJumpTaskRunnable(this));
			return;
		}
		// openScene must come first, because it sets gameState and the gravity that each game's
		// setup below relies on.
		openScene(id);
		camera.e(1);
		// Games launched this way return to the arcade page when they are left.
		changeState((short) 3);
		org.andengine.c.d.e s;
		// timer stays null for state 17, whose scene then gets no timer handler.
		org.andengine.b.b.c.a timer = null;
		Runnable attach;
		org.andengine.opengl.d.e v = vertexBufferManager;
		switch (id) {
			case 13:
				blockGame = new MiniGame();
				s = blockGame.scene = new org.andengine.c.d.e();
				blockGame.createScene(v, blockTileRegion, font, blockIconRegion, blockMonsterRegion, screenWidth, musicEnabled, soundEnabled,
						musicManager, this, soundManager, popSound, winSound, alertSound, coinCollectedSound);
				timer = new CountdownUpdateHandler(this);
				attach = new AttachCountdownSceneRunnable(this);
				break;
			case 14:
				sprintRace = new SprintRaceScreen();
				s = sprintRace.scene = new org.andengine.c.d.e();
				sprintRace.setupGame(sprintFinishRegion, textureManager, v, font, backgroundRegion, camera, sprintObstacleRegion, assetManager,
						fontManager, racer1Region, racer2Region, racer3Region, sprintButtonRegion, physicsWorld, screenWidth, musicManager, this,
						musicEnabled, soundEnabled, sprintTrackRegion, sprintEdgeRegion, sprintEdgeRegion);
				timer = new FloatDriftUpdateHandler(this);
				attach = new AttachDriftSceneRunnable(this);
				break;
			case 15:
				sugarInvasionScene = new InvadersMiniGame();
				s = sugarInvasionScene.scene = new org.andengine.c.d.e();
				sugarInvasionScene.initialize(textureManager, v, font, camera, assetManager, fontManager, physicsWorld, brickRegionA, brickRegionB,
						brickRegionC, brickRegionD, dividerRegion, this, screenWidth, soundEnabled, soundManager, winSound, fireButtonRegion, shipRegion,
						starRegion, invadersBgRegion, buttonClickSound, shotSound, hitSound, popSound, looseSound);
				timer = new TimedSpawnUpdateHandler(this);
				attach = new AttachSpawnSceneRunnable(this);
				break;
			case 17:
				guessGame = new GuessGame();
				guessGame.initialize(textureManager, v, font, camera, assetManager, fontManager, physicsWorld, guessCounterRegion, this,
						guessDotRegion, screenWidth, musicManager, musicEnabled, soundEnabled, soundManager, guessBgRegion, guessCardRegion, guessBadgeRegion,
						guessCellRegion, popSound, buttonClickSound, coinCollectedSound);
				// The guess game makes its own scene, so s is read only after start().
				guessGame.start();
				s = guessGame.scene;
				attach = new AttachAuxSceneRunnable(this);
				break;
			case 20:
				sugarHeliScene = new HeliMiniGame();
				s = sugarHeliScene.physicsScene = new org.andengine.c.d.e();
				sugarHeliScene.initialize(textureManager, v, font, camera, assetManager, fontManager, physicsWorld, heliSkyRegion,
						heliPlatformRegion, heliGroundRegion, heliGroundRegion, heliScoreRegion, screenWidth, soundEnabled, soundManager, alertSound,
						musicManager, musicEnabled, this, heliTilesRegion, heliParticleRegion, heliBallRegion, heliRegion, heliRotorRegion, joystickBaseRegion,
						joystickKnobRegion, heliAlertRegion, alertSound, shotSound, hitSound, popSound);
				timer = new PowerUpUpdateHandler(this);
				attach = new AttachSecondarySceneRunnable(this);
				break;
			default:
				candyClimbScene = new ClimbMiniGame();
				s = candyClimbScene.scene = new org.andengine.c.d.e();
				// The climb HUD goes onto the camera before the game is set up, and the game keeps
				// it in hudLayer.
				camera.a(candyClimbScene.hudLayer = new org.andengine.b.a.a.a_2());
				candyClimbScene.initializeScene(textureManager, v, font, camera, assetManager, fontManager, physicsWorld, backgroundRegion,
						backgroundRegion, climbLayerRegion, backgroundRegion, backgroundRegion, screenWidth, soundEnabled, soundManager, popSound, musicManager,
						musicEnabled, this, climbPlatformRegion, climberRegion, climberRegion, climberRegion, climbPadRegion, climbJumpRegion,
						climbCoinRegion, climbSweetRegion, climbSpikeRegion, climbBgRegion);
				timer = new TimerUpdateHandler(this);
				attach = new AttachPrimarySceneRunnable(this);
				break;
		}
		// Every launched scene receives the shared physics world, whatever its gravity.
		s.a(physicsWorld);
		if (timer != null) s.a(new org.andengine.b.b.c.b(0.1f, true, timer));
		engine.a(s);
		// The flags are set before the attach runnable runs, so pause and back handling treat the
		// game as being played.
		inMenu = false;
		inGame = true;
		runOnUiThread(attach);
	}

	/**
	 * Enters state n: the camera leaves the menu (no HUD, no chase, centred); the sprint, the
	 * invaders and the electric ring play without gravity.
	 */
	void openScene(short n) {
		gameState = n;
		// States 14, 15 and 16 get zero gravity; every other state gets (0, 9.80665).
		physicsWorld.setGravity(new Vector2(0, n == 14 || n == 15 || n == 16 ? 0 : SensorManager.GRAVITY_EARTH));
		camera.a((org.andengine.b.a.a.a_2) null);
		camera.a((c_2) null);
		camera.b(400, 240);
	}

	/** The menu screen to come back to when the game is left. */
	void changeState(short screen) { returnScreen = screen; }

	/** After a start dialog: the game view goes back on top of the ad backdrop. */
	void refreshScene() { new ToggleViewsRunnable(this).run(); }

	/** Holds the camera still (no chase) behind an end animation or a result panel. */
	void freezeCurrentScreen(boolean freeze) {
		// Passing false does nothing, so the camera keeps whatever it had.
		if (freeze) camera.a((c_2) null);
	}

	/** UI sounds: 15 page, 17 click, 19 before leaving the app, 21 unlock. */
	void playEffect(short id) {
		// Any id other than 15, 19 or 21 plays the click sound.
		org.andengine.a.c.a_2 s = id == 21 ? winSound : id == 19 ? coinCollectedSound : id == 15 ? popSound : buttonClickSound;
		// s is null when that sound failed to load, so nothing plays then.
		if (soundEnabled && s != null) s.e();
	}

	/** Top-area tap on the main page (the promo): its sound, then the ad dialog. */
	void showScreen(short id) {
		// playEffect maps the id, so an id it does not know plays the click.
		playEffect(id);
		runOnUiThread(new ShowAdDialogTask(this));
	}

	void openOptions() {
		// This does the same as openMenu; the handler installed in initScene does the rest.
		menuOpen = true;
	}

	/** The shop is the store: this app's listing. */
	void openShop() {
		// Id 19 plays coinCollectedSound before the store opens.
		playEffect((short) 19);
		openMoreGamesListing();
	}

	void openMenu() { menuOpen = true; }

	/**
	 * The id is ignored here and in pauseMenuMusic.
	 */
	void muteMenuMusic(short id) { if (menuMusic != null) menuMusic.a(0f); }

	void pauseMenuMusic(short id) { if (menuMusic != null) menuMusic.f(); }

	/** Menu music track 0, if the music setting allows it. */
	void playMusic(short id) {
		// When music is off, the track is left as it is rather than being stopped.
		if (musicEnabled && menuMusic != null) {
			menuMusic.a(1f);
			menuMusic.e();
		}
	}

	void trackEvent(String category, String action, String label, long value) {
		// Events are only written to the log as "category/action/label/value".
		android.util.Log.i("Analytics", category + "/" + action + "/" + label + "/" + value);
	}

	void showToast(final String text, final int duration) {
		// Toasts must be shown on the UI thread, and game threads call this too.
		runOnUiThread(() -> Toast.makeText(this, text, duration).show());
	}

	void showBanner(boolean show) {
		// Both branches run on the UI thread, because the ad views belong to it.
		runOnUiThread(show ? new ResumeServicesRunnable(this) : new StopServicesRunnable(this));
	}

	void showInterstitial() { runOnUiThread(new ShowInterstitialAdTask(this)); }

	void showFacebookDialog() { runOnUiThread(new FacebookDialogRunnable(this)); }

	static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

	/** The code names no page: the "like" shares this app's store page on Facebook. */
	void openFacebookPage() { openUrl("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(STORE_PAGE + getPackageName()), null); }

	/** The code names no other app: the store listings are this app's own (store app, else its web page). */
	void openMoreGamesListing() { openUrl("market://details?id=" + getPackageName(), STORE_PAGE + getPackageName()); }

	void openAdListing() { openMoreGamesListing(); }

	/**
	 * The fallback is retried once with a null fallback, so the recursion stops after at most two
	 * attempts. For example, if no app opens the market link, the web page is tried next; if that
	 * fails as well, a toast shows the web URL.
	 */
	private void openUrl(String url, String fallback) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			if (fallback != null) openUrl(fallback, null);
			else showToast(url, Toast.LENGTH_LONG);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is handled through onBackPressed, and returning true keeps the activity
		// from processing the key again.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// On the menu, back closes the side menu first, then leaves the arcade page, and only then
		// exits the activity.
		if (gameState == 1) {
			if (menuOpen) menuOpen = false;
			else if (arcadePage.j()) showArcade(false);
			else super.onBackPressed();
		} else if (inGame) { // playing: pause; paused: resume
			if (!inMenu) pauseCurrentGame();
			else resumeGame();
		} else if (inMenu) leaveGame(gameState, false); // game over
	}

	/**
	 * This restores the HUD that pauseCurrentGame saved before the pause panel was shown.
	 */
	private void resumeGame() {
		camera.a(pausedHud);
		inMenu = false;
		gameMusic(true);
	}

	/** The music of the game being played (the games that have one) and the heli's rotor loop, paused or resumed with the game. */
	private void gameMusic(boolean play) {
		// State 15 has no case, and state 20 only stops its rotor loop, so nothing here restarts
		// that loop.
		switch (gameState) {
			case 13: if (play) blockGame.resumeMusic(); else blockGame.pauseMusic(); break;
			case 14: if (play) sprintRace.resumeMusic(); else sprintRace.pauseMusic(); break;
			case 16: if (play) electricRing.resumeMusic(); else electricRing.pauseMusic(); break;
			case 17: if (play) guessGame.resumeMusic(); else guessGame.pauseMusic(); break;
			case 18: if (play) raceScene.resumeRaceMusic(); else raceScene.pauseRaceMusic(); break;
			case 20: if (!play) sugarHeliScene.stopSound(sugarHeliScene.boostId); break; // its update handler starts it again
			case 21: if (play) candyClimbScene.resumeRingMusic(); else candyClimbScene.pauseRingMusic(); break;
		}
	}

	/** Pauses the game being played: inMenu, its music, and its pause panel built (once) and shown on the camera. */
	void pauseCurrentGame() {
		inMenu = true;
		gameMusic(false);
		// The HUD is saved before showPauseMenu, which is given the camera and may replace that
		// HUD.
		pausedHud = camera.getHUD();
		short st = gameState;
		// States 14 and 21 use bgTextureRegion with style 1, and states 16 and 18 use
		// cookiePauseCircleRegion with style 3. State 15 uses bonusTexture and the rest use
		// donutPauseCircleRegion, both with style 4.
		org.andengine.opengl.c.c.d b = st == 14 || st == 21 ? bgTextureRegion : st == 16 || st == 18 ? cookiePauseCircleRegion : st == 15 ? bonusTexture
				: donutPauseCircleRegion;
		short style = (short) (st == 14 || st == 21 ? 1 : st == 16 || st == 18 ? 3 : 4);
		org.andengine.opengl.c.c.d p = pausePlayRegion;
		org.andengine.opengl.c.c.c r = obstacleTextureRegion, m = donutTextureRegion, h = helpIconRegion, x = exitIconRegion, c = playIconRegion;
		org.andengine.opengl.d.e v = vertexBufferManager;
		switch (st) {
			case 13: blockGame.showPauseMenu(style, p, b, r, m, h, x, c, v, camera, screenWidth, buttonClickSound); break;
			case 14: sprintRace.showPauseMenu(style, p, b, r, m, h, x, c, v, camera, screenWidth, buttonClickSound); break;
			case 15: sugarInvasionScene.showPauseMenu(style, p, b, r, m, h, x, c, v, camera, screenWidth, buttonClickSound); break;
			case 16: electricRing.showPauseMenu(style, p, b, r, m, h, x, c, v, camera, screenWidth, buttonClickSound); break;
			case 17: guessGame.showPauseMenu(style, p, b, r, m, h, x, c, v, camera, screenWidth, buttonClickSound); break;
			case 18: raceScene.showPauseMenu(style, p, b, r, m, h, x, c, v, camera, screenWidth, buttonClickSound); break;
			case 20: sugarHeliScene.showPauseMenu(style, p, b, r, m, h, x, c, v, camera, screenWidth, buttonClickSound); break;
			default: candyClimbScene.showPauseMenu(style, p, b, r, m, h, x, c, v, camera, screenWidth, buttonClickSound); break;
		}
	}

	/** Polled every frame while a game is paused: acts once on each pressed button of its pause panel. */
	void pollPauseMenu(PauseMenuScene panel, short state) {
		// The else-if chain acts on only one button per poll, and each flag is cleared before it
		// is acted on, so a press is not handled twice.
		if (panel.playPressed) {
			panel.playPressed = false;
			resumeGame();
		} else if (panel.helpPressed) { // the start dialog again: the game waits for it, as at launch
			panel.helpPressed = false;
			camera.a(pausedHud);
			inMenu = false;
			// Each game's start flag is reset here so the game waits again, as it does at launch.
			switch (state) {
				case 13: blockGame.dismissed = false; break;
				case 14: sprintRace.racing = false; break;
				case 15: sugarInvasionScene.gameStarted = false; break;
				case 16: electricRing.playing = false; break;
				case 17: guessGame.dismissed = false; break;
				case 18: raceScene.dismissed = false; break;
				case 20: sugarHeliScene.dismissed = false; break;
				default: candyClimbScene.dismissed = false; break;
			}
			runOnUiThread(attacher(state));
		} else if (panel.menuPressed || panel.exitPressed) {
			panel.menuPressed = panel.exitPressed = false;
			leaveGame(state, false);
		} else if (panel.replayPressed) {
			panel.replayPressed = false;
			leaveGame(state, true);
		}
	}

	/** Polled every frame while a game's result panel is up: replay, menu, share or leaderboard, each once. */
	void pollResultPanel(CoinsPopup panel) {
		// This uses gameState rather than a state argument, so it must only run while the result
		// panel's game is the current state.
		if (panel.replayPressed) {
			panel.replayPressed = false;
			leaveGame(gameState, true);
		} else if (panel.menuPressed) {
			panel.menuPressed = false;
			leaveGame(gameState, false);
		} else if (panel.sharePressed) {
			panel.sharePressed = false;
			Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
					.putExtra(Intent.EXTRA_TEXT, "I have " + getTotalUserCoins() + " coins in " + getString(R.string.app_name) + "!");
			try {
				startActivity(Intent.createChooser(share, null));
			} catch (ActivityNotFoundException e) {
				showToast(getString(R.string.app_name), Toast.LENGTH_SHORT);
			}
		} else if (panel.rankPressed) {
			panel.rankPressed = false;
			runOnUiThread(new LeaderboardDialogRunnable(this));
		}
	}

	/**
	 * Leaves game state: the menu scene comes back at once (gameState 1), then the game's Release*
	 * runnable disposes it; with replay set, its pending flag makes that runnable launch it again.
	 */
	void leaveGame(short state, boolean replay) {
		// Each state has its own replay flag and release runnable, and the default branch covers
		// 21.
		Runnable release;
		switch (state) {
			case 13: blockReplay = replay; release = new ReleaseCountdownRunnable(this); break;
			case 14: sprintReplay = replay; release = new ReleaseDriftSceneRunnable(this); break;
			case 15: invadersReplay = replay; release = new ReleaseSpawnSceneRunnable(this); break;
			case 16: electricRingReplay = replay; release = new ReleaseAuxSceneRunnable(this); break;
			case 17: guessReplay = replay; release = new ReleaseAuxBSceneRunnable(this); break;
			case 18: raceReplay = replay; release = new ReleaseCSceneRunnable(this); break;
			case 20: heliReplay = replay; release = new ReleaseSecondarySceneRunnable(this); break;
			default: climbReplay = replay; release = new ReleasePrimarySceneRunnable(this); break;
		}
		// The menu state is set before the menu scene returns, so back and focus handling see the
		// menu from here on.
		gameState = 1;
		inGame = inMenu = false;
		if (endAnimationSprite != null) endAnimationSprite.z();
		endAnimationSprite = null;
		backToMenuScene();
		// With replay set, the arcade page, menu music, banner and interstitial are all skipped,
		// so the release runnable can start the game again.
		if (!replay) {
			openScreen(returnScreen);
			playMusic((short) 0);
			showBanner(true);
			showInterstitial();
		}
		// The release runnable is posted rather than run, so it executes after this call and after
		// the menu scene is back.
		handler.post(release);
	}

	/**
	 * This mirrors the attach runnables used in openScreen, but for states 16 and 18 it wraps a
	 * new task.
	 */
	private Runnable attacher(short state) {
		switch (state) {
			case 13: return new AttachCountdownSceneRunnable(this);
			case 14: return new AttachDriftSceneRunnable(this);
			case 15: return new AttachSpawnSceneRunnable(this);
			case 16: return new ElectricRingStartRunnable(new ElectricRingTask(this));
			case 17: return new AttachAuxSceneRunnable(this);
			case 18: return new StuntJumpStartRunnable(new StuntJumpTask(this));
			case 20: return new AttachSecondarySceneRunnable(this);
			default: return new AttachPrimarySceneRunnable(this);
		}
	}

	/**
	 * The end animation of the invaders (after a ship hit or a cleared wave) and of the climb (a
	 * fall or a hazard): endAnimationSprite plays once at the player, and the listener shows the
	 * result panel when it is over.
	 */
	private void playEndAnimation(org.andengine.c.d.e s, c_2 at, org.andengine.c.f.b_2 listener) {
		// The guard keeps a second end animation from starting and skips a game whose scene is
		// null.
		if (endAnimationSprite != null || s == null) return;
		endAnimationSprite = new org.andengine.c.f.a_2(at.n(), at.p(), endAnimationRegion, vertexBufferManager);
		s.b((c_2) endAnimationSprite);
		endAnimationSprite.a(100, false, listener);
	}

	/** Invaders over (wave cleared or ship hit). */
	void showInvadersEndAnimation() {
		if (sugarInvasionScene != null) playEndAnimation(sugarInvasionScene.scene, sugarInvasionScene.shipSprite, new InvadersSceneListener(this));
	}

	/** Climb lost: the climber fell below the start or touched a sliding hazard. */
	void showClimbEndAnimation() {
		// The climb animation is shown only while the game is being played, not while it is paused
		// or over.
		if (candyClimbScene != null && inGame && !inMenu)
			playEndAnimation(candyClimbScene.scene, candyClimbScene.climberSprite, new ResultSceneListener(this));
	}

	/**
	 * A texture the size of assets/gfx/name.png divided by f: the games scale their art up by
	 * ScreenScaling on smaller screens, so their regions shrink by the same factor (menu art: 1).
	 */
	private org.andengine.opengl.c.a_2 texture(String name, float f) {
		// The new texture's size is the PNG's size divided by f and rounded. For example, a 200 x
		// 100 image with f = 1.5 gives 133 x 67.
		org.andengine.opengl.c.a_2 t = org.andengine.opengl.c.a.a.a_2.fromAsset(assetManager, "gfx/" + name + ".png", 64, 64);
		return new org.andengine.opengl.c.a.a.a_2(textureManager, Math.round(t.getWidth() / f), Math.round(t.getHeight() / f), org.andengine.opengl.c.f.b);
	}

	private org.andengine.opengl.c.c.d region(String name, float f) { return new org.andengine.opengl.c.c.d(texture(name, f)); }

	private org.andengine.opengl.c.c.f tiled(String name, int columns, int rows, float f) {
		// The texture is split into columns times rows frames, so 4, 1 gives four frames in a row.
		return new org.andengine.opengl.c.c.f(texture(name, f), columns, rows);
	}

	private org.andengine.a.c.a_2 sound(String name) {
		try {
			// Effects are read from the sfx folder as name.ogg.
			return org.andengine.a.c.b.a(soundManager, this, "sfx/" + name + ".ogg");
		} catch (IOException e) {
			// A load failure gives null instead of an exception, so loading carries on without
			// that sound.
			return null;
		}
	}
}
