/*
 * Builds and runs a mini-game on AndEngine and Box2D. The game scene holds a backdrop, two moving
 * ground sprites, two particle systems, static border and tile bodies, and dynamic platform, ball
 * and helicopter bodies. A HUD scene holds a joystick, a touch rectangle, a warning sign and the
 * timer and score texts. initialize must run first: it stores the sounds, allocates the entity and
 * body lists, builds everything through buildScene, then reads masses and positions. Each frame,
 * update reads pending flags, checks the time and the helicopter's height against floorY, moves
 * the particle emitters and drives the platform. updateTimer refreshes the texts. dispose tears it
 * all down once. Sounds go through playSound and stopSound, keyed by short ids.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.opengl.GLES20;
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
 * One instance drives one run of the game. Its fields tie the per-frame methods to what initialize
 * built, so update, updateTimer and dispose all expect initialize to have completed.
 */
public class HeliMiniGame {

	/**
	 * Created in createJoystick and handed to camera.a in initialize. It holds the joystick, touch
	 * rectangle, warning sign and the three HUD text items, and dispose tears it down after its
	 * entities.
	 */
	protected a_2 hudScene;
	
	/**
	 * Assigned in initSounds and nulled in releaseSounds. Every branch of playSound and stopSound
	 * checks for null first, so after release those calls do nothing.
	 */
	private org.andengine.a.c.a_2 sirenSound, alarmSound;
	/**
	 * Copied from initialize's sound argument. When false, playSound and stopSound skip every id.
	 * It is also passed on to the pause menu and the result panel.
	 */
	private boolean soundEnabled;
	
	protected Body ballBody;
	protected Body platformBody;
	/** ball sprite */
	protected org.andengine.c.f.f ballSprite;
	protected org.andengine.c.f.e platformSprite;
	
	/**
	 * Raw lists. dispose casts every element of both to org.andengine.c.e.d, so only entities of
	 * that type may be added. Items in sceneEntities go through the physicsScene teardown loop
	 * even when attached to hudScene.
	 */
	public ArrayList sceneEntities;
	public ArrayList hudEntities;

	private b_2 scoreText;
	/** the heli physics body */
	protected Body heliBody;
	/** the heli sprite */
	protected org.andengine.c.f.e heliSprite;

	/** the floor bar */
	protected org.andengine.c.c.g floorBar;
	
	private b_2 timeText;
	
	/**
	 * Parent of the backdrop, ground, particle, border, tile, platform, ball, helicopter and spike
	 * entities. dispose detaches the particle systems from it before it is nulled.
	 */
	protected org.andengine.c.d.e physicsScene;

	/** spike mesh */
	protected org.andengine.c.c.c spikeMesh;
	/** warning text */
	org.andengine.c.f.e warningSign;
	org.andengine.c.f.e distanceText;
	
	/** Ground sprite movers */
	org.andengine.c.a.l leftMover = new org.andengine.c.a.l(
			new org.andengine.c.a.n(30, 0, -800));
	/**
	 * Both movers take 30 as first argument. Their value pairs, 0 to -800 and 800 to 0, match the
	 * x positions 0 and 800 given to the two ground sprites in createMovers. They are fields so
	 * dispose can call c() on them.
	 */
	org.andengine.c.a.l rightMover = new org.andengine.c.a.l(
			new org.andengine.c.a.n(30, 800, 0));
	
	/**
	 * Every Box2D body made in this class is appended here: three borders, seven tiles, the
	 * platform, the ball and the helicopter. dispose passes each one to world.a.
	 */
	private ArrayList bodies;

	/** Whether a ball tile change is pending */
	protected boolean rotatePending;

	/** Whether a score increment is pending */
	protected boolean scorePending;

	/**
	 * Assigned in initSounds and used by the boostId, rocketId and crashId cases of playSound and
	 * stopSound.
	 */
	protected org.andengine.a.c.a_2 crashSound, boostSound, rocketSound;
	
	/** Particle systems */
	org.andengine.c.b.a_2[] particleSystems;
	/**
	 * Platform, helicopter, ball and tile bodies receive these values through setUserData, so code
	 * holding only a Body can tell which part it is. Tile sprites are also given wallType.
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

	/**
	 * update clears this each time it advances the ball tile.
	 */
	boolean spinReset = false;

	// Particle emitters
	org.andengine.c.b.a.c[] particleEmitters;
	// Force to hold helicopter
	Vector2 heliHoldForce, ballWeightForce, heliWeightForce;
	
	// Game state flags
	protected boolean dismissed = false, platformMoving = false, 
			gameOver = false, crashed = false, warning = false;
	// Timer text builder
	StringBuilder timeBuilder = new StringBuilder(256);
	// Number formatter
	DecimalFormat numberFormat = new DecimalFormat("####");
	
	/**
	 * updateTimer rewrites and repositions the score text and plays the alarm sound only while
	 * this is true, then clears it.
	 */
	protected boolean scoreDirty = false;

	private final int levelCount = 10;
	
	/**
	 * Filled in initialize from getMass once the bodies exist. They are used to build the weight
	 * and hold force vectors.
	 */
	float heliMass = 0, ballMass = 0;
	// Remaining time in milliseconds and score
	int timeLeft = 60000, score = 0;
	// Movement state
	boolean movingRight = true;
	// Platform speed
	float platformSpeed = 0;
	/** Coins popup */
	protected CoinsPopup resultPanel;
	/** Pause menu scene object */
	protected PauseMenuScene pauseMenu;

	/**
	 * Guards creation in showPauseMenu, so the pause menu is built at most once per instance.
	 */
	public boolean pauseMenuCreated = false;
	/**
	 * Guards showResultPanel, so the sounds are stopped and the coins popup is built at most once.
	 */
	private boolean sceneCreated = false;
	
	/**
	 * The ids are final shorts with constant initializers. That makes them compile-time constants,
	 * which Java requires for the case labels in playSound and stopSound.
	 */
	protected final short sirenId = 0;
	protected final short alarmId = 1;
	protected final short boostId = 2;
	/**
	 * stopSound(boostId) puts this back to 1900 when it stops the boost sound.
	 */
	protected short boostTimer = 1900;
	protected final short rocketId = 3;
	/**
	 * stopSound(rocketId) resets this to 900. On API 18 each rocket start in playSound subtracts
	 * 100 from it.
	 */
	protected short rocketTimer = 900;
	protected boolean rocketActive = false;
	protected final short crashId = 4;
	protected short crashTimer = 5000;
	protected boolean boostActive = false;
	
	/**
	 * Built in createJoystick with an AccelerometerForceListener bound to this instance. Only its
	 * c() and d() parts go into hudEntities.
	 */
	org.andengine.b.a.a.a.a joystick;
	/**
	 * update refreshes heliY each frame from heliSprite.p(). heliHeight is read once in initialize
	 * from heliSprite.f().
	 */
	float heliY = 0, heliHeight = 0;
	/**
	 * Read once in initialize from floorBar.p(). update compares the helicopter against it for
	 * both the crash and the warning tests.
	 */
	float floorY = 0;

	/**
	 * Creates a new heli mini-game scene
	 */
	public HeliMiniGame() {
	}

	/**
	 * Only copies the five sound handles into fields. Nothing plays here.
	 */
	private void initSounds(org.andengine.a.c.c sound, Context context, org.andengine.a.c.a_2 alarm, org.andengine.a.c.a_2 siren, org.andengine.a.c.a_2 boost, org.andengine.a.c.a_2 crash, org.andengine.a.c.a_2 rocket) {
		alarmSound = alarm;
		sirenSound = siren;
		boostSound = boost;
		crashSound = crash;
		rocketSound = rocket;
	}
	
	/**
	 * Creates the time, distance and score items, adds them to hudScene, and records them in
	 * sceneEntities so dispose releases them. Calls must come after createJoystick, since hudScene
	 * is null before that.
	 */
	private void createTimerHud(org.andengine.opengl.a.a_2 font, org.andengine.opengl.d.e vertexBufferManager, int screenWidth, org.andengine.opengl.c.c.b distanceRegion) {
		// Create the text used to display the current time remaining
		timeText = new b_2(0.0f, 0.0f, font, "0123456789Distance", vertexBufferManager);
		timeText.a("0");
		timeText.e(0.f, 0.f);
		timeText.g(ScreenScaling.scaleForScreen(
				screenWidth, 0.45f));
		timeText.b(10, 2);
		hudScene.b((c_2) timeText);
		sceneEntities.add(timeText);
		
		distanceText = new org.andengine.c.f.e(0.0f, 0.0f, distanceRegion, vertexBufferManager);
		distanceText.e(0.f, 0.f);
		distanceText.g(ScreenScaling.scaleForScreen(
				screenWidth, 0.67f));
		
		// The distance item is placed at x 790 minus its own e(). For an e() of 100 it lands at x
		// 690.
		distanceText.b(790 - distanceText.e(), 7.0f);
		hudScene.b((c_2) distanceText);
		sceneEntities.add(distanceText);
		
		// Create text for the current score
		scoreText = new b_2(0.0f, 0.0f, font, "0123456789", vertexBufferManager);
		scoreText.a("0");
		scoreText.e(0.f, 0.f);
		scoreText.g(ScreenScaling.scaleForScreen(
				screenWidth, 0.45f));
		// The score item sits left of the distance item, at 780 minus both e() values. With a
		// score e() of 40 and a distance e() of 100 it lands at x 640.
		scoreText.b(
				780 - scoreText.e() - distanceText.e(), 2);
		hudScene.b((c_2) scoreText);
		sceneEntities.add(scoreText);
	}

	/**
	 * Two systems are built as mirror images. Their emitters start at x 420 and 370, and they take
	 * (20, 5) and (5, 0) versus (-20, 5) and (-5, 0). Both use additive GL_SRC_ALPHA, GL_ONE
	 * blending, and both are attached to physicsScene. update overwrites the emitters' x every
	 * frame from the platform's centre.
	 */
	private void createParticleSystems(org.andengine.opengl.c.c.b particleRegion, org.andengine.opengl.d.e vertexBufferManager) {
		particleSystems = new org.andengine.c.b.a_2[2];
		particleEmitters = new org.andengine.c.b.a.c[2];
		// Emitters
		particleEmitters[0] = new org.andengine.c.b.a.c(420f, 400f+32f+4f);
		particleEmitters[1] = new org.andengine.c.b.a.c( 370f, 400f+32f+4f);
		particleSystems[0] = new org.andengine.c.b.a_2(
				particleEmitters[0], 6f, 6f, 10, particleRegion, vertexBufferManager);
		particleSystems[0].a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		particleSystems[0].a(
				new org.andengine.c.b.b.f(20f, 5f));
		particleSystems[0].a(
				new org.andengine.c.b.b.a(5f, 0f));
		particleSystems[0].a(
				new org.andengine.c.b.c.d(0.5f));
		particleSystems[0].a(
				new org.andengine.c.b.b.d());
		particleSystems[0]
				.a(new org.andengine.c.b.c.f(
						0f, 1f, 0.6f, 0.1f));
		particleSystems[0].a(
				new org.andengine.c.b.c.a(0f, 1f,
						1f, 0.4f));
		physicsScene.b(particleSystems[0]);
		particleSystems[1] = new org.andengine.c.b.a_2(
				particleEmitters[1], 6f, 6f, 10, particleRegion, vertexBufferManager);
		particleSystems[1].a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
		particleSystems[1].a(
				new org.andengine.c.b.b.f(-20f, 5f));
		particleSystems[1].a(
				new org.andengine.c.b.b.a(-5f, 0f));
		particleSystems[1].a(
				new org.andengine.c.b.c.d(0.5f));
		particleSystems[1].a(
				new org.andengine.c.b.b.d());
		particleSystems[1]
				.a(new org.andengine.c.b.c.f(
						0f, 1f, 0.6f, 0.1f));
		particleSystems[1].a(
				new org.andengine.c.b.c.a(0f, 1f,
						1f, 0.4f));
		physicsScene.b(particleSystems[1]);
		// Only system 1 is set here; initialize and updatePlatform then keep exactly one system
		// passed true.
		particleSystems[1].e(false);
	}
	
	/**
	 * Builds up the game elements.
	 * 
	 * @param screenWidth
	 *            the screen width to scale for
	 */
	private void buildScene(org.andengine.opengl.c.c.d skyTexture, org.andengine.opengl.c.c.d groundTexture,
			org.andengine.opengl.d.e vertexBufferManager, int screenWidth, org.andengine.d.a.a.d world, org.andengine.opengl.c.c.f tiles, org.andengine.opengl.c.c.b platform, org.andengine.opengl.c.c.b distanceRegion, org.andengine.opengl.a.a_2 font,
			org.andengine.opengl.c.c.b particleRegion, org.andengine.opengl.c.c.c ball, org.andengine.opengl.c.c.b heli, org.andengine.opengl.c.c.b rotorRegion, org.andengine.b.a.b camera, org.andengine.opengl.c.c.b controlBaseRegion, org.andengine.opengl.c.c.b controlKnobRegion, org.andengine.opengl.c.c.b alertRegion) {
		// The backrop sprite
		org.andengine.c.f.e backdrop = new org.andengine.c.f.e(0f, 0f, skyTexture,
				vertexBufferManager);
		// buildScene runs only from initialize. Each create call below appends to sceneEntities,
		// and most also append to bodies, so those lists must already exist.
		backdrop.e(0, 0);
		backdrop.g(ScreenScaling.scaleForPhone(
				screenWidth, 1.0f));
		physicsScene
				.a(new org.andengine.c.d.a.g(backdrop));
		sceneEntities.add(backdrop);
		
		// The ground movers are created before the particle systems and the physics parts, and
		// each is attached to physicsScene as it is made.
		createMovers(groundTexture, vertexBufferManager, screenWidth);
		
		// The particle systems
		createParticleSystems(particleRegion, vertexBufferManager);
		// Ground, platform, ball and helicopter all need the world argument to create and register
		// their bodies.
		createGround(tiles, vertexBufferManager, screenWidth, world);
		createPlatform(vertexBufferManager, screenWidth, world, platform);
		createBall(vertexBufferManager, screenWidth, world, ball);
		createHelicopter(vertexBufferManager, screenWidth, world, heli, rotorRegion);
		createSpikes(vertexBufferManager);
		createJoystick(vertexBufferManager, camera, controlBaseRegion, controlKnobRegion, screenWidth, alertRegion);
		// This must follow createJoystick, which creates the hudScene the timer HUD is added to.
		createTimerHud(font, vertexBufferManager, screenWidth, distanceRegion);
	}
	
	/**
	 * Two copies of the ground texture sit side by side at x 0 and 800, both at y 300. Each gets
	 * its own mover field, so dispose can reach them.
	 */
	private void createMovers(org.andengine.opengl.c.c.d groundTexture, org.andengine.opengl.d.e vertexBufferManager, int screenWidth) {
		// Left mover
		org.andengine.c.f.e leftGround = new org.andengine.c.f.e(0f, 0f,
				groundTexture, vertexBufferManager);
		leftGround.e(0, 0);
		leftGround.g(ScreenScaling.scaleForScreen(
				screenWidth, 0.666667f));
		leftGround.b(0, 300);
		physicsScene.b((c_2) leftGround);
		sceneEntities.add(leftGround);

		// Right mover
		org.andengine.c.f.e rightGround = new org.andengine.c.f.e(0f, 0f,
				groundTexture, vertexBufferManager);
		rightGround.e(0, 0);
		rightGround.g(ScreenScaling.scaleForScreen(
				screenWidth, 0.666667f));
		rightGround.b(800, 300);
		physicsScene.b((c_2) rightGround);
		sceneEntities.add(rightGround);
		
		//Apply the movement modifiers
		leftGround.a(leftMover);
		rightGround.a(rightMover);
	}
	
	/**
	 * The mesh is drawn in TRIANGLES mode from triples of x, y and packed colour. The 18 floats
	 * give 18 / 3 = 6 vertices, which is two triangles. It is created at (300, 240) and finally
	 * moved to (400, 448).
	 */
	private void createSpikes(org.andengine.opengl.d.e vertexBufferManager) {
		// Create the spike mesh vertices
		float spikeCol = packedColor();
		// The triangles are (10,20), (40,20), (0,40) and (0,0), (40,20), (10,20). Every vertex
		// uses the single colour from packedColor.
		float[] vertices = new float[] { 10f, 20f, spikeCol, 40f,
				20f, spikeCol, 0f, 40f, spikeCol, 0f, 0f, spikeCol, 40f, 20f, spikeCol, 10f, 20f, spikeCol };
		spikeMesh = new org.andengine.c.c.c(300f, 240f,
				vertices, vertices.length / 3, org.andengine.c.c.d.TRIANGLES,
				vertexBufferManager);
		spikeMesh.e(0.f, 0.f);
		spikeMesh.g(0.4f);
		spikeMesh.c(
				80f * spikeMesh.r() / 2f, 80f * spikeMesh.s() / 2f);
		spikeMesh.d(-90f);
		physicsScene.b((c_2) spikeMesh);
		sceneEntities.add(spikeMesh);
		// 400 + 32 + 16 gives y 448, a few units below the emitters' y of 436.
		spikeMesh.b(400, 400 + 32 + 16);
		
	}

	/**
	 * The x argument is 400 minus half of platform.b(). A b() of 128 gives 336. The dynamic body
	 * uses platformFixture and is registered with the world through an org.andengine.d.a.a.a built
	 * from the sprite, the body and two true flags.
	 */
	private void createPlatform(org.andengine.opengl.d.e vertexBufferManager, int screenWidth, org.andengine.d.a.a.d world, org.andengine.opengl.c.c.b platform) {
		// Initialize the platform
		platformSprite = new org.andengine.c.f.e(
				400 - platform.b() / 2f, 200f, platform, vertexBufferManager);
		platformSprite
				.g(ScreenScaling.scaleForScreen(
						screenWidth, 0.25f));
		platformSprite.b(true);
		physicsScene.b((c_2) platformSprite);
		// The platform and ball bodies come from c.b. The helicopter and all static borders and
		// tiles come from c.a.
		platformBody = org.andengine.d.a.a.c.b(world,
				platformSprite, BodyType.DynamicBody, platformFixture);
		platformBody.setUserData(platformType);

		world.a(new org.andengine.d.a.a.a(
				platformSprite, platformBody, true, true));
		sceneEntities.add(platformSprite);
		bodies.add(platformBody);
	}

	/**
	 * The helicopter starts at y 0 and 50 units right of the x the platform formula gives. Its
	 * body uses platformFixture. A rotor sprite and a blades rectangle are attached as its
	 * children, each with a looping modifier.
	 */
	private void createHelicopter(org.andengine.opengl.d.e vertexBufferManager, int screenWidth, org.andengine.d.a.a.d world, org.andengine.opengl.c.c.b heli, org.andengine.opengl.c.c.b rotorRegion) {
		// Initialize the helicopter
		heliSprite = new org.andengine.c.f.e(400 - heli.b() / 2f + 50, 0, heli, vertexBufferManager);
		heliSprite.g(0.6667f);
		heliSprite.b(true);
		heliSprite.f(true);
		physicsScene.b((c_2) heliSprite);
		heliBody = org.andengine.d.a.a.c.a(world,
				heliSprite, BodyType.DynamicBody, platformFixture);
		heliBody.setUserData(heliType);
		// Box2D setFixedRotation keeps forces from turning the helicopter body, so only its
		// position changes.
		heliBody.setFixedRotation(true);
		
		world.a(new org.andengine.d.a.a.a(
				heliSprite, heliBody, true, true));
		sceneEntities.add(heliSprite);
		bodies.add(heliBody);
		
		org.andengine.c.f.e rotor = new org.andengine.c.f.e(-12.9f, 0, rotorRegion, vertexBufferManager);
		rotor.g(0.6667f);
		rotor.b(true);
		heliSprite.b(rotor);
		sceneEntities.add(rotor);
		
		org.andengine.c.a.l rotorSpin = new org.andengine.c.a.l(new org.andengine.c.a.s(
				new org.andengine.c.a.r(0.15f, 0.67f, -0.67f, 0.67f, 0.67f), 
				new org.andengine.c.a.r(0.15f, -0.67f, 0.67f, 0.67f, 0.67f)
				));
		rotor.a(rotorSpin);
		
		org.andengine.c.c.g blades = new org.andengine.c.c.g(10, -2, 4, 30, vertexBufferManager);
		blades.b(true);
		blades.a(org.andengine.f.d.a.b_3);
		blades.c(blades.e() / 2f, blades.f() / 2f);
		blades.a(new org.andengine.c.a.l(new org.andengine.c.a.q(0.2f, 0, 360)));
		heliSprite.b(blades);
		sceneEntities.add(blades);
		
		// The helicopter starts with zero linear velocity.
		heliBody.setLinearVelocity(0, 0);
	}

	/**
	 * The ball uses the same x formula as the helicopter. Its sprite type carries the tile index
	 * that update cycles through Y() modulo 4.
	 */
	private void createBall(org.andengine.opengl.d.e vertexBufferManager, int screenWidth, org.andengine.d.a.a.d world, org.andengine.opengl.c.c.c ballRegion) {
		
		ballSprite = new org.andengine.c.f.f(400 - ballRegion.b() / 2f + 50, 0, ballRegion, vertexBufferManager);
		ballSprite.g(0.35f);
		ballSprite.b(true);
		physicsScene.b((c_2) ballSprite);
		sceneEntities.add(ballSprite);
		
		// ballFixture is a sensor by now, because initialize sets isSensor before buildScene runs.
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
	 * @param screenWidth
	 *            the screen width to scale for
	 */
	private void createGround(org.andengine.opengl.c.c.f tilesRegion, org.andengine.opengl.d.e vertexBufferManager, int screenWidth, org.andengine.d.a.a.d world) {
		// floorBar gets no body. Only the top, left and right rectangles become static bodies
		// here, along with seven tiles whose bodies are tagged wallType.
		floorBar = new org.andengine.c.c.g(
				0f, 280f, 800f, 4f, vertexBufferManager);
		// Create the border rectangles for the game
		org.andengine.c.c.g topBorder = new org.andengine.c.c.g(
				0f, 0f, 800f, 2f, vertexBufferManager);
		org.andengine.c.c.g leftBorder = new org.andengine.c.c.g(0f, 0f, 2f, 480f,
				vertexBufferManager);
		org.andengine.c.c.g rightBorder = new org.andengine.c.c.g(798f, 0f, 2f,
				480f, vertexBufferManager);
		floorBar.b(true);
		floorBar.c(false);
		floorBar.a(org.andengine.f.d.a.c);
		// Apply a looping modifier to the floor bar
		org.andengine.c.a.l modifier = new org.andengine.c.a.l(
				new org.andengine.c.a.s(
						new org.andengine.c.a.a(0.2f, 1f, 0f),
						new org.andengine.c.a.a(0.2f, 0f,
								1f)));
		floorBar.a(modifier);
		// update toggles floorBar.a with the warning state. It starts false here.
		floorBar.a(false);
		sceneEntities.add(floorBar);
		topBorder.b(true);
		topBorder.c(true);
		topBorder.a(false);
		sceneEntities.add(topBorder);
		leftBorder.b(true);
		leftBorder.c(true);
		leftBorder.a(false);
		sceneEntities.add(leftBorder);
		rightBorder.b(true);
		rightBorder.c(true);
		rightBorder.a(false);
		sceneEntities.add(rightBorder);
		// All three border bodies use groundFixture and get no user data, unlike the tiles.
		Body borderBody = org.andengine.d.a.a.c.a(world,
				topBorder, BodyType.StaticBody, groundFixture);
		bodies.add(borderBody);
		borderBody = org.andengine.d.a.a.c.a(world,
				leftBorder, BodyType.StaticBody, groundFixture);
		bodies.add(borderBody);
		borderBody = org.andengine.d.a.a.c.a(world,
				rightBorder, BodyType.StaticBody, groundFixture);
		bodies.add(borderBody);
		physicsScene.b((c_2) topBorder);
		physicsScene.b((c_2) floorBar);
		physicsScene.b((c_2) leftBorder);
		physicsScene.b((c_2) rightBorder);
		
		// Tile x is -w/2 * (1 - s) + i * s * w, where w is tilesRegion.b() and s is the scale for
		// factor 0.298. With w = 128 and s = 0.5, x runs from -32 in steps of 64, ending at 352
		// for i = 6.
		for(int i = 0; i < 7; i++) {
			org.andengine.c.f.f tileSprite = new org.andengine.c.f.f((-tilesRegion.b()/2.0f) * (1-ScreenScaling.scaleForScreen(screenWidth, 0.298f)) + i * ScreenScaling.scaleForScreen(screenWidth, 0.298f) * tilesRegion.b(), 455 - tilesRegion.c() / 2.0f, tilesRegion, vertexBufferManager);
			tileSprite.e(tilesRegion.b() / 2.0f, tilesRegion.c() / 2.0f);
			tileSprite.g(ScreenScaling.scaleForScreen(screenWidth, 0.298f));
			tileSprite.b(true);
			tileSprite.c(true);
			tileSprite.b(3);
			physicsScene.b((c_2) tileSprite);
			tileSprite.a(wallType);
			sceneEntities.add(tileSprite);
			
			// add the physical part
			Body tileBody = org.andengine.d.a.a.c.a(world, tileSprite, BodyType.StaticBody, groundFixture);
			// The tile sprites also get wallType through a(), so sprite and body carry the same
			// tag.
			tileBody.setUserData(wallType);
			world.a(new org.andengine.d.a.a.a(tileSprite, tileBody, true, true));
			bodies.add(tileBody);
		}
	}

	/**
	 * Builds the game scene joystick.
	 * 
	 * @param screenWidth
	 *            the screen width to scale for
	 */
	private void createJoystick(org.andengine.opengl.d.e vertexBufferManager, org.andengine.b.a.b camera, org.andengine.opengl.c.c.b controlBaseRegion, org.andengine.opengl.c.c.b controlKnobRegion, int screenWidth, org.andengine.opengl.c.c.b alertRegion) {
		
		// The new HUD scene
		hudScene = new a_2();
		
		// hudScene is created here, which is why createTimerHud must follow this call. y is 480
		// minus controlBaseRegion.c() minus 10, so a c() of 128 gives 342.
		float y = 480f - controlBaseRegion.c() - 10f;
		
		// Joystick object
		joystick = new org.andengine.b.a.a.a.a(
				10, y, camera, controlBaseRegion,
				controlKnobRegion, 0.1f, vertexBufferManager, new AccelerometerForceListener(this));
		joystick.c().a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		joystick.c().a(0, 0, 0);
		joystick.c().j(0.5f);
		joystick.c().e(0, 128);
		joystick.c().g(1.0f);

		joystick.d().g(1.0f);
		joystick.d().a(1, 0.1f, 0.1f);
		joystick.d().j(0.7f);
		// Set the object up and put it into the HUD scene
		joystick.e();
		hudScene.a((org.andengine.c.d.e) joystick);
		hudEntities.add(joystick.c());
		hudEntities.add(joystick.d());
		// Background touch controls detector
		org.andengine.c.c.g clickBg = new JumpTouchListener(
				this, 0.0f, 0.0f, 180f, 180f, vertexBufferManager);
		// The 180 by 180 JumpTouchListener at (615, 295) is registered on hudScene through both a
		// and b.
		clickBg.b(615f, 295f);
		clickBg.a(org.andengine.f.d.a.c);
		clickBg.a(false);
		clickBg.b(true);
		hudScene.a((org.andengine.c.d.d) clickBg);
		hudScene.b((c_2) clickBg);
		hudEntities.add(clickBg);

		// Create the warning text
		warningSign = new org.andengine.c.f.e(0.0f, 0.0f, alertRegion, vertexBufferManager);
		warningSign.e(0.f, 0.f);
		warningSign.j(0.8f);
		warningSign.g(
				ScreenScaling.scaleForScreen(screenWidth, 0.5f));
		// These three values match the ones update restores whenever the helicopter is out of the
		// warning zone.
		warningSign.a(0.11764706f, 0.11764706f,
				0.11764706f);
		warningSign.b(670f, 340f);
		hudScene.b((c_2) warningSign);
		hudEntities.add(warningSign);
	}
	/**
	 * Creates a packed spike color.
	 * 
	 * @return the packed spike color.
	 */
	private float packedColor() {
		// The four arguments 1, 0, 0, 1 yield one float. createSpikes places it as the third value
		// of every vertex triple.
		return org.andengine.f.d.b.c(1.0f, 0f, 0f,
				1.0f);
	}

	/**
	 * Stops all sounds and releases their references.
	 */
	private void releaseSounds() {
		// The ids are stopped before the fields are nulled, because stopSound skips any id whose
		// sound field is already null.
		stopSound(alarmId);
		stopSound(sirenId);
		stopSound(boostId);
		stopSound(crashId);
		stopSound(rocketId);
		
		sirenSound = null;
		boostSound = null;
		crashSound = null;
		rocketSound = null;
		alarmSound = null;
	}

	/** Updates the game state for a frame */
	public void update() {
		// The ball tile advances modulo 4, so the index cycles 0, 1, 2, 3 and then back to 0.
		// rotatePending and spinReset are both cleared each time.
		if (rotatePending) {
			// Advance the ball tile
			ballSprite.b((ballSprite
					.Y() + 1) % 4);
			spinReset = false;
			rotatePending = false;
		}
		// The score rises by one per pending flag. onLevelAdvance has an empty body here, so the
		// call changes nothing unless a subclass overrides it.
		if (scorePending) {
			// Advance the score
			scorePending = false;
			score++;
			onLevelAdvance();
		}
		// update only ever sets gameOver and crashed to true. Nothing in this class clears them.
		if(timeLeft <= 0) {
			gameOver = true;
		}
		// The crash test needs heliY greater than floorY - 5, while the warning test adds
		// heliHeight and compares with floorY - 10. With floorY 280 and heliHeight 40, the warning
		// starts above heliY 230 and the crash above 275.
		heliY = heliSprite.p();
		// Helicopter reached the bar
		if(heliY > floorY-5) {
			//Crash!
			gameOver = true;
			crashed = true;
		}
		// Helicopter close to the bar
		if(heliY+heliHeight > floorY-10) {
			// While warning, the floor bar and warning sign change state and the rocket sound
			// starts once, guarded by rocketActive. Outside the zone, stopSound(rocketId) resets
			// the timer and flag only when its own checks pass.
			floorBar.a(true);
			warningSign.a(155f / 255f, 0f,
					0.f);
			warning = true;
			if(!rocketActive && warning) {
				rocketActive = true;
				playSound(rocketId, 1.0f);
			}
		} else {
			warningSign.a(0.11764706f, 0.11764706f,
					0.11764706f);
			stopSound(rocketId);
			floorBar.a(false);
			warning = false;
		}
		
		// Apply swing on platform
		// Once p() passes 480, the tile advances and any pending rotation is dropped, the same as
		// the pending case above.
		if(ballSprite.p() > 480) {
			ballSprite.b((ballSprite
					.Y() + 1) % 4);
			spinReset = false;
			rotatePending = false;
		}
		// The platform body's x is in physics units, so multiplying by 32 returns it to scene
		// coordinates, and the two emitters sit 5 to either side. A world centre x of 12.5 puts
		// emitter 0 at 405 and emitter 1 at 395.
		particleEmitters[0].b(
				platformBody.getWorldCenter().x
						* 32f + 5);
		particleEmitters[1].b(
				platformBody.getWorldCenter().x
						* 32f - 5);
		// The platform step runs last, after the emitters have been placed from the platform's
		// current centre.
		updatePlatform();
	}

	
	/** Refreshes the timer and score hud texts */
	public void updateTimer(int screenWidth) {
		// Write down the time remaining
		timeBuilder.setLength(0);
		
		// DecimalFormat "####" prints whole numbers with no grouping or padding. Seconds come from
		// timeLeft / 1000 and hundredths from (timeLeft % 1000) / 10. For 61234 that gives
		// "61:23", and 5050 gives "5:5".
		timeBuilder.append(numberFormat
				.format(timeLeft / 1000));
		timeBuilder.append(":");
		timeBuilder.append(numberFormat
				.format((timeLeft % 1000) / 10));
		timeText.a(timeBuilder
				.toString());
		timeText.e(0.f, 0.f);
		timeText.g(ScreenScaling.scaleForScreen(
				screenWidth, 0.45f));
		timeText.b(10, -5);

		// Update the score, if set
		if (scoreDirty) {
			// The score text is repositioned after each rewrite because its e() changes with the
			// digit count.
			scoreDirty = false;
			// Write down the score taken
			scoreText.a(
					"" + numberFormat.format(score) + "");
			scoreText.e(0.f, 0.f);
			scoreText.g(ScreenScaling.scaleForScreen(
					screenWidth, 0.45f));
			scoreText
					.b(780 - scoreText.e()
							- distanceText.e(), -5);
			// The alarm sound plays once for every dirty score refresh.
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
		// Android Dialogs must be created and shown on a thread with a Looper, normally the UI
		// thread. Buttons 1 and 3 are hidden, and button 2 starts the game through
		// GameDialogClickListener.
		Dialog help = new Dialog(pContext,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		help.requestWindowFeature(Window.FEATURE_NO_TITLE);
		help.setCancelable(true);
		help.setContentView(R.layout.mini_game);
		// Cancelling the dialog, which setCancelable(true) allows, goes to
		// GameDialogCancelListener with this instance.
		help.setOnCancelListener(new GameDialogCancelListener(this));

		Button first = help
				.findViewById(R.id.btn_popup_1);
		first.setVisibility(View.INVISIBLE);

		Button second = help
				.findViewById(R.id.btn_popup_2);
		second.setText(R.string.in_game_heli_Start);
		second.setTypeface(menuFont);
		second.setTextColor(Color.argb(255, 255, 236, 183));
		second.setBackgroundResource(R.drawable.button_block);
		second.setOnClickListener(new GameDialogClickListener(
				this, help));

		Button third = help
				.findViewById(R.id.btn_popup_3);
		third.setVisibility(View.INVISIBLE);

		TextView welcomeTop = help
				.findViewById(R.id.dialog_mini_game_title);
		welcomeTop.setTypeface(menuFont);
		welcomeTop.setTextColor(Color.argb(255, 188, 36, 110));
		welcomeTop.setText(R.string.in_game_heli_title);
		TextView welcomeDesc = help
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
		
		// This runs once only. The lists, scenes and joystick are nulled, so a second call throws
		// NullPointerException.
		releaseSounds();
		// Panels are disposed before any scene work. Either may be null if its show method never
		// ran.
		if(pauseMenu != null) {
			pauseMenu.dispose();
		}
		
		if(resultPanel != null) {
			resultPanel.dispose();
		}
		
		// Release the emitters
		if(particleEmitters != null) {
			// Emitters are released first, but they are nulled only inside the system branches
			// below.
			if(particleEmitters[0] != null) {
				particleEmitters[0].o();
			}
			if(particleEmitters[1] != null) {
				particleEmitters[1].o();
			}
		}
		// Release the particle systems
		if(particleSystems != null) {
			// Each particle system is detached from physicsScene here. They are not in
			// sceneEntities, and physicsScene is nulled further down.
			if(particleSystems[0] != null) {
				particleSystems[0].C();
				particleSystems[0].D();
				particleSystems[0].M();
				physicsScene.c(particleSystems[0]);
				particleEmitters[0] = null;
				particleSystems[0] = null;
			}
			if(particleSystems[1] != null) {
				particleSystems[1].C();
				particleSystems[1].D();
				particleSystems[1].M();
				physicsScene.c(particleSystems[1]);
				particleEmitters[1] = null;
				particleSystems[1] = null;
			}
			particleSystems = null;
			particleEmitters = null;
		}
		
		// Release all scene drawables
		for(org.andengine.c.e.d entity : (ArrayList<org.andengine.c.e.d>)sceneEntities) {
			// For each scene entity, the entry from world.a().a(entity) goes to world.b before the
			// entity is released and detached.
			world.b(world.a().a(entity));
						
			entity.D();
			entity.C();
			
			entity.M();

			physicsScene.c(entity);
			physicsScene.b(
					(org.andengine.c.d.d) entity);
		}
		sceneEntities.clear();
		sceneEntities = null;
		
		// physicsScene is torn down only after all its entities have been detached.
		physicsScene.D();
		physicsScene.O();
		physicsScene.C();
		physicsScene.N();
		physicsScene.A();
		physicsScene.o();
		physicsScene.z();
		physicsScene.M();
		physicsScene = null;
		
		// Release and unregister all HUD drawables
		for (org.andengine.c.e.d entity : (ArrayList<org.andengine.c.e.d>)hudEntities) {
			// Release the entity's registration in the physics world as well
			world.b(world.a().a(
					entity));

			entity.D();
			entity.C();

			entity.M();
			hudScene.c(entity);
			hudScene.b(
					(org.andengine.c.d.d) entity);
		}
		// joystick itself is not in hudEntities, only its c() and d() parts are, so it is
		// released separately.
		joystick.D();
		joystick.C();
		joystick.M();
		hudScene.c(joystick);
		joystick = null;
		// hudEntities is cleared only after the joystick has been removed from hudScene.
		hudEntities.clear();
		hudEntities = null;
		
		hudScene.D();
		hudScene.O();
		hudScene.C();
		hudScene.N();
		hudScene.A();
		hudScene.o();
		hudScene.z();
		hudScene.M();
		hudScene = null;
		
		// Release all registered world bodies
		for (Body worldBody : (ArrayList<Body>)bodies) {
			// Bodies are handed to world.a only after every sprite and HUD entity has gone through
			// world.b.
			world.a(worldBody);
		}
		bodies.clear();
		bodies = null;
		
		// The movers are fields, not list entries, so they get their own c() call.
		leftMover.c();
		leftMover = null;
		rightMover.c();
		rightMover = null;
		
		floorBar = null;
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
		
		warningSign = null;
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
	 * @param screenWidth
	 *            screen width to scale for
	 */
	public void initialize(org.andengine.opengl.c.e textureManager, org.andengine.opengl.d.e vertexBufferManager, org.andengine.opengl.a.a_2 font, org.andengine.b.a.c camera, AssetManager assetManager, org.andengine.opengl.a.c fontManager, org.andengine.d.a.a.d world, org.andengine.opengl.c.c.d skyRegion, org.andengine.opengl.c.c.d platformRegion, org.andengine.opengl.c.c.d groundRegion, org.andengine.opengl.c.c.d regionPauseDone, org.andengine.opengl.c.c.d distanceRegion, int screenWidth, boolean sound, org.andengine.a.c.c soundEngine, org.andengine.a.c.a_2 alarm, org.andengine.a.b.c musicManager, boolean musicOn, Context context, org.andengine.opengl.c.c.f tiles, org.andengine.opengl.c.c.b particleRegion, org.andengine.opengl.c.c.c ball, org.andengine.opengl.c.c.b heli, org.andengine.opengl.c.c.b rotorRegion, org.andengine.opengl.c.c.b controlBaseRegion, org.andengine.opengl.c.c.b controlKnobRegion, org.andengine.opengl.c.c.b alertRegion, org.andengine.a.c.a_2 siren, org.andengine.a.c.a_2 boost, org.andengine.a.c.a_2 crash, org.andengine.a.c.a_2 rocket) {
		// Sounds are stored before buildScene, and soundEnabled is set before any playSound or
		// stopSound can run.
		soundEnabled = sound;

		initSounds(soundEngine, context, alarm, siren, boost, crash, rocket);
		
		// numberFormat.format(1234567890L) yields the ten digit characters, which are passed to
		// font.a.
		font.a(numberFormat.format(1234567890L).toCharArray());
		// isSensor is a Box2D FixtureDef field. A sensor fixture reports contacts but gets no
		// collision response. It must be set before buildScene creates the ball body from this
		// definition.
		ballFixture.isSensor = true;
		
		// These lists must exist before buildScene, since every create method appends to them.
		sceneEntities = new ArrayList();
		hudEntities = new ArrayList();
		bodies = new ArrayList();
		// Everything after this line reads objects that buildScene created: hudScene, the bodies,
		// floorBar, heliSprite and particleSystems.
		buildScene(skyRegion, groundRegion, vertexBufferManager, screenWidth, world, tiles, platformRegion, distanceRegion, font, particleRegion, ball, heli, rotorRegion, camera, controlBaseRegion, controlKnobRegion, alertRegion);
		
		// Initialize required game components
		camera.a(hudScene);
		heliMass = heliBody.getMass();
		// SensorManager.GRAVITY_EARTH is 9.80665. For a mass of 2 the y component is -19.6133 + 1
		// = -18.6133. Both helicopter vectors start equal. The ball vector has no +1.
		heliWeightForce = new Vector2(0, -heliMass * SensorManager.GRAVITY_EARTH + 1f);
		heliHoldForce = new Vector2(0, -heliMass * SensorManager.GRAVITY_EARTH + 1f);
		ballMass = ballBody.getMass();
		ballWeightForce = new Vector2(0, -ballMass * SensorManager.GRAVITY_EARTH);
		
		// Adjust collider dimensions
		floorY = floorBar.p();
		heliHeight = heliSprite.f();
		
		particleSystems[0].e(false);
		// Only system 1 starts true, matching movingRight's initial true value.
		particleSystems[1].e(true);
	}

	/**
	 * Stops a game sound
	 * 
	 * @param id
	 *            sound identifier
	 */
	protected void stopSound(short id) {
		// A case acts only when sound is on, its handle is non-null and a() returns false. Boost
		// and rocket also reset their timer and active flag at that point.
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
			// Unknown ids are ignored.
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
		// Each case applies the same three checks as stopSound. It passes a level (0.6 for boost,
		// 0.7 for the rest), then pRate to b, then calls e().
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
						// JELLY_BEAN_MR2 is API 18. On that release the boost and rocket sounds
						// skip the a(true) call before e(). Every other release makes it.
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
						// rocketActive is set before the sound starts, on both branches.
						rocketActive = true;
						if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2) {
							rocketSound.e();
							// Each rocket start on API 18 lowers rocketTimer by 100, from 900 down
							// to 800 on the first start.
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

	public void showPauseMenu(short id, org.andengine.opengl.c.c.d textureRegion0,
			org.andengine.opengl.c.c.d textureRegion1, org.andengine.opengl.c.c.c textureRegion2, org.andengine.opengl.c.c.c textureRegion3,
			org.andengine.opengl.c.c.c textureRegion4, org.andengine.opengl.c.c.c textureRegion5,
			org.andengine.opengl.c.c.c textureRegion6, org.andengine.opengl.d.e vertexBufferManager, org.andengine.b.a.c camera, int screenWidth, org.andengine.a.c.a_2 clickSound) {
		// The menu is created once. Later calls ignore their arguments and only reattach
		// pauseMenu.scene.
		if (!pauseMenuCreated) {
			pauseMenuCreated = true;
			pauseMenu = new PauseMenuScene();
			pauseMenu.buildLayout(id, textureRegion0, textureRegion1, textureRegion2, textureRegion3, textureRegion4, textureRegion5, textureRegion6, vertexBufferManager, camera, 0.5f, screenWidth, clickSound, soundEnabled);
		}
		
		// Runs on every call, so the scene built on the first call is reattached to the camera
		// each time.
		camera.a(pauseMenu.scene);
	}

	public void showResultPanel(short id, org.andengine.opengl.d.e vertexBufferManager, org.andengine.opengl.a.a_2 font, org.andengine.opengl.c.c.d regionBack, org.andengine.opengl.c.c.c charCoins, org.andengine.opengl.c.c.c optionOk, org.andengine.opengl.c.c.c optionSave,
			org.andengine.opengl.c.c.c optionWatch, org.andengine.f.d.a color, org.andengine.opengl.c.c.d levelUp, String title, String levelPrefix, String message, org.andengine.b.a.c camera, int screenWidth, org.andengine.a.c.a_2 openSound, org.andengine.a.c.a_2 closeSound, org.andengine.a.c.a_2 bounceSound) {
		// All five sounds are stopped before the popup is created. The popup receives the current
		// score along with the values 0 and 100.
		if (!sceneCreated) {
			
			// Stop all playing sounds before proceeding
			stopSound(alarmId);
			stopSound(sirenId);
			stopSound(boostId);
			stopSound(crashId);
			stopSound(rocketId);
			sceneCreated = true;
			// Create the coins popup UI object
			resultPanel = new CoinsPopup();
			resultPanel.show(id, vertexBufferManager, font, regionBack, charCoins, optionOk, optionSave, optionWatch, color, 
					levelUp, title, levelPrefix, message, score, 0, 100, screenWidth, openSound, soundEnabled, closeSound, bounceSound);
		}
		// Runs on every call, so later calls reattach the existing resultPanel.scene.
		camera.a(resultPanel.scene);
	}
	
	// Moves the platform back and forth
	public void updatePlatform() {
		// Does nothing until platformMoving is true. Nothing in this class sets it.
		if(platformMoving) {
			// The speed changes only when timeLeft is an exact multiple of 20000. 60000 gives 1.2,
			// 40000 gives 0.8, 20000 gives 0.4, and 0 gives 0.
			if(timeLeft % 20000 == 0) {
				platformSpeed = (timeLeft / 100000.0f) * 2.0f;
			}
						
			// The platform moves at a fixed 2.5 along x, with a torque of 2 in the same direction,
			// and its y velocity is set to 0 every frame.
			if(movingRight) {
				platformBody.applyTorque(2, true);
				platformBody.setLinearVelocity(2.5f, 0);
			} else {
				platformBody.applyTorque(-2, true);
				platformBody.setLinearVelocity(-2.5f, 0);
			}
			// Direction flips only outside 80..630, so between those bounds the platform keeps its
			// last direction. Exactly one system is passed true: system 1 while moving right and
			// system 0 while moving left.
			if(platformSprite.n() > 630) {
				movingRight = false;
				particleSystems[0].e(true);
				particleSystems[1].e(false);
			} else if(platformSprite.n() < 80) {
				movingRight = true;
				particleSystems[0].e(false);
				particleSystems[1].e(true);
			}
		}
	}

	// Called after the score has been increased
	public void onLevelAdvance() {
		
	}
}
