package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.andengine.b.a.a.a_2;
import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

/**
 * Heli mini-game: builds the sprites, bodies, sounds and HUD. Call initialize first, then update
 * and updateTimer each frame, and dispose once at the end.
 */
public class HeliMiniGame {

	protected a_2 gameScene;
	
	private org.andengine.a.c.a_2 sirenSound, alarmSound;
	private boolean soundEnabled;
	
	protected Body ballBody;
	protected Body platformBody;
	/** ball sprite */
	protected org.andengine.c.f.f ballSprite;
	protected org.andengine.c.f.e platformSprite;
	
	public ArrayList overlayEntities;
	public ArrayList sceneEntities;

	private b_2 scoreText;
	/** the heli physics body */
	protected Body heliBody;
	/** the heli sprite */
	protected org.andengine.c.f.e heliSprite;

	/** the ceiling sprite */
	protected org.andengine.c.c.g ceilingBar;
	
	private b_2 timeText;
	
	protected org.andengine.c.d.e physicsScene;

	/** spike mesh */
	protected org.andengine.c.c.c spikeMesh;
	/** warning text */
	org.andengine.c.f.e warningText;
	org.andengine.c.f.e distanceText;
	
	/** Ground sprite movers */
	org.andengine.c.a.l leftMover = new org.andengine.c.a.l(
			new org.andengine.c.a.n(30, 0, -800));
	/**
	 * Both movers cover 800 with the same first argument, so the two ground copies stay 800 apart.
	 * Changing one alone opens a gap.
	 */
	org.andengine.c.a.l rightMover = new org.andengine.c.a.l(
			new org.andengine.c.a.n(30, 800, 0));
	
	private ArrayList bodies;

	/** Whether a ball tile change is pending */
	protected boolean rotatePending;

	/** Whether a score increment is pending */
	protected boolean scorePending;

	protected org.andengine.a.c.a_2 crashSound, boostSound, rocketSound;
	
	/** Swinging arms */
	org.andengine.c.b.a_2[] platformArms;
	/**
	 * These are the tags stored with Body.setUserData, and each body kind needs its own value.
	 */
	public final short platformType = 1;
	public final short boostType = 2;
	public final short obstacleType = 3;
	public final short heliType = 4;
	public final short ballType = 5;
	public final short wallType = 6;
	/** Fixture definitions */
	FixtureDef groundFixture = org.andengine.d.a.a.c.a(
			0.0f, 0.5f, 0.5f), platformFixture = org.andengine.d.a.a.c.a(
			1f, 0.5f, 0.5f), ballFixture = org.andengine.d.a.a.c.a(
			1f, 0.5f, 0.5f, true);

	boolean spinReset = false;

	// Swinging arm anchors
	org.andengine.c.b.a.c[] platformArmAnchors;
	// Force to hold helicopter
	Vector2 heliHoldForce, ballWeightForce, heliWeightForce;
	
	// Game state flags
	protected boolean finishShown = false, platformMoving = false, 
			gameOver = false, crashed = false, warning = false;
	// Timer text builder
	StringBuilder timeBuilder = new StringBuilder(256);
	// Number formatter
	DecimalFormat numberFormat = new DecimalFormat("####");
	
	protected boolean scoreDirty = false;

	private final int levelCount = 10;
	
	float heliMass = 0, ballMass = 0;
	// Remaining time in milliseconds and score
	int timeLeft = 60000, score = 0;
	// Movement state
	boolean movingRight = true;
	// Platform speed
	float platformSpeed = 0;
	/** Coins popup */
	protected CoinsPopup coinsPopup;
	/** Pause menu scene object */
	protected PauseMenuScene pauseMenu;

	public boolean effectsCreated = false;
	private boolean sceneCreated = false;
	
	/**
	 * The case labels in stopSound and playSound need these to stay final constants with distinct
	 * values.
	 */
	protected final short sirenId = 0;
	protected final short alarmId = 1;
	protected final short boostId = 2;
	protected short boostTimer = 1900;
	protected final short rocketId = 3;
	protected short rocketTimer = 900;
	protected boolean rocketActive = false;
	protected final short crashId = 4;
	protected short crashTimer = 5000;
	protected boolean boostActive = false;
	
	org.andengine.b.a.a.a.a fuelGauge;
	float heliY = 0, heliHeight = 0;
	float floorY = 0;

	/**
	 * Creates a new heli mini-game scene
	 */
	public HeliMiniGame() {
	}

	private void initSounds(org.andengine.a.c.c sound, Context context, org.andengine.a.c.a_2 alarm, org.andengine.a.c.a_2 siren, org.andengine.a.c.a_2 boost, org.andengine.a.c.a_2 crash, org.andengine.a.c.a_2 rocket) {
		alarmSound = alarm;
		sirenSound = siren;
		boostSound = boost;
		crashSound = crash;
		rocketSound = rocket;
	}
	
	private void createTimerHud(org.andengine.opengl.a.a_2 font, org.andengine.opengl.d.e pac, int displayScaling, org.andengine.opengl.c.c.b pacstar) {
		// Create the text used to display the current time remaining
		timeText = new b_2(0.0f, 0.0f, font, "0123456789Distance", pac);
		timeText.a("0");
		timeText.e(0.f, 0.f);
		timeText.g(ScreenScaling.scaleForScreen(
				displayScaling, 0.45f));
		timeText.b(10, 2);
		gameScene.b((c_2) timeText);
		overlayEntities.add(timeText);
		
		distanceText = new org.andengine.c.f.e(0.0f, 0.0f, pacstar, pac);
		distanceText.e(0.f, 0.f);
		distanceText.g(ScreenScaling.scaleForScreen(
				displayScaling, 0.67f));
		
		// The distance sprite's x is 790 minus its e(). The score text subtracts both e() values
		// from 780, so with values of 100 and 40 they sit at 690 and 640.
		distanceText.b(790 - distanceText.e(), 7.0f);
		gameScene.b((c_2) distanceText);
		overlayEntities.add(distanceText);
		
		// Create text for the current score
		scoreText = new b_2(0.0f, 0.0f, font, "0123456789", pac);
		scoreText.a("0");
		scoreText.e(0.f, 0.f);
		scoreText.g(ScreenScaling.scaleForScreen(
				displayScaling, 0.45f));
		scoreText.b(
				780 - scoreText.e() - distanceText.e(), 2);
		gameScene.b((c_2) scoreText);
		overlayEntities.add(scoreText);
	}

	private void createPlatformArms(org.andengine.opengl.c.c.b arms, org.andengine.opengl.d.e pac) {
		platformArms = new org.andengine.c.b.a_2[2];
		platformArmAnchors = new org.andengine.c.b.a.c[2];
		// Anchor
		platformArmAnchors[0] = new org.andengine.c.b.a.c(420f, 400f+32f+4f);
		platformArmAnchors[1] = new org.andengine.c.b.a.c( 370f, 400f+32f+4f);
		platformArms[0] = new org.andengine.c.b.a_2(
				platformArmAnchors[0], 6f, 6f, 10, arms, pac);
		platformArms[0].a(770, 1);
		platformArms[0].a(
				new org.andengine.c.b.b.f(20f, 5f));
		platformArms[0].a(
				new org.andengine.c.b.b.a(5f, 0f));
		platformArms[0].a(
				new org.andengine.c.b.c.d(0.5f));
		platformArms[0].a(
				new org.andengine.c.b.b.d());
		platformArms[0]
				.a(new org.andengine.c.b.c.f(
						0f, 1f, 0.6f, 0.1f));
		platformArms[0].a(
				new org.andengine.c.b.c.a(0f, 1f,
						1f, 0.4f));
		physicsScene.b(platformArms[0]);
		platformArms[1] = new org.andengine.c.b.a_2(
				platformArmAnchors[1], 6f, 6f, 10, arms, pac);
		platformArms[1].a(770, 1);
		platformArms[1].a(
				new org.andengine.c.b.b.f(-20f, 5f));
		platformArms[1].a(
				new org.andengine.c.b.b.a(-5f, 0f));
		platformArms[1].a(
				new org.andengine.c.b.c.d(0.5f));
		platformArms[1].a(
				new org.andengine.c.b.b.d());
		platformArms[1]
				.a(new org.andengine.c.b.c.f(
						0f, 1f, 0.6f, 0.1f));
		platformArms[1].a(
				new org.andengine.c.b.c.a(0f, 1f,
						1f, 0.4f));
		physicsScene.b(platformArms[1]);
		// Only arm 1 is set here; initialize and updatePlatform then keep exactly one arm passed
		// true.
		platformArms[1].e(false);
	}
	
	/**
	 * Builds up the game elements.
	 * 
	 * @param displayScaling
	 *            the scaling to apply
	 */
	private void buildScene(org.andengine.opengl.c.c.d skyTexture, org.andengine.opengl.c.c.d groundTexture,
			org.andengine.opengl.d.e pac, int displayScaling, org.andengine.d.a.a.d world, org.andengine.opengl.c.c.f tiles, org.andengine.opengl.c.c.b platform, org.andengine.opengl.c.c.b pacstar, org.andengine.opengl.a.a_2 font,
			org.andengine.opengl.c.c.b arms, org.andengine.opengl.c.c.c ball, org.andengine.opengl.c.c.b heli, org.andengine.opengl.c.c.b spike, org.andengine.b.a.b gaugeMeter, org.andengine.opengl.c.c.b regionBack, org.andengine.opengl.c.c.b gauge, org.andengine.opengl.c.c.b bar) {
		// The backrop sprite
		org.andengine.c.f.e theme = new org.andengine.c.f.e(0f, 0f, skyTexture,
				pac);
		theme.e(0, 0);
		theme.g(ScreenScaling.scaleForPhone(
				displayScaling, 1.0f));
		physicsScene
				.a(new org.andengine.c.d.a.g(theme));
		overlayEntities.add(theme);
		
		createMovers(groundTexture, pac, displayScaling);
		
		// The swinging arms
		createPlatformArms(arms, pac);
		createGround(tiles, pac, displayScaling, world);
		createPlatform(pac, displayScaling, world, platform);
		createBall(pac, displayScaling, world, ball);
		createHelicopter(pac, displayScaling, world, heli, spike);
		createSpikes(pac);
		createGauge(pac, gaugeMeter, regionBack, gauge, displayScaling, bar);
		// This must follow createGauge, which creates the gameScene the HUD is added to.
		createTimerHud(font, pac, displayScaling, pacstar);
	}
	
	private void createMovers(org.andengine.opengl.c.c.d groundTexture, org.andengine.opengl.d.e pac, int displayScaling) {
		// Left mover
		org.andengine.c.f.e leftGround = new org.andengine.c.f.e(0f, 0f,
				groundTexture, pac);
		leftGround.e(0, 0);
		leftGround.g(ScreenScaling.scaleForScreen(
				displayScaling, 0.666667f));
		leftGround.b(0, 300);
		physicsScene.b((c_2) leftGround);
		overlayEntities.add(leftGround);

		// Right mover
		org.andengine.c.f.e rightGround = new org.andengine.c.f.e(0f, 0f,
				groundTexture, pac);
		rightGround.e(0, 0);
		rightGround.g(ScreenScaling.scaleForScreen(
				displayScaling, 0.666667f));
		// This starts 800 to the right of leftGround, matching the movers' start values.
		rightGround.b(800, 300);
		physicsScene.b((c_2) rightGround);
		overlayEntities.add(rightGround);
		
		//Apply the movement modifiers
		leftGround.a(leftMover);
		rightGround.a(rightMover);
	}
	
	private void createSpikes(org.andengine.opengl.d.e pac) {
		// Create the spike mesh vertices
		float spikeCol = packedColor();
		// There are six vertices of three floats each (x, y, packed colour). That makes 18 floats,
		// so vertices.length / 3 gives 6 vertices, or two triangles.
		float[] vertices = new float[] { 10f, 20f, spikeCol, 40f,
				20f, spikeCol, 0f, 40f, spikeCol, 0f, 0f, spikeCol, 40f, 20f, spikeCol, 10f, 20f, spikeCol };
		spikeMesh = new org.andengine.c.c.c(300f, 240f,
				vertices, vertices.length / 3, org.andengine.c.c.d.TRIANGLES,
				pac);
		spikeMesh.e(0.f, 0.f);
		spikeMesh.g(0.4f);
		spikeMesh.c(
				80f * spikeMesh.r() / 2f, 80f * spikeMesh.s() / 2f);
		spikeMesh.d(-90f);
		physicsScene.b((c_2) spikeMesh);
		overlayEntities.add(spikeMesh);
		spikeMesh.b(400, 400 + 32 + 16);
		
	}

	private void createPlatform(org.andengine.opengl.d.e pac, int displayScaling, org.andengine.d.a.a.d world, org.andengine.opengl.c.c.b platform) {
		// Initialize the platform
		platformSprite = new org.andengine.c.f.e(
				400 - platform.b() / 2f, 200f, platform, pac);
		platformSprite
				.g(ScreenScaling.scaleForScreen(
						displayScaling, 0.25f));
		platformSprite.b(true);
		physicsScene.b((c_2) platformSprite);
		platformBody = org.andengine.d.a.a.c.b(world,
				platformSprite, BodyType.DynamicBody, platformFixture);
		platformBody.setUserData(platformType);

		world.a(new org.andengine.d.a.a.a(
				platformSprite, platformBody, true, true));
		overlayEntities.add(platformSprite);
		bodies.add(platformBody);
	}

	private void createHelicopter(org.andengine.opengl.d.e pac, int displayScaling, org.andengine.d.a.a.d world, org.andengine.opengl.c.c.b heli, org.andengine.opengl.c.c.b spike) {
		// Initialize the helicopter
		heliSprite = new org.andengine.c.f.e(400 - heli.b() / 2f + 50, 0, heli, pac);
		heliSprite.g(0.6667f);
		heliSprite.b(true);
		heliSprite.f(true);
		physicsScene.b((c_2) heliSprite);
		heliBody = org.andengine.d.a.a.c.a(world,
				heliSprite, BodyType.DynamicBody, platformFixture);
		heliBody.setUserData(heliType);
		heliBody.setFixedRotation(true);
		
		world.a(new org.andengine.d.a.a.a(
				heliSprite, heliBody, true, true));
		overlayEntities.add(heliSprite);
		bodies.add(heliBody);
		
		org.andengine.c.f.e rotor = new org.andengine.c.f.e(-12.9f, 0, spike, pac);
		rotor.g(0.6667f);
		rotor.b(true);
		heliSprite.b(rotor);
		overlayEntities.add(rotor);
		
		org.andengine.c.a.l rotorSpin = new org.andengine.c.a.l(new org.andengine.c.a.s(
				new org.andengine.c.a.r(0.15f, 0.67f, -0.67f, 0.67f, 0.67f), 
				new org.andengine.c.a.r(0.15f, -0.67f, 0.67f, 0.67f, 0.67f)
				));
		rotor.a(rotorSpin);
		
		org.andengine.c.c.g blades = new org.andengine.c.c.g(10, -2, 4, 30, pac);
		blades.b(true);
		blades.a(org.andengine.f.d.a.b_3);
		blades.c(blades.e() / 2f, blades.f() / 2f);
		blades.a(new org.andengine.c.a.l(new org.andengine.c.a.q(0.2f, 0, 360)));
		heliSprite.b(blades);
		overlayEntities.add(blades);
		
		heliBody.setLinearVelocity(0, 0);
	}

	private void createBall(org.andengine.opengl.d.e pac, int displayScaling, org.andengine.d.a.a.d world, org.andengine.opengl.c.c.c ballPac) {
		
		ballSprite = new org.andengine.c.f.f(400 - ballPac.b() / 2f + 50, 0, ballPac, pac);
		ballSprite.g(0.35f);
		ballSprite.b(true);
		physicsScene.b((c_2) ballSprite);
		overlayEntities.add(ballSprite);
		
		ballBody = org.andengine.d.a.a.c.b(world,
				ballSprite, BodyType.DynamicBody, ballFixture);
		ballBody.setUserData(ballType);
		world.a(new org.andengine.d.a.a.a(
				ballSprite, ballBody, true, true));
		bodies.add(ballBody);
	}
	/**
	 * Builds the game scene final ground.
	 * 
	 * @param displayScaling
	 *            the scaling to apply
	 */
	private void createGround(org.andengine.opengl.c.c.f groundTilesPac, org.andengine.opengl.d.e pac, int displayScaling, org.andengine.d.a.a.d world) {
		ceilingBar = new org.andengine.c.c.g(
				0f, 280f, 800f, 4f, pac);
		// Create the border rectangles for the game
		org.andengine.c.c.g leftSprite = new org.andengine.c.c.g(
				0f, 0f, 800f, 2f, pac);
		org.andengine.c.c.g rightSprite = new org.andengine.c.c.g(0f, 0f, 2f, 480f,
				pac);
		org.andengine.c.c.g rightSprite2 = new org.andengine.c.c.g(798f, 0f, 2f,
				480f, pac);
		ceilingBar.b(true);
		ceilingBar.c(false);
		ceilingBar.a(org.andengine.f.d.a.c);
		// Apply a looping modifier to the ceiling bar
		org.andengine.c.a.l modifier = new org.andengine.c.a.l(
				new org.andengine.c.a.s(
						new org.andengine.c.a.a(0.2f, 1f, 0f),
						new org.andengine.c.a.a(0.2f, 0f,
								1f)));
		ceilingBar.a(modifier);
		ceilingBar.a(false);
		overlayEntities.add(ceilingBar);
		leftSprite.b(true);
		leftSprite.c(true);
		leftSprite.a(false);
		overlayEntities.add(leftSprite);
		rightSprite.b(true);
		rightSprite.c(true);
		rightSprite.a(false);
		overlayEntities.add(rightSprite);
		rightSprite2.b(true);
		rightSprite2.c(true);
		rightSprite2.a(false);
		overlayEntities.add(rightSprite2);
		Body leftBody = org.andengine.d.a.a.c.a(world,
				leftSprite, BodyType.StaticBody, groundFixture);
		bodies.add(leftBody);
		leftBody = org.andengine.d.a.a.c.a(world,
				rightSprite, BodyType.StaticBody, groundFixture);
		bodies.add(leftBody);
		leftBody = org.andengine.d.a.a.c.a(world,
				rightSprite2, BodyType.StaticBody, groundFixture);
		bodies.add(leftBody);
		physicsScene.b((c_2) leftSprite);
		physicsScene.b((c_2) ceilingBar);
		physicsScene.b((c_2) rightSprite);
		physicsScene.b((c_2) rightSprite2);
		
		for(int i = 0; i < 7; i++) {
			// With a factor of 0.298 and a region 400 wide, tile 0 sits at x -140.4 and each next
			// tile is 119.2 further on, which puts tile 6 at 574.8.
			org.andengine.c.f.f tileSprite = new org.andengine.c.f.f((-groundTilesPac.b()/2.0f) * (1-ScreenScaling.scaleForScreen(displayScaling, 0.298f)) + i * ScreenScaling.scaleForScreen(displayScaling, 0.298f) * groundTilesPac.b(), 455 - groundTilesPac.c() / 2.0f, groundTilesPac, pac);
			tileSprite.e(groundTilesPac.b() / 2.0f, groundTilesPac.c() / 2.0f);
			tileSprite.g(ScreenScaling.scaleForScreen(displayScaling, 0.298f));
			tileSprite.b(true);
			tileSprite.c(true);
			tileSprite.b(3);
			physicsScene.b((c_2) tileSprite);
			tileSprite.a(wallType);
			overlayEntities.add(tileSprite);
			
			// add the physical part
			Body tileBody = org.andengine.d.a.a.c.a(world, tileSprite, BodyType.StaticBody, groundFixture);
			// Tiles carry wallType, but the three border bodies above get no user data, so
			// getUserData returns null for them.
			tileBody.setUserData(wallType);
			world.a(new org.andengine.d.a.a.a(tileSprite, tileBody, true, true));
			bodies.add(tileBody);
		}
	}

	/**
	 * Builds the game scene fuel gauge.
	 * 
	 * @param displayScaling
	 *            the scaling to apply
	 */
	private void createGauge(org.andengine.opengl.d.e pac, org.andengine.b.a.b gaugeMeter, org.andengine.opengl.c.c.b regionBack, org.andengine.opengl.c.c.b gauge, int displayScaling, org.andengine.opengl.c.c.b back) {
		
		// The new "gauge" scene
		gameScene = new a_2();
		
		float y = 480f - regionBack.c() - 10f;
		
		// Fuel gauge meter object
		fuelGauge = new org.andengine.b.a.a.a.a(
				10, y, gaugeMeter, regionBack,
				gauge, 0.1f, pac, new AccelerometerForceListener(this));
		fuelGauge.c().a(770, 771);
		fuelGauge.c().a(0, 0, 0);
		fuelGauge.c().j(0.5f);
		fuelGauge.c().e(0, 128);
		fuelGauge.c().g(1.0f);

		fuelGauge.d().g(1.0f);
		fuelGauge.d().a(1, 0.1f, 0.1f);
		fuelGauge.d().j(0.7f);
		// Set the object up and put it into the gauge scene
		fuelGauge.e();
		gameScene.a((org.andengine.c.d.e) fuelGauge);
		sceneEntities.add(fuelGauge.c());
		sceneEntities.add(fuelGauge.d());
		// Background touch controls detector
		org.andengine.c.c.g clickBg = new JumpTouchListener(
				this, 0.0f, 0.0f, 180f, 180f, pac);
		// The touch area covers x 615 to 795 and y 295 to 475 of the 800 by 480 layout.
		clickBg.b(615f, 295f);
		clickBg.a(org.andengine.f.d.a.c);
		clickBg.a(false);
		clickBg.b(true);
		gameScene.a((org.andengine.c.d.d) clickBg);
		gameScene.b((c_2) clickBg);
		sceneEntities.add(clickBg);

		// Create the warning text
		warningText = new org.andengine.c.f.e(0.0f, 0.0f, back, pac);
		warningText.e(0.f, 0.f);
		warningText.j(0.8f);
		warningText.g(
				ScreenScaling.scaleForScreen(displayScaling, 0.5f));
		warningText.a(0.11764706f, 0.11764706f,
				0.11764706f);
		warningText.b(670f, 340f);
		gameScene.b((c_2) warningText);
		sceneEntities.add(warningText);
	}
	/**
	 * Creates a packed spike color.
	 * 
	 * @return the packed spike color.
	 */
	private float packedColor() {
		return org.andengine.f.d.b.c(1.0f, 0f, 0f,
				1.0f);
	}

	/**
	 * Stops all sounds and releases their references.
	 */
	private void releaseSounds() {
		// Sounds are stopped before the references are nulled, because stopSound does nothing once
		// a reference is null.
		stopSound((short)alarmId);
		stopSound((short)sirenId);
		stopSound((short)boostId);
		stopSound((short)crashId);
		stopSound((short)rocketId);
		
		sirenSound = null;
		boostSound = null;
		crashSound = null;
		rocketSound = null;
		alarmSound = null;
	}

	/** Updates the game state for a frame */
	public void update() {
		if (rotatePending) {
			// Advance the ball tile
			ballSprite.b((ballSprite
					.Y() + 1) % 4);
			spinReset = false;
			rotatePending = false;
		}
		if (scorePending) {
			// Advance the score
			scorePending = false;
			score++;
			onLevelAdvance();
		}
		if(timeLeft <= 0) {
			gameOver = true;
		}
		heliY = heliSprite.p();
		// Helicopter reached the bar
		if(heliY > floorY-5) {
			//Crash!
			gameOver = true;
			crashed = true;
		}
		// Helicopter close to the bar
		if(heliY+heliHeight > floorY-10) {
			ceilingBar.a(true);
			warningText.a(155f / 255f, 0f,
					0.f);
			warning = true;
			// rocketActive is set here and in playSound, and it is cleared only in
			// stopSound(rocketId). This way the rocket sound starts once per approach rather than
			// every frame.
			if(!rocketActive && warning) {
				rocketActive = true;
				playSound(rocketId, 1.0f);
			}
		} else {
			warningText.a(0.11764706f, 0.11764706f,
					0.11764706f);
			// This runs on every frame outside the warning zone, and it resets rocketActive only
			// when the rocket sound exists and sound is enabled.
			stopSound(rocketId);
			ceilingBar.a(false);
			warning = false;
		}
		
		// Apply swing on platform
		Body pOffset = platformBody;
		// Once p() passes 480, the tile advances and any pending rotation is dropped, the same as
		// the pending case above.
		if(ballSprite.p() > 480) {
			ballSprite.b((ballSprite
					.Y() + 1) % 4);
			spinReset = false;
			rotatePending = false;
		}
		// The platform body's x is in physics units, so multiplying by 32 returns it to scene
		// coordinates, and the two anchors sit 5 to either side. A world centre x of 12.5 puts
		// anchor 0 at 405 and anchor 1 at 395.
		platformArmAnchors[0].b(
				pOffset.getWorldCenter().x
						* 32f + 5);
		platformArmAnchors[1].b(
				pOffset.getWorldCenter().x
						* 32f - 5);
		updatePlatform();
	}

	
	/** Refreshes the timer and score hud texts */
	public void updateTimer(int displayScaling) {
		// Write down the time remaining
		timeBuilder.setLength(0);
		
		// Whole seconds come first, then hundredths after the colon, so 12345 ms shows as 12:34.
		// "####" pads nothing, so 1050 ms shows as 1:5, not 1:05.
		timeBuilder.append(numberFormat
				.format(timeLeft / 1000));
		timeBuilder.append(":");
		timeBuilder.append(numberFormat
				.format((timeLeft % 1000) / 10));
		timeText.a(timeBuilder
				.toString());
		timeText.e(0.f, 0.f);
		timeText.g(ScreenScaling.scaleForScreen(
				displayScaling, 0.45f));
		timeText.b(10, -5);

		// Update the score, if set
		if (scoreDirty) {
			scoreDirty = false;
			// Write down the score taken
			scoreText.a(
					"" + numberFormat.format(score) + "");
			scoreText.e(0.f, 0.f);
			scoreText.g(ScreenScaling.scaleForScreen(
					displayScaling, 0.45f));
			scoreText
					.b(780 - scoreText.e()
							- distanceText.e(), -5);
			playSound(alarmId, 1.0f);
		}
	}
	
	/**
	 * Displays the main instructions pop up.
	 * 
	 * @param pContext
	 *            the context
	 * @param menuFont
	 *            the menu font
	 */
	public void showStartDialog(AssetManager res, Context pContext,
			Typeface menuFont) {
		Dialog help = new Dialog(pContext,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		help.requestWindowFeature(Window.FEATURE_NO_TITLE);
		help.setCancelable(true);
		help.setContentView(R.layout.mini_game);
		help.setOnCancelListener(new GameDialogCancelListener(this));

		Button first = (Button) help
				.findViewById(R.id.btn_popup_1);
		// INVISIBLE keeps the button's layout space, so the middle button stays where the layout
		// places it.
		first.setVisibility(View.INVISIBLE);

		final Dialog dlg = help;
		Button second = (Button) help
				.findViewById(R.id.btn_popup_2);
		second.setText(R.string.in_game_heli_Start);
		second.setTypeface(menuFont);
		second.setTextColor(Color.argb(255, 255, 236, 183));
		second.setBackgroundResource(R.drawable.button_block);
		second.setOnClickListener(new GameDialogClickListener(
				this, dlg));

		Button third = (Button) help
				.findViewById(R.id.btn_popup_3);
		third.setVisibility(View.INVISIBLE);

		TextView welcomeTop = (TextView) help
				.findViewById(R.id.dialog_mini_game_title);
		welcomeTop.setTypeface(menuFont);
		welcomeTop.setTextColor(Color.argb(255, 188, 36, 110));
		welcomeTop.setText(R.string.in_game_heli_title);
		TextView welcomeDesc = (TextView) help
				.findViewById(R.id.dialog_mini_game_desc);
		welcomeDesc.setTypeface(menuFont);
		welcomeDesc.setTextColor(Color.argb(255, 255, 236, 183));
		welcomeDesc.setText(R.string.in_game_heli_Description);
		help.show();
	}
	
	/**
	 * Releases used resources.
	 */
	public void dispose(org.andengine.d.a.a.d world) {
		
		// This runs once only. The lists, scenes and fuelGauge are nulled, so a second call throws
		// NullPointerException.
		releaseSounds();
		if(pauseMenu != null) {
			pauseMenu.dispose();
		}
		
		if(coinsPopup != null) {
			coinsPopup.dispose();
		}
		
		// Release the anchors
		if(platformArmAnchors != null) {
			if(platformArmAnchors[0] != null) {
				platformArmAnchors[0].o();
			}
			if(platformArmAnchors[1] != null) {
				platformArmAnchors[1].o();
			}
		}
		// Release the swinging arms
		if(platformArms != null) {
			if(platformArms[0] != null) {
				platformArms[0].C();
				platformArms[0].D();
				platformArms[0].M();
				physicsScene.c(platformArms[0]);
				platformArmAnchors[0] = null;
				platformArms[0] = null;
			}
			if(platformArms[1] != null) {
				platformArms[1].C();
				platformArms[1].D();
				platformArms[1].M();
				physicsScene.c(platformArms[1]);
				platformArmAnchors[1] = null;
				platformArms[1] = null;
			}
			platformArms = null;
			platformArmAnchors = null;
		}
		
		// Release all overlay drawables
		for(org.andengine.c.e.d entity : (ArrayList<org.andengine.c.e.d>)overlayEntities) {
			world.b(world.a().a(entity));
						
			entity.D();
			entity.C();
			
			entity.M();

			physicsScene.c(entity);
			physicsScene.b(
					(org.andengine.c.d.d) entity);
		}
		overlayEntities.clear();
		overlayEntities = null;
		
		physicsScene.D();
		physicsScene.O();
		physicsScene.C();
		physicsScene.N();
		physicsScene.A();
		physicsScene.o();
		physicsScene.z();
		physicsScene.M();
		physicsScene = null;
		
		// Release and unregister all scene drawables
		for (org.andengine.c.e.d entity : (ArrayList<org.andengine.c.e.d>)sceneEntities) {
			// Release the entity's registration in the physics world as well
			world.b(world.a().a(
					entity));

			entity.D();
			entity.C();

			entity.M();
			gameScene.c(entity);
			gameScene.b(
					(org.andengine.c.d.d) entity);
		}
		// fuelGauge itself is not in sceneEntities, only its c() and d() parts are, so it is
		// released separately.
		fuelGauge.D();
		fuelGauge.C();
		fuelGauge.M();
		gameScene.c(fuelGauge);
		fuelGauge = null;
		sceneEntities.clear();
		sceneEntities = null;
		
		gameScene.D();
		gameScene.O();
		gameScene.C();
		gameScene.N();
		gameScene.A();
		gameScene.o();
		gameScene.z();
		gameScene.M();
		gameScene = null;
		
		// Release all registered world bodies
		for (Body worldBody : (ArrayList<Body>)bodies) {
			// Bodies are destroyed only after every entity above has been released.
			world.a(worldBody);
		}
		bodies.clear();
		bodies = null;
		
		leftMover.c();
		leftMover = null;
		rightMover.c();
		rightMover = null;
		
		ceilingBar = null;
		// Fixture definitions
		groundFixture = null;
		platformFixture = null;
		ballFixture = null;

		platformBody = null;
		platformSprite = null;
		
		heliBody = null;
		heliSprite = null;
		
		ballBody = null;
		ballSprite = null;
		
		spikeMesh = null;
		
		warningText = null;
		distanceText = null;
		timeText = null;
		
		scoreText = null;
		
		heliWeightForce = null;
		ballWeightForce = null;
		heliHoldForce = null;
		
		numberFormat = null;
		timeBuilder.setLength(0);
		timeBuilder = null;
		
		System.gc();
	}
	
	
	/**
	 * Initializes the mini game elements
	 * 
	 * @param context
	 *            activity context
	 * @param displayScaling
	 *            scaling to use
	 */
	public void initialize(org.andengine.opengl.c.e tm, org.andengine.opengl.d.e pac, org.andengine.opengl.a.a_2 font, org.andengine.b.a.c splash, AssetManager strings, org.andengine.opengl.a.c texturePac, org.andengine.d.a.a.d world, org.andengine.opengl.c.c.d regionStart, org.andengine.opengl.c.c.d regionBack, org.andengine.opengl.c.c.d regionPause, org.andengine.opengl.c.c.d regionPauseDone, org.andengine.opengl.c.c.d regionPlay, int displayScaling, boolean sound, org.andengine.a.c.c soundEngine, org.andengine.a.c.a_2 alarm, org.andengine.a.b.c music, boolean musicTrack, Context context, org.andengine.opengl.c.c.f tiles, org.andengine.opengl.c.c.b platform, org.andengine.opengl.c.c.c ball, org.andengine.opengl.c.c.b heli, org.andengine.opengl.c.c.b spike, org.andengine.opengl.c.c.b gauge, org.andengine.opengl.c.c.b regionGaugeMeter, org.andengine.opengl.c.c.b regionAlert, org.andengine.a.c.a_2 siren, org.andengine.a.c.a_2 boost, org.andengine.a.c.a_2 crash, org.andengine.a.c.a_2 rocket) {
		soundEnabled = sound;

		initSounds(soundEngine, context, alarm, siren, boost, crash, rocket);
		
		// This passes the ten digit characters "1234567890" to the font before any digit text is
		// drawn. The "####" pattern adds no grouping separators.
		font.a(numberFormat.format(1234567890L).toCharArray());
		// Box2D sensor fixtures report contacts but get no collision response, so the ball does
		// not collide physically with other bodies.
		ballFixture.isSensor = true;
		
		// The three lists must exist before buildScene, because every create step adds to them.
		overlayEntities = new ArrayList();
		sceneEntities = new ArrayList();
		bodies = new ArrayList();
		// Arguments bind by position, not by name. regionPause becomes the ground texture,
		// regionBack the platform, and regionPlay the distance sprite. platform becomes the arm
		// texture, splash the gauge meter, gauge the gauge background, regionGaugeMeter the gauge
		// and regionAlert the warning sprite.
		buildScene(regionStart, regionPause, pac, displayScaling, world, tiles, regionBack, regionPlay, font, platform, ball, heli, spike, splash, gauge, regionGaugeMeter, regionAlert);
		
		// Initialize required game components
		splash.a(gameScene);
		heliMass = heliBody.getMass();
		// This is the helicopter's weight along -y using the platform's standard gravity, eased by
		// 1 unit. A mass of 2 gives 2 × 9.80665 = 19.6133, so y is -18.6133. heliHoldForce gets an
		// equal but separate vector.
		heliWeightForce = new Vector2(0, -heliMass * SensorManager.GRAVITY_EARTH + 1f);
		heliHoldForce = new Vector2(0, -heliMass * SensorManager.GRAVITY_EARTH + 1f);
		ballMass = ballBody.getMass();
		ballWeightForce = new Vector2(0, -ballMass * SensorManager.GRAVITY_EARTH);
		
		// Adjust collider dimensions
		floorY = ceilingBar.p();
		heliHeight = heliSprite.f();
		
		platformArms[0].e(false);
		// Only arm 1 starts true, matching movingRight's initial true value.
		platformArms[1].e(true);
	}

	/**
	 * Stops a game sound
	 * 
	 * @param id
	 *            sound identifier
	 */
	protected void stopSound(short id) {
		switch (id) {
			// Top group
			case sirenId: {
				if(soundEnabled && sirenSound != null) {
					if(!sirenSound.a()) {
						sirenSound.h();
					}
				}
				break;
			}
			case boostId: {
				if(soundEnabled && boostSound != null) {
					if(!boostSound.a()) {
						boostSound.a(false);
						boostSound.h();
						boostActive = false;
						// These match the field initialisers, so a restarted boost or rocket
						// counts from the start again; change both together.
						boostTimer = 1900;
					}
				}
				break;
			}
			case rocketId: {
				if(soundEnabled && rocketSound != null) {
					if(!rocketSound.a()) {
						rocketSound.a(false);
						rocketSound.h();
						rocketTimer = 900;
						rocketActive = false;
					}
				}
				break;
			}
			// Bottom group
			case crashId: {
				if(soundEnabled && crashSound != null) {
					if(!crashSound.a()) {
						crashSound.h();
					}
				}
				break;
			}
			case alarmId: {
				if(soundEnabled && alarmSound != null) {
					if(!alarmSound.a()) {
						alarmSound.h();
					}
				}
				break;
			}
			default: {
				break;
			}
		}
	}

	/**
	 * Plays a game sound
	 * 
	 * @param id
	 *            sound identifier
	 * @param pRate
	 *            sound rate
	 */
	protected void playSound(short id, float pRate) {
		switch (id) {
			// Top group
			case sirenId: {
				if(soundEnabled && sirenSound != null) {
					if(!sirenSound.a()) {
						sirenSound.a(0.7f);
						sirenSound.b(pRate);
						sirenSound.e();
					}
				}
				break;
			}
			case boostId: {
				if(soundEnabled && boostSound != null) {
					if(!boostSound.a()) {
						boostSound.a(0.6f);
						boostSound.b(pRate);
						// Only API level 18 skips a(true) before e(). On that level the rocket
						// also takes 100 off rocketTimer on every start.
						if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2) {
							boostSound.e();
						} else {
							boostSound.a(true);
							boostSound.e();
						}
					}
				}
				break;
			}
			case rocketId: {
				if(soundEnabled && rocketSound != null) {
					if(!rocketSound.a()) {
						rocketSound.a(0.7f);
						rocketSound.b(pRate);
						rocketActive = true;
						if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2) {
							rocketSound.e();
							rocketTimer -= 100;
						} else {
							rocketSound.a(true);
							rocketSound.e();
						}
					}
				}
				break;
			}
			// Bottom group
			case crashId: {
				if(soundEnabled && crashSound != null) {
					if(!crashSound.a()) {
						crashSound.a(0.7f);
						crashSound.b(pRate);
						crashSound.e();
					}
				}
				break;
			}
			case alarmId: {
				if(soundEnabled && alarmSound != null) {
					if(!alarmSound.a()) {
						alarmSound.a(0.7f);
						alarmSound.b(pRate);
						alarmSound.e();
					}
				}
				break;
			}
			default: {
				break;
			}
		}
	}

	public void startEffects(short id, org.andengine.opengl.c.c.d regionStart2,
			org.andengine.opengl.c.c.d regionBack2, org.andengine.opengl.c.c.c regionPause, org.andengine.opengl.c.c.c regionPauseDone,
			org.andengine.opengl.c.c.c regionPlay, org.andengine.opengl.c.c.c regionGaugeMeter,
			org.andengine.opengl.c.c.c regionAlert, org.andengine.opengl.d.e pac, org.andengine.b.a.c splash, int displayScaling, org.andengine.a.c.a_2 sound) {
		// The menu is created once. Later calls ignore their arguments and only reattach
		// pauseMenu.scene.
		if (!effectsCreated) {
			effectsCreated = true;
			pauseMenu = new PauseMenuScene();
			pauseMenu.buildLayout(id, regionStart2, regionBack2, regionPause, regionPauseDone, regionPlay, regionGaugeMeter, regionAlert, pac, splash, 0.5f, displayScaling, sound, soundEnabled);
		}
		
		splash.a(pauseMenu.scene);
	}

	public void startBonus(short id, org.andengine.opengl.d.e pac, org.andengine.opengl.a.a_2 font, org.andengine.opengl.c.c.d regionBack, org.andengine.opengl.c.c.c charCoins, org.andengine.opengl.c.c.c optionOk, org.andengine.opengl.c.c.c optionSave,
			org.andengine.opengl.c.c.c optionWatch, org.andengine.f.d.a verdana, org.andengine.opengl.c.c.d levelUp, String coins, String coinsGain, String coinsLose, org.andengine.b.a.c splash, int displayScaling, org.andengine.a.c.a_2 sound, org.andengine.a.c.a_2 sound2, org.andengine.a.c.a_2 sound3) {
		// The popup is built once. Later calls only reattach the existing hud, and the popup keeps
		// the score from the first call.
		if (!sceneCreated) {
			
			// Stop all playing sounds before proceeding
			stopSound(alarmId);
			stopSound(sirenId);
			stopSound(boostId);
			stopSound(crashId);
			stopSound(rocketId);
			sceneCreated = true;
			// Create the coins popup UI object
			coinsPopup = new CoinsPopup();
			coinsPopup.show(id, pac, font, regionBack, charCoins, optionOk, optionSave, optionWatch, verdana, 
					levelUp, coins, coinsGain, coinsLose, score, 0, 100, displayScaling, sound, soundEnabled, sound2, sound3);
		}
		splash.a(coinsPopup.scene);
	}
	
	// Moves the platform back and forth
	public void updatePlatform() {
		if(platformMoving) {
			// The speed only changes when timeLeft is an exact multiple of 20000, so a timer that
			// steps past those values skips the update. At 60000 the speed is 1.2, at 40000 it is
			// 0.8, at 20000 it is 0.4 and at 0 it is 0.
			if(timeLeft % 20000 == 0) {
				platformSpeed = (timeLeft / 100000.0f) * 2.0f;
			}
						
			if(movingRight) {
				// Torque and velocity are reapplied every frame while platformMoving is set, at
				// 2.5 in either direction.
				platformBody.applyTorque(2, true);
				platformBody.setLinearVelocity(2.5f, 0);
			} else {
				platformBody.applyTorque(-2, true);
				platformBody.setLinearVelocity(-2.5f, 0);
			}
			// Direction flips only outside 80..630, so between those bounds the platform keeps its
			// last direction. Exactly one arm is passed true: arm 1 while moving right and arm 0
			// while moving left.
			if(platformSprite.n() > 630) {
				movingRight = false;
				platformArms[0].e(true);
				platformArms[1].e(false);
			} else if(platformSprite.n() < 80) {
				movingRight = true;
				platformArms[0].e(false);
				platformArms[1].e(true);
			}
		}
	}

	// Called after the score has been increased
	public void onLevelAdvance() {
		
	}
}
