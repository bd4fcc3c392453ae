/*
 * Builds and runs a vertical climbing level on a Box2D world through AndEngine wrappers.
 * initializeScene loads the music and effects, then fills the scene with the background,
 * decorative coins, static platforms, a chain-shaped dynamic climber, spike sensors flanked by
 * solid blocks, and sliding animated items on prismatic joints, then adds the HUD touch panels and
 * a score display. Each sprite and body it creates goes into one of the lists that
 * updateVisibility scans and releaseResources empties. Per-frame code calls updateMovement, which
 * applies forces from movingLeft and movingRight, and jump, which applies one impulse until
 * launched is cleared. The result panel and pause menu are built on their first show and only
 * re-attached to the camera after that.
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
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.andengine.a.b.a_2;
import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

// Climbing mini game: the player climbs a fixed set of platforms
// from the base to the top of the level.
public class ClimbMiniGame {
	private boolean musicEnabled; 	// music on or off 
	private boolean soundEnabled; 	// sound effects on or off 
	
	/**
	 * Width handed to ScreenScaling whenever a sprite is scaled; initializeScene stores it before
	 * any create step reads it.
	 */
	private int screenWidth;
	/**
	 * Read by updateMovement each frame; when both flags are set, movingLeft wins because it is
	 * tested first.
	 */
	boolean movingLeft;
	boolean movingRight;

	private a_2 ringMusic;
	private org.andengine.a.c.a_2 jumpSound;
	private org.andengine.a.c.a_2 climbSound;
	private org.andengine.a.c.a_2 pipeSound;

	/**
	 * Snapshot of bodies.size() taken at the end of initializeScene; updateVisibility loops only
	 * up to this count.
	 */
	private int bodyCount;
	/**
	 * Scratch values for updateVisibility, kept as fields and reset to null at the end of each
	 * pass so no frame's objects stay referenced.
	 */
	private Body currentBody;
	private float distance;
	private Short bodyType;
	private Object userData;
	private Vector2 playerPosition;
	private Vector2 bodyPosition;
	private org.andengine.c.e.d currentEntity;
	private int entityCount;
	org.andengine.c.f.a_2  climberSprite;
	org.andengine.c.c.c backgroundSprite;
	Body hitBody;
	public org.andengine.c.d.e scene;
	public org.andengine.b.a.a.a_2 hudLayer;
	
	/**
	 * Only read by playSound, where it gates the jump effect.
	 */
	public boolean dismissed;
	/**
	 * Every scene sprite and rectangle, including both background layers and rightPanel, kept so
	 * releaseResources can detach and release them.
	 */
	List entities;
	List hudEntities;
	/**
	 * All physics bodies in creation order: platforms, climber, spike sensors with their side
	 * blocks, then sliding items and their anchors.
	 */
	List bodies;
	List joints;
	/**
	 * One BodyEntry per sliding item, holding its body and starting x in pixels.
	 */
	List markers;
	/**
	 * Cached in initializeScene and used by the drag force in updateMovement.
	 */
	float playerMass;
	protected BodyEntry marker;
	/**
	 * Set to markers.size() after createPrismaticPlatforms, so it equals the number of jointPoints
	 * entries.
	 */
	protected int platformCount;

    protected PauseMenuScene pauseMenu;
    protected CoinsPopup resultPanel;

	Body playerBody;
	ChainShape chainShape;
	org.andengine.opengl.c.c.f textureRegion;
	protected final float pixelScale = 3.0F;
	boolean sensorHit;
	/**
	 * Tags stored as body user data and sprite user data; updateVisibility unboxes the stored
	 * Short and compares it with these. Spike sensors carry dropType, their side blocks spikeType,
	 * and the first spike sensor finishType.
	 */
	public final short playerType = 0;
	public final short platformType = 1;
	public final short jumpType = 2;
	public final short coinType = 3;
	public final short dropType = 4;
	public final short finishType = 6;
	public final short spikeType = 5;

	// Outline of the climber's chain shape, relative to its start position
	PointF[] chainPoints = new PointF[]{ 
			new PointF(25.0F, 1.0F), new PointF(29.0F, 2.0F), new PointF(32.0F, 4.0F), 
			new PointF(35.0F, 7.5F), new PointF(36.0F, 13.0F), new PointF(37.0F, 18.0F), 
			new PointF(39.5F, 22.0F), new PointF(41.0F, 26.5F), new PointF(42.0F, 32.0F), 
			new PointF(41.0F, 38.5F), new PointF(38.0F, 43.0F), new PointF(33.0F, 47.0F), 
			new PointF(28.0F, 51.0F), new PointF(27.0F, 56.0F), new PointF(31.0F, 65.5F), 
			new PointF(32.0F, 67.0F), new PointF(17.0F, 69.0F), new PointF(11.5F, 67.0F), 
			new PointF(15.0F, 57.0F), new PointF(17.0F, 50.5F), new PointF(12.0F, 49.0F), 
			new PointF(4.0F, 43.0F), new PointF(2.0F, 39.0F), new PointF(1.0F, 32.0F), 
			new PointF(3.0F, 22.0F), new PointF(6.0F, 16.0F), new PointF(10.0F, 6.0F), 
			new PointF(15.5F, 1.5F) };

	/**
	 * Centres in pixels of the static platform tiles. Rows run from y 196.5 near the top to 4658.5
	 * at the base, mostly 194 px apart.
	 */
	PointF[] platformPoints = new PointF[]{ 
			new PointF(114.5F, 196.5F), new PointF(539.5F, 196.5F), new PointF(344.5F, 390.5F), 
			new PointF(574.5F, 390.5F), new PointF(197.5F, 584.5F), new PointF(574.5F, 584.5F), 
			new PointF(408.5F, 778.5F), new PointF(785.5F, 778.5F), new PointF(344.5F, 972.5F), 
			new PointF(408.5F, 1166.5F), new PointF(344.5F, 1360.5F), new PointF(344.5F, 1554.5F), 
			new PointF(574.5F, 1554.5F), new PointF(620.5F, 1748.5F), new PointF(390.5F, 1748.5F), 
			new PointF(160.5F, 1748.5F), new PointF(-69.5F, 1748.5F), new PointF(178.5F, 1942.5F), 
			new PointF(555.5F, 1942.5F), new PointF(785.5F, 1942.5F), new PointF(344.5F, 2136.5F), 
			new PointF(638.5F, 2136.5F), new PointF(50.5F, 2136.5F), new PointF(344.5F, 2330.5F), 
			new PointF(638.5F, 2330.5F), new PointF(114.5F, 2330.5F), new PointF(868.5F, 2330.5F), 
			new PointF(210.5F, 2524.5F), new PointF(440.5F, 2524.5F), new PointF(392.5F, 2717.5F), 
			new PointF(686.5F, 2717.5F), new PointF(162.5F, 2717.5F), new PointF(-67.5F, 2717.5F), 
			new PointF(594.5F, 2912.5F), new PointF(178.5F, 2912.5F), new PointF(344.5F, 3106.5F), 
			new PointF(114.5F, 3106.5F), new PointF(638.5F, 3106.5F), new PointF(344.5F, 3300.5F), 
			new PointF(574.5F, 3300.5F), new PointF(309.5F, 3494.5F), new PointF(684.5F, 3494.5F), 
			new PointF(620.5F, 3688.5F), new PointF(160.5F, 3688.5F), new PointF(390.5F, 3688.5F), 
			new PointF(178.5F, 3882.5F), new PointF(523.5F, 3882.5F), new PointF(753.5F, 3882.5F), 
			new PointF(114.5F, 4076.5F), new PointF(344.5F, 4076.5F), new PointF(523.5F, 4270.5F), 
			new PointF(178.5F, 4270.5F), new PointF(390.5F, 4464.5F), new PointF(620.5F, 4464.5F), 
			new PointF(114.5F, 4464.5F), new PointF(344.5F, 4658.5F), new PointF(804.5F, 4658.5F), 
			new PointF(114.5F, 4658.5F), new PointF(574.5F, 4658.5F) };
	
	/**
	 * Centres of the spike sprites, each 25 px below a platform row. The first entry, at y 221.5,
	 * is the smallest y in the list, and createSpikeBodies tags its sensor as the finish.
	 */
	PointF[] spikePoints = new PointF[]{ 
			new PointF(687.0F, 221.5F), new PointF(492.0F, 997.5F), new PointF(722.0F, 609.5F), 
			new PointF(768.0F, 4489.5F), new PointF(492.0F, 4101.5F), new PointF(32.0F, 3907.5F), 
			new PointF(768.0F, 3713.5F), new PointF(163.0F, 3519.5F), new PointF(722.0F, 3325.5F), 
			new PointF(492.0F, 3131.5F), new PointF(742.0F, 2937.5F), new PointF(540.0F, 2742.5F), 
			new PointF(64.0F, 2549.5F), new PointF(492.0F, 2355.5F), new PointF(198.0F, 2161.5F), 
			new PointF(32.0F, 1967.5F), new PointF(492.0F, 2161.5F), new PointF(768.0F, 1773.5F), 
			new PointF(198.0F, 1579.5F), new PointF(492.0F, 1385.5F), new PointF(262.0F, 1191.5F), 
			new PointF(32.0F, 2937.5F), new PointF(32.0F, 4295.5F), new PointF(32.0F, 415.5F), 
			new PointF(262.0F, 803.5F) };
			
	/**
	 * Pivot points of the sliding items. createPrismaticPlatforms adds 1 px to each y, and each
	 * point also becomes a 2x2 px static anchor.
	 */
	PointF[] jointPoints = new PointF[]{ 
			new PointF(473.0F, 4620.0F), new PointF(422.0F,  4426.0F), new PointF(176.0F, 4232.0F), 
			new PointF(525.0F, 4232.0F), new PointF(131.0F,  4038.0F), new PointF(511.0F, 3844.0F), 
			new PointF(621.0F, 3650.0F), new PointF(391.0F,  3650.0F), new PointF(700.0F, 3456.0F), 
			new PointF(390.0F, 3262.0F), new PointF(480.0F,  3262.0F), new PointF(636.0F, 3068.0F), 
			new PointF(605.0F, 2874.0F), new PointF(217.0F,  3068.0F), new PointF(636.0F, 2679.0F), 
			new PointF(345.0F, 2679.0F), new PointF(384.0F,	 2486.0F), new PointF(207.0F, 2486.0F), 
			new PointF(352.0F, 2292.0F), new PointF(207.0F,  2292.0F), new PointF(249.0F, 2098.0F), 
			new PointF(544.0F, 2098.0F), new PointF(666.0F,	 1904.0F), new PointF(624.0F, 1710.0F), 
			new PointF(393.0F, 1710.0F), new PointF(598.0F,  1516.0F), new PointF(352.0F, 1322.0F), 
			new PointF(403.0F, 1128.0F), new PointF(406.0F,	  934.0F), new PointF(364.0F,  740.0F), 
			new PointF(579.0F,  546.0F), new PointF(374.0F,   352.0F), new PointF(556.0F,  158.0F), 
			new PointF(112.0F,	158.0F), new PointF(169.0F, 1710.0F) };
			
	/**
	 * Centres of the decorative coin sprites, spaced about 388 px apart vertically. Even and odd
	 * indices get different scales in createCoinSprites.
	 */
	PointF[] coinPoints = new PointF[]{ 
			new PointF(393.0F, 3777.0F), new PointF(378.0F, 4194.0F), new PointF(393.0F, 3389.0F), 
			new PointF(428.0F, 3001.0F), new PointF(431.0F, 2613.0F), new PointF(397.0F, 2225.0F), 
			new PointF(384.0F, 1837.0F), new PointF(397.0F, 1449.0F), new PointF(406.0F,	673.0F), 
			new PointF(416.0F,	285.0F), new PointF(397.0F, 1061.0F) };

	
	protected boolean started;
	protected boolean active;
    /**
     * Fixture presets built in the constructor. createSpikeBodies and createPrismaticPlatforms
     * also set isSensor on the sensor presets, so bodies using them detect contact without
     * blocking the climber.
     */
    private FixtureDef solidFixture;
    private FixtureDef sensorFixture;
    private FixtureDef bounceFixture;
	/**
	 * Set by jump; while true, jump does nothing and updateMovement does not start or stop the
	 * walk animation.
	 */
	public boolean launched;
	/**
	 * Starts at 1150 and drops by 100 on each accepted jump.
	 */
	public int energy;
	private Vector2 dragForce;
	private Vector2 jumpImpulse;
	Vector2 rightImpulse;
	Vector2 leftImpulse;
	protected Vector2 tempVector;
	
	// progess count
	protected int score;
	protected int stage;
	/**
	 * The pattern "####" prints integers without grouping separators, so the score text shows
	 * plain digits.
	 */
	DecimalFormat scoreFormat;
	b_2 scoreText;
	org.andengine.c.f.e scoreSprite;
	
	public ClimbMiniGame() {
		this.sensorHit = false;
		this.score = 0;
		this.stage = 0;
		this.launched = false;
		// A fresh game starts with 1150 energy, no score and no launch pending.
		this.energy = 1150;
		this.scoreFormat = new DecimalFormat("####");
		this.started = false;
		this.active = false;
		
		this.solidFixture = org.andengine.d.a.a.c.a(0.5f, 0.0f, 0.1f);
		this.sensorFixture = org.andengine.d.a.a.c.a(0.5f, 0.0f, 0.1f,true);
		// Unlike the other two presets, bounceFixture has 0.975 as its second argument, and it is
		// the preset used for the sliding items' static anchors.
		this.bounceFixture = org.andengine.d.a.a.c.a(0.5f, 0.975f, 0.5f,true);
		this.dragForce = new Vector2();
		// Negative y is upward in this level: the climber starts near y 4603, and the finish
		// sensor sits at y 221.5.
		this.jumpImpulse = new Vector2(0.0f, -6.0f);
		this.tempVector = new Vector2();
		// Both popups start unbuilt, so the first showPauseMenu and showResultPanel calls
		// construct them.
		this.pauseMenuCreated = false;
		this.resultPanelCreated = false;
	}
	
	

    /**
     * Type codes: 0 jump, 1 climb, 2 pipe. Effects follow soundEnabled, which is set from soundOn.
     * A null sound is skipped, whether a failed load or stopAllSounds left it null.
     */
    private void stopSound(short type) {    	
        switch (type) {
        case 0:        	
            if (soundEnabled && jumpSound!=null && !jumpSound.a()) {
                jumpSound.h();
            }
            break;

        case 1:
           	if (soundEnabled && climbSound!=null && !climbSound.a()) {
                climbSound.h();
            }
            break;

        case 2:
        	if (soundEnabled && pipeSound!=null && !pipeSound.a()) {
                pipeSound.h();
            }        	
        	break;
        default:
            break;
        }
    } 
    
	/**
	 * All four ring-music methods need musicEnabled and a non-null ringMusic. Start and resume act
	 * only while k() is false; pause and suspend act only while it is true.
	 */
	final void startRingMusic() {
	    if (this.musicEnabled) {
	    	if(ringMusic!=null && !ringMusic.k()){
	    		ringMusic.e();
	    	}
	    }
	}
	
	/**
	 * The three effect fields are cleared after the stop calls, so any later playSound or
	 * stopSound does nothing. climbSound is the sound handed in, not one loaded here.
	 */
	private void stopAllSounds(){
		stopSound((short) 1);
		stopSound((short) 2);
		stopSound((short) 0);
		jumpSound = null;
		pipeSound = null;
		climbSound = null;		
	}
	
	public void pauseRingMusic() {
	    if (this.musicEnabled && ringMusic!=null) {
	    	if(ringMusic.k()){
	    		ringMusic.h();
	    	}
	    }
	}
	
	/**
	 * Shows a full-screen translucent dialog with only the middle button visible. That button's
	 * MenuClickListener receives this game and the dialog, and cancelling runs MenuCancelListener.
	 */
	public void showStartDialog(AssetManager assetManager,Context ctx,Typeface tf){
        Dialog dialog = new Dialog(ctx,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.mini_game); 
        dialog.setOnCancelListener(new MenuCancelListener(this));
        
	    // Buttons 1 and 3 are hidden, leaving btn_popup_2 as the only action.
	    Button actionBtn =dialog.findViewById(R.id.btn_popup_1);
	    actionBtn.setVisibility(View.INVISIBLE);

	    actionBtn =dialog.findViewById(R.id.btn_popup_2);
	    actionBtn.setText(R.string.in_game_climb_Start);
	    actionBtn.setTypeface(tf);
	    actionBtn.setTextColor(Color.argb(255, 255,  230,   230));
	    actionBtn.setBackgroundResource(R.drawable.button_sprint);
        actionBtn.setOnClickListener(new MenuClickListener(this,dialog));
	    actionBtn =dialog.findViewById(R.id.btn_popup_3);
	    actionBtn.setVisibility(View.INVISIBLE);
	    
        TextView titleText =dialog.findViewById(R.id.dialog_mini_game_title);
        titleText.setTypeface(tf);
        titleText.setTextColor(Color.argb(255, 220,  39,   30));
        titleText.setText(R.string.in_game_climb_title);

        TextView descText =dialog.findViewById(R.id.dialog_mini_game_desc);
        descText.setTypeface(tf);
        descText.setTextColor(Color.argb(255, 255,  230,   230));
        descText.setText(R.string.in_game_climb_Description);
                        	         
        dialog.show();		
	}

    // Create a sound object and load all other sound resources
    private void loadSounds(final org.andengine.a.c.c pSoundManager,
    		Context ctx,
    		org.andengine.a.c.a_2 climbSound) {
        // Each effect loads in its own try block, so one failed file does not stop the other from
        // loading. A failed effect stays null on the first load, and playSound and stopSound then
        // skip it.
        try {
        	jumpSound = org.andengine.a.c.b.a(pSoundManager, ctx, "jumpClimb2.ogg");	
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        try {
        	pipeSound = org.andengine.a.c.b.a(pSoundManager, ctx, "pipe.ogg");	
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        // The climb effect is shared with the caller rather than loaded here, so its loading is
        // handled outside this class.
        this.climbSound = climbSound;
    }
    
    /**
     * Loads only when musicEnabled is already set, so initializeScene has to assign that flag
     * first. On IOException ringMusic stays null and the other ring-music methods ignore it.
     */
    private void loadRingMusic(final org.andengine.a.b.c musicManager,Context ctx) {
	    if (musicEnabled) {
	        try {
	        	ringMusic = org.andengine.a.b.b.a(musicManager, ctx, "elecRingMusic.ogg");
	        	ringMusic.a(1.0f);
	        	ringMusic.a(true);		
			} catch (IOException e) {
				e.printStackTrace();
			}
	    }
	}

	public void resumeRingMusic() {
		
		if(musicEnabled){
			if(ringMusic!=null && !ringMusic.k()){
				ringMusic.g();
			}			
		}		
	}
	public void suspendRingMusic() {
		
		if(musicEnabled){
			if(ringMusic!=null && ringMusic.k()){
				ringMusic.f();
			}			
		}
			
	}
	
	// Only bodies and entities within 480 pixels of the climber stay active and visible
	protected void updateVisibility() {
		// Toggles bodies by vertical distance only; horizontal position is ignored.
		for(int j=0;j<bodyCount;j++){
			currentBody = (Body) bodies.get(j);
			userData = currentBody.getUserData();
			if(userData != null){
				bodyType =(Short)userData;
				// Only static level pieces are toggled. The player body and the coin-tagged
				// sliding items and anchors are never put to sleep here, so the sliding items keep
				// simulating.
				if (bodyType==dropType || bodyType==platformType 
						  || bodyType==finishType  || bodyType==spikeType)  {
					playerPosition = playerBody.getPosition();
					bodyPosition = currentBody.getPosition();
					// playerBody was created at the world origin with its outline starting at
					// pixel height 4570, so its position is a displacement; 4570 is added back
					// before comparing. Example: at the start the player y is 0, giving 4570; the
					// base platform at 4658.5 px is 88.5 away and active, while the finish at
					// 221.5 is 4348.5 away and inactive.
					distance = Math.abs(playerPosition.y * 32.0f + 4570.0f - bodyPosition.y * 32.0f);
					if (distance < 480.0f) {
						currentBody.setAwake(true);
						currentBody.setActive(true);
					}else{
						currentBody.setAwake(false);
						currentBody.setActive(false);
					}				
				}				
			}
		}

		// Sprites are compared in pixel coordinates through p(), so no offset is added. Sprites
		// without user data, such as both background layers, the anchor rectangles, the coins and
		// rightPanel, are skipped.
		for(int j=0;j<entityCount;j++){
			currentEntity = (org.andengine.c.e.d) entities.get(j);
			userData = currentEntity.L();
			if(userData != null){
				bodyType =(Short)userData;
				if (bodyType==dropType || bodyType==platformType 
						  || bodyType==finishType  
						  || bodyType==coinType  
						  || bodyType==jumpType)  {
					distance =   Math.abs( climberSprite.p() - currentEntity.p());
					if (distance < 480.0f) {
						// The near and far branches call b and a with opposite flags.
						currentEntity.b(false);
						currentEntity.a(true);
					}else{
						currentEntity.b(true);
						currentEntity.a(false);
					}
				}
			}
		}		
		userData=null;
		currentBody=null;
		playerPosition=null;
		bodyPosition=null;
		currentEntity=null;
	}

	
    /**
     * Tears down in a fixed order: sounds, ring music, popups, scene sprites and the scene, HUD
     * sprites and the HUD, joints, then bodies. Afterwards the lists, scene, hudLayer and point
     * arrays are null, so initializeScene, updateVisibility and the create methods must not run on
     * this object again.
     */
    public void releaseResources(org.andengine.d.a.a.d physics){
 
    	stopAllSounds();
    	// The music is paused before ring music i() is called on it.
    	pauseRingMusic();
    	if (musicEnabled && ringMusic!=null) {
    		ringMusic.i();
    	}
        if (pauseMenu!=null) {
            pauseMenu.dispose();
        }

        if (resultPanel!=null) {
            resultPanel.dispose();
        }

        // Each scene sprite is passed through physics.a().a and physics.b, then detached from the
        // scene, before the list is cleared.
        int c = entities.size();
        for(int j=0;j<c;j++)
        {
            org.andengine.c.e.d next = (org.andengine.c.e.d) entities.get(j);
            physics.b(physics.a().a(next));
            
            next.D();
            next.C();
            next.M();
            scene.c(next);
            scene.b((org.andengine.c.d.d) next);
        }
        entities.clear();
        entities = null;
        scene.D();
        scene.O();
        scene.C();
        scene.N();
        scene.A();
    	scene.o();
    	scene.z();
    	scene.M();
        scene = null;
        
        
        // HUD sprites get the same treatment as scene sprites, but are detached from hudLayer.
        c = hudEntities.size();
        for(int j=0;j<c;j++)
        {
            org.andengine.c.e.d next = (org.andengine.c.e.d) hudEntities.get(j);
            physics.b(physics.a().a(next));
            
            next.D();
            next.C();
            next.M();
            hudLayer.c(next);
            hudLayer.b((org.andengine.c.d.d) next);
        }
        hudEntities.clear();
        hudEntities = null;
        
        hudLayer.D();
        hudLayer.O();
        hudLayer.C();
        hudLayer.N();
        hudLayer.A();
    	hudLayer.o();
    	hudLayer.z();
    	hudLayer.M();
    	hudLayer = null;
    	
        // Joints are handed to physics.a before the bodies they link are handed over.
        c = joints.size();
        for(int j=0;j<c;j++)
        {
        	Joint joint = (Joint) joints.get(j);
            physics.a(joint);
        }

        joints.clear();
        joints = null;
        

        c = bodies.size();
        for(int j=0;j<c;j++)
        {
            Body body = (Body) bodies.get(j);
            physics.a(body);
        }
        bodies.clear();
		bodies = null;
		markers.clear();
		markers = null;
		climberSprite=null;
		backgroundSprite=null;
		hitBody=null;
		
		solidFixture = null;
		sensorFixture = null;
		bounceFixture = null;

		playerBody=null;
		chainShape=null;
		textureRegion=null;

		for(int j=0;j<chainPoints.length;j++)
        {
			chainPoints[0] = null; 
        }
        chainPoints=null;
		for(int j=0;j<platformPoints.length;j++)
        {
			platformPoints[0] = null; 
        }
        platformPoints=null;

		for(int j=0;j<spikePoints.length;j++)
        {
			spikePoints[0] = null; 
        }
        spikePoints=null;

		for(int j=0;j<jointPoints.length;j++)
        {
			jointPoints[0] = null; 
        }
        jointPoints=null;

		for(int j=0;j<coinPoints.length;j++)
        {
			coinPoints[0] = null; 
        }
        coinPoints=null;

		dragForce=null;
		jumpImpulse=null;
		rightImpulse=null;
		leftImpulse=null;
		marker=null;
		tempVector=null;
		scoreFormat=null;
		System.gc();
    }
    
    /**
     * Uses the same type codes as stopSound. The jump effect also needs dismissed and plays at
     * 0.3 where the others use 1.0. The rate comes from the caller: 1.3 for jumps, 1 for score
     * updates.
     */
    public void playSound(short type, float rate) {    	
        switch (type) {
        case 0:        	
            if (soundEnabled && jumpSound!=null && !jumpSound.a() && dismissed) {
            	jumpSound.a(0.3f);
                jumpSound.b(rate);
                jumpSound.e(); 
             }
            break;

        case 1:
           	if (soundEnabled && climbSound!=null && !climbSound.a()) {
           		climbSound.a(1.0f);
           		climbSound.b(rate);
           		climbSound.e();
            }
            break;

        case 2:
        	if (soundEnabled && pipeSound!=null && !pipeSound.a()) {
           		pipeSound.a(1.0f);
           		pipeSound.b(rate);
           		pipeSound.e();
            }        	
        	break;
        default:
            break;
        }
    } 
    
    /**
     * The popup is built only on the first call. Later calls ignore every argument except camera
     * and attach the existing resultPanel.scene again. The score it receives is the value at that first
     * call.
     */
    public void showResultPanel(short zIndex,
			org.andengine.opengl.d.e manager,
			org.andengine.opengl.a.a_2 font, 				    
			org.andengine.opengl.c.c.d textureRegion0,
		    org.andengine.opengl.c.c.c textureRegion1,
		    org.andengine.opengl.c.c.c textureRegion2,
		    org.andengine.opengl.c.c.c textureRegion3,
		    org.andengine.opengl.c.c.c textureRegion4,
		    org.andengine.f.d.a color, 
		    org.andengine.opengl.c.c.d textureRegion5,
			String title,
			String levelPrefix,
			String message,
			org.andengine.b.a.c camera,
			int screenWidth,
		    org.andengine.a.c.a_2 openSound,
		    org.andengine.a.c.a_2 closeSound,
		    org.andengine.a.c.a_2 bounceSound) {    	
        // The flag is set before the panel is built, so a second call never creates another
        // CoinsPopup.
        if (!resultPanelCreated) {
        	resultPanelCreated = true;
        	resultPanel = new CoinsPopup();
        	// The score passed here is the current field value; the panel is given 0 and 100 as
        	// fixed arguments, and soundEnabled as it is at this first call.
        	resultPanel.show(zIndex, manager, font, textureRegion0, textureRegion1, textureRegion2, 
            		textureRegion3, textureRegion4, color, textureRegion5, title, levelPrefix, message, this.score,
            		0, 100,  screenWidth, openSound, soundEnabled, closeSound, bounceSound);
        }
        camera.a(resultPanel.scene);        
    }



	
	private boolean resultPanelCreated;
	private final short neutralType = 0;
	private final short warnType = 1;
	public final short resetType = 2;
	
	/**
	 * Built only on the first call, like showResultPanel. Later calls re-attach pauseMenu.scene to camera
	 * and ignore the other arguments, including a changed screenWidth.
	 */
	public void showPauseMenu(short zIndex,
			org.andengine.opengl.c.c.d textureRegion0,
			org.andengine.opengl.c.c.d textureRegion1,
		    org.andengine.opengl.c.c.c textureRegion2,
		    org.andengine.opengl.c.c.c textureRegion3,
		    org.andengine.opengl.c.c.c textureRegion4,
		    org.andengine.opengl.c.c.c textureRegion5,
		    org.andengine.opengl.c.c.c textureRegion6, 
			org.andengine.opengl.d.e manager,			
			org.andengine.b.a.c camera,
			int screenWidth,
			org.andengine.a.c.a_2 clickSound) {    	
        // The menu is built with 0.5 and with soundEnabled as it stands at the first call.
        if (!pauseMenuCreated) {
        	pauseMenuCreated = true;
            pauseMenu = new PauseMenuScene();     
            pauseMenu.buildLayout(zIndex, textureRegion0, textureRegion1, textureRegion2, textureRegion3, textureRegion4, textureRegion5, textureRegion6, 
            		manager, camera, 0.5f, screenWidth, clickSound, soundEnabled);
        }
        camera.a(pauseMenu.scene);
        
    }

    public boolean pauseMenuCreated;

	/**
	 * scene and hudLayer must be assigned before this call, since nothing here creates them and
	 * every create step adds to them. Order matters: the sound flags come before loadRingMusic,
	 * the lists and screenWidth before the create steps, and createClimberBody before the mass and
	 * impulses below.
	 */
	public void initializeScene( 
			org.andengine.opengl.c.e textureManager, org.andengine.opengl.d.e pVertexBufferObjectManager, 
			org.andengine.opengl.a.a_2 font, org.andengine.b.a.c camera,
			AssetManager assetMgr, org.andengine.opengl.a.c fontManager,org.andengine.d.a.a.d physics,
			org.andengine.opengl.c.c.d region0, 
			org.andengine.opengl.c.c.d region1, 
			org.andengine.opengl.c.c.d layerRegion, 
			org.andengine.opengl.c.c.d region3,
			org.andengine.opengl.c.c.d scoreRegion,
			int screenWidth,
			boolean soundOn,
			org.andengine.a.c.c soundManager,
			org.andengine.a.c.a_2 climbSound,
			org.andengine.a.b.c musicManager,
			boolean musicOn,
			Context ctx,
			org.andengine.opengl.c.c.c platformRegion,
			org.andengine.opengl.c.c.f platformTexture,
			org.andengine.opengl.c.c.f platformTextureTwo,			
			org.andengine.opengl.c.c.f climberRegion,
			org.andengine.opengl.c.c.c padRegion,
			org.andengine.opengl.c.c.c jumpRegion,
			org.andengine.opengl.c.c.f coinRegion,
			org.andengine.opengl.c.c.d sweetRegion,
			org.andengine.opengl.c.c.b spikeRegion,
			org.andengine.opengl.c.c.b bgRegion) {
		// The flags have to be set before loadRingMusic, which returns early when musicEnabled is
		// false.
		this.musicEnabled = musicOn;
		this.soundEnabled = soundOn;

        loadRingMusic(musicManager,ctx);
        
        loadSounds(soundManager,ctx,climbSound);
		this.screenWidth = screenWidth;
		
		// With the "####" pattern, 1234567890 formats to its ten digits, so font.a receives every
		// digit the score text can show before any text is built.
		font.a(scoreFormat.format(1234567890L).toCharArray());

		// The lists are created here, so a second call would drop references to everything built
		// by the first.
		this.entities = new ArrayList();
        this.bodies = new ArrayList();
        this.joints = new ArrayList();

        this.hudEntities = new ArrayList();
        this.markers = new ArrayList();
        
        // Creation order fixes the order of bodies and entities: background and coins first, then
        // platforms, climber, spikes and sliding items, then the HUD.
        createCoinSprites(pVertexBufferObjectManager,layerRegion, sweetRegion,bgRegion);
		
		createPlatforms(platformRegion,pVertexBufferObjectManager,physics);
		
		createClimberBody(climberRegion,pVertexBufferObjectManager,physics);
		
		createSpikeBodies(spikeRegion,pVertexBufferObjectManager,physics);
		
		createPrismaticPlatforms(coinRegion,physics,pVertexBufferObjectManager);
		
		createMenuPanels(pVertexBufferObjectManager,screenWidth,padRegion,jumpRegion);
		
		createScoreHud(scoreRegion,pVertexBufferObjectManager,font);
        
        // The mass is read only after createClimberBody has added the fixture. A Box2D chain
        // fixture has no area, so Box2D gives the dynamic body its default mass of 1, and the
        // forces below become 12 and -12.
        playerMass = playerBody.getMass();
        
		// The sideways forces scale with mass, so the acceleration they produce is 12 whatever the
		// mass is.
		rightImpulse = new Vector2(12.0f*playerBody.getMass(),0);
		leftImpulse = new Vector2(-12.0f*playerBody.getMass(),0);
		// The counts are frozen here; anything added to bodies or entities later is not scanned by
		// updateVisibility.
		bodyCount = bodies.size();
		entityCount = entities.size();
	}

	public void createScoreHud(org.andengine.opengl.c.c.b pTexture,
			org.andengine.opengl.d.e pVertexBufferObjectManager,org.andengine.opengl.a.e myFont){
        // Initialize score HUD
        scoreSprite = new org.andengine.c.f.e(0f, 0f, 
        		pTexture, pVertexBufferObjectManager);
    
        scoreSprite.e(0f,0f);
        scoreSprite.g(ScreenScaling.scaleForScreen(this.screenWidth, 0.667f));
        // Places the sprite at 800 minus its e() value minus 10. If e() returned 60, the sprite
        // would sit at x 730.
        scoreSprite.b(800.0f - scoreSprite.e() - 10f, 10.0f);
        this.hudEntities.add( scoreSprite);
        hudLayer.b ((c_2)scoreSprite);
        scoreText = new b_2(0f, 0f, 
        		myFont, "0123456789", pVertexBufferObjectManager);
        scoreText.a(scoreFormat.format(0));
        scoreText.e(0, 0);
        scoreText.g(ScreenScaling.scaleForScreen(this.screenWidth, 0.4f));
		// The text sits left of the score sprite with a 5 px and a 10 px gap. updateScore repeats
		// the same placement after each text change.
		scoreText.b(800.0f - scoreSprite.e() - 5.0f 
				-scoreText.e() - 10f, 0);
        this.hudEntities.add(scoreText);
        hudLayer.b((c_2)scoreText);        
	}
	
	private void createPrismaticPlatforms(org.andengine.opengl.c.c.f pTextureRegion,
			org.andengine.d.a.a.d physics,org.andengine.opengl.d.e pVertexBufferObjectManager){
        Body prismBody;
        Body platBody;
        float pivotY;
        float pivotX;
        org.andengine.c.f.a_2 plat;
        org.andengine.c.c.g rect;
        PrismaticJointDef jointDef;	
        Joint joint;
        // The anchors are sensors, so the climber passes through them; only the dynamic item
        // attached to each anchor can block it.
        bounceFixture.isSensor = true;
        // Each animated coin slides on a prismatic joint attached to a static anchor
        for(int j=0;j<jointPoints.length;j++){
            // The item and its anchor sit 1 px below the listed point.
            pivotY = jointPoints[j].y + 1.0f;
            pivotX = jointPoints[j].x;
            
            plat = new org.andengine.c.f.a_2(pivotX - pTextureRegion.b()/2f,
            		pivotY - pTextureRegion.c()/2f, 
                    pTextureRegion,
                    pVertexBufferObjectManager);
            plat.e(pTextureRegion.b()/2f,pTextureRegion.c()/2f);
            plat.g(0.5f);
            
            plat.b(true);
            scene.b((c_2)plat);

            // Eleven frames of 75 ms each make an 825 ms looping cycle that runs forward and back
            // through the strip.
            long frameDurations []= new long[]{75,75,75,75,75,75,75,75,75,75,75};
            int frameIndices [] = new int [] { 0,1,2,5,3,4,3,5,2,1,0 } ;
            
            plat.a( frameDurations, frameIndices, true );
            plat.a(Short.valueOf(coinType));

            // The item body is dynamic so the joint can move it. It uses an inline preset with
            // zero in its last two arguments rather than a shared one.
            platBody = org.andengine.d.a.a.c.a(physics, plat, BodyType.DynamicBody, org.andengine.d.a.a.c.a(0.5F, 0.0f, 0.0f));
            platBody.setUserData(coinType);
            physics.a(
            		new org.andengine.d.a.a.a(plat, platBody, true, true));
            
            // A 2x2 px rectangle centred on the pivot becomes the static anchor body.
            rect =new org.andengine.c.c.g(pivotX-1f,
            		pivotY-1f, 2, 2,
            		pVertexBufferObjectManager);
            rect.a(org.andengine.f.d.a.a);
            rect.a(false);
            rect.b(true);
            rect.c(true);
            scene.b((c_2)rect);

            prismBody = org.andengine.d.a.a.c.a(physics, rect, BodyType.StaticBody, bounceFixture);
            prismBody.setUserData(coinType);
            physics.a(
            		new org.andengine.d.a.a.a(rect, prismBody, true, true));
            
            jointDef = new PrismaticJointDef();
            // The axis (-1, 0) makes the item slide horizontally. The limits of -3 and 3 units
            // allow 96 px each way at 32 px per unit, and since the motor is off, the item moves
            // only when something pushes it.
            jointDef.initialize(prismBody, platBody, prismBody.getWorldCenter(), new Vector2(-1.0f,0.0f) );
            
            jointDef.enableMotor = false;
            jointDef.maxMotorForce = 100.0f;
            jointDef.enableLimit = true;
            jointDef.motorSpeed = 100.0f;
            jointDef.lowerTranslation = -3.0f;
            jointDef.upperTranslation = 3.0f;
            // The anchor and the item do not collide with each other, so the item slides along the
            // axis without hitting its own anchor.
            jointDef.collideConnected = false;
            
            joint = physics.a(jointDef);
            rect.a(false);
            
            // Save list of all entitites and physics blocks
            entities.add( plat);
            bodies.add(platBody);
            
            entities.add(rect);
            bodies.add(prismBody);
            joints.add(joint);
            
            // Records the item's starting x in pixels plus 1. For the first pivot, x 473 gives a
            // body x of 14.78125 units, which becomes 474.
            markers.add(new BodyEntry(platBody, platBody.getPosition().x*32 + 1.0f,true));
        }
        platformCount = markers.size();        
	}
	
	private void createClimberBody(org.andengine.opengl.c.c.f pTextureRegion,
		    org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.d physics){
        // The climber sprite starts near the bottom-left of the level, just above the base
        // platforms at y 4658.5.
        float startX = 21.0f;
        float startY = 4603.0f;
        
        climberSprite = new org.andengine.c.f.a_2(startX - pTextureRegion.b()/2f,
        		startY - pTextureRegion.c()/2f, 
                pTextureRegion,
                pVertexBufferObjectManager);
        climberSprite.e(pTextureRegion.b()/2f,pTextureRegion.c()/2f);
        climberSprite.g(0.6f);
        
        climberSprite.b(true);
        climberSprite.b(2);
        scene.b((c_2)climberSprite);
        entities.add(climberSprite);
        climberSprite.a(Short.valueOf(playerType));
        
        ChainShape shape = new ChainShape();

        
		// Chain points are shifted by startX in x and 4570 in y, then divided by 32. Example: (25, 1)
		// becomes (46/32, 4571/32) = (1.4375, 142.84375). The outline's y span of 1 to 69 becomes
		// 4571 to 4639 px, around the sprite centre at 4603.
		Vector2[] vertices = new Vector2[chainPoints.length];
		PointF point;
		for(int j=0;j<chainPoints.length;j++){
			point = chainPoints[j];
			vertices[j] = new Vector2((startX+point.x)/32f,(point.y + 4570.0f)/32f);
			
		}
		shape.createChain(vertices);
        
        // The BodyDef keeps its default position at the world origin. The vertices already carry
        // the offset, so getPosition reports the displacement from the start, which
        // updateVisibility relies on.
        FixtureDef fixtureDef = new FixtureDef();
 
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.DynamicBody;
        playerBody = physics.a(bodyDef);
        fixtureDef.shape = shape;
        fixtureDef.density = 0.5f;
        fixtureDef.friction = 0.5f;
        fixtureDef.restitution = 0.0f;
        
        playerBody.createFixture(fixtureDef);
        // Box2D copies the shape into the fixture, so the native shape can be disposed once
        // createFixture returns.
        shape.dispose();
        
        playerBody.setUserData(playerType);
        // Fixed rotation keeps the outline upright however the forces hit it.
        playerBody.setFixedRotation(true);
        bodies.add( playerBody);
 	}
	
	public void createPlatforms(org.andengine.opengl.c.c.c pTextureRegion,
		    org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.d physics){
        float pivotX,pivotY;
        
    	org.andengine.c.f.f tile;
     	Body body;
        
		for(int j=0;j<platformPoints.length;j++){
			
			pivotX = platformPoints[j].x;
			pivotY = platformPoints[j].y;
		
	        // Each tile is offset by half its region size, so its centre lands on the listed
	        // point.
	        tile = new org.andengine.c.f.f(pivotX - pTextureRegion.b()/2.0f, pivotY - pTextureRegion.c()/2.0f, pTextureRegion, pVertexBufferObjectManager);
	        
	        // The scale and rotation centres are both set to the middle of the tile, so the 90
	        // degree turn pivots about the platform point.
	        tile.e(pTextureRegion.b()/2.0f, pTextureRegion.c()/2.0f);
	        tile.c(pTextureRegion.b()/2.0f, pTextureRegion.c()/2.0f);
	        tile.g(ScreenScaling.scaleForScreen(this.screenWidth, 0.6f));
	        tile.d(90.0f);
	        tile.b(true);
	        
	        tile.c(true);

		        tile.b(0);
		        
				scene.b((c_2)tile);
				entities.add(tile);
				
				// The platform tag on the sprite lets updateVisibility toggle the tile along with
				// its body.
				tile.a(Short.valueOf(platformType));
		        
				// Create rectangle blocks with physics in co-ordinate sync with the tile sprites
		        body = org.andengine.d.a.a.c.a(physics, tile, BodyType.StaticBody, solidFixture);
		        body.setUserData(platformType);
		        physics.a(
		        		new org.andengine.d.a.a.a(tile, body, true, true));
		        
				bodies.add(
						body);  			
				
        }

 	}

	private void createCoinSprites(org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.opengl.c.c.d layerRegion,org.andengine.opengl.c.c.d sweetRegion,org.andengine.opengl.c.c.b bgRegion){
       	org.andengine.c.f.e  c;
        float pivotX;
        float pivotY;

       	org.andengine.c.f.e backgroundLayer;
       	// The first layer becomes the scene background through the wrapper, but it still goes into
       	// entities so releaseResources handles it.
       	backgroundLayer = new org.andengine.c.f.e(0.0f, 0.0f, 
        		bgRegion, pVertexBufferObjectManager);
    
        backgroundLayer.e(0.0f,0.0f);
        backgroundLayer.g(ScreenScaling.scaleForPhone(this.screenWidth, 1.0f));
		scene.a(new org.andengine.c.d.a.g(backgroundLayer));
		entities.add(backgroundLayer);
		// Second Background layer;
        
    	backgroundLayer = new org.andengine.c.f.e(0.0f, 0.0f, 
        		layerRegion, pVertexBufferObjectManager);
        
        backgroundLayer.e(0.0f,0.0f);
        backgroundLayer.g(ScreenScaling.scaleForScreen(this.screenWidth, 0.666667f));
        // The second layer is placed at y 4525, around the climber's starting height of 4603.
        backgroundLayer.b(0.0f, 4525.0f);
		scene.b((c_2)backgroundLayer);
		entities.add( backgroundLayer);
		
        // Add in coins to climb
        for(int j=0;j<coinPoints.length;j++){
        	
	        pivotX = coinPoints[j].x;
            pivotY = coinPoints[j].y;
	        c = new org.andengine.c.f.e(pivotX - sweetRegion.b()/2f, 
	        		pivotY - sweetRegion.c()/2f, 
	                sweetRegion, 
	                pVertexBufferObjectManager);

	       c.e(sweetRegion.b()/2f, sweetRegion.c()/2f);
	       c.c(sweetRegion.b()/2f,sweetRegion.c()/2f);
	       // Even-indexed coins use scale 0.4 and are flipped by f(true); odd-indexed coins use
	       // 0.55.
	       if(j % 2 == 0){
	    	   c.g(ScreenScaling.scaleForScreen(this.screenWidth, 0.4f));
	       }else{
	    	   c.g(ScreenScaling.scaleForScreen(this.screenWidth, 0.55f));
	       }
	       if(j % 2 == 0){
	    	   c.f(true);
	       }
	       
	       c.b(true);
	       
			scene.b((c_2)c);
			// The coins get no physics body and no type tag, so they are purely visual and are
			// never toggled by updateVisibility.
			entities.add( c);
			// The modifier's first argument is 12 for even indices and 15 for odd ones; 900 and
			// -200 are the same for every coin.
			c.a(new org.andengine.c.a.l(new org.andengine.c.a.n(
					(j % 2 == 0)?12.0f:15.0f,900,-200)));
        
        }

	}

	public void createSpikeBodies(org.andengine.opengl.c.c.b spikeRegion,
		    org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.d physics){
		org.andengine.c.f.e c;
        float spikeX;
        float spikeY;

        // Every spike sensor shares this preset, so all of them detect contact without stopping
        // the climber.
        sensorFixture.isSensor = true;
     
       for(int j=0;j<spikePoints.length;j++){
    	   
           spikeX = spikePoints[j].x;
           spikeY = spikePoints[j].y;
           
           // The sprite is raised 4 px above the listed point, and its bodies use the same spikeY
           // - 4.
           c = new org.andengine.c.f.e(spikeX - spikeRegion.b()/2f,
        		   spikeY - 4f - spikeRegion.c()/2f, 
                   spikeRegion,
                   pVertexBufferObjectManager);

		       c.e(spikeRegion.b()/2f, spikeRegion.c()/2f);
		       c.g(ScreenScaling.scaleForScreen(this.screenWidth, 0.6f));
		       c.b(true);
		       c.c(true);
		       scene.b((c_2)c);
		       entities.add( c);     			       
		       c.a(Short.valueOf(dropType));
		       
		       // Sensor in the middle; the first one marks the finish
		       Body  spikeBody = org.andengine.d.a.a.c.a(physics, spikeX, spikeY - 4f, c.e() - 45f, c.f(), BodyType.StaticBody, sensorFixture);
		       // Index 0 is the spike at (687, 221.5), the highest in the level, so reaching it
		       // marks the finish.
		       spikeBody.setUserData((j==0)?finishType:dropType);
		       physics.a(
		    	new org.andengine.d.a.a.a(c, spikeBody, true, true));	
		       bodies.add(spikeBody); 

		       // Solid blocks on both sides
		       Body  leftSideBody = org.andengine.d.a.a.c.a(physics, spikeX - c.e()/2f + 3.0f, spikeY - 4f, 8.0f, c.f(), BodyType.StaticBody, solidFixture);
		       leftSideBody.setUserData(spikeType);
		       bodies.add(leftSideBody); 
		       Body rightSideBody = org.andengine.d.a.a.c.a(physics, spikeX + c.e()/2f - 3.0f, spikeY - 4f, 8.0f, c.f(), BodyType.StaticBody, solidFixture);
		       rightSideBody.setUserData(spikeType);
		       bodies.add(rightSideBody);
			
       }
	}

	public void createMenuPanels(org.andengine.opengl.d.e pVertexBufferObjectManager,int screenWidth,
			org.andengine.opengl.c.c.c padRegion,org.andengine.opengl.c.c.c jumpRegion){
    	// Each touch panel goes to hudLayer through a() and b(); the arrow and icon sprites go
    	// through b() only, except jumpIcon.
    	org.andengine.c.c.g leftPanel = new LeftTouchListener(this,400,240,125,150,pVertexBufferObjectManager);	        	
        
        leftPanel.b( (.0f + 160.0f),(.0f + 320.0f));
        
        leftPanel.a(org.andengine.f.d.a.c );
        
        leftPanel.a(false);
        leftPanel.j(0.1f);
        hudLayer.a((org.andengine.c.d.d) leftPanel);
        
        hudLayer.b ((c_2)leftPanel);
        hudEntities.add(leftPanel);    	
        // Add arrow to activate begins here
  
    	org.andengine.c.f.e leftArrow = new org.andengine.c.f.e(0.0f, 0.0f, 
    			padRegion, pVertexBufferObjectManager);
    	
    	// leftArrow sits 30 px right of and 45 px below the left panel's origin at (160, 320).
    	leftArrow.b(190.0f, 365.0f);
    	
    	leftArrow.e(0.0f,0.0f);
    	leftArrow.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
        hudLayer.b((c_2)leftArrow);
        
        hudEntities.add( leftArrow);
        
    	org.andengine.c.c.g rightPanel = new RightTouchListener(this,400,240,125,150,pVertexBufferObjectManager);	        	
        
    	rightPanel.b( (.0f + 15.0f),(.0f + 320.0f));
    	
        rightPanel.a(org.andengine.f.d.a.g );
        
        rightPanel.a(false);
        rightPanel.j(0.2f);
        hudLayer.a((org.andengine.c.d.d) rightPanel);
        
        hudLayer.b ((c_2)rightPanel);
        entities.add(	rightPanel);        
        org.andengine.c.f.e rightArrow = new org.andengine.c.f.e(0.0f, 0.0f, 
    			padRegion, pVertexBufferObjectManager);
    	
    	// rightArrow uses the same region as leftArrow and the same offset from rightPanel's
    	// origin at (15, 320), but is flipped by f(true).
    	rightArrow.b(45.0f, 365.0f);
    	
    	rightArrow.e(0.0f,0.0f);
    	rightArrow.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
        rightArrow.f(true);        
    	hudLayer.b((c_2)rightArrow);
    	hudEntities.add( rightArrow);

        // The release area covers a 400x350 region placed at (0, 130) on the HUD.
        org.andengine.c.c.g touchArea = new TouchReleaseListener(this,0,0,400,350,pVertexBufferObjectManager);	        	
        
        touchArea.b( (.0f + 0f),(.0f + 130f));
        
        touchArea.a(org.andengine.f.d.a.e );
        touchArea.j(0.1f);
        touchArea.a(false);

        hudLayer.a((org.andengine.c.d.d) touchArea);
        hudLayer.b ((c_2)touchArea);
        hudEntities.add(	touchArea);
        
        // Add the jump item
        touchArea = new TouchActionListener(this,0,0,150,150,pVertexBufferObjectManager);	        	
        
        touchArea.b( (.0f + 650f),(.0f + 330f));
        
        touchArea.a(org.andengine.f.d.a.c );
        
        touchArea.a(false);

        hudLayer.a((org.andengine.c.d.d) touchArea);
        
        hudLayer.b ((c_2)touchArea);
        hudEntities.add(	touchArea);        
    	// Add the jump icon over the jump item
        org.andengine.c.f.e jumpIcon = new org.andengine.c.f.e(0.0f, 0.0f, 
        		jumpRegion, pVertexBufferObjectManager);
    	// The icon is scaled by 0.67 through g() and by 0.5 through f(), both adjusted for the
    	// screen width.
    	jumpIcon.e(0f,0f);
    	jumpIcon.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
    	jumpIcon.f(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
    	jumpIcon.c(0f,0f);
    	// The icon is turned -90 around (0, 0), and its y is then set to 480 - jumpIcon.e() +
    	// 35.
    	jumpIcon.d(-90f);
    	jumpIcon.b(695.0f, 
    			480.0f - jumpIcon.e() + 35f);
    	
    	hudLayer.a((org.andengine.c.d.d) jumpIcon);
        hudLayer.b ((c_2)jumpIcon);
        hudEntities.add(jumpIcon);
    }
	
	public void updateMovement() {
		// Runs every frame. Force is added only while the speed is below 4 units per second in the
		// pressed direction, so one step can still push the speed past 4.
		if (movingLeft) {
			if (playerBody.getLinearVelocity().x>-4f) {
	            playerBody.applyForce(leftImpulse, playerBody.getWorldCenter(), true);
	        }
            // f(true) flips the climber to face left; the right branch passes false.
            climberSprite.f(true);
			// The walk animation starts only when none is running, so it is not restarted on every
			// frame.
			if(! launched ){
				if(!climberSprite.a()){
			        long frameDurations []= new long[]{100,100,100,100,100,100};
			        int frameIndices [] = new int [] { 0,1,2,3,2,1 } ;
			        
			        climberSprite.a( frameDurations, frameIndices, true );
				}
			}
		} else  if (movingRight) {
			if (playerBody.getLinearVelocity().x<4f) {
	            playerBody.applyForce(rightImpulse, playerBody.getWorldCenter(), true);
	        }
            climberSprite.f(false);
			if(! launched ){
				if(!climberSprite.a()){
			        long frameDurations []= new long[]{100,100,100,100,100,100};
			        int frameIndices [] = new int [] { 0,1,2,3,2,1 } ;
			        
			        climberSprite.a( frameDurations, frameIndices, true );
				}
			}	
		} else {
			// No direction held: brake the horizontal motion
			dragForce.set(-5f*playerBody.getLinearVelocity().x*playerMass,0);
            // The drag is proportional to velocity: with an x velocity of 2 and a mass of 1 it is
            // -10, and it weakens as the climber slows.
            playerBody.applyForce(dragForce, playerBody.getWorldCenter(), true);
            if(! launched ){
                // The running animation is stopped first so that the frame set by b(1) holds.
                if(climberSprite.a()){
                    climberSprite.b();
                }
                climberSprite.b(1);
    		}
		}

	}

	
    /**
     * Does not change score; it plays the climb effect at rate 1 and redraws the value already
     * stored.
     */
    public void updateScore() {    	
        playSound((short) 1,1f);
        scoreText.a(""+scoreFormat.format(score));
        scoreText.e(0, 0);
        scoreText.g(ScreenScaling.scaleForScreen(this.screenWidth, 0.4f));
		scoreText.b(800.0f - scoreSprite.e() - 5.0f 
				-scoreText.e() - 10f, 0);
    	
    }
    
	/**
	 * Acts once per launch: after the impulse, launched is true, and further calls do nothing
	 * until it is false again. energy is not checked here and can fall below zero. The sound plays
	 * only while dismissed is true.
	 */
	final void jump(){
		if(! launched ){
            playSound((short) 0,1.3f);
            // The impulse is applied at the centre of mass, so no spin results, and rotation is
            // fixed anyway.
            playerBody.applyLinearImpulse(
                    jumpImpulse,
            		playerBody.getWorldCenter(), true);
            
            // Any walk animation is stopped so that frame 2 stays shown during the jump.
            if(climberSprite.a()){
                climberSprite.b();
            }
            climberSprite.b(2);
			
            launched = true;
            energy -= 100;
			
		}		
	}
}
