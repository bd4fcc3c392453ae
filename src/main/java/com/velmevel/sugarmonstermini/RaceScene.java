/*
 * Builds and runs one race level on a Box2D world. initialize creates the scene, the ground (two
 * chain bodies, each with a filled outline sprite and a shadow outline), the Cart, the touch HUD
 * and the distance counter; after it, the update methods drive the race. Shared flags link sound,
 * scoring and the end of the race: engineStarted, engineReady, wheelieReady and wheelieActive for
 * sound, and hasStarted, hasPassed, hasFinished, reachedStart and fellOff for scoring. Created
 * sprites, bodies and HUD entities are recorded in lists so dispose can detach and release them.
 * dispose must be the last call, because it nulls the scene, the HUD and those lists.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.andengine.a.b.a_2;
import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

public class RaceScene {
		
	/**
	 * Set in initialize and nulled by dispose; the Cart is given it at construction, and the track
	 * outlines and camera target are added to it.
	 */
	protected  org.andengine.c.d.e scene;	
	/**
	 * Scene-side entities (track outlines and the camera target) that dispose detaches one at a
	 * time before releasing the scene.
	 */
	List shapeSprites;
	/**
	 * HUD entities, detached from hud in dispose before the hud itself is released.
	 */
	List hudEntities;
	/**
	 * Box2D bodies of the two track chains, destroyed through the physics world at the end of
	 * dispose.
	 */
	List bodies;
	List joints;
	public PauseMenuScene pauseMenu;
	public CoinsPopup resultPanel;
	
	public org.andengine.c.f.e trackSprite;
	
	/**
	 * Written only in the finished branch of updateDistanceText and clamped at zero;
	 * showResultPanel passes it on unless fellOff is set.
	 */
	public int bonusPoints;
	public int screenWidth;
	
	/**
	 * Built at the end of initialize; speedModifier wraps a sequence of the two fades and is
	 * attached to trackSprite at most once, from updateAudio.
	 */
	org.andengine.c.a.c fadeToZeroModifier;
	org.andengine.c.a.c fadeToPointTwoModifier;
	org.andengine.c.a.l speedModifier;
	
	/**
	 * Snapshot written by each updateAudio call: the frame body's horizontal velocity, and in carX
	 * the frame sprite's n().
	 */
	private float carSpeed;
	private float carX;
	
	private org.andengine.c.c.g leftPanel;
	org.andengine.c.f.f leftLabel;
	private org.andengine.c.c.g rightPanel;
	org.andengine.c.f.f rightLabel;
	
	private org.andengine.c.f.e finishBanner;
	
	/**
	 * resultPanelCreated makes showResultPanel build its CoinsPopup only on the first call.
	 */
	boolean resultPanelCreated, distanceRecorded;
	/**
	 * Copied from initialize; when false, every music or effect method returns without touching
	 * its sound.
	 */
	private boolean musicEnabled;
	private boolean sfxEnabled;
	
	private a_2 raceMusic;
	private org.andengine.a.c.a_2 engineSound;
	private org.andengine.a.c.a_2 skidSound;
	org.andengine.a.c.a_2 landingSound;
	private org.andengine.a.c.a_2 boostSound;

	
	
	/**
	 * Reused for every counter string; setLength(0) clears it before each rebuild.
	 */
	StringBuilder textBuilder = new StringBuilder(256);
	/**
	 * The pattern has no grouping separator or decimals, so 9170 prints as "9170".
	 */
	DecimalFormat distanceFormat = new DecimalFormat("####");
	/**
	 * Whole pixels travelled past startLinePosition, shown on screen with an "m" suffix.
	 */
	public int distanceMeters = 0;	
	b_2 distanceText;
	b_2 bonusText;
	org.andengine.c.f.e counterBackground;
	/**
	 * Equals the x where the ramp chain begins (6830). The finish at 16000 lies past the ramp's
	 * last vertex at 14200, and a finished run always reports 16000 - 6830 = 9170.
	 */
	public float startLinePosition = 6830;
	public float finishLinePosition = 16000;
	
	/**
	 * Compile-time short constants, used as switch labels in the sound methods and as Box2D
	 * user-data tags: frame 0, left wheel 4, right wheel 5. The track bodies are tagged with the
	 * ints 2 and 3.
	 */
	public final short typeZero = 0;
	public final short typeOne = 1;
	public final short typeTwo = 2;
	public final short typeThree = 3;
	public final short typeFour = 4;
	public final short typeFive = 5;
	
	org.andengine.c.f.e speedNeedle;
	
	Cart vehicle;
	
	org.andengine.b.a.a.a_2 hud;
	public org.andengine.c.c.g cameraTarget;
	
	boolean paused = false;
	
	/**
	 * Set when playSoundEffect(typeZero) starts the engine effect and cleared by
	 * stopSoundEffect(typeZero), so repeated braking frames do not restart it.
	 */
	public boolean engineStarted = false;	
	/**
	 * Required for the engine and skid effects. This class only ever clears it, in updateAudio
	 * while x is between 5500 and 7000.
	 */
	public boolean engineReady = false;	
	/**
	 * wheelieReady is set when playSoundEffect(typeThree) starts the boost effect. playBoostSound
	 * then sets wheelieActive, and the next typeThree call takes the g() path and clears
	 * wheelieActive again.
	 */
	public boolean wheelieActive = false;	
	public boolean wheelieReady = false;	
	/**
	 * Keeps updateAudio from attaching speedModifier more than once.
	 */
	public boolean modifierAttached = false;	
	
	boolean zoomEnabled = false;
	/**
	 * Read only by updateVehicle, which ends the angular impulse when this equals 2000.
	 */
	int pitchTimer = 3000;
	protected boolean dismissed = false;
	/**
	 * When true, the engine and skid effects cannot start.
	 */
	protected boolean boostBlocked = false;
	/**
	 * Only read in this class. They choose updateDistanceText's branch and what checkRaceState
	 * records once reachedStart is set.
	 */
	protected boolean hasStarted = false;
	protected boolean hasPassed = false;
	protected boolean hasFinished = false;
	protected boolean reachedStart = false;
	protected boolean penaltyApplied = false;
	/**
	 * fellOff zeroes the bonus in showResultPanel; it is set by a fall below y 1640 or by stopping
	 * after a finish.
	 */
	protected boolean fellOff = false;
	protected boolean fallenFlag = false;
	
	/**
	 * Input state read by updateVehicle; accelerating is tested first, so it wins when both are
	 * true.
	 */
	boolean accelerating = false;
	boolean braking = false;
	
	/**
	 * Makes showPauseMenu build its PauseMenuScene only once; later calls just show the existing
	 * scene.
	 */
	public boolean pauseMenuCreated = false;
	
	/**
	 * Creates the first stretch of ground as a kinematic chain body, plus a filled outline sprite
	 * and a shadow outline, all from one pixel outline.
	 */
	private void createVehicleTrack(int pTrackId, org.andengine.d.a.a.d pPhysicsWorld, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.c.c.b pTextureRegionShadow) {
		
		// Pixel outline: flat at y 1210 up to x 3628, then y falls in steps to 777 at x 5516
		// before the chain drops back to 1440; the two 1440 points close the shape at its base.
		final PointF[] vehicleTrackFacade = {new PointF(0,1440),
				new PointF(0,1210),
				new PointF(3628,1210),
				new PointF(3876,1199),
				new PointF(4074,1179),
				new PointF(4245,1151),
				new PointF(4413,1110),
				new PointF(4594,1056),
				new PointF(4792,996),
				new PointF(4934,953),
				new PointF(5516,777),
				new PointF(5516,1440)
				};
		
		
		final Vector2[] pixelVertices;
		final Vector2[] physicsVertices;
		pixelVertices = new Vector2[vehicleTrackFacade.length];
		for(int i=0; i< pixelVertices.length; i++){
			pixelVertices[i] = new Vector2(vehicleTrackFacade[i].x, vehicleTrackFacade[i].y);
		}
		final Body body;
		final FixtureDef fixtureDef = new FixtureDef();
		final ChainShape trackShape = new ChainShape();
		physicsVertices = new Vector2[pixelVertices.length];
		for(int i=0; i< pixelVertices.length; i++){
			// Dividing by 32 converts pixels to physics units, e.g. (3628,1210) becomes (113.375,
			// 37.8125).
			physicsVertices[i] = new Vector2(pixelVertices[i].x/32.0f, pixelVertices[i].y/32.0f);
		}
		
		// createChain builds an open chain, so the two base points are joined to their neighbours
		// but not to each other.
		trackShape.createChain(physicsVertices);
		
		final BodyDef bodyDef = new BodyDef();

		// A kinematic body is not moved by gravity or by collisions, so the ground keeps its
		// place.
		bodyDef.type = BodyDef.BodyType.KinematicBody;	
				
		body = pPhysicsWorld.a(bodyDef);
		// Tag 2 marks this chain; createTrack passes it.
		body.setUserData(pTrackId);
		fixtureDef.shape = trackShape;		
		
		body.createFixture(fixtureDef);
		
		// The fixture holds its own copy of the shape, so the native ChainShape can be released
		// right after createFixture.
		trackShape.dispose();		
		bodies.add(body);
				
		float[] vertexX = new float[physicsVertices.length];
		float[] vertexY = new float[physicsVertices.length];
		
		// Multiplying by 32 restores pixel coordinates. Interior vertices keep their y, while the
		// first and last get 1248 instead of 1440, so (0,1440) becomes (0,1248).
		for(int i=0; i < physicsVertices.length; i++) {
			if(i!=0 && i!=physicsVertices.length-1){
			 vertexX[i] = physicsVertices[i].x * 32.0f;
		     vertexY[i] = physicsVertices[i].y * 32.0f;
			}
			else{
				vertexX[i] = physicsVertices[i].x * 32.0f;
				if(i==0){
			     vertexY[i] = 1248;
				}
				else{
				 vertexY[i] = 1248;	
				}
				
			}
		}
		

		org.andengine.c.c.l verticesSprite = new org.andengine.c.c.l(0,0,vertexX, vertexY, pTextureRegion, pVertexBufferObjectManager);
		verticesSprite.b(true);
		scene.b((c_2)verticesSprite);
		shapeSprites.add(verticesSprite);	
		
		// The shadow outline is the body outline shifted in y by the main region's c().
		float shadowYOffset = pTextureRegion.c();		
		
		float[] shadowX = new float[physicsVertices.length];
		float[] shadowY = new float[physicsVertices.length];
		
		// Unlike the filled outline, every shadow vertex, including both ends, keeps its own y
		// plus the offset.
		for(int i=0; i < physicsVertices.length; i++) {			
			
			 shadowX[i] = physicsVertices[i].x * 32.0f;
		     shadowY[i] = physicsVertices[i].y * 32.0f + shadowYOffset;
			}
		
		org.andengine.c.c.l shadowSprite = new org.andengine.c.c.l(0,0,shadowX, shadowY, pTextureRegionShadow, pVertexBufferObjectManager);
		shadowSprite.b(true);
		scene.b((c_2)shadowSprite);
		shapeSprites.add(shadowSprite);	
		
		
	}

	/**
	 * When music is off, or loading throws IOException, raceMusic stays null; the other music
	 * methods check for that before using it.
	 */
	private void loadRaceMusic(org.andengine.a.b.c pMusicManager, Context pContext)
	{
		if(musicEnabled){
			try {
				raceMusic = org.andengine.a.b.b.a(pMusicManager, pContext, "raceFinal.mp3");
				raceMusic.a(1.0f);
				raceMusic.a(true);							
			} 
			catch (final IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void showFinishBanner(org.andengine.opengl.c.c.d pFinishBannerRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		
		// Screen widths below 600 use a 480x288 banner, and all others use an 800x480 one.
		if(this.screenWidth<600){
			// Create banner sprite
			finishBanner = new org.andengine.c.f.e(0, 0, 480, 288, pFinishBannerRegion, pVertexBufferObjectManager);		
			finishBanner.e(0f, 0f);			
			finishBanner.g(ScreenScaling.scaleForPhone(this.screenWidth, 1f));		
			scene.a(new org.andengine.c.d.a.g(finishBanner));		
		}
		else {
			// Create banner sprite
			finishBanner = new org.andengine.c.f.e(0, 0, 800, 480, pFinishBannerRegion, pVertexBufferObjectManager);		
			finishBanner.e(0f, 0f);			
			finishBanner.g(ScreenScaling.scaleForPhone(this.screenWidth, 1f));		
			scene.a(new org.andengine.c.d.a.g(finishBanner));	
		}
	}
	
	/**
	 * Positions assume an 800x480 layout. The pads are 150x150 at x 10 and 640, y 330, so they end
	 * at y 480. The release zone covers y 250 to 480 across the full width, and the confirm zone
	 * takes the 125x125 top-left corner.
	 */
	private void createHud(org.andengine.opengl.d.e pVertexBufferObjectManager, int pScreenWidth, org.andengine.opengl.c.c.c pHudTextureRegions, org.andengine.opengl.c.c.b pTrackTextureRegion, org.andengine.opengl.c.c.b pTrackIconTextureRegion, org.andengine.opengl.c.c.b pNeedleTextureRegion) {
				
		leftPanel = new PressTouchArea(this, 10, 330, 150, 150, pVertexBufferObjectManager);
		leftPanel.e(0,0);
		leftPanel.a(org.andengine.f.d.a.i);
		leftPanel.a(true);
		leftPanel.c(leftPanel.e()/2, leftPanel.f()/2);		
		// Each touch area is given to the hud through both b() and a() and recorded in
		// hudEntities, so dispose can reverse both.
		hud.b((c_2)leftPanel);
		hud.a((org.andengine.c.d.d)leftPanel);
		hudEntities.add(leftPanel);		
		
		leftLabel = new org.andengine.c.f.f(0, 10, pHudTextureRegions, pVertexBufferObjectManager);
		leftLabel.e(0, 0);
		leftLabel.g(ScreenScaling.scaleForScreen(pScreenWidth, 0.67f));
		leftLabel.b(leftPanel.e()/2 - leftLabel.e()/2, 10);
		leftLabel.f(leftLabel.e()/2,leftLabel.f());		
		leftPanel.b(leftLabel);
		hudEntities.add(leftLabel);
		
		rightPanel = new HoldTouchArea(this, 640, 330, 150, 150, pVertexBufferObjectManager);
		rightPanel.e(0,0);
		rightPanel.a(org.andengine.f.d.a.i);
		rightPanel.a(true);
		rightPanel.c(rightPanel.e()/2, rightPanel.f()/2);		
		hud.b((c_2)rightPanel);
		hud.a((org.andengine.c.d.d)rightPanel);
		hudEntities.add(rightPanel);		
		
		rightLabel = new org.andengine.c.f.f(0, 10, pHudTextureRegions, pVertexBufferObjectManager);
		rightLabel.e(0, 0);
		rightLabel.g(ScreenScaling.scaleForScreen(pScreenWidth, 0.67f));
		rightLabel.f(true);
		rightLabel.b(rightPanel.e()/2 - rightLabel.e()/2, 10);
		rightLabel.f(rightLabel.e()/2,0);		
		rightPanel.b(rightLabel);
		hudEntities.add(rightLabel);
		
		final org.andengine.c.c.g releaseTouchZone = new ReleaseTouchArea(this, 0, 250, 800, 230, pVertexBufferObjectManager);
		releaseTouchZone.a(org.andengine.f.d.a.g);
		releaseTouchZone.a(false);
		releaseTouchZone.j(0.2f);
		hud.a((org.andengine.c.d.d)releaseTouchZone);
		hud.b((c_2)releaseTouchZone);
		hudEntities.add(releaseTouchZone);
		
		final org.andengine.c.c.g confirmTouchZone = new ConfirmTouchArea(this, 0, 0, 125, 125, pVertexBufferObjectManager);
		confirmTouchZone.a(org.andengine.f.d.a.i);
		confirmTouchZone.b(0,125);
		hud.a((org.andengine.c.d.d)confirmTouchZone);
		hud.b((c_2)confirmTouchZone);
		hudEntities.add(confirmTouchZone);
		
		// Create track and character sprite		
		trackSprite = new org.andengine.c.f.e(0, 0, pTrackTextureRegion, pVertexBufferObjectManager);
		trackSprite.e(0, 0);
		trackSprite.g(ScreenScaling.scaleForScreen(pScreenWidth, 0.67f));
		trackSprite.b(15, 15);
		trackSprite.f(rightLabel.e()/2, 0);		
		// trackSprite is attached to the confirm zone rather than to the hud, at 15,15 inside it.
		confirmTouchZone.b(trackSprite);
		hudEntities.add(trackSprite);
		
		org.andengine.c.f.e trackIcon = new org.andengine.c.f.e(0, 0, pTrackIconTextureRegion, pVertexBufferObjectManager);
		trackIcon.e(0, 0);
		trackIcon.g(ScreenScaling.scaleForScreen(pScreenWidth, 0.67f));
		// x is (800 - e()) / 2, so an e() of 200 puts the icon at x 300; the needle below uses the
		// same centring 20 pixels higher.
		trackIcon.b((800.0f - trackIcon.e()) / 2, -3);		
		hud.b((c_2)trackIcon);
		hudEntities.add(trackIcon);
		
		speedNeedle = new org.andengine.c.f.e(0, 0, pNeedleTextureRegion, pVertexBufferObjectManager);
		speedNeedle.e(0, 0);
		speedNeedle.g(ScreenScaling.scaleForScreen(pScreenWidth, 0.67f));
		speedNeedle.b((800.0f - speedNeedle.e()) / 2, -23);		
		speedNeedle.c(speedNeedle.e() / 2f, speedNeedle.f() / 10f);		
		hud.b((c_2)speedNeedle);
		hudEntities.add(speedNeedle);		
		
	}
	
	/**
	 * Creates the second stretch of ground, tagged 3. It is flat at y 1210 from x 6830 to 14000,
	 * then drops to (14200,1440). Its filled outline keeps both 1440 endpoints, unlike the first
	 * stretch.
	 */
	private void createRampTrack(int pTrackId, org.andengine.d.a.a.d pPhysicsWorld, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.c.c.b pTextureRegionShadow) {
		
		final PointF[] rampTrackFacade = {
			new PointF(6830,1440),
			new PointF(6830,1210),
			new PointF(7538,1210),
			new PointF(8140,1210),
			new PointF(8742,1210),
			new PointF(9416,1210),
			new PointF(10084,1210),
			new PointF(10702,1210),
			new PointF(11378,1210),
			new PointF(14000,1210),
			new PointF(14200,1440)
		};
		
		final Vector2[] pixelVertices;
		final Vector2[] physicsVertices;
		pixelVertices = new Vector2[rampTrackFacade.length];
		for(int i=0; i< pixelVertices.length; i++){
			pixelVertices[i] = new Vector2(rampTrackFacade[i].x, rampTrackFacade[i].y);
		}
		final Body body;
		final FixtureDef fixtureDef = new FixtureDef();
		final ChainShape trackShape = new ChainShape();		
		physicsVertices = new Vector2[pixelVertices.length];
		for(int i=0; i< pixelVertices.length; i++){
			// Same pixel-to-physics scaling, e.g. (6830,1210) becomes (213.4375, 37.8125).
			physicsVertices[i] = new Vector2(pixelVertices[i].x/32.0f, pixelVertices[i].y/32.0f);
		}
		
		trackShape.createChain(physicsVertices);
		
		final BodyDef bodyDef = new BodyDef();

		bodyDef.type = BodyDef.BodyType.KinematicBody;	
				
		body = pPhysicsWorld.a(bodyDef);		
		fixtureDef.shape = trackShape;		
		// The body is tagged with pTrackId, which createTrack passes as 3.
		body.setUserData(pTrackId);
		body.createFixture(fixtureDef);
		
		trackShape.dispose();		
		bodies.add(body);
		
		float[] vertexX = new float[physicsVertices.length];
		float[] vertexY = new float[physicsVertices.length];
		
		for(int i=0; i < physicsVertices.length; i++) {
			 vertexX[i] = physicsVertices[i].x * 32.0f;
		     vertexY[i] = physicsVertices[i].y * 32.0f;
		}

		org.andengine.c.c.l verticesSprite = new org.andengine.c.c.l(0,0,vertexX, vertexY, pTextureRegion, pVertexBufferObjectManager);		
		scene.b((c_2)verticesSprite);
		shapeSprites.add(verticesSprite);		
		
		float shadowYOffset = pTextureRegion.c();		
		
		float[] shadowX = new float[physicsVertices.length];
		float[] shadowY = new float[physicsVertices.length];
		
		for(int i=0; i < physicsVertices.length; i++) {			
			
			 shadowX[i] = physicsVertices[i].x * 32.0f;
		     shadowY[i] = physicsVertices[i].y * 32.0f + shadowYOffset;
			}
		
		org.andengine.c.c.l shadowSprite = new org.andengine.c.c.l(0,0,shadowX, shadowY, pTextureRegionShadow, pVertexBufferObjectManager);
		scene.b((c_2)shadowSprite);
		shapeSprites.add(shadowSprite);
	}
	
	/**
	 * e() runs only when k() is false; playRaceMusic and pauseRaceMusic act only when k() is true.
	 */
	final void startRaceMusic() {
		if(musicEnabled && raceMusic!=null) {
			if(!raceMusic.k()){
				raceMusic.e();
			}
		}
	}
	
	/**
	 * Keeps the camera target 300 pixels ahead of the frame sprite's n(), at the sprite's p().
	 */
	public void updateCameraTarget() {
		cameraTarget.b(vehicle.frameSprite.n()+300, vehicle.frameSprite.p());
	}
	
	/**
	 * Before the start line nothing is updated. Past it, the live branch runs while none of
	 * hasStarted, hasPassed or hasFinished is set; otherwise the fixed finished distance and its
	 * bonus are shown.
	 */
	public void updateDistanceText(int pScreenWidth) {
		if(vehicle.frameSprite.n()>=(startLinePosition) && !hasStarted && !hasPassed && !hasFinished) {
			// For example, n() at 9000 gives 9000 - 6830 = 2170, shown as "2170m".
			distanceMeters = (int)((vehicle.frameSprite.n()-startLinePosition));		
			textBuilder.setLength(0);
			textBuilder.append("");
			textBuilder.append(distanceFormat.format(distanceMeters));
			textBuilder.append("m");
			distanceText.a(textBuilder.toString());		
			distanceText.e(0, 0);
			distanceText.g(ScreenScaling.scaleForScreen(pScreenWidth, 0.45f));
			distanceText.b(540, -7);
		}
		else if (vehicle.frameSprite.n()>=startLinePosition){
			distanceMeters = (int)((finishLinePosition-startLinePosition));		
			
			// Integer division: (9170 - 2000) / 300 = 23. Any distance under 2300 gives 0 after
			// the clamp.
			bonusPoints = (distanceMeters-2000)/300;
			if(bonusPoints<=0) {
				bonusPoints = 0;
			}
			textBuilder.setLength(0);
			textBuilder.append("");
			textBuilder.append(distanceFormat.format(distanceMeters));
			textBuilder.append("m");
			distanceText.a(textBuilder.toString());		
			distanceText.e(0, 0);
			distanceText.g(ScreenScaling.scaleForScreen(pScreenWidth, 0.45f));
			distanceText.b(540, -7);
			
			textBuilder.setLength(0);
			textBuilder.append("");
			textBuilder.append(distanceFormat.format(bonusPoints));
			bonusText.a(textBuilder.toString());			
			bonusText.e(0, 0);
			bonusText.g(ScreenScaling.scaleForScreen(pScreenWidth, 0.45f));
			// The bonus text's x is counterBackground.n() minus 10 minus its own e(), the same
			// placement createDistanceHud uses.
			bonusText.b(counterBackground.n() - 10 - bonusText.e(), -7);
		}		
		// Repeated clamp so bonusPoints is never negative, whichever branch ran.
		if(bonusPoints<=0) {
			bonusPoints = 0;
		}
	}
	
	/**
	 * Shows a full-screen translucent dialog with one visible start button. INVISIBLE keeps the
	 * other two buttons' layout space. Back or outside-cancel goes to CancelDialogListener, and
	 * the start button goes to DismissDialogListener with this dialog.
	 */
	public void showFormulaDialog(AssetManager pAssetManager, Context pContext, Typeface pFormulaTypeface) {
		final Dialog dialog = new Dialog(pContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.mini_game);
        dialog.setOnCancelListener(new CancelDialogListener(this));
        Button button1 = dialog.findViewById(R.id.btn_popup_1);
        button1.setVisibility(View.INVISIBLE);
        
        Button button2 = dialog.findViewById(R.id.btn_popup_2);
        button2.setText(R.string.in_game_formula_Start);
        button2.setTypeface(pFormulaTypeface);
        button2.setTextColor(Color.argb(255, 255, 255, 255));
        button2.setBackgroundResource(R.drawable.button_formula);
        button2.setOnClickListener(new DismissDialogListener(this, dialog));
        
        Button button3 = dialog.findViewById(R.id.btn_popup_3);
        button3.setVisibility(View.INVISIBLE);
        
        TextView title = dialog.findViewById(R.id.dialog_mini_game_title);
        title.setTypeface(pFormulaTypeface);
        title.setTextColor(Color.argb(255, 49, 182, 255));
        title.setText(R.string.in_game_formula_title);
        
        TextView description = dialog.findViewById(R.id.dialog_mini_game_desc);
        description.setTypeface(pFormulaTypeface);
        description.setTextColor(Color.argb(255, 255, 255, 255));
        description.setText(R.string.in_game_formula_Description);
        dialog.show();
	}
	
	/**
	 * Only stores the four effects. Every play and stop path null-checks them, and stopAllSounds
	 * later nulls them.
	 */
	public void setSoundEffects(org.andengine.a.c.c pSoundManager, Context pContext, org.andengine.a.c.a_2 pLandingSound,
			org.andengine.a.c.a_2 pEngineSound, org.andengine.a.c.a_2 pSkidSound, org.andengine.a.c.a_2 pBoostSound) {
		
		landingSound = pLandingSound;
		engineSound = pEngineSound;
		skidSound = pSkidSound;
		boostSound = pBoostSound;
	}
	
	/**
	 * Releases everything in dependency order. Afterwards the scene, hud, lists and most sprite
	 * fields are null, so any later update or show call would throw.
	 */
	public void dispose(org.andengine.d.a.a.d pPhysicsWorld) {
		
		// Effects go first, then the music is paused before i() is called on it.
		stopAllSounds();
		pauseRaceMusic();
		if(musicEnabled && raceMusic!=null) {
			raceMusic.i();
		}
		
		if(pauseMenu!=null) {
			pauseMenu.dispose();
		}
		if(resultPanel!=null) {
			resultPanel.dispose();
		}
		// The Cart is disposed while scene is still set, because its dispose takes the scene.
		if(vehicle!=null) {
			vehicle.dispose(pPhysicsWorld, scene);		
		}		
			
		
		// Each outline and the camera target is detached from the scene before the scene's own
		// teardown and nulling.
		for(Object shape : shapeSprites) {
			pPhysicsWorld.b(pPhysicsWorld.a().a((org.andengine.c.e.d)shape));
			((org.andengine.c.e.d)shape).D();
			((org.andengine.c.e.d)shape).C();
			((org.andengine.c.e.d)shape).M();
			scene.c((org.andengine.c.e.d)shape);
			scene.b((org.andengine.c.d.d)shape);
		}
		shapeSprites.clear();
		shapeSprites = null;	
		
		scene.D();
		scene.O();
		scene.C();
		scene.N();
		scene.A();	
		scene.o();
		scene.z();
		scene.M();
		scene = null;
		
		for(Object hudEntity : hudEntities) {
			pPhysicsWorld.b(pPhysicsWorld.a().a((org.andengine.c.e.d)hudEntity));
			((org.andengine.c.e.d)hudEntity).D();			
			((org.andengine.c.e.d)hudEntity).C();
			((org.andengine.c.e.d)hudEntity).M();
			hud.c((org.andengine.c.e.d)hudEntity);			
			hud.b((org.andengine.c.d.d)hudEntity);
		}
		hudEntities.clear();
		hudEntities = null;	
		
		hud.D();
		hud.O();
		hud.C();
		hud.N();
		hud.A();	
		hud.o();
		hud.z();
		hud.M();
		hud = null;
		
		// Joints and bodies are destroyed through the world only after their sprites have been
		// detached.
		for(Object joint : joints) {			
			pPhysicsWorld.a((Joint)joint);
		}
		joints.clear();
		joints = null;	
		
		for(Object body : bodies) {			
			pPhysicsWorld.a((Body)body);
		}
		bodies.clear();
		bodies = null;
		
		distanceText = null;
		bonusText = null;
		counterBackground = null;		
		speedNeedle = null;		
		cameraTarget = null;
		
		leftPanel = null;
		leftLabel = null;
		rightPanel = null;
		rightLabel = null;
		
		trackSprite = null;
		finishBanner = null;
		
		distanceFormat = null;
		fadeToZeroModifier = null;
		fadeToPointTwoModifier = null;
		speedModifier = null;
		
		System.gc();
	}
	
	/**
	 * Must run after the hud and hudEntities exist and before updateDistanceText, which reads
	 * counterBackground, bonusText and distanceText.
	 */
	public void createDistanceHud(org.andengine.opengl.a.e pFont, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.opengl.c.c.b pCounterBackgroundTextureRegion, int pScreenWidth) {
		counterBackground = new org.andengine.c.f.e(0, 0, pCounterBackgroundTextureRegion, pVertexBufferObjectManager);		
		counterBackground.e(0, 0);
		counterBackground.g(ScreenScaling.scaleForScreen(pScreenWidth, 0.67f));
		// Places the counter so its e() ends at x 265; bonusText is then set 10 pixels inside it.
		counterBackground.b(265 - counterBackground.e(), 5);			
		hud.b((c_2)counterBackground);
		hudEntities.add(counterBackground);	
		
		bonusText = new b_2(0, 0, pFont, "0123456789", pVertexBufferObjectManager);
		bonusText.a(distanceFormat.format(0));
		bonusText.e(0, 0);
		bonusText.g(ScreenScaling.scaleForScreen(pScreenWidth, 0.45f));
		bonusText.b(counterBackground.n() - 10 - bonusText.e(), -7);
		hud.b((c_2)bonusText);
		hudEntities.add(bonusText);
		
		distanceText = new b_2(0, 0, pFont, "0123456789", pVertexBufferObjectManager);
		// The initial label is "0 m" with a space, while updateDistanceText writes "2170m" style
		// text without one.
		distanceText.a(distanceFormat.format(0) + " m");
		distanceText.e(0, 0);
		distanceText.g(ScreenScaling.scaleForScreen(pScreenWidth, 0.45f));
		distanceText.b(540, -7);
		hud.b((c_2)distanceText);	
		hudEntities.add(distanceText);	
	}
	
	protected void initialize(org.andengine.opengl.c.e pTextureManager, org.andengine.opengl.d.e pVertexBufferObjectManager, 
			org.andengine.opengl.a.a_2 pFont, org.andengine.b.a.c pCamera, 
			AssetManager pAssetManager, org.andengine.opengl.a.c pFontManager, 
			org.andengine.d.a.a.d pPhysicsWorld, org.andengine.opengl.c.c.d pCounterBackgroundTextureRegion, 
			Context pContext, int pScreenWidth, org.andengine.a.b.c pMusicManager, boolean pMusicEnabled,
			boolean pSfxEnabled, org.andengine.a.c.c pSoundManager,
			org.andengine.opengl.c.c.b pTbuRegion, org.andengine.opengl.c.c.b pTcfRegion, org.andengine.opengl.c.c.b pTcpRegion,
			org.andengine.opengl.c.c.b pDpRegion, org.andengine.opengl.c.c.b pBg2RegionBottom, org.andengine.opengl.c.c.b pBg2RegionShadow,
			org.andengine.opengl.c.c.c pTextureRegions, 
			org.andengine.opengl.c.c.b pTrackTextureRegion,
			org.andengine.opengl.c.c.b pTrackIconTextureRegion, 
			org.andengine.opengl.c.c.b pNeedleTextureRegion,
			org.andengine.opengl.c.c.d pFinishBannerRegion,
			org.andengine.a.c.a_2 pLandingSound,
			org.andengine.a.c.a_2 pEngineSound, 
			org.andengine.a.c.a_2 pSkidSound, 
			org.andengine.a.c.a_2 pBoostSound) {	
				
		// The flags are set before loadRaceMusic, which reads musicEnabled.
		musicEnabled = pMusicEnabled;
		sfxEnabled = pSfxEnabled;
		
		loadRaceMusic(pMusicManager, pContext);		
		setSoundEffects(pSoundManager, pContext, pLandingSound, pEngineSound, pSkidSound, pBoostSound);
		
		screenWidth = pScreenWidth;
		
		// The scene, lists and hud must exist before the create helpers run, since each helper
		// adds to them.
		scene = new org.andengine.c.d.e();
		// Formatting 1234567890 with "####" gives "1234567890", so the font's a() receives the ten
		// digit characters.
		pFont.a(distanceFormat.format(1234567890).toCharArray());
		shapeSprites = new ArrayList();
		bodies = new ArrayList();
		joints = new ArrayList();
		hudEntities = new ArrayList();		
		hud = new org.andengine.b.a.a.a_2();		
		
		showFinishBanner(pFinishBannerRegion, pVertexBufferObjectManager);
		// The scene is created first because Cart is given it in its constructor.
		createVehicle(pVertexBufferObjectManager, pPhysicsWorld, pScreenWidth, pTbuRegion, pTcfRegion, pTcpRegion, pDpRegion);		
		createTrack(pVertexBufferObjectManager, pPhysicsWorld, pBg2RegionBottom, pBg2RegionShadow);
		createHud(pVertexBufferObjectManager, pScreenWidth, pTextureRegions, pTrackTextureRegion, pTrackIconTextureRegion, pNeedleTextureRegion);		
		createDistanceHud(pFont, pVertexBufferObjectManager, pCounterBackgroundTextureRegion, pScreenWidth);		
		// The hud is handed to the camera only after every HUD element has been attached.
		pCamera.a(hud);				
		fadeToZeroModifier = new FadeToZeroModifier(this, 0.05f);
		fadeToPointTwoModifier = new FadeToPointTwoModifier(this, 0.05f);
		// Built last; updateAudio attaches speedModifier, so it needs initialize to have finished.
		speedModifier = new org.andengine.c.a.l(new org.andengine.c.a.s(fadeToZeroModifier, fadeToPointTwoModifier), 32);
	}
	
	/**
	 * The first chain ends at x 5516 and the ramp starts at 6830, leaving a 1314-pixel gap between
	 * them.
	 */
	protected void createTrack(org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.d pPhysicsWorld, org.andengine.opengl.c.c.b pBg2RegionBottom, org.andengine.opengl.c.c.b pBg2RegionShadow) {
		createVehicleTrack(2, pPhysicsWorld, pVertexBufferObjectManager, pBg2RegionBottom, pBg2RegionShadow);
		createRampTrack(3, pPhysicsWorld, pVertexBufferObjectManager, pBg2RegionBottom, pBg2RegionShadow);
	}
	
	protected void createVehicle(org.andengine.opengl.d.e pVertexBufferObjectManager,  org.andengine.d.a.a.d pPhysicsWorld, int pScreenWidth, org.andengine.opengl.c.c.b pTbuRegion, org.andengine.opengl.c.c.b pTcfRegion, org.andengine.opengl.c.c.b pTcpRegion,org.andengine.opengl.c.c.b pDpRegion) {		
		
		// The Cart is created at 480,480 and attaches itself to the scene and physics world given
		// here.
		vehicle = new Cart(480, 480, pVertexBufferObjectManager, scene , pPhysicsWorld, pTbuRegion, pTcfRegion, pTcpRegion, pDpRegion, pScreenWidth);		
		
		// The 2x2 camera target is added to shapeSprites so dispose detaches it with the track
		// outlines.
		cameraTarget = new org.andengine.c.c.g(0, 0, 2, 2, pVertexBufferObjectManager);					
		cameraTarget.a(false);
		cameraTarget.b(true);
		scene.b((c_2)cameraTarget);
		shapeSprites.add(cameraTarget);
		// Tags the wheels 5 and 4 and the frame 0.
		vehicle.rightWheelBody.setUserData(typeFive);		
		vehicle.leftWheelBody.setUserData(typeFour);
		vehicle.frameBody.setUserData(typeZero);
		
		
	}
	
	/**
	 * Handles only typeThree. It needs wheelieReady, which an earlier playSoundEffect(typeThree)
	 * sets, and then marks wheelieActive so the next playSoundEffect(typeThree) takes the g()
	 * path.
	 */
	public void playBoostSound(short pSoundType) {		
		switch(pSoundType) {
			
			case typeThree:
				if(sfxEnabled) {
					if(boostSound!=null && !boostSound.a() && wheelieReady) {
						boostSound.f();
						
							wheelieActive = true;
						
					}
				}
				
				break;
			default:
				break;
		}
	}
	
	/**
	 * Cases use the final short constants, which Java treats as compile-time constants because of
	 * their literal initialisers.
	 */
	public void playSoundEffect(short pCustomTypeFlag, float pPitch) {		
		// Trace for typeThree: the first call plays with e() and sets wheelieReady; playBoostSound
		// calls f() and sets wheelieActive; the next call runs g() and clears wheelieActive; the
		// call after that plays with e() again.
		switch(pCustomTypeFlag) {
			case typeZero:
				if(sfxEnabled) {
					// Besides a() returning false, the engine starts only when not already
					// started, not blocked, and ready.
					if(engineSound!=null && !engineSound.a() && !engineStarted && !boostBlocked && engineReady) {
						engineStarted = true;						
						engineSound.a(0.7f);
						engineSound.a(false);	
						engineSound.b(pPitch);
						engineSound.e();						
					}
				}					
				break;
			case typeOne:
				// Stopping the engine first resets engineStarted, so a later typeZero can start it
				// again.
				stopSoundEffect(typeZero);
				if(sfxEnabled) {
					if(skidSound!=null && !skidSound.a() && !boostBlocked && engineReady) {						
						skidSound.a(0.0f);
					}
				}					
				break;
			case typeTwo:
				if(sfxEnabled) {
					if(landingSound!=null && !landingSound.a()) {
						landingSound.a(0.2f);
						landingSound.a(true);
						landingSound.e();
					}
				}					
				break;
			case typeThree:
				if(sfxEnabled) {
					if(boostSound!=null && !boostSound.a()) {
						if(wheelieActive) {
							boostSound.g();
							wheelieActive = false;
						}
						else {
							boostSound.a(0.3f);
							boostSound.b(pPitch);
							boostSound.e();
							wheelieReady = true;
						}
					}
				}					
				break;
			default:
				break;
		}
	}
	
	/**
	 * Builds the pause menu with scale 0.5f on the first call only. Every call hands
	 * pauseMenu.scene to the camera.
	 */
	public void showPauseMenu (short pStyle, org.andengine.opengl.c.c.d pPlayTexture, org.andengine.opengl.c.c.d pButtonTexture, org.andengine.opengl.c.c.c pEndingTextureRegions,
			org.andengine.opengl.c.c.c pGoToooTextureRegions,
			org.andengine.opengl.c.c.c pDiscoTextureRegions,
			org.andengine.opengl.c.c.c pSparkleTextureRegions,
			org.andengine.opengl.c.c.c pSpeedTextureRegions,
			org.andengine.opengl.d.e pVbm,
			org.andengine.b.a.c pCamera,
			int pScreenWidth, 
			org.andengine.a.c.a_2 pBellSound) {
		
		if(!pauseMenuCreated) {
			pauseMenuCreated = true;
			this.pauseMenu = new PauseMenuScene();
			this.pauseMenu.buildLayout(pStyle, pPlayTexture, 
					pButtonTexture,
					pEndingTextureRegions,
					pGoToooTextureRegions,
					pDiscoTextureRegions,
					pSparkleTextureRegions,
					pSpeedTextureRegions,
					pVbm,
					pCamera,
					0.5f,
					pScreenWidth,
					pBellSound,
					sfxEnabled);
			
		}
		pCamera.a(pauseMenu.scene);
	}
	
	/**
	 * The first call stops the engine, skid and landing effects (boost keeps playing), attaches an
	 * EndSequenceModifier to trackSprite and shows the coins popup. Every call hands
	 * resultPanel.scene to the camera.
	 */
	public void showResultPanel (short pFinishType, 
			org.andengine.opengl.d.e pVbm, 			
			org.andengine.opengl.a.a_2 pFont, 
			org.andengine.opengl.c.c.d pFinishRegionBottom,
			org.andengine.opengl.c.c.c pFinishRegionsMiddle,
			org.andengine.opengl.c.c.c pFinishRegionsOverlay,
			org.andengine.opengl.c.c.c pFinishStripesRegions,
			org.andengine.opengl.c.c.c pFinishRainbowRegions,
			org.andengine.f.d.a pColor,
			org.andengine.opengl.c.c.d pFinishCongratsButtonTop,
			String pFinishCongratsText,
			String pFinishContinueText, 
			String pPostFinishText,
			org.andengine.b.a.c pCamera,
			int pScreenWidth,
			org.andengine.a.c.a_2 pCoinSound,
			org.andengine.a.c.a_2 pBonusSound,
			org.andengine.a.c.a_2 pRainbowSound) {
		
		if(!resultPanelCreated) {
			resultPanelCreated = true;
			this.resultPanel = new CoinsPopup();
			
			EndSequenceModifier finishModifier = new EndSequenceModifier(this, 3);
			if(trackSprite!=null) {
				trackSprite.a(finishModifier);
			}
			
			stopSoundEffect(typeZero);
			stopSoundEffect(typeOne);
			stopSoundEffect(typeTwo);			
					
			// The bonus passed on is bonusPoints, or 0 when fellOff is set.
			this.resultPanel.show(pFinishType,
					pVbm,
					pFont,
					pFinishRegionBottom,
					pFinishRegionsMiddle,
					pFinishRegionsOverlay,
					pFinishStripesRegions,
					pFinishRainbowRegions,
					pColor,
					pFinishCongratsButtonTop,
					pFinishCongratsText,
					pFinishContinueText,
					pPostFinishText,
					!fellOff ? bonusPoints : 0,
				 	0,
					100,
					pScreenWidth,
					pCoinSound,
					sfxEnabled,
					pBonusSound,
					pRainbowSound);
		}
		pCamera.a(resultPanel.scene);
	}
	
	/**
	 * Two power levels depending on vehicle.ready. When not ready, accelerating gives only 15
	 * wheel torque. Braking is the same in both levels: it asks for the engine sound at pitch 1,
	 * stops the wheels and applies +25 frame torque.
	 */
	public void updateVehicle() {	
		if(!vehicle.ready) {
			if(accelerating) {		
				// Turn wheels
				vehicle.rightWheelBody.applyTorque(15, true);
				vehicle.leftWheelBody.applyTorque(15, true);
				// Move vehicle body forward
				vehicle.frameBody.applyTorque(-25, true);
			}
			
			else if(braking) {
				playSoundEffect(typeZero, 1);
				// Stop wheels
				vehicle.rightWheelBody.setAngularVelocity(0);
				vehicle.leftWheelBody.setAngularVelocity(0);			
				// Move vehicle body backwards
				vehicle.frameBody.applyTorque(25, true);
			}
		}
		else {
			// In the ready level, wheel torque is 45. The forces are scaled by each body's mass,
			// so they give fixed accelerations: 2,2 for the frame, 2,6 for the front wheel and
			// 2,-0.2 for the rear wheel.
			if(accelerating) {								
				// The angular impulse repeats every step until pitchTimer equals exactly 2000. No
				// other value clears triggered.
				if(vehicle.triggered) {					
					// Torque impulse
					vehicle.frameBody.applyAngularImpulse(-2.5f, true);
					if(pitchTimer==2000){
						vehicle.triggered = false;	
					}
				}
				
				// Turn wheels
				vehicle.rightWheelBody.applyTorque(45, true);
				vehicle.leftWheelBody.applyTorque(45, true);
				
				// Move vehicle body forward
				vehicle.frameBody.applyTorque(-25, true);
								
				// Adding forward mass force
				vehicle.frameBody.applyForce(vehicle.frameBody.getMass() * 2, vehicle.frameBody.getMass() * 2, vehicle.frameBody.getWorldCenter().x, vehicle.frameBody.getWorldCenter().y, true);
				// Adding forward front wheel force
				vehicle.rightWheelBody.applyForce(vehicle.rightWheelBody.getMass() * 2, vehicle.rightWheelBody.getMass() * 6, vehicle.rightWheelBody.getWorldCenter().x, vehicle.rightWheelBody.getWorldCenter().y, true);				
				// Adding returning rear wheel force
				vehicle.leftWheelBody.applyForce(vehicle.leftWheelBody.getMass() * 2, vehicle.leftWheelBody.getMass() * -0.2f, vehicle.leftWheelBody.getWorldCenter().x, vehicle.leftWheelBody.getWorldCenter().y, true);
			}						
			else if(braking) {
				playSoundEffect(typeZero, 1);
				// Stop wheels
				vehicle.rightWheelBody.setAngularVelocity(0);
				vehicle.leftWheelBody.setAngularVelocity(0);							
				
				// Move vehicle body backwards
				vehicle.frameBody.applyTorque(25, true);			
			}
		}
	}
	
	/**
	 * Each case does nothing when effects are off or the sound is null; only typeZero also resets
	 * engineStarted.
	 */
	public void stopSoundEffect(short pCustomTypeFlag) {		
		switch(pCustomTypeFlag) {
		case typeZero:
			if(sfxEnabled) {
				if(engineSound!=null && !engineSound.a()) {	
					engineSound.a(false);
					engineSound.h();	
					engineStarted = false;
					
				}
			}				
			break;
		case typeOne:
			if(sfxEnabled) {
				if(skidSound!=null && !skidSound.a()) {						
					skidSound.h();
				}
			}				
			break;
		case typeTwo:
			if(sfxEnabled) {
				if(landingSound!=null && !landingSound.a()) {
					landingSound.a(false);
					landingSound.h();
				}
			}				
			break;
		case typeThree:
			if(sfxEnabled) {
				if(boostSound!=null && !boostSound.a()) {						
					boostSound.h();
				}
			}				
			break;
		default:
			break;
		}
	} 
	
	/**
	 * Passes 90 minus 3.6 times the frame's horizontal velocity to d(): 0 gives 90, 25 gives 0,
	 * and 50 gives -90.
	 */
	public void updateSpeedNeedle() {
		speedNeedle.d(-(((vehicle.frameBody.getLinearVelocity().x * 3.6f) - 90)));
	}
	
	public void checkRaceState() {
		// The threshold y 1640 is 200 pixels below the 1440 base of both track outlines.
		if(vehicle.frameSprite.p()>1640f) {
			fellOff = true;
			fallenFlag=true;
		}
		// True once the frame is at or past the start line with horizontal speed under 0.5. It
		// stays set, and while the condition holds each call again removes both pads and stops the
		// engine and skid effects.
		if(vehicle.frameSprite.n()>=startLinePosition && Math.abs(vehicle.frameBody.getLinearVelocity().x)<0.5f) {
			reachedStart = true;
			hud.b((org.andengine.c.d.d)leftPanel);
			hud.b((org.andengine.c.d.d)rightPanel);
			stopSoundEffect(typeZero);
			stopSoundEffect(typeOne);
		}	
		// A started and passed run that has not finished takes the penalty. A finished run is
		// instead flagged fellOff, which zeroes its bonus in showResultPanel.
		if(reachedStart) {
			if(hasStarted && hasPassed && !hasFinished) {
				penaltyApplied = true;
			}
			else if(hasFinished) {
				fellOff=true;
			}
		}
	}
	
	/**
	 * pauseRaceMusic acts only when k() is true; resumeRaceMusic acts only when k() is false.
	 */
	public void pauseRaceMusic() {		
		if(musicEnabled && raceMusic!=null) {
			if(raceMusic.k()){
				raceMusic.h();
			}
		}
	}
	
	public void playRaceMusic() {
		if(musicEnabled && raceMusic!=null) {
			if(raceMusic.k()){
				raceMusic.f();
			}
		}
	}
	
	public void resumeRaceMusic() {
		if(musicEnabled && raceMusic!=null) {			
			if(!raceMusic.k()){
				raceMusic.g();
			}
		}
	}
	
	/**
	 * After this call, every effect reference is null, so later play and stop calls do nothing
	 * until setSoundEffects stores new sounds.
	 */
	public void stopAllSounds() {
		stopSoundEffect(typeZero);		
		stopSoundEffect(typeOne);
		stopSoundEffect(typeTwo);
		stopSoundEffect(typeThree);		
				
		engineSound = null;
		skidSound = null;
		landingSound = null;
		boostSound = null;			
	}
	
	public void updateAudio() {				
		carSpeed = vehicle.frameBody.getLinearVelocity().x;
		// The position is read from frameSprite, as in the distance and race-state checks.
		carX = vehicle.frameSprite.n();
		if (landingSound != null) {
            // Rate follows the forward speed of the car
            if (carSpeed > 0.0f) {
                // 0.5 plus speed / 30, so a speed of 15 gives 1.0 and 30 gives 1.5; zero or
                // backward speed stays at 0.5.
                landingSound.b(0.5f + (carSpeed * 0.033333333f));
            } else {
                landingSound.b(0.5f);
            }
        }
		
		// The 5500 to 7000 window covers the gap between the first chain's end at 5516 and the
		// ramp's start at 6830.
		if(carX > 5500 && carX < 7000) {
			engineReady = false;
			stopSoundEffect(typeZero);			
		}
		
		// Crossing that gap faster than 41 attaches speedModifier to trackSprite, and only the
		// first time.
		if(carSpeed>41 && !modifierAttached && carX > 5500 && carX < 7000) {
			modifierAttached = true;
			trackSprite.a(speedModifier);
		}
		
		
	}

}
