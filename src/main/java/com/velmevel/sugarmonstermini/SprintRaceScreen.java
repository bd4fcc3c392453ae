/*
 * Builds and runs a three-lane sprint race mini game. setupGame loads music and font, then builds
 * the track, hurdles, labels, three racer sprites with physics bodies, and the HUD buttons, gauge
 * and time text, in that order. reset then places the racers for level 0, 1 or 2 and starts a
 * countdown. Alternating presses of the two HUD buttons raise speed, which drives the player's
 * racer through moveRacerOne and the gauge through updateGauge; randomizeAiSpeeds drives the other
 * two racers. updateRanking decides leading, which sets the reward in showResultPanel, and dispose
 * tears everything down and nulls the shared state.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

public class SprintRaceScreen {
	
	/**
	 * Indices into the three-element startPositions and endPositions arrays; positionRacers puts
	 * each racer in one of these lanes per level.
	 */
	final int FIRST_LANE = 0, SECOND_LANE = 1, THIRD_LANE = 2;

	private org.andengine.opengl.d.e vertexBufferManager;
	private org.andengine.opengl.a.a_2 textFont;
	public PauseMenuScene pauseMenu;
	public CoinsPopup resultPanel;
	
	org.andengine.a.b.a_2 music;
	

	org.andengine.opengl.a.a_2 font;
	org.andengine.opengl.c.a_2 texture;
	float elapsedTime = 0.f;
	/**
	 * "##.###" prints at most three decimals and drops trailing zeros, with no grouping, so 3L
	 * gives "3", 12.5 gives "12.5" and 1234567890L gives the ten digits "1234567890".
	 */
	DecimalFormat formatter = new DecimalFormat("##.###");
	public int currentLevel = 1;
	PointF[] startPositions;
	PointF[] endPositions;
	org.andengine.b.a.a.a_2 hud;
	private FixtureDef fixtureDef = org.andengine.d.a.a.c.a(0.5f, 0, 0, true);
	
    private boolean musicEnabled = true, soundEnabled = true;



	public boolean paused = false;
	boolean leftTurn = false, resultShown = false;
	
	org.andengine.c.f.e leftButton,
			rightButton,
			track;
	org.andengine.c.f.a_2 finishLine, racerOne, racerTwo, racerThree;
	public final int START_OFFSET = -25;
	/**
	 * reset sets both to true; inputEnabled gates pressLeftButton and pressRightButton, so
	 * clearing it makes every press a no-op.
	 */
	public boolean racing = false, inputEnabled = true;
	b_2 timeText, countdownText;
	org.andengine.c.c.g[] laneMarks, hurdles, coins, gauges;
    b_2[] distanceLabels;
    org.andengine.c.c.g marker;
    /**
     * Compared with the racers' n() values in updateRanking; they stay 0 until setupGame assigns
     * them.
     */
    float checkpointOne, checkpointTwo, checkpointThree;
    /**
     * Written only by updateRanking and read by showResultPanel to choose the reward.
     */
    public boolean leading;
    

	Body racerOneBody;
	Body racerTwoBody;
	Body racerThreeBody;
	
	public boolean pauseMenuCreated=false; 
    private boolean resultPanelCreated = false;
    public org.andengine.c.d.e scene;
    
    
	public int screenWidth;


	public void setupGame(org.andengine.opengl.c.c.f finishLineTextureRegion,
			org.andengine.opengl.c.e fontTextureManager, org.andengine.opengl.d.e vertexBufferManager,
			org.andengine.opengl.a.a_2 textFont, org.andengine.opengl.c.c.d textureRegion,
			org.andengine.b.a.c camera, org.andengine.opengl.c.c.d obstacleTextureRegion,
			AssetManager assetManager, org.andengine.opengl.a.c fontManager,
			org.andengine.opengl.c.c.f horse1, org.andengine.opengl.c.c.f horse2,
			org.andengine.opengl.c.c.f horse3, org.andengine.opengl.c.c.d buttonTextureRegion,
			org.andengine.d.a.a.d physicsWorld, int screenWidth, org.andengine.a.b.c musicManager, Context context,
			boolean musicEnabled, boolean soundEnabled, org.andengine.opengl.c.c.d trackTextureRegion,
			org.andengine.opengl.c.c.d bottomEdgeTextureRegion, org.andengine.opengl.c.c.d topEdgeTextureRegion) {
		this.musicEnabled = musicEnabled;
		this.soundEnabled = soundEnabled;
		this.textFont = textFont;
		this.vertexBufferManager = vertexBufferManager;
		// prepare the digit glyphs of the text font
		this.textFont.a(formatter.format(1234567890L).toCharArray());
		this.screenWidth = screenWidth;
		// Set before setupRacers, so all three racer bodies are created from a sensor fixture.
		fixtureDef.isSensor = true;
		loadMusic(musicManager, context);
		// Must run before createTrack, because the distance labels and the FINISH text are built
		// with the font field this assigns.
		loadFont(fontTextureManager, assetManager, fontManager);
		// The three lists must exist before createTrack, setupRacers and createControls, which all
		// add to them, and hud must exist before createTrack adds its obstacles. scene is
		// never assigned in this class, so the caller must set it before setupGame.
		sceneEntities = new ArrayList<>();
		entities = new ArrayList<>();
		racerBodies = new ArrayList<>();
		hud = new org.andengine.b.a.a.a_2();
		createTrack(obstacleTextureRegion, vertexBufferManager, screenWidth, trackTextureRegion,
				topEdgeTextureRegion, bottomEdgeTextureRegion);
		setupRacers(horse1, vertexBufferManager, horse2, horse3, physicsWorld);
		createControls(buttonTextureRegion, vertexBufferManager, textFont, screenWidth);
		// The three finish marks are 30 apart; updateRanking pairs them with the lanes.
		checkpointOne = 8970;
		checkpointTwo = 9000;
		checkpointThree = 9030;
		// leftTurn is still false here, so pressLeftButton does nothing and pressRightButton takes
		// effect: leftButton goes to 1.0, rightButton to 0.5, leftTurn becomes true and speed
		// rises from 0 to 10.
		pressLeftButton();
		pressRightButton();
		camera.a(hud);

		// A 2 by 2 rectangle at (399, 239); updateMarker later copies racerOne's n() into it, and
		// the same object is handed to camera.a.
		marker = new org.andengine.c.c.g(399, 239, 2, 2, vertexBufferManager);
		marker.a(false);
		marker.b(true);
		scene.b((c_2) marker);
		sceneEntities.add(marker);
		camera.a(marker);

		// moveAllRacers later adds a modifier to this sprite that spans from its current n() to
		// 200 beyond it.
		finishLine = new org.andengine.c.f.a_2(0, 0, finishLineTextureRegion, vertexBufferManager);
		finishLine.e(0, 0);
		finishLine.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
		finishLine.b(true);
		scene.b((c_2) finishLine);
		sceneEntities.add(finishLine);
		finishLine.a(false);
	}

    public void reset(int current, int screenWidth) {
        
        // The race begins (racing) and a new round, picked again from help, accepts button
        // presses again, from the launch speed with the left button first, and times from 0.
        racing = true;
        inputEnabled = true;
        speed = 10;
        leftTurn = true;
        elapsedTime = 0;
        currentLevel = current;
        
        // currentLevel is set before the racers are placed. updateRanking and showResultPanel
        // read currentLevel later.
        positionRacers(current);
        createCountdown(textFont, vertexBufferManager, screenWidth);
        
    }
	
	private void positionRacers(int levelNumber) {
		
		
		
		// Only racerOne starts from startPositions; the other two use endPositions of the
		// remaining lanes. Coordinates are divided by 32 before setTransform, so level 0 puts
		// racerOneBody at (312/32, 333/32) = (9.75, 10.40625). In every case, a racer in
		// FIRST_LANE gets a(2), SECOND_LANE a(1) and THIRD_LANE a(0). A level outside 0 to 2
		// matches no case and leaves all bodies where they were.
		switch (levelNumber) {
		case 0:
            racerOneBody.setTransform(startPositions[FIRST_LANE].x/32, startPositions[FIRST_LANE].y/32, 0);
            racerOne.a(2);
            racerTwoBody.setTransform(endPositions[SECOND_LANE].x/32, endPositions[SECOND_LANE].y/32, 0);
            racerTwo.a(1);
            racerThreeBody.setTransform(endPositions[THIRD_LANE].x/32, endPositions[THIRD_LANE].y/32, 0);
            racerThree.a(0);
            scene.B();
			break;
		case 1:
			racerOneBody.setTransform(startPositions[SECOND_LANE].x/32, startPositions[SECOND_LANE].y/32, 0);
			racerOne.a(1);
            racerTwoBody.setTransform(endPositions[THIRD_LANE].x/32, endPositions[THIRD_LANE].y/32, 0);
            racerTwo.a(0);
            racerThreeBody.setTransform(endPositions[FIRST_LANE].x/32, endPositions[FIRST_LANE].y/32, 0);
            racerThree.a(2);
            scene.B();
		break;
		case 2:
			racerOneBody.setTransform(startPositions[THIRD_LANE].x/32, startPositions[THIRD_LANE].y/32, 0);
			racerOne.a(0);
			  racerTwoBody.setTransform(endPositions[FIRST_LANE].x/32, endPositions[FIRST_LANE].y/32, 0);
	            racerTwo.a(2);
	            racerThreeBody.setTransform(endPositions[SECOND_LANE].x/32, endPositions[SECOND_LANE].y/32, 0);
	            racerThree.a(1);
	            scene.B();
		break;
		
		}
		
	}

	private void loadMusic(org.andengine.a.b.c musicManager, Context context) {
		if (musicEnabled) {
			try {
				// On IOException the trace is printed and music stays null; every music method
				// checks music != null, so the race then runs without music.
				music = org.andengine.a.b.b.a(musicManager, context, "musicSprintRace128.mp3");
				music.a(1.00f);
				music.a(false);
			} catch (IOException e) {
					e.printStackTrace();
			}
		}
	}
	
	private void setupRacers(org.andengine.opengl.c.c.c horse1,
			org.andengine.opengl.d.e vertexBufferManager, org.andengine.opengl.c.c.c horse2, 
			org.andengine.opengl.c.c.c horse3, org.andengine.d.a.a.d physicsWorld) {
		
		// Start and end points of a lane differ by a few pixels, for example FIRST_LANE (312, 333)
		// against (310, 345).
		startPositions = new PointF[3];
		startPositions[FIRST_LANE] = new PointF(312,333);
		startPositions[SECOND_LANE] =new PointF(240,283);
		startPositions[THIRD_LANE] =new PointF(170,235);
		endPositions = new PointF[3];
		endPositions[FIRST_LANE] = new PointF(310,345);
		endPositions[SECOND_LANE] =new PointF(237,293);
		endPositions[THIRD_LANE] =new PointF(166,242);
		
		racerOne = new org.andengine.c.f.a_2(0, 0, horse1, vertexBufferManager);
		racerOne.e(0, 0);
		racerOne.g(0.67f);
		
		// All three sprites start at startPositions of their own lane before their bodies exist;
		// positionRacers later moves the bodies per level.
		racerOne.b(startPositions[FIRST_LANE].x , startPositions[FIRST_LANE].y);
		sceneEntities.add(racerOne);
		scene.b((c_2) racerOne);

		// The body is created from the sprite after the sprite has been placed, using the shared
		// sensor fixtureDef.
		racerOneBody = org.andengine.d.a.a.c.a(physicsWorld, racerOne,
				BodyType.DynamicBody, fixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.a(racerOne, racerOneBody, true, true));
		
		// racerBodies exists so dispose can pass each of the three bodies to physicsWorld.a.
		racerBodies.add(racerOneBody);

		
		/*
		 * Horse sprite for second lane
		 */
        racerTwo = new org.andengine.c.f.a_2(0, 0, horse2, vertexBufferManager);
        racerTwo.e(0, 0);
        racerTwo.g(0.67f);
        
        racerTwo.b(startPositions[SECOND_LANE].x , startPositions[SECOND_LANE].y);
        
        sceneEntities.add(racerTwo);

        scene.b((c_2) racerTwo);

        racerTwoBody = org.andengine.d.a.a.c.a(physicsWorld, racerTwo,
				BodyType.DynamicBody, fixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.a(racerTwo, racerTwoBody, true, true));
		
		racerBodies.add(racerTwoBody);
        
        /*
         * Horse sprite for the third lane
         */
        
        racerThree = new org.andengine.c.f.a_2(0, 0, horse3, vertexBufferManager);
        racerThree.e(0, 0);
        racerThree.g(0.67f);
        
        racerThree.b(startPositions[THIRD_LANE].x , startPositions[THIRD_LANE].y);
        sceneEntities.add(racerThree);
        scene.b((c_2) racerThree);
        
        racerThreeBody = org.andengine.d.a.a.c.a(physicsWorld, racerThree,
				BodyType.DynamicBody, fixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.a(racerThree, racerThreeBody, true, true));
		
		racerBodies.add(racerThreeBody);
		

	}

	private void createTrack(org.andengine.opengl.c.c.d obstacleTextureRegion, org.andengine.opengl.d.e vertexBufferManager, int screenWidth,
			org.andengine.opengl.c.c.d trackTextureRegion, org.andengine.opengl.c.c.d topEdgeTextureRegion, org.andengine.opengl.c.c.d bottomEdgeTextureRegion) {
		// The edges and lane marks are attached to track through track.b, and track itself reaches
		// the scene only through scene.a below. All of them are still listed in sceneEntities for
		// dispose.
		track = new org.andengine.c.f.e(0, 0, trackTextureRegion, vertexBufferManager);
		track.e(0, 0);
		track.g(ScreenScaling.scaleForPhone(screenWidth, 1.0f));
		
		
		
		sceneEntities.add(track);
		// On screens narrower than 600 the y values 150 and 225 are divided by 1.67, giving
		// 89.82036 and 134.73055; the lane marks below use the same factor.
		org.andengine.c.f.e trackTopEdge = new org.andengine.c.f.e(0,screenWidth < 600 ? 89.82036f : 150, topEdgeTextureRegion, vertexBufferManager);
		trackTopEdge.e(0,0);
		sceneEntities.add(trackTopEdge);
		track.b(trackTopEdge);
		
        // The two obstacles go into entities and hud, not the scene, so dispose detaches them from
        // hud.
        org.andengine.c.f.e obstacleSprite = new org.andengine.c.f.e(200, 50, obstacleTextureRegion, vertexBufferManager);
  		obstacleSprite.e(0, 0);
  		obstacleSprite.g( ScreenScaling.scaleForScreen(screenWidth, 0.5f));
  		entities.add(obstacleSprite);
  		hud.b((c_2) obstacleSprite);
  		
  		/*
  		 * Gives the obstacle a looping motion
  		 */
  		obstacleSprite.a(new org.andengine.c.a.l(
			new org.andengine.c.a.s(new org.andengine.c.a.n(3, 200, 220),
					new org.andengine.c.a.n(3, 220, 200))));
				
				
				
		org.andengine.c.f.e otherOb = new org.andengine.c.f.e(600, 60, obstacleTextureRegion, vertexBufferManager);
		otherOb.e(0, 0);
		otherOb.g( ScreenScaling.scaleForScreen(screenWidth, 0.4f));
		otherOb.f(true);
		entities.add(otherOb);
		hud.b((c_2) otherOb);

		otherOb.a(new org.andengine.c.a.l(new org.andengine.c.a.s(
		new org.andengine.c.a.n(3, 570, 550), new
		org.andengine.c.a.n(3, 550, 570))));
		
		
		org.andengine.c.f.e trackBottomEdge = new org.andengine.c.f.e(0,screenWidth < 600 ? 134.73055f : 225, bottomEdgeTextureRegion, vertexBufferManager);
		trackBottomEdge.e(0,0);
		sceneEntities.add(trackBottomEdge);
		track.b(trackBottomEdge);
		
        scene.a(new org.andengine.c.d.a.g(track));

        laneMarks = new org.andengine.c.c.g[4];

        // Mark i is 800 wide and 4 + 0.5 * i high, at y = 50 * i + 249 + START_OFFSET, giving 224,
        // 274, 324 and 374 for i = 0 to 3. Below width 600 both are divided by 1.67, so mark 0
        // sits at about 134.13.
        int dashHeight = 4, markerBuffer = 50, start = 249;
        for (int i = 0; i < laneMarks.length; i++) {
                
                    laneMarks[i] = new org.andengine.c.c.g(0, 0, 800,  screenWidth < 600 ? (dashHeight + 0.5f * i) / 1.67f : dashHeight + 0.5f * i, vertexBufferManager);
                    laneMarks[i].b(0, (screenWidth < 600 ? ((markerBuffer * i) + start + START_OFFSET) / 1.67f : (markerBuffer * i) + start + START_OFFSET));
                    
                    
                    sceneEntities.add(laneMarks[i]);
                    track.b(laneMarks[i]);
                
        }

        // Hurdles 0 to 10 get x = 50 + 900 * i through b, from 50 up to 9050. Hurdles 11 to 15 get
        // 9050 + (i - 10) * 5, which is 9055 to 9080. The x given to the constructor is replaced
        // by the call to b. randomizeAiSpeeds reads these n() values.
        hurdles = new org.andengine.c.c.g[16];
        for (int i = 0; i < hurdles.length; i++) {
                if (i < 11){
                hurdles[i] = new org.andengine.c.c.g(50 + (900*i), 252, 5, 176, vertexBufferManager);
                hurdles[i].b(50 + (900*i), 215);
                hurdles[i].c(hurdles[i].e()/2, hurdles[i].f()/2);
                hurdles[i].d(30);
                hurdles[i].b(true);
                sceneEntities.add(hurdles[i]);
                scene.b((c_2) hurdles[i]);
                }
                else if (i >= 11){
                    hurdles[i] = new org.andengine.c.c.g(50 + (900*i), 252, 5, 176, vertexBufferManager);
                    hurdles[i].b(9050 + ((i-10) * 5), 215);
                    hurdles[i].c(hurdles[i].e()/2, hurdles[i].f()/2);
                    hurdles[i].d(30);
                    hurdles[i].b(true);
                    sceneEntities.add(hurdles[i]);
                    scene.b((c_2) hurdles[i]);
                    }
                
        }
        
        // Three 5 by 176 rectangles whose x passed to b is 150, 250 and 350.
        coins = new org.andengine.c.c.g[3];
        for (int i = 0; i < coins.length; i++) {
                
                coins[i] = new org.andengine.c.c.g(50 + (900*i), 250, 5, 176, vertexBufferManager); 
                coins[i].b((i*100) + 150, 214); 
                coins[i].c(coins[i].e()/2, coins[i].f()/2);
                coins[i].d(30);
                coins[i].b(true);
                sceneEntities.add(coins[i]);
                scene.b((c_2) coins[i]);
               
                
        }

        // Label i reads (i + 1) * 10 followed by "m", so labels run from "10m" to "100m". Its x is
        // (i + 1) * 900 - 85, for example 815 for "10m". The last one is moved again to 9000 - 120
        // = 8880.
        distanceLabels = new b_2[10];
        for (int i = 0; i < distanceLabels.length; i++) {
                distanceLabels[i] = new b_2(0, 0, font, String.valueOf((i + 1) * 10) + "m", vertexBufferManager);
                distanceLabels[i].e(0, 0);
                distanceLabels[i].g(0.67f);
                distanceLabels[i].b(((((i+1) * 900) - 85)), 269);
                if (i == 9) {
                        distanceLabels[i].b(((((i+1) * 900) - 120)), 269);
                }
                distanceLabels[i].f(distanceLabels[i].e()/2, distanceLabels[i].f()/2);
            	distanceLabels[i].i(16f);
                distanceLabels[i].b(true);
                distanceLabels[i].c(distanceLabels[i].e()/2, distanceLabels[i].f()/2);
                distanceLabels[i].d(16);
                
                
                sceneEntities.add(distanceLabels[i]);
                scene.b((c_2) distanceLabels[i]);
                
        }

        // At x 9020 the FINISH text lies between checkpointTwo (9000) and checkpointThree (9030).
        b_2 finish = new b_2(9020 , 208, font, "FINISH", vertexBufferManager);
        finish.e(0, 0);
        finish.g(0.6f);
        finish.f(finish.e()/2, finish.f()/2);
        finish.i(-16f);
        finish.b(true);
        finish.a(new org.andengine.f.d.a(1,1,1));
        finish.d(-76);
        
        sceneEntities.add(finish);
        scene.b((c_2) finish); 
	}

	/**
	 * Builds the control buttons, the speed gauge and the time text.
	 * 
	 * @param buttonTextureRegion
	 * @param vertexBufferManager
	 * @param font
	 * @param screenWidth
	 */
	private void createControls(org.andengine.opengl.c.c.d buttonTextureRegion,
			org.andengine.opengl.d.e vertexBufferManager, org.andengine.opengl.a.a_2 font, int screenWidth) {

		// Both buttons are built with this screen, added to hud for drawing and also registered
		// with hud.a; the press methods swap their j values between 1.0 and 0.5.
		leftButton = new ResetButtonSprite(this, 0, 0, buttonTextureRegion,
				vertexBufferManager);
		leftButton.e(0, 0);
		leftButton.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
		leftButton.j(0.5F);
		// The layout is 800 by 480: leftButton sits 10 from the left and bottom edges, rightButton
		// 10 from the right and bottom.
		leftButton.b(10, 480 - leftButton.f() - 10);

		entities.add(leftButton);
		hud.b((c_2) leftButton);
		hud.a((org.andengine.c.d.d) leftButton);

		rightButton = new ExitButtonSprite(this, 0, 0, buttonTextureRegion,
				vertexBufferManager);

		rightButton.e(0, 0);

		rightButton.j(0.50F);

		rightButton.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));

		rightButton.b(800 - rightButton.e() - 10, 480 - rightButton.f() - 10);

		entities.add(rightButton);
		hud.b((c_2) rightButton);
		hud.a((org.andengine.c.d.d) rightButton);

		
		// Gauge 0 is 286.67 by 20 at x = (800 - 286.67) / 2 = 256.67, y = 230 - 220 = 10. Gauges 1
		// and 2 are 276.67 by 10 at x = 261.67, y = 235 - 220 = 15. This leaves 5 units of gauge 0
		// on every side.
		gauges = new org.andengine.c.c.g[3];

		gauges[0] = new org.andengine.c.c.g(0 , 0, 286.66666f, 20, vertexBufferManager);
		gauges[0].b((800 - gauges[0].e())/2, ((480 - gauges[0].f())/2)-220);
		
		gauges[0].a(new org.andengine.f.d.a(206/255f,73/255f,41/255f));

		entities.add(gauges[0]);
		hud.b((c_2) gauges[0]);
		
		gauges[1] = new org.andengine.c.c.g(0, 0, 276.66666f, 10, vertexBufferManager);
		gauges[1].b(((800 - gauges[1].e())/2), ((480 - gauges[1].f())/2)-220);
		gauges[1].a(org.andengine.f.d.a.a);
		
		entities.add(gauges[1]);
		hud.b((c_2) gauges[1]);

		
		gauges[2] = new org.andengine.c.c.g(0, 0, 276.66666f, 10, vertexBufferManager);
		
		gauges[2].b(((800 - gauges[2].e())/2), ((480 - gauges[2].f())/2)-220);
		
		gauges[2].a(new org.andengine.f.d.a(206/255f,73/255f,41/255f));
		gauges[2].e(0,0);
		// 0.1 is the starting value of the same e(float) that updateGauge later sets to speed /
		// 110.
		gauges[2].e(0.1f);

		entities.add(gauges[2]);
		hud.b((c_2) gauges[2]);
		
		timeText = new b_2(0, 0, font, "Time:.0123456789",
				vertexBufferManager);
		// elapsedTime is 0 here, so the first text is "Time: 0.0"; updateDistanceText later
		// switches to the formatter.
		timeText.a("Time: " + elapsedTime);
		timeText.e(0.0f, 0.0f);
		timeText.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
		timeText.b(5f, 5f);
		entities.add(timeText);
		hud.b((c_2) timeText);
	}
	
	// loads the font used for on screen text
	private void loadFont(org.andengine.opengl.c.e fontTextureManager, AssetManager mgr,
			org.andengine.opengl.a.c fontManager) {

		// The 512 by 512 texture is built only when none exists, so repeated calls reuse it, while
		// the font is always rebuilt on it.
		if (this.texture == null) {
			/*
			 * this font will be used in the game
			 */

			this.texture = new org.andengine.opengl.c.a.a.a_2(fontTextureManager, 512, 512, org.andengine.opengl.c.f.b);

		}
		if (this.font != null) {
			this.font.e();// just in case if the font instance exists, unload
			// it
			this.font = null;
		}

		// new Font with size 86
		this.font = new org.andengine.opengl.a.a_2(fontManager, this.texture, Typeface.DEFAULT, 86,
				true, org.andengine.f.d.a.a);

		this.font.d();

	}

	/**
	 * The button that must be pressed next is set to 1.0 and the one just pressed to 0.5. With
	 * speed 95, a valid press gives min(105, 100) = 100.
	 */
	final void pressLeftButton(){
		
		if (leftTurn && inputEnabled) {
			rightButton.j(1.0F);
			leftButton.j(0.5F);
			leftTurn = !leftTurn;
			// speed grows by 10 but is held at 100, as the decay of 2 a tick leaves it between steps
			// of 10. Pressing
			// the same button twice in a row changes nothing, because leftTurn has to alternate.
			if (speed<100)
				speed = Math.min(speed + 10, 100);
		}
	
	}
	
	/**
	 * Mirror of pressLeftButton; it takes effect only while leftTurn is false and hands the turn
	 * back to the left button.
	 */
	final void pressRightButton(){
		if (!leftTurn && inputEnabled) {
			leftButton.j(1.0F);
			rightButton.j(0.5F);
			leftTurn = !leftTurn;
			
			if (speed<100)
				speed = Math.min(speed + 10, 100);
		}
		
	}
	
	
	
	/**
	 * Only music.e() starts play, and only when k() is false; pauseMusic and stopMusic act only
	 * when k() is true.
	 */
	final void startMusic() {
		if (musicEnabled && music != null) {
			if (!music.k()) {
				music.e();
			}
		}
	}

	/**
	 * Starts at 0, is 10 after setupGame and after every reset, and rises by 10 per valid press up
	 * to 100. updateGauge and moveRacerOne read it.
	 */
	float speed = 0;

	/**
	 * speed 10 gives 10 / 110 ≈ 0.091 and the cap of 100 gives ≈ 0.909, so the gauge value never
	 * reaches 1.
	 */
	public void updateGauge() {
		gauges[2].e(speed/ 110);
	}
	
		public void showMiniGameDialog(AssetManager assetManager, Context context, Typeface font) {
			final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			
            // Android requires requestWindowFeature before setContentView, so this order must
            // stay.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

			dialog.setContentView(R.layout.mini_game);
			
			

			// setCancelable(true) lets the dialog be cancelled, which runs DialogCancelListener3
			// with this screen.
			dialog.setOnCancelListener(new DialogCancelListener3(this));

         
			// set up texts
            Button easyButton = dialog.findViewById(R.id.btn_popup_1);
            easyButton.setText(R.string.easy_string);
            easyButton.setTypeface(font);
            easyButton.setTextColor(Color.argb(255, 255, 230, 230));
            easyButton.setBackgroundResource(R.drawable.button_sprint);
			// Each of the three buttons gets its own listener class, built with this screen and
			// the dialog, so the listener can reach both.
			easyButton.setOnClickListener(new OptionZeroClickListener(this, dialog));

			Button mediumButton = dialog.findViewById(R.id.btn_popup_2);
			mediumButton.setText(R.string.medium_string);
			mediumButton.setTypeface(font);
            mediumButton.setTextColor(Color.argb(255, 255, 230, 230));
            mediumButton.setBackgroundResource(R.drawable.button_sprint);
			mediumButton.setOnClickListener(new OptionOneClickListener(this, dialog));
			
			
			Button hardButton = dialog.findViewById(R.id.btn_popup_3);
			hardButton.setText(R.string.hard_string);
			hardButton.setTypeface(font);
            hardButton.setTextColor(Color.argb(255, 255, 230, 230));
            hardButton.setBackgroundResource(R.drawable.button_sprint);
			hardButton.setOnClickListener(new OptionTwoClickListener(this, dialog));
	 		
            
            
	 		TextView title = dialog.findViewById(R.id.dialog_mini_game_title);
			title.setTypeface(font);
			title.setTextColor(Color.argb(255, 220, 39, 30));
			title.setText(R.string.in_game_Sprint_title);
			
			TextView description = dialog.findViewById(R.id.dialog_mini_game_desc);
			description.setTypeface(font);
			description.setTextColor(Color.argb(255, 255, 230, 230));
			description.setText(R.string.in_game_Sprint_Description);
			
	 		dialog.show();		
				
		}

    /**
     * texture and font are dereferenced without null checks, so this expects setupGame to have run
     * and dispose not to have run yet. The order is music, texture and font, the two popups, scene
     * entities, the scene, racer bodies, hud entities, hud, and last the plain field references.
     */
    public void dispose(org.andengine.d.a.a.d physicsWorld) {
            this.pauseMusic();
                    // Of course we also have to unload the Music when we no longer need it.
            if (musicEnabled && music != null) {
                    music.i();
            }
            
                texture.g();
                font.e();
                this.texture = null;
                this.font = null;
                textFont = null;
                this.vertexBufferManager = null;
                if (pauseMenu != null)
                    pauseMenu.dispose();
                if (resultPanel != null)
                    resultPanel.dispose();
                
                // For each scene entity, physicsWorld.a().a(obj) is looked up and handed to
                // physicsWorld.b before the entity is detached from the scene.
                for (org.andengine.c.e.d obj : (List<org.andengine.c.e.d>) sceneEntities) {
                        physicsWorld.b(physicsWorld.a().a(obj));
                        obj.D();
                        obj.C();
                        obj.M();
                        scene.c(obj);
                        scene.b((org.andengine.c.d.d) obj);


                }
                sceneEntities.clear();
                sceneEntities = null;
                
                // The scene is torn down only after all its entities are removed. It is then set
                // to null, so the caller must assign a new scene before any new setupGame.
                scene.D();
                scene.O();
                scene.C();
                scene.N();
                scene.A();
                scene.o();
                scene.z();
                scene.M();
                scene = null;
                
                // The racer bodies are passed to physicsWorld.a only after the loop above has
                // processed their sprites.
                for (Body b : (List<Body>) racerBodies) {
                    physicsWorld.a(b);

            }
				racerBodies.clear();
				racerBodies = null;
				
                // This loop still calls hud, which is why hud is only torn down
                // and nulled after it.
                for (org.andengine.c.e.d obj : (List<org.andengine.c.e.d>) entities) {
	
	                obj.D();
	                obj.C();
	                obj.M();
	                hud.c(obj);
	                hud.b((org.andengine.c.d.d) obj);
	
	
	        }
	        entities.clear();
	        entities = null;
                
                hud.D();
                hud.O();
                hud.C();
                hud.N();
                hud.A();
                hud.o();
                hud.z();
                hud.M();
                hud = null;

		
                fixtureDef = null;
                formatter = null;
                countdownText = null;
                timeText = null;
                finishLine = null;
                if (startPositions != null){
                    for (int i = 0; i < startPositions.length; i++){
                        startPositions[i] = null;
                    }
                    startPositions = null;
                }
					if (endPositions != null){
	                    for (int i = 0; i < endPositions.length; i++){
	                        endPositions[i] = null;
	                    }
	                    endPositions = null;
                    }
                leftButton = null;
                rightButton = null;
                hud = null;
                sceneEntities = null;
                entities = null;
                racerBodies = null;
                if (gauges != null) {
                    for (int i = 0; i<gauges.length;i++){
                        gauges[i] = null;
                    }
                gauges = null;
                }
                marker = null;
                texture = null;
                font = null;
                if (distanceLabels != null){
                    for (int i = 0; i < distanceLabels.length; i++){
                        distanceLabels[i] = null;
                    }
                    distanceLabels = null;
                }
                racerOne = null;
                racerOneBody = null;
                racerTwo = null;
                racerTwoBody = null;
                racerThree = null;
                racerThreeBody = null;
                if (laneMarks != null) {
                    for (int i = 0; i < laneMarks.length; i++){
                        laneMarks[i] = null;
                    }
                    laneMarks = null;
                }
                if(hurdles != null) {
                    for (int i = 0; i < hurdles.length; i++){
                        hurdles[i] = null;
                    }
                    hurdles = null;
                }
                if(coins != null) {
                    for (int i = 0; i < coins.length; i++){
                        coins[i] = null;
                    }
                    coins = null;
                }

                track = null;
                resultPanel = null;
                formatter = null;
        }

	/**
	 * The modifier chain started below replaces this first digit; the text is centred near (400,
	 * 240) from its own c() and d().
	 */
	public void createCountdown(org.andengine.opengl.a.a_2 font, org.andengine.opengl.d.e vbom, int screenWidth) {
		// Each call creates a new countdown text and adds it to entities and hud. reset
		// calls this every round, and only dispose takes entities down. The initial "123" is
		// replaced at once by "3".
		countdownText = new b_2(0, 0, font, "123", vbom);
		countdownText.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
		countdownText.a(formatter.format(3L));
		countdownText.b(true);
		countdownText.b( ( 400 - countdownText.c() ), (240 - countdownText.d() /2) );
		
		hud.b((c_2) countdownText);
		entities.add(countdownText);

		
		float duration = 1.0F;
		// CountdownStepTwo gets this screen and two modifiers with the same 1.0 duration. r also
		// gets the 0.67 and 3.0 values scaled for the screen width.
		countdownText.a(new CountdownStepTwo(this,
				new org.andengine.c.a.r(duration, ScreenScaling.scaleForScreen(screenWidth, 0.67f), ScreenScaling.scaleForScreen(screenWidth, 3.0F)),
				new org.andengine.c.a.h(duration)));
	}

	/**
	 * Raw lists: sceneEntities holds everything added to the scene or to track, entities
	 * everything added to hud, and racerBodies the three racer bodies. dispose casts each list to
	 * the element type it expects.
	 */
	List sceneEntities;
	List entities;
    List racerBodies;

	public void showPauseMenu(short style, org.andengine.opengl.c.c.d playTexture,
			org.andengine.opengl.c.c.d buttonTexture,
            org.andengine.opengl.c.c.c bottomTexture,
			org.andengine.opengl.c.c.c rightTexture,
			org.andengine.opengl.c.c.c leftTexture,
			org.andengine.opengl.c.c.c topTexture,
			org.andengine.opengl.c.c.c scoreTexture,
			org.andengine.opengl.d.e vertexBufferManager, org.andengine.b.a.c camera, int screenWidth, org.andengine.a.c.a_2 buttonSound){
		
		// The pause menu is built only on the first call. camera.a receives its scene on every
		// call.
		if (!pauseMenuCreated){                
            pauseMenuCreated = true;
			pauseMenu = new PauseMenuScene();
			
			pauseMenu.buildLayout (style, playTexture,
					buttonTexture,
					bottomTexture,
					rightTexture,
					leftTexture,
					topTexture,
					scoreTexture, vertexBufferManager, camera, 0.5f, screenWidth, buttonSound, soundEnabled);
		
			
		}
		// The menu keeps its first textures and layout; later calls only hand the existing
		// pauseMenu.scene to camera.a.
		camera.a(pauseMenu.scene);
	}

    public void showResultPanel(short style, org.andengine.opengl.d.e vertexBufferManager, org.andengine.opengl.a.a_2 font,
			org.andengine.opengl.c.c.d panelBox, org.andengine.opengl.c.c.c sugarTextureRegion,
			org.andengine.opengl.c.c.c coinTextureRegion,
			org.andengine.opengl.c.c.c expTextureRegion,
			org.andengine.opengl.c.c.c musicTextureRegion,
			org.andengine.f.d.a textColour, org.andengine.opengl.c.c.d nutTextureRegion, String score, String coins,
			String experience, org.andengine.b.a.c camera, int screenWidth, org.andengine.a.c.a_2 openSound, org.andengine.a.c.a_2 closeSound, org.andengine.a.c.a_2 bounceSound) {
				
		
		// resultPanelCreated is never set back to false in this class, so only the first call builds
		// the popup. Later calls ignore the new score, coins and experience strings, but they
		// still hand the existing scene to camera.a.
		if (!resultPanelCreated){
            resultPanelCreated = true;
			resultPanel = new CoinsPopup();
			// The reward argument is (currentLevel + 1) * 2 when the player is leading, giving 2,
			// 4 or 6 for levels 0 to 2, and 0 otherwise.
			resultPanel.show(style, vertexBufferManager, font,
					panelBox, sugarTextureRegion, coinTextureRegion,
					expTextureRegion, musicTextureRegion,
					textColour, nutTextureRegion, score, coins,
					experience, leading?(currentLevel+1)*2:0, 0, 100, screenWidth, openSound, soundEnabled, closeSound, bounceSound);
			
		}
		camera.a(resultPanel.scene);
		
	}

    public void updateDistanceText() {
        // Despite the name, this shows the elapsed time, for example 12.5 as "Time: 12.5" and 7.0
        // as "Time: 7". Position and scale are applied again after every text change.
        timeText.a("Time: " +formatter.format(elapsedTime));
        timeText.e(0.0f, 0.0f);
        timeText.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
        timeText.b(5f, 5f);
        
    }

    public void randomizeAiSpeeds() {
        // Each AI racer gets a new random velocity between 7 and 17 at most once per call. The
        // scan stops at the highest-index hurdle whose n() minus 250 is below the racer's n(), but
        // the velocity does not depend on which hurdle matched. It stays unchanged only when the
        // racer's n() is at or below every hurdle's n() - 250.
        for (int i = hurdles.length-1; i >= 0; i--){
                
                    if (racerThree.n() > (hurdles[i].n() - 250)){
                    	racerThreeBody.setLinearVelocity((float)(Math.random()*10.0 + 7.0), 0);
                        break;
                }
        }
        for (int i = hurdles.length-1; i >= 0; i--){
            
            if (racerTwo.n() > (hurdles[i].n() - 250)){
            	racerTwoBody.setLinearVelocity((float)(Math.random()*10.0 + 7.0), 0);
                break;
        }
        
        }
    }

    public void moveRacerOne() {
    	// The division applies only to (0.68 + 7 * speed), so speed 100 adds 7.0068 and speed 10
    	// adds 0.7068 to a random part between 0 and 10.6. The velocity therefore lies between
    	// 7.0068 and 17.6068 at full speed.
    	racerOneBody.setLinearVelocity((float)(10.60f * Math.random() + (0.68f + (7.f *speed))  / 100   ), 0);
    }

    public void updateMarker() {
        // The second argument passes back the marker's own p(), so only its first coordinate
        // follows racerOne.
        marker.b( racerOne.n(), 
                marker.p());
        
    }

    // Returns whether a racer has crossed the finish mark of its lane; leading tells if the player did.
    public boolean updateRanking() {
        // Each lane has its own mark: 8970 for FIRST_LANE, 9000 for SECOND_LANE and 9030 for
        // THIRD_LANE. Each case checks every racer against the mark of the lane that
        // positionRacers gave it for that level, so this method and positionRacers must change
        // together. racerOne is tested first, so if it and another racer pass in the same call,
        // leading is still true. crossed stays true once anyone has passed and is false while
        // nobody has. A level outside 0 to 2 returns false and leaves leading as it was.
        boolean crossed = true;
        switch (currentLevel) {
            case 0:
                if (racerOne.n() > checkpointOne){
                    leading = true;
                }
                else if ((racerThree.n() > checkpointThree) || (racerTwo.n() > checkpointTwo)){
                    leading = false;
                }
                else {
                    leading = false;
                    crossed = false;
                }
                break;
            // Example for level 1: racerOne at 9001 passes checkpointTwo (9000), so leading and
            // crossed are both true. With racerOne at 8990 and racerTwo at 9031, past
            // checkpointThree, leading is false but crossed is true.
            case 1:
                if (racerOne.n() > checkpointTwo){
                    leading = true;
                }
                else if ((racerThree.n() > checkpointOne) || (racerTwo.n() > checkpointThree)){
                    leading = false;
                }
                else {
                    leading = false;
                    crossed = false;
                }
                break;
            case 2:
                if (racerOne.n() > checkpointThree){
                    leading = true;
                }
                else if ((racerThree.n() > checkpointTwo) || (racerTwo.n() > checkpointOne)){
                    leading = false;
                }
                else {
                    leading = false;
                    crossed = false;
                }
                break;
            default:
                crossed = false;
                break;
        }
        return crossed;
    }

    public void moveAllRacers() {
        // Each target reads its n() at this moment, after its own b() call where there is one, and
        // gets a modifier spanning from that value to 200 beyond it. racerThree alone also gets
        // D() first.
        float finishX = finishLine.n();
        finishLine.a(new org.andengine.c.a.s(new org.andengine.c.a.n(1, finishX, finishX + 200)));
        
        racerOne.b();
        float racerOneX = racerOne.n();
        racerOne.a(new org.andengine.c.a.s(new org.andengine.c.a.n(1, racerOneX, racerOneX + 200)));
        
        racerTwo.b();
        float racerTwoX = racerTwo.n();
        racerTwo.a(new org.andengine.c.a.s(new org.andengine.c.a.n(1, racerTwoX, racerTwoX + 200)));
        racerThree.D();
        racerThree.b();
        float racerThreeX = racerThree.n();
        racerThree.a(new org.andengine.c.a.s(new org.andengine.c.a.n(1, racerThreeX, racerThreeX + 200)));
        
    }
    public void pauseMusic() {
        
        // The music guards match loadMusic: with music disabled or failed to load, all three
        // methods do nothing.
        if (musicEnabled && music != null) {
            if (music.k()) {
                
                    music.h();
            }
        }
        
    }

    public void stopMusic() {
        
        if (musicEnabled && music != null) {
            if (music.k()) {
                
                    // f() is reached only while k() is true, the same condition pauseMusic uses
                    // for h().
                    music.f();
            }
        }
        
    }

    public void resumeMusic() {
        if (musicEnabled && music != null) {
            // g() runs only while k() is false, the same test startMusic uses before e().
            if (!music.k()) {
                
                    music.g();
            }
        }
        
    }
	
	
}
