/*
 * Sets up and drives a Box2D-backed scene in which a welded bar of two weights is spun by the
 * player along a long line of segments built from terrainPoints. initialize stores the sound and
 * music flags, creates the scene and the lists that every builder fills, then builds the
 * background, the bar, the segment line, the HUD controls, an optional 33-link arm on large
 * screens, and the HUD text. Repeated calls to applyPivotSpin, cullSegments, updateDistance and
 * updateArmPositions read the pressed flags and the camera to move bodies, switch far segments off
 * and refresh the distance readout. release tears everything down in a fixed order and leaves the
 * instance with its lists set to null.
 */
package com.velmevel.sugarmonstermini;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.widget.Button;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;

import org.andengine.a.b.a_2;
import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

/**
 * One instance owns all sprites, bodies and joints it creates through the lists sprites,
 * hudEntities, bodies and joints. The per-update methods assume initialize has already run, and
 * release depends on those lists still being in place.
 */
public class ElecRingMiniGame
{
    // ===========================================================
    // Constants
    // ===========================================================
    private final int spinSpeedLimit = 15;
    
    /**
     * Type codes stored as Box2D user data: typeRing on every segment body, typeBall on both
     * weights, typeArm on each arm link, and typeBar on the bar. They share numbers with the sound
     * codes further down: typeRing and groundType are both 1, and typeBall and sensorType are both
     * 2.
     */
    public final short typeRing     = 1, 
                       typeBall     = 2,
                       typeArm      = 3,
                       typeBar      = 4;

    // ===========================================================
    // Fields
    // ===========================================================
    public boolean
    	largeScreen = false,
    	sfxBusy = false, 
    	ended = false,
    	pauseMenuCreated = false;
    /**
     * Read by applyPivotSpin. When both flags are set, leftPressed wins.
     */
    boolean
    	leftPressed, rightPressed;
    /**
     * playing must be true, and sfxBusy false, before playSound will start the nullType
     * (collision) sound. The other two sound types ignore both flags.
     */
    protected boolean
    	playing, sparkBusy;
    /**
     * milestoneReached is set and cleared within the same updateDistance call. It only carries the
     * "new ring level" result from the distance step to the text step below it.
     */
    boolean
    	finished = false, milestoneReached = false;
    /**
     * musicEnabled and effectsEnabled are copied from initialize's msc and sfx arguments, and they
     * gate every music and sound call. resultPanelCreated makes showResultPanel build its panel
     * only once.
     */
    private boolean
    	musicEnabled, effectsEnabled, resultPanelCreated = false;
    /**
     * distance is the sampled meter count from updateDistance. ringLevel is distance / 50 at the
     * last exact multiple of 50, and it is also what showResultPanel passes to the panel.
     */
    public int 
        distance, ringLevel;
    /**
     * Counts down once per updateDistance call. The distance work runs only when it reaches 0 and
     * is then reloaded with 5, so it runs on the sixth call and then on every fifth call after
     * that.
     */
    private int
        frameCounter = 5;
    /**
     * Remembers the distance that last played the milestone sound, so a milestone value sampled
     * twice plays the sound only once.
     */
    int
        lastDistance = 0;
    /**
     * Reused for every distance string: updateDistance clears it with setLength(0) rather than
     * making a new builder. release sets it to null.
     */
    StringBuilder
        distanceBuilder = new StringBuilder(256);
    /**
     * The pattern "####" has no grouping separator, so 1234 formats as "1234" and 0 as "0".
     * initialize also uses it to produce the digit string for the font.
     */
    DecimalFormat
        distanceFormat = new DecimalFormat("####");
    public float
    	viewWidth = 400, 
    	viewHeight = 240;
    private a_2 ringMusic;
    private org.andengine.a.c.a_2 
    	launchSound, 
    	collisionSound, 
    	alertSound;
    /**
     * Only cancelled in release. After java.util.Timer.cancel no further task can be scheduled on
     * it.
     */
    Timer
        timer = new Timer();
    org.andengine.b.a.a.a.a
        analogControl;
    protected PauseMenuScene
        pauseMenu;
    /**
     * chainHead and chainTail are positioned from leftWeight, and topBoundary is a standalone
     * sprite at y 800. leftButton and rightButton hold the HUD button objects; initHud assigns
     * them crosswise, as its comment says.
     */
    org.andengine.c.f.e
        topBoundary, leftButton, rightButton, distanceSuffix, chainHead, chainTail;
    /**
     * chainSegmentBodies and armBodies run parallel to chainSegments and armSprites: the same
     * index refers to the sprite and its body.
     */
    Body
        pivotBody, leftBody, rightBody, chainSegmentBodies[], armBodies[];
    b_2
        distanceText, ringLevelText;
    protected CoinsPopup 
    	resultPanel;    
    /**
     * sprites holds everything added to the main scene, and hudEntities holds everything on
     * hudScene. release walks both lists, so anything built must be added to the matching list or
     * it is left behind.
     */
    public ArrayList<org.andengine.c.e.d>
    	sprites, hudEntities;
    /**
     * Every Body created here goes into this list so that release can hand each one back to world.
     */
    private ArrayList<Body> 
    	bodies;
    /**
     * Every Joint created here goes into this list. Each joint connects two bodies that are also
     * in bodies.
     */
    private ArrayList<Joint> 
    	joints;
    org.andengine.c.d.a.a 
    	parallaxBackground;
    public org.andengine.c.d.e
    	scene;
    /**
     * armSprites and armBodies exist only when largeScreen is true, because buildArm runs only
     * then. Code that touches them checks largeScreen first.
     */
    org.andengine.c.c.g
    	pivotBar, leftWeight, rightWeight, armSprites[];
    org.andengine.c.c.b
    	chainSegments[];
    org.andengine.b.a.a.a_2
        hudScene;
    org.andengine.c.a.c
    	updateHandler;
    /**
     * ballFixture is shared by the weights, the bar and every segment body. armFixture is used
     * only by the arm links, with three extra short arguments.
     */
    private FixtureDef 
    	ballFixture = org.andengine.d.a.a.c.a(0.5f, 0.975f, 0.5f, true),
    	armFixture = org.andengine.d.a.a.c.a(0.5f, 0.975f, 0.5f, true, (short)1, (short)2, (short)0);
    Joint 
    	unusedJoint;
    /**
     * Consecutive points are joined into one segment each in buildChainRing, so n points give n -
     * 1 segments, and the array length also sets the size of chainSegments and chainSegmentBodies.
     * The x values mostly rise, but some steps go back, for example 7953.5 to 7938.5 and 11941.5
     * to 11937.5.
     */
    PointF[] terrainPoints = new PointF[]{
                new PointF(   136.5f, 419.5f),
                new PointF(   125.5f, 281.5f),
                new PointF(   114.5f, 117.5f),
                new PointF(   105.5f, 32.5f),
                new PointF(   111.5f, 18.5f),
                new PointF(   122.5f, 9.5f),
                new PointF(   133.5f, 15.5f),
                new PointF(   140.5f, 26.5f),
                new PointF(   144.5f, 197.5f),
                new PointF(   155.5f, 377.5f),
                new PointF(   162.5f, 408.5f),
                new PointF(   168.5f, 419.5f),
                new PointF(   176.5f, 426.5f),
                new PointF(   187.5f, 420.5f),
                new PointF(   194.5f, 405.5f),
                new PointF(   196.5f, 384.5f),
                new PointF(   183.5f, 265.5f),
                new PointF(   165.5f, 157.5f),
                new PointF(   162.5f, 73.5f),
                new PointF(   176.5f, 29.5f),
                new PointF(   189.5f, 21.5f),
                new PointF(   200.5f, 27.5f),
                new PointF(   206.5f, 43.5f),
                new PointF(   207.5f, 79.5f),
                new PointF(   206.5f, 117.5f),
                new PointF(   207.5f, 157.5f),
                new PointF(   213.5f, 186.5f),
                new PointF(   219.5f, 215.5f),
                new PointF(   230.5f, 245.5f),
                new PointF(   248.5f, 256.5f),
                new PointF(   274.5f, 262.5f),
                new PointF(   367.5f, 265.5f),
                new PointF(   443.5f, 261.5f),
                new PointF(   480.5f, 256.5f),
                new PointF(   506.5f, 245.5f),
                new PointF(   522.5f, 226.5f),
                new PointF(   545.5f, 168.5f),
                new PointF(   567.5f, 106.5f),
                new PointF(   590.5f, 68.5f),
                new PointF(   611.5f, 54.5f),
                new PointF(   633.5f, 51.5f),
                new PointF(   654.5f, 54.5f),
                new PointF(   673.5f, 68.5f),
                new PointF(   694.5f, 95.5f),
                new PointF(   714.5f, 146.5f),
                new PointF(   766.5f, 355.5f),
                new PointF(   787.5f, 390.5f),
                new PointF(   809.5f, 411.5f),
                new PointF(   839.5f, 422.5f),
                new PointF(   867.5f, 420.5f),
                new PointF(   888.5f, 395.5f),
                new PointF(   899.5f, 360.5f),
                new PointF(   905.5f, 319.5f),
                new PointF(   926.5f, 135.5f),
                new PointF(   937.5f, 84.5f),
                new PointF(   948.5f, 59.5f),
                new PointF(   968.5f, 51.5f),
                new PointF(   986.5f, 59.5f),
                new PointF(   1002.5f, 79.5f),
                new PointF(   1015.5f, 112.5f),
                new PointF(   1018.5f, 166.5f),
                new PointF(   1029.5f, 203.5f),
                new PointF(   1054.5f, 226.5f),
                new PointF(   1081.5f, 232.5f),
                new PointF(   1098.5f, 237.5f),
                new PointF(   1107.5f, 248.5f),
                new PointF(   1113.5f, 278.5f),
                new PointF(   1118.5f, 314.5f),
                new PointF(   1124.5f, 355.5f),
                new PointF(   1129.5f, 390.5f),
                new PointF(   1135.5f, 411.5f),
                new PointF(   1146.5f, 422.5f),
                new PointF(   1167.5f, 426.5f),
                new PointF(   1195.5f, 420.5f),
                new PointF(   1227.5f, 409.5f),
                new PointF(   1236.5f, 384.5f),
                new PointF(   1238.5f, 352.5f),
                new PointF(   1232.5f, 313.5f),
                new PointF(   1221.5f, 243.5f),
                new PointF(   1213.5f, 171.5f),
                new PointF(   1216.5f, 112.5f),
                new PointF(   1232.5f, 76.5f),
                new PointF(   1252.5f, 64.5f),
                new PointF(   1272.5f, 68.5f),
                new PointF(   1292.5f, 79.5f),
                new PointF(   1310.5f, 98.5f),
                new PointF(   1319.5f, 128.5f),
                new PointF(   1322.5f, 189.5f),
                new PointF(   1333.5f, 265.5f),
                new PointF(   1347.5f, 287.5f),
                new PointF(   1370.5f, 302.5f),
                new PointF(   1441.5f, 313.5f),
                new PointF(   1463.5f, 302.5f),
                new PointF(   1470.5f, 278.5f),
                new PointF(   1485.5f, 189.5f),
                new PointF(   1496.5f, 155.5f),
                new PointF(   1511.5f, 129.5f),
                new PointF(   1526.5f, 118.5f),
                new PointF(   1545.5f, 134.5f),
                new PointF(   1556.5f, 157.5f),
                new PointF(   1565.5f, 227.5f),
                new PointF(   1580.5f, 344.5f),
                new PointF(   1604.5f, 377.5f),
                new PointF(   1640.5f, 395.5f),
                new PointF(   1675.5f, 401.5f),
                new PointF(   1701.5f, 395.5f),
                new PointF(   1720.5f, 373.5f),
                new PointF(   1739.5f, 330.5f),
                new PointF(   1822.5f, 104.5f),
                new PointF(   1846.5f, 64.5f),
                new PointF(   1872.5f, 43.5f),
                new PointF(   1892.5f, 38.5f),
                new PointF(   1910.5f, 46.5f),
                new PointF(   1919.5f, 71.5f),
                new PointF(   1915.5f, 110.5f),
                new PointF(   1897.5f, 160.5f),
                new PointF(   1872.5f, 203.5f),
                new PointF(   1827.5f, 259.5f),
                new PointF(   1802.5f, 302.5f),
                new PointF(   1816.5f, 339.5f),
                new PointF(   1846.5f, 366.5f),
                new PointF(   1857.5f, 400.5f),
                new PointF(   1892.5f, 423.5f),
                new PointF(   1945.5f, 423.5f),
                new PointF(   1976.5f, 402.5f),
                new PointF(   1991.5f, 358.5f),
                new PointF(   1997.5f, 287.5f),
                new PointF(   1997.5f, 214.5f),
                new PointF(   2012.5f, 168.5f),
                new PointF(   2038.5f, 129.5f),
                new PointF(   2070.5f, 109.5f),
                new PointF(   2102.5f, 104.5f),
                new PointF(   2128.5f, 109.5f),
                new PointF(   2148.5f, 123.5f),
                new PointF(   2154.5f, 150.5f),
                new PointF(   2139.5f, 189.5f),
                new PointF(   2122.5f, 232.5f),
                new PointF(   2117.5f, 273.5f),
                new PointF(   2139.5f, 297.5f),
                new PointF(   2180.5f, 308.5f),
                new PointF(   2240.5f, 314.5f),
                new PointF(   2272.5f, 324.5f),
                new PointF(   2291.5f, 347.5f),
                new PointF(   2302.5f, 383.5f),
                new PointF(   2323.5f, 415.5f),
                new PointF(   2369.5f, 428.5f),
                new PointF(   2411.5f, 420.5f),
                new PointF(   2442.5f, 394.5f),
                new PointF(   2453.5f, 354.5f),
                new PointF(   2447.5f, 314.5f),
                new PointF(   2426.5f, 291.5f),
                new PointF(   2328.5f, 227.5f),
                new PointF(   2272.5f, 145.5f),
                new PointF(   2266.5f, 95.5f),
                new PointF(   2291.5f, 57.5f),
                new PointF(   2334.5f, 46.5f),
                new PointF(   2369.5f, 62.5f),
                new PointF(   2364.5f, 101.5f),
                new PointF(   2353.5f, 140.5f),
                new PointF(   2375.5f, 181.5f),
                new PointF(   2411.5f, 186.5f),
                new PointF(   2442.5f, 162.5f),
                new PointF(   2464.5f, 129.5f),
                new PointF(   2492.5f, 104.5f),
                new PointF(   2529.5f, 100.5f),
                new PointF(   2548.5f, 128.5f),
                new PointF(   2537.5f, 175.5f),
                new PointF(   2526.5f, 216.5f),
                new PointF(   2543.5f, 254.5f),
                new PointF(   2593.5f, 289.5f),
                new PointF(   2626.5f, 341.5f),
                new PointF(   2655.5f, 402.5f),
                new PointF(   2684.5f, 433.5f),
                new PointF(   2725.5f, 426.5f),
                new PointF(   2760.5f, 391.5f),
                new PointF(   2794.5f, 278.5f),
                new PointF(   2788.5f, 200.5f),
                new PointF(   2794.5f, 171.5f),
                new PointF(   2805.5f, 135.5f),
                new PointF(   2828.5f, 95.5f),
                new PointF(   2862.5f, 101.5f),
                new PointF(   2885.5f, 130.5f),
                new PointF(   2896.5f, 172.5f),
                new PointF(   2907.5f, 265.5f),
                new PointF(   2934.5f, 320.5f),
                new PointF(   3003.5f, 355.5f),
                new PointF(   3098.5f, 352.5f),
                new PointF(   3160.5f, 298.5f),
                new PointF(   3190.5f, 232.5f),
                new PointF(   3201.5f, 189.5f),
                new PointF(   3195.5f, 162.5f),
                new PointF(   3171.5f, 144.5f),
                new PointF(   3154.5f, 112.5f),
                new PointF(   3177.5f, 73.5f),
                new PointF(   3219.5f, 64.5f),
                new PointF(   3272.5f, 75.5f),
                new PointF(   3301.5f, 100.5f),
                new PointF(   3312.5f, 144.5f),
                new PointF(   3306.5f, 189.5f),
                new PointF(   3290.5f, 241.5f),
                new PointF(   3284.5f, 289.5f),
                new PointF(   3283.5f, 339.5f),
                new PointF(   3301.5f, 373.5f),
                new PointF(   3347.5f, 388.5f),
                new PointF(   3403.5f, 372.5f),
                new PointF(   3427.5f, 329.5f),
                new PointF(   3433.5f, 273.5f),
                new PointF(   3427.5f, 200.5f),
                new PointF(   3421.5f, 156.5f),
                new PointF(   3416.5f, 109.5f),
                new PointF(   3427.5f, 84.5f),
                new PointF(   3444.5f, 75.5f),
                new PointF(   3467.5f, 82.5f),
                new PointF(   3473.5f, 115.5f),
                new PointF(   3473.5f, 173.5f),
                new PointF(   3484.5f, 237.5f),
                new PointF(   3479.5f, 303.5f),
                new PointF(   3485.5f, 355.5f),
                new PointF(   3519.5f, 373.5f),
                new PointF(   3552.5f, 347.5f),
                new PointF(   3563.5f, 289.5f),
                new PointF(   3557.5f, 240.5f),
                new PointF(   3546.5f, 178.5f),
                new PointF(   3535.5f, 90.5f),
                new PointF(   3535.5f, 38.5f),
                new PointF(   3546.5f, 18.5f),
                new PointF(   3574.5f, 26.5f),
                new PointF(   3580.5f, 82.5f),
                new PointF(   3591.5f, 171.5f),
                new PointF(   3614.5f, 388.5f),
                new PointF(   3630.5f, 409.5f),
                new PointF(   3652.5f, 413.5f),
                new PointF(   3668.5f, 406.5f),
                new PointF(   3684.5f, 388.5f),
                new PointF(   3684.5f, 328.5f),
                new PointF(   3678.5f, 205.5f),
                new PointF(   3662.5f, 107.5f),
                new PointF(   3657.5f, 70.5f),
                new PointF(   3663.5f, 46.5f),
                new PointF(   3679.5f, 35.5f),
                new PointF(   3701.5f, 46.5f),
                new PointF(   3716.5f, 84.5f),
                new PointF(   3727.5f, 162.5f),
                new PointF(   3752.5f, 383.5f),
                new PointF(   3763.5f, 419.5f),
                new PointF(   3779.5f, 433.5f),
                new PointF(   3802.5f, 431.5f),
                new PointF(   3818.5f, 409.5f),
                new PointF(   3829.5f, 367.5f),
                new PointF(   3835.5f, 309.5f),
                new PointF(   3835.5f, 110.5f),
                new PointF(   3840.5f, 45.5f),
                new PointF(   3857.5f, 24.5f),
                new PointF(   3883.5f, 35.5f),
                new PointF(   3900.5f, 49.5f),
                new PointF(   3911.5f, 73.5f),
                new PointF(   3928.5f, 128.5f),
                new PointF(   3948.5f, 186.5f),
                new PointF(   3990.5f, 268.5f),
                new PointF(   4007.5f, 309.5f),
                new PointF(   4001.5f, 384.5f),
                new PointF(   4007.5f, 402.5f),
                new PointF(   4018.5f, 414.5f),
                new PointF(   4042.5f, 413.5f),
                new PointF(   4068.5f, 398.5f),
                new PointF(   4116.5f, 307.5f),
                new PointF(   4122.5f, 267.5f),
                new PointF(   4099.5f, 230.5f),
                new PointF(   4068.5f, 197.5f),
                new PointF(   4053.5f, 161.5f),
                new PointF(   4060.5f, 135.5f),
                new PointF(   4079.5f, 112.5f),
                new PointF(   4105.5f, 95.5f),
                new PointF(   4137.5f, 87.5f),
                new PointF(   4166.5f, 98.5f),
                new PointF(   4177.5f, 124.5f),
                new PointF(   4183.5f, 166.5f),
                new PointF(   4194.5f, 200.5f),
                new PointF(   4225.5f, 214.5f),
                new PointF(   4257.5f, 226.5f),
                new PointF(   4283.5f, 239.5f),
                new PointF(   4294.5f, 265.5f),
                new PointF(   4277.5f, 286.5f),
                new PointF(   4246.5f, 298.5f),
                new PointF(   4214.5f, 307.5f),
                new PointF(   4194.5f, 328.5f),
                new PointF(   4203.5f, 361.5f),
                new PointF(   4235.5f, 377.5f),
                new PointF(   4294.5f, 387.5f),
                new PointF(   4350.5f, 373.5f),
                new PointF(   4393.5f, 341.5f),
                new PointF(   4421.5f, 294.5f),
                new PointF(   4421.5f, 231.5f),
                new PointF(   4393.5f, 177.5f),
                new PointF(   4369.5f, 130.5f),
                new PointF(   4369.5f, 99.5f),
                new PointF(   4393.5f, 80.5f),
                new PointF(   4421.5f, 62.5f),
                new PointF(   4460.5f, 54.5f),
                new PointF(   4498.5f, 64.5f),
                new PointF(   4509.5f, 95.5f),
                new PointF(   4492.5f, 126.5f),
                new PointF(   4475.5f, 156.5f),
                new PointF(   4493.5f, 183.5f),
                new PointF(   4540.5f, 200.5f),
                new PointF(   4585.5f, 219.5f),
                new PointF(   4585.5f, 271.5f),
                new PointF(   4551.5f, 292.5f),
                new PointF(   4514.5f, 315.5f),
                new PointF(   4504.5f, 352.5f),
                new PointF(   4535.5f, 373.5f),
                new PointF(   4617.5f, 391.5f),
                new PointF(   4684.5f, 391.5f),
                new PointF(   4744.5f, 381.5f),
                new PointF(   4785.5f, 352.5f),
                new PointF(   4796.5f, 296.5f),
                new PointF(   4785.5f, 256.5f),
                new PointF(   4721.5f, 141.5f),
                new PointF(   4715.5f, 104.5f),
                new PointF(   4733.5f, 81.5f),
                new PointF(   4780.5f, 87.5f),
                new PointF(   4849.5f, 117.5f),
                new PointF(   4913.5f, 144.5f),
                new PointF(   4973.5f, 156.5f),
                new PointF(   4995.5f, 189.5f),
                new PointF(   4967.5f, 222.5f),
                new PointF(   4913.5f, 239.5f),
                new PointF(   4894.5f, 277.5f),
                new PointF(   4900.5f, 319.5f),
                new PointF(   4919.5f, 349.5f),
                new PointF(   4956.5f, 364.5f),
                new PointF(   5006.5f, 372.5f),
                new PointF(   5064.5f, 360.5f),
                new PointF(   5095.5f, 318.5f),
                new PointF(   5101.5f, 261.5f),
                new PointF(   5089.5f, 192.5f),
                new PointF(   5069.5f, 128.5f),
                new PointF(   5064.5f, 73.5f),
                new PointF(   5070.5f, 46.5f),
                new PointF(   5100.5f, 31.5f),
                new PointF(   5140.5f, 32.5f),
                new PointF(   5168.5f, 56.5f),
                new PointF(   5179.5f, 102.5f),
                new PointF(   5168.5f, 135.5f),
                new PointF(   5157.5f, 179.5f),
                new PointF(   5185.5f, 214.5f),
                new PointF(   5233.5f, 225.5f),
                new PointF(   5265.5f, 241.5f),
                new PointF(   5280.5f, 274.5f),
                new PointF(   5254.5f, 309.5f),
                new PointF(   5222.5f, 319.5f),
                new PointF(   5190.5f, 330.5f),
                new PointF(   5174.5f, 356.5f),
                new PointF(   5179.5f, 383.5f),
                new PointF(   5201.5f, 396.5f),
                new PointF(   5244.5f, 406.5f),
                new PointF(   5382.5f, 392.5f),
                new PointF(   5428.5f, 372.5f),
                new PointF(   5447.5f, 333.5f),
                new PointF(   5439.5f, 294.5f),
                new PointF(   5399.5f, 257.5f),
                new PointF(   5353.5f, 228.5f),
                new PointF(   5315.5f, 192.5f),
                new PointF(   5315.5f, 156.5f),
                new PointF(   5333.5f, 130.5f),
                new PointF(   5371.5f, 118.5f),
                new PointF(   5410.5f, 123.5f),
                new PointF(   5436.5f, 149.5f),
                new PointF(   5450.5f, 186.5f),
                new PointF(   5461.5f, 221.5f),
                new PointF(   5472.5f, 259.5f),
                new PointF(   5483.5f, 304.5f),
                new PointF(   5477.5f, 349.5f),
                new PointF(   5478.5f, 389.5f),
                new PointF(   5505.5f, 414.5f),
                new PointF(   5545.5f, 425.5f),
                new PointF(   5580.5f, 419.5f),
                new PointF(   5600.5f, 391.5f),
                new PointF(   5606.5f, 344.5f),
                new PointF(   5600.5f, 291.5f),
                new PointF(   5585.5f, 235.5f),
                new PointF(   5574.5f, 184.5f),
                new PointF(   5575.5f, 124.5f),
                new PointF(   5585.5f, 76.5f),
                new PointF(   5600.5f, 64.5f),
                new PointF(   5612.5f, 67.5f),
                new PointF(   5618.5f, 86.5f),
                new PointF(   5629.5f, 235.5f),
                new PointF(   5648.5f, 373.5f),
                new PointF(   5668.5f, 394.5f),
                new PointF(   5686.5f, 393.5f),
                new PointF(   5697.5f, 358.5f),
                new PointF(   5691.5f, 305.5f),
                new PointF(   5668.5f, 126.5f),
                new PointF(   5675.5f, 108.5f),
                new PointF(   5686.5f, 95.5f),
                new PointF(   5702.5f, 90.5f),
                new PointF(   5717.5f, 100.5f),
                new PointF(   5728.5f, 115.5f),
                new PointF(   5734.5f, 237.5f),
                new PointF(   5740.5f, 345.5f),
                new PointF(   5745.5f, 362.5f),
                new PointF(   5756.5f, 373.5f),
                new PointF(   5773.5f, 369.5f),
                new PointF(   5784.5f, 353.5f),
                new PointF(   5790.5f, 329.5f),
                new PointF(   5796.5f, 203.5f),
                new PointF(   5802.5f, 182.5f),
                new PointF(   5819.5f, 165.5f),
                new PointF(   5837.5f, 174.5f),
                new PointF(   5848.5f, 195.5f),
                new PointF(   5859.5f, 224.5f),
                new PointF(   5870.5f, 251.5f),
                new PointF(   5892.5f, 268.5f),
                new PointF(   5917.5f, 255.5f),
                new PointF(   5928.5f, 233.5f),
                new PointF(   5934.5f, 211.5f),
                new PointF(   5955.5f, 192.5f),
                new PointF(   5977.5f, 206.5f),
                new PointF(   5993.5f, 232.5f),
                new PointF(   6004.5f, 248.5f),
                new PointF(   6024.5f, 256.5f),
                new PointF(   6055.5f, 250.5f),
                new PointF(   6086.5f, 237.5f),
                new PointF(   6120.5f, 215.5f),
                new PointF(   6146.5f, 203.5f),
                new PointF(   6178.5f, 200.5f),
                new PointF(   6196.5f, 200.5f),
                new PointF(   6214.5f, 206.5f),
                new PointF(   6232.5f, 216.5f),
                new PointF(   6246.5f, 227.5f),
                new PointF(   6260.5f, 240.5f),
                new PointF(   6278.5f, 252.5f),
                new PointF(   6302.5f, 259.5f),
                new PointF(   6322.5f, 256.5f),
                new PointF(   6337.5f, 242.5f),
                new PointF(   6341.5f, 204.5f),
                new PointF(   6348.5f, 170.5f),
                new PointF(   6352.5f, 162.5f),
                new PointF(   6359.5f, 156.5f),
                new PointF(   6366.5f, 156.5f),
                new PointF(   6374.5f, 159.5f),
                new PointF(   6378.5f, 162.5f),
                new PointF(   6382.5f, 167.5f),
                new PointF(   6386.5f, 174.5f),
                new PointF(   6390.5f, 182.5f),
                new PointF(   6402.5f, 238.5f),
                new PointF(   6409.5f, 250.5f),
                new PointF(   6416.5f, 260.5f),
                new PointF(   6424.5f, 264.5f),
                new PointF(   6431.5f, 264.5f),
                new PointF(   6438.5f, 262.5f),
                new PointF(   6446.5f, 255.5f),
                new PointF(   6450.5f, 245.5f),
                new PointF(   6454.5f, 234.5f),
                new PointF(   6457.5f, 224.5f),
                new PointF(   6470.5f, 195.5f),
                new PointF(   6494.5f, 152.5f),
                new PointF(   6508.5f, 132.5f),
                new PointF(   6515.5f, 126.5f),
                new PointF(   6522.5f, 121.5f),
                new PointF(   6530.5f, 121.5f),
                new PointF(   6537.5f, 123.5f),
                new PointF(   6541.5f, 128.5f),
                new PointF(   6545.5f, 133.5f),
                new PointF(   6549.5f, 140.5f),
                new PointF(   6552.5f, 155.5f),
                new PointF(   6556.5f, 173.5f),
                new PointF(   6570.5f, 224.5f),
                new PointF(   6590.5f, 267.5f),
                new PointF(   6606.5f, 277.5f),
                new PointF(   6628.5f, 284.5f),
                new PointF(   6654.5f, 288.5f),
                new PointF(   6680.5f, 284.5f),
                new PointF(   6698.5f, 267.5f),
                new PointF(   6705.5f, 235.5f),
                new PointF(   6701.5f, 164.5f),
                new PointF(   6705.5f, 96.5f),
                new PointF(   6712.5f, 82.5f),
                new PointF(   6720.5f, 74.5f),
                new PointF(   6727.5f, 68.5f),
                new PointF(   6740.5f, 64.5f),
                new PointF(   6753.5f, 68.5f),
                new PointF(   6765.5f, 79.5f),
                new PointF(   6772.5f, 95.5f),
                new PointF(   6776.5f, 112.5f),
                new PointF(   6780.5f, 136.5f),
                new PointF(   6784.5f, 207.5f),
                new PointF(   6788.5f, 225.5f),
                new PointF(   6795.5f, 236.5f),
                new PointF(   6808.5f, 242.5f),
                new PointF(   6819.5f, 236.5f),
                new PointF(   6826.5f, 223.5f),
                new PointF(   6834.5f, 198.5f),
                new PointF(   6841.5f, 164.5f),
                new PointF(   6848.5f, 146.5f),
                new PointF(   6865.5f, 134.5f),
                new PointF(   6884.5f, 132.5f),
                new PointF(   6903.5f, 141.5f),
                new PointF(   6910.5f, 163.5f),
                new PointF(   6903.5f, 191.5f),
                new PointF(   6891.5f, 215.5f),
                new PointF(   6880.5f, 238.5f),
                new PointF(   6834.5f, 292.5f),
                new PointF(   6795.5f, 330.5f),
                new PointF(   6753.5f, 344.5f),
                new PointF(   6736.5f, 350.5f),
                new PointF(   6723.5f, 361.5f),
                new PointF(   6720.5f, 379.5f),
                new PointF(   6723.5f, 396.5f),
                new PointF(   6734.5f, 409.5f),
                new PointF(   6758.5f, 419.5f),
                new PointF(   6799.5f, 422.5f),
                new PointF(   6845.5f, 418.5f),
                new PointF(   6880.5f, 405.5f),
                new PointF(   6907.5f, 377.5f),
                new PointF(   6934.5f, 322.5f),
                new PointF(   6947.5f, 230.5f),
                new PointF(   6951.5f, 138.5f),
                new PointF(   6958.5f, 82.5f),
                new PointF(   6976.5f, 56.5f),
                new PointF(   6996.5f, 47.5f),
                new PointF(   7019.5f, 46.5f),
                new PointF(   7035.5f, 59.5f),
                new PointF(   7039.5f, 94.5f),
                new PointF(   7032.5f, 134.5f),
                new PointF(   7024.5f, 163.5f),
                new PointF(   7012.5f, 263.5f),
                new PointF(   7016.5f, 314.5f), 
                new PointF(   7028.5f, 334.5f),
                new PointF(   7053.5f, 342.5f),
                new PointF(   7080.5f, 334.5f),
                new PointF(   7106.5f, 310.5f),
                new PointF(   7164.5f, 212.5f),
                new PointF(   7234.5f, 102.5f),
                new PointF(   7286.5f, 65.5f),
                new PointF(   7329.5f, 58.5f),
                new PointF(   7363.5f, 62.5f),
                new PointF(   7380.5f, 77.5f),
                new PointF(   7396.5f, 104.5f),
                new PointF(   7437.5f, 235.5f),
                new PointF(   7490.5f, 328.5f),
                new PointF(   7537.5f, 344.5f),
                new PointF(   7581.5f, 348.5f),
                new PointF(   7631.5f, 325.5f),
                new PointF(   7720.5f, 229.5f),
                new PointF(   7870.5f, 76.5f),
                new PointF(   7908.5f, 52.5f),
                new PointF(   7928.5f, 48.5f),
                new PointF(   7946.5f, 54.5f),
                new PointF(   7953.5f, 68.5f),
                new PointF(   7953.5f, 84.5f),
                new PointF(   7938.5f, 92.5f),
                new PointF(   7920.5f, 101.5f),
                new PointF(   7886.5f, 120.5f),
                new PointF(   7706.5f, 292.5f),
                new PointF(   7698.5f, 306.5f),
                new PointF(   7706.5f, 318.5f),
                new PointF(   7724.5f, 318.5f),
                new PointF(   7738.5f, 305.5f),
                new PointF(   7752.5f, 292.5f),
                new PointF(   7996.5f, 96.5f),
                new PointF(   8027.5f, 74.5f),
                new PointF(   8056.5f, 62.5f),
                new PointF(   8078.5f, 58.5f),
                new PointF(   8108.5f, 54.5f),
                new PointF(   8148.5f, 56.5f),
                new PointF(   8188.5f, 62.5f),
                new PointF(   8221.5f, 78.5f),
                new PointF(   8239.5f, 97.5f),
                new PointF(   8246.5f, 118.5f),
                new PointF(   8242.5f, 138.5f),
                new PointF(   8217.5f, 149.5f),
                new PointF(   8181.5f, 156.5f),
                new PointF(   8132.5f, 160.5f),
                new PointF(   8086.5f, 163.5f),
                new PointF(   8074.5f, 174.5f),
                new PointF(   8067.5f, 189.5f),
                new PointF(   8071.5f, 204.5f),
                new PointF(   8082.5f, 214.5f),
                new PointF(   8108.5f, 215.5f),
                new PointF(   8185.5f, 214.5f),
                new PointF(   8202.5f, 218.5f),
                new PointF(   8209.5f, 222.5f),
                new PointF(   8213.5f, 229.5f),
                new PointF(   8213.5f, 236.5f),
                new PointF(   8209.5f, 243.5f),
                new PointF(   8202.5f, 246.5f),
                new PointF(   8194.5f, 250.5f),
                new PointF(   8089.5f, 273.5f),
                new PointF(   8082.5f, 280.5f),
                new PointF(   8078.5f, 288.5f),
                new PointF(   8074.5f, 298.5f),
                new PointF(   8074.5f, 311.5f),
                new PointF(   8078.5f, 319.5f),
                new PointF(   8082.5f, 328.5f),
                new PointF(   8090.5f, 335.5f),
                new PointF(   8099.5f, 340.5f),
                new PointF(   8161.5f, 343.5f),
                new PointF(   8206.5f, 325.5f),
                new PointF(   8228.5f, 322.5f),
                new PointF(   8246.5f, 333.5f),
                new PointF(   8246.5f, 360.5f),
                new PointF(   8228.5f, 374.5f),
                new PointF(   8205.5f, 394.5f),
                new PointF(   8201.5f, 415.5f),
                new PointF(   8208.5f, 426.5f),
                new PointF(   8225.5f, 430.5f),
                new PointF(   8276.5f, 424.5f),
                new PointF(   8335.5f, 384.5f),
                new PointF(   8374.5f, 311.5f),
                new PointF(   8386.5f, 199.5f),
                new PointF(   8386.5f, 98.5f),
                new PointF(   8393.5f, 71.5f),
                new PointF(   8397.5f, 64.5f),
                new PointF(   8404.5f, 59.5f),
                new PointF(   8415.5f, 59.5f),
                new PointF(   8425.5f, 62.5f),
                new PointF(   8429.5f, 70.5f),
                new PointF(   8432.5f, 85.5f),
                new PointF(   8440.5f, 181.5f),
                new PointF(   8444.5f, 298.5f),
                new PointF(   8448.5f, 342.5f),
                new PointF(   8452.5f, 369.5f),
                new PointF(   8459.5f, 378.5f),
                new PointF(   8472.5f, 387.5f),
                new PointF(   8491.5f, 391.5f),
                new PointF(   8572.5f, 387.5f),
                new PointF(   8612.5f, 370.5f),
                new PointF(   8635.5f, 327.5f),
                new PointF(   8654.5f, 273.5f),
                new PointF(   8661.5f, 262.5f),
                new PointF(   8673.5f, 254.5f),
                new PointF(   8687.5f, 255.5f),
                new PointF(   8694.5f, 265.5f),
                new PointF(   8698.5f, 274.5f),
                new PointF(   8698.5f, 313.5f),
                new PointF(   8694.5f, 344.5f),
                new PointF(   8702.5f, 372.5f),
                new PointF(   8710.5f, 382.5f),
                new PointF(   8720.5f, 389.5f),
                new PointF(   8738.5f, 394.5f),
                new PointF(   8802.5f, 397.5f),
                new PointF(   8850.5f, 386.5f),
                new PointF(   8886.5f, 353.5f),
                new PointF(   8893.5f, 302.5f),
                new PointF(   8863.5f, 204.5f),
                new PointF(   8843.5f, 128.5f),
                new PointF(   8847.5f, 87.5f),
                new PointF(   8860.5f, 70.5f),
                new PointF(   8890.5f, 51.5f),
                new PointF(   8960.5f, 41.5f),
                new PointF(   9032.5f, 41.5f),
                new PointF(   9082.5f, 52.5f),
                new PointF(   9106.5f, 66.5f),
                new PointF(   9118.5f, 85.5f),
                new PointF(   9114.5f, 109.5f),
                new PointF(   9082.5f, 124.5f),
                new PointF(   9039.5f, 136.5f),
                new PointF(   9032.5f, 140.5f),
                new PointF(   9028.5f, 148.5f),
                new PointF(   9032.5f, 156.5f),
                new PointF(   9039.5f, 161.5f),
                new PointF(   9051.5f, 168.5f),
                new PointF(   9070.5f, 179.5f),
                new PointF(   9082.5f, 194.5f),
                new PointF(   9092.5f, 210.5f),
                new PointF(   9100.5f, 226.5f),
                new PointF(   9096.5f, 234.5f),
                new PointF(   9085.5f, 239.5f),
                new PointF(   9028.5f, 249.5f),
                new PointF(   9002.5f, 257.5f),
                new PointF(   8990.5f, 264.5f),
                new PointF(   8986.5f, 276.5f),
                new PointF(   8990.5f, 291.5f),
                new PointF(   8998.5f, 306.5f),
                new PointF(   9009.5f, 322.5f),
                new PointF(   9024.5f, 339.5f),
                new PointF(   9058.5f, 360.5f),
                new PointF(   9111.5f, 368.5f),
                new PointF(   9152.5f, 374.5f),
                new PointF(   9170.5f, 394.5f),
                new PointF(   9177.5f, 416.5f),
                new PointF(   9197.5f, 431.5f),
                new PointF(   9260.5f, 435.5f),
                new PointF(   9349.5f, 426.5f),
                new PointF(   9396.5f, 388.5f),
                new PointF(   9444.5f, 262.5f),
                new PointF(   9476.5f, 129.5f),
                new PointF(   9520.5f, 73.5f),
                new PointF(   9582.5f, 50.5f),
                new PointF(   9668.5f, 42.5f),
                new PointF(   9732.5f, 52.5f),
                new PointF(   9754.5f, 72.5f),
                new PointF(   9762.5f, 96.5f),
                new PointF(   9762.5f, 125.5f),
                new PointF(   9747.5f, 142.5f),
                new PointF(   9732.5f, 153.5f),
                new PointF(   9710.5f, 161.5f),
                new PointF(   9685.5f, 164.5f),
                new PointF(   9656.5f, 163.5f),
                new PointF(   9640.5f, 173.5f),
                new PointF(   9636.5f, 186.5f),
                new PointF(   9636.5f, 206.5f),
                new PointF(   9644.5f, 225.5f),
                new PointF(   9660.5f, 239.5f),
                new PointF(   9682.5f, 246.5f),
                new PointF(   9692.5f, 258.5f),
                new PointF(   9692.5f, 280.5f),
                new PointF(   9681.5f, 290.5f),
                new PointF(   9668.5f, 295.5f),
                new PointF(   9656.5f, 300.5f),
                new PointF(   9647.5f, 315.5f),
                new PointF(   9660.5f, 332.5f),
                new PointF(   9685.5f, 346.5f),
                new PointF(   9710.5f, 357.5f),
                new PointF(   9718.5f, 369.5f),
                new PointF(   9724.5f, 385.5f),
                new PointF(   9739.5f, 400.5f),
                new PointF(   9758.5f, 409.5f),
                new PointF(   9791.5f, 412.5f),
                new PointF(   9824.5f, 410.5f),
                new PointF(   9850.5f, 388.5f),
                new PointF(   9858.5f, 344.5f),
                new PointF(   9854.5f, 288.5f),
                new PointF(   9865.5f, 238.5f),
                new PointF(   9888.5f, 198.5f),
                new PointF(   9919.5f, 182.5f),
                new PointF(   9952.5f, 194.5f),
                new PointF(   9971.5f, 226.5f),
                new PointF(   9978.5f, 263.5f),
                new PointF(   9967.5f, 313.5f),
                new PointF(   9975.5f, 370.5f),
                new PointF(   9986.5f, 383.5f),
                new PointF(   10008.5f, 394.5f),
                new PointF(   10043.5f, 388.5f),
                new PointF(   10070.5f, 370.5f),
                new PointF(   10091.5f, 334.5f),
                new PointF(   10098.5f, 280.5f),
                new PointF(   10094.5f, 147.5f),
                new PointF(   10106.5f, 87.5f),
                new PointF(   10113.5f, 69.5f),
                new PointF(   10126.5f, 60.5f),
                new PointF(   10143.5f, 58.5f),
                new PointF(   10158.5f, 72.5f),
                new PointF(   10165.5f, 97.5f),
                new PointF(   10161.5f, 150.5f),
                new PointF(   10168.5f, 208.5f),
                new PointF(   10185.5f, 228.5f),
                new PointF(   10221.5f, 232.5f),
                new PointF(   10260.5f, 216.5f),
                new PointF(   10280.5f, 179.5f),
                new PointF(   10276.5f, 128.5f),
                new PointF(   10272.5f, 72.5f),
                new PointF(   10294.5f, 44.5f),
                new PointF(   10329.5f, 44.5f),
                new PointF(   10350.5f, 70.5f),
                new PointF(   10354.5f, 122.5f),
                new PointF(   10346.5f, 258.5f),
                new PointF(   10354.5f, 331.5f),
                new PointF(   10372.5f, 358.5f),
                new PointF(   10400.5f, 380.5f),
                new PointF(   10449.5f, 386.5f),
                new PointF(   10493.5f, 369.5f),
                new PointF(   10510.5f, 308.5f),
                new PointF(   10500.5f, 232.5f), 
                new PointF(   10507.5f, 186.5f),
                new PointF(   10525.5f, 173.5f),
                new PointF(   10544.5f, 180.5f),
                new PointF(   10552.5f, 204.5f),
                new PointF(   10582.5f, 316.5f),
                new PointF(   10618.5f, 362.5f),
                new PointF(   10676.5f, 377.5f),
                new PointF(   10702.5f, 370.5f),
                new PointF(   10717.5f, 340.5f),
                new PointF(   10721.5f, 286.5f),
                new PointF(   10706.5f, 150.5f),
                new PointF(   10717.5f, 90.5f),
                new PointF(   10736.5f, 66.5f),
                new PointF(   10754.5f, 57.5f),
                new PointF(   10774.5f, 63.5f),
                new PointF(   10787.5f, 80.5f),
                new PointF(   10791.5f, 122.5f),
                new PointF(   10787.5f, 212.5f),
                new PointF(   10795.5f, 254.5f),
                new PointF(   10812.5f, 274.5f),
                new PointF(   10842.5f, 280.5f),
                new PointF(   10866.5f, 279.5f),
                new PointF(   10900.5f, 282.5f),
                new PointF(   10918.5f, 293.5f),
                new PointF(   10922.5f, 319.5f),
                new PointF(   10926.5f, 350.5f),
                new PointF(   10949.5f, 365.5f),
                new PointF(   10992.5f, 368.5f),
                new PointF(   11044.5f, 356.5f),
                new PointF(   11161.5f, 339.5f),
                new PointF(   11292.5f, 336.5f),
                new PointF(   11331.5f, 332.5f),
                new PointF(   11346.5f, 323.5f),
                new PointF(   11353.5f, 305.5f),
                new PointF(   11357.5f, 278.5f),
                new PointF(   11353.5f, 229.5f),
                new PointF(   11342.5f, 178.5f),
                new PointF(   11320.5f, 136.5f),
                new PointF(   11316.5f, 84.5f),
                new PointF(   11324.5f, 52.5f),
                new PointF(   11335.5f, 35.5f),
                new PointF(   11353.5f, 21.5f),
                new PointF(   11377.5f, 14.5f),
                new PointF(   11401.5f, 12.5f),
                new PointF(   11428.5f, 17.5f),
                new PointF(   11450.5f, 31.5f),
                new PointF(   11480.5f, 59.5f),
                new PointF(   11507.5f, 92.5f),
                new PointF(   11548.5f, 116.5f),
                new PointF(   11595.5f, 120.5f),
                new PointF(   11653.5f, 112.5f),
                new PointF(   11699.5f, 90.5f),
                new PointF(   11746.5f, 66.5f),
                new PointF(   11782.5f, 43.5f),
                new PointF(   11832.5f, 28.5f),
                new PointF(   11886.5f, 31.5f),
                new PointF(   11912.5f, 44.5f),
                new PointF(   11930.5f, 72.5f),
                new PointF(   11941.5f, 118.5f),
                new PointF(   11937.5f, 150.5f),
                new PointF(   11904.5f, 172.5f),
                new PointF(   11825.5f, 180.5f),
                new PointF(   11692.5f, 174.5f),
                new PointF(   11548.5f, 182.5f),
                new PointF(   11514.5f, 194.5f),
                new PointF(   11500.5f, 218.5f),
                new PointF(   11507.5f, 248.5f),
                new PointF(   11530.5f, 261.5f),
                new PointF(   11572.5f, 256.5f),
                new PointF(   11602.5f, 241.5f),
                new PointF(   11650.5f, 228.5f),
                new PointF(   11711.5f, 212.5f),
                new PointF(   11762.5f, 208.5f),
                new PointF(   11790.5f, 221.5f),
                new PointF(   11794.5f, 234.5f),
                new PointF(   11790.5f, 248.5f),
                new PointF(   11738.5f, 247.5f),
                new PointF(   11660.5f, 256.5f),
                new PointF(   11638.5f, 272.5f),
                new PointF(   11634.5f, 296.5f),
                new PointF(   11650.5f, 308.5f),
                new PointF(   11692.5f, 303.5f),
                new PointF(   11727.5f, 290.5f),
                new PointF(   11759.5f, 279.5f),
                new PointF(   11786.5f, 285.5f),
                new PointF(   11794.5f, 293.5f),
                new PointF(   11798.5f, 301.5f),
                new PointF(   11793.5f, 309.5f),
                new PointF(   11779.5f, 311.5f),
                new PointF(   11758.5f, 320.5f),
                new PointF(   11738.5f, 328.5f),
                new PointF(   11723.5f, 344.5f),
                new PointF(   11727.5f, 362.5f),
                new PointF(   11742.5f, 370.5f),
                new PointF(   11763.5f, 368.5f),
                new PointF(   11790.5f, 355.5f),
                new PointF(   11812.5f, 339.5f),
                new PointF(   11818.5f, 334.5f),
                new PointF(   11886.5f, 271.5f),
                new PointF(   11908.5f, 260.5f),
                new PointF(   11922.5f, 258.5f),
                new PointF(   11941.5f, 261.5f),
                new PointF(   11955.5f, 270.5f),
                new PointF(   11959.5f, 280.5f),
                new PointF(   11963.5f, 292.5f),
                new PointF(   11963.5f, 302.5f),
                new PointF(   11959.5f, 314.5f),
                new PointF(   11937.5f, 321.5f),
                new PointF(   11915.5f, 316.5f),
                new PointF(   11908.5f, 312.5f),
                new PointF(   11901.5f, 306.5f),
                new PointF(   11890.5f, 293.5f)};    
    
    /**
     * These are final fields with constant initializers, so they count as constant expressions and
     * can serve as case labels in playSound and stopSoundOfType. Removing final would stop those
     * switches from compiling.
     */
    private final short 
        groundType = 1,
        nullType = 0;
    /**
     * Selects alertSound in playSound and stopSoundOfType.
     */
    public final short
        sensorType = 2;

    // ===========================================================
    // Methods
    // ===========================================================
    private void buildChainRing(final float cX, final float cY, final short type, 
    		org.andengine.opengl.d.e vertexBufferManager,
			org.andengine.d.a.a.d world, 
			float lineWidth, 
			org.andengine.opengl.c.c.b chainTailRegion, 
			org.andengine.opengl.c.c.b chainHeadRegion) {    
        // Placed 90 to the right of and 11 above leftWeight's n() and p(). leftWeight therefore
        // has to exist already, which is why initialize runs buildPivotBar before this method.
        chainHead = new org.andengine.c.f.e(leftWeight.n() + 90.0f, leftWeight.p() - 11.0f, chainHeadRegion, vertexBufferManager);           
        chainHead.e(0.0f, 0.0f);
        chainHead.g(0.67f);
        chainHead.j(1);
        chainHead.c(0, 0);
        chainHead.d(90f);
        sprites.add(chainHead);
        leftWeight.b(chainHead);
        leftWeight.a(0);

        // Both arrays are sized terrainPoints.length, but the loop below fills only indexes 0
        // through length - 2. The last entry of each stays null, and cullSegments skips it through
        // its null check.
        chainSegments = new org.andengine.c.c.b[terrainPoints.length];
        chainSegmentBodies = new Body[terrainPoints.length];

        // chainHead gets a FilterDelay that is given this instance and 10.3f, wrapped in the same
        // two-level construct the segments use below.
        chainHead.a(new org.andengine.c.a.l(new org.andengine.c.a.s(
        		new FilterDelay(this, 10.3f), new org.andengine.c.a.c(0.3f))));
        
        // one line segment (with its physics body) between each pair of consecutive terrain points
        for (int i = 0; i < terrainPoints.length - 1; i++) {
        	chainSegments[i] = new org.andengine.c.c.b(terrainPoints[i].x, terrainPoints[i].y, 
			    		terrainPoints[i+1].x, terrainPoints[i+1].y, vertexBufferManager);
        	chainSegments[i].k(lineWidth);
        	chainSegments[i].a(false);
        	chainSegments[i].a(1);
        	chainSegments[i].a(org.andengine.f.d.a.b_3);
        	chainSegments[i].b(false);
        	// The sequence holds one 10f entry, then four 0.15f entries that swap the same two
        	// values back and forth. The last entry ends on b_3, the value each segment was given
        	// on the previous setter call.
        	chainSegments[i].a(new org.andengine.c.a.l(new org.andengine.c.a.s(
        			new org.andengine.c.a.c(10f),
        			new org.andengine.c.a.b(0.15f, org.andengine.f.d.a.b_3, org.andengine.f.d.a.a),
        			new org.andengine.c.a.b(0.15f, org.andengine.f.d.a.a, org.andengine.f.d.a.b_3),
        			new org.andengine.c.a.b(0.15f, org.andengine.f.d.a.b_3, org.andengine.f.d.a.a),
        			new org.andengine.c.a.b(0.15f, org.andengine.f.d.a.a, org.andengine.f.d.a.b_3)
        	)));
        	
        	// Each segment gets its own body built from its line and ballFixture. That body is
        	// added to bodies so that release can hand it back to world.
        	chainSegmentBodies[i] = org.andengine.d.a.a.c.a(world, chainSegments[i], ballFixture);
        	scene.b((c_2) chainSegments[i]);
        	sprites.add(chainSegments[i]);
        	bodies.add(chainSegmentBodies[i]);
        	// setUserData takes an Object, so the short is boxed to a Short. Code that reads it
        	// back compares it against a Short, and the value 1 here also equals groundType.
        	chainSegmentBodies[i].setUserData(type);
        }  
        
        // Also placed from leftWeight, at +15 and +10, but it is then handed to rightWeight
        // through the b call below, with 2 instead of the 0 used for chainHead.
        chainTail = new org.andengine.c.f.e(leftWeight.n() + 15.0f, leftWeight.p() + 10.0f, chainTailRegion, vertexBufferManager);           
        chainTail.e(0.0f, 0.0f);
        chainTail.j(1);
        chainTail.g(0.67f);
        chainTail.c(0, 0);
        chainTail.d(90f);
        sprites.add(chainTail);
        rightWeight.b(chainTail);
        rightWeight.a(2);
        
        scene.d(true);
        
        // Unlike chainHead and chainTail, which go through leftWeight.b and rightWeight.b,
        // topBoundary is added to scene directly. It reuses chainTailRegion for its image.
        topBoundary = new org.andengine.c.f.e(0.0f, 800, chainTailRegion, vertexBufferManager);
        topBoundary.e(0.0f, 0.0f);
        topBoundary.j(0);
        topBoundary.g(0.67f);
        topBoundary.c(0, 0);
        topBoundary.d(90f);
        topBoundary.a(true);
        topBoundary.b(false);
        sprites.add(topBoundary);
        scene.b((c_2) topBoundary);
    }
    
    private void initMusic(final org.andengine.a.b.c musicManager,
			final Context context) {
    	// When music is off, ringMusic stays null. If loading "elecRingMusic.ogg" throws
    	// IOException, the trace is printed and ringMusic also stays null. Every music method
    	// checks both conditions, so in either case they do nothing.
    	if (musicEnabled) {
            try
            {
            	ringMusic = org.andengine.a.b.b.a(musicManager, context, "elecRingMusic.ogg");
                ringMusic.a(1.0f);
                ringMusic.a(true);
            }
            catch (final IOException e)
            {
            	e.printStackTrace();
            }
        }
	}
    
    /**
     * Only the three sound objects are kept; they are shared with the caller, not created here.
     * stopAllSounds later sets all three fields to null.
     */
    private void initSounds(final org.andengine.a.c.c soundManager, final Context context, 
			final org.andengine.a.c.a_2 launchSnd, 
			final org.andengine.a.c.a_2 collisionSnd, 
			final org.andengine.a.c.a_2 alertSnd) {
    	collisionSound = collisionSnd;
    	alertSound = alertSnd;
    	launchSound = launchSnd;
	}
    
    private void buildArm(final org.andengine.d.a.a.d world,
    		org.andengine.opengl.d.e vertexBufferManager) {
    	// Builds 33 links, each at x 400 and y 50 + 20·i, so link 0 is at y 50 and link 32 at y
    	// 690. Links 0 to 5 are 7 by 10, and the rest are 7 by 15.
    	armSprites = new org.andengine.c.c.g[33];		
		armBodies = new Body[33];
    	for (int i = 0; i < armSprites.length; i++) {
    		if (i < 6) {
    			armSprites[i] = new org.andengine.c.c.g(400f, 50f + i * 20f, 7f, 10f, vertexBufferManager);
    			armSprites[i].a(0.16470589f, 0.58431375f, 0.8980392f);
    		} else {
    			armSprites[i] = new org.andengine.c.c.g(400f, 50f + i * 20f, 7f, 15f, vertexBufferManager);
    			// Worked values: for i = 6, (149 - 12 + 4) / 255 = 141/255 ≈ 0.553 and (229 - 12 +
    			// 4) / 255 = 221/255 ≈ 0.867. Each later link lowers both by 2/255, down to 89/255
    			// and 169/255 at i = 32. The integer part is computed before the division by 255f.
    			armSprites[i].a(0.16470589f, ((149 - (i * 2) + 4) / 255f), ((229 - (i * 2) + 4) / 255f));
    		}    		
    		scene.b((c_2) armSprites[i]);
    		sprites.add(armSprites[i]);
    		// A DynamicBody for each link, tagged typeArm and registered with world together with
    		// its sprite through the same four-argument object the weights and bar use.
    		armBodies[i] = org.andengine.d.a.a.c.a(world, armSprites[i], 
    				BodyType.DynamicBody, armFixture);
    		armBodies[i].setUserData(typeArm);
    		world.a(new org.andengine.d.a.a.a(
    				armSprites[i], 
    				armBodies[i], 
    				true, true));
    		bodies.add(armBodies[i]);
    	}
    	
    	armSprites[0].a(false);
    	
    	// Joins link i to link i + 1, which makes 32 revolute joints for 33 links.
    	// collideConnected false stops Box2D from colliding each pair of joined links with each
    	// other.
    	for (int i = 0; i < armSprites.length - 1; i++) {
    		RevoluteJointDef def = new RevoluteJointDef();
    		def.collideConnected = false;
    		def.initialize(armBodies[i], armBodies[i + 1], armBodies[i].getWorldCenter());
    		// The two local anchors are mirror values computed from armSprites[i].f(). For
    		// example, if f() returns 15, anchor A is (0, 10/64) ≈ (0, 0.156) and anchor B is (0,
    		// -0.156). These assignments replace the anchors that initialize just set.
    		def.localAnchorA.set(0f, (armSprites[i].f() - 5f) / 64f);
    		def.localAnchorB.set(0f, -(armSprites[i].f() - 5f) / 64f);
    		def.enableMotor = false;
    		def.motorSpeed = 0f;
    		def.maxMotorTorque = 0f;
    		// lowerAngle and upperAngle get the same value, so the enabled Box2D limit leaves no
    		// angular range between the two links of each pair.
    		def.enableLimit = true;
    		def.lowerAngle = org.andengine.f.g.a.b(90f);
    		def.upperAngle = org.andengine.f.g.a.b(90f);
    		
    		joints.add(world.a(def));
    	}
    	
    	// Only link 0 is moved onto leftBody's position, and only after every joint exists. The
    	// other links stay where they were created, and the joints act on them from there.
    	armBodies[0].setTransform(leftBody.getPosition(), 0f);
    	
    	// updateHandler is assigned only here. On screens where buildArm does not run, it stays
    	// null.
    	updateHandler = new ResetDelay(this, 0.1f);
    	
    	// Runs from the last link to the first. For every link the two numbers given before and
    	// after the pair of 0.1f entries add up to (49 - i)·0.05 + i·0.05 = 2.45; for i = 10 that
    	// is 1.95 + 0.5.
    	for (int i = armSprites.length - 1; i >= 0; i--) {
    		if (i != 0) {
    			armSprites[i].a(
            			new org.andengine.c.a.l(new org.andengine.c.a.s(
            					new org.andengine.c.a.c((49 - i) * 0.05f),  
            					i < 4 ?
            					new org.andengine.c.a.b(0.1f, new org.andengine.f.d.a(0.16470589f, 0.58431375f, 0.8980392f), org.andengine.f.d.a.a)
            					: new org.andengine.c.a.b(0.1f, new org.andengine.f.d.a(0.16470589f, 
            					((149 - (i * 2) + 4) / 255f), ((229 - (i * 2) + 4) / 255f)), org.andengine.f.d.a.a),
            					i < 4 ?
            					new org.andengine.c.a.b(0.1f, org.andengine.f.d.a.a, new org.andengine.f.d.a(0.16470589f, 0.58431375f, 0.8980392f)) : 
            					new org.andengine.c.a.b(0.1f, org.andengine.f.d.a.a, new org.andengine.f.d.a(0.16470589f, 
            							((149 - (i * 2) + 4) / 255f), ((229 - (i * 2) + 4) / 255f))),
            							new org.andengine.c.a.c((i) * 0.05f)
    					)));
    		} else {
    			// Link 0 gets SequenceMotion, which is given this instance, instead of the plain
    			// sequence used for the other links. Its numeric arguments follow the same formula
    			// with i = 0: 2.45 and 0.
    			armSprites[i].a(
    				new org.andengine.c.a.l(new SequenceMotion(this, 
    					new org.andengine.c.a.c((49 - i) * 0.05f),        							
						i < 4 ?
						new org.andengine.c.a.b(0.1f, new org.andengine.f.d.a(0.16470589f, 0.58431375f, 0.8980392f), 
								org.andengine.f.d.a.a)
						: new org.andengine.c.a.b(0.1f, new org.andengine.f.d.a(0.16470589f, 
						((149 - (i * 2) + 4) / 255f), ((229 - (i * 2) + 4) / 255f)), 
								org.andengine.f.d.a.a),
						i < 4 ?
						new org.andengine.c.a.b(0.1f, org.andengine.f.d.a.a, new org.andengine.f.d.a(0.16470589f, 0.58431375f, 0.8980392f)) : 
						new org.andengine.c.a.b(0.1f, org.andengine.f.d.a.a, new org.andengine.f.d.a(0.16470589f, 
								((149 - (i * 2) + 4) / 255f), ((229 - (i * 2) + 4) / 255f))),
								new org.andengine.c.a.c((i) * 0.05f))));
    		}
		}
	}
    
    private void initDistanceText(org.andengine.opengl.a.a_2 font, 
    		org.andengine.opengl.d.e vertexBufferManager, org.andengine.opengl.c.c.b distanceSuffixTexture, final int screenWidth) {    
    	// Built with "0123456789Distance" and then switched to "Distance: 0". The starting string
    	// holds every digit and the letters that later distance strings use.
    	distanceText = new b_2(0.0f, 0.0f, font, "0123456789Distance", vertexBufferManager);
    	distanceText.a("Distance: 0");
    	distanceText.e(0.0f, 0.0f);
    	distanceText.g(ScreenScaling.scaleForScreen(screenWidth, 0.45f));
    	distanceText.b(15, 2);
        hudScene.b((c_2) distanceText);
        hudEntities.add(distanceText);
        
        distanceSuffix = new org.andengine.c.f.e(0.0f, 0.0f, distanceSuffixTexture, vertexBufferManager);
        distanceSuffix.e(0.0f, 0.0f);
        distanceSuffix.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
        // distanceSuffix's position is computed from its own e(). For example, if e() returns 40,
        // it goes to x 745.
        distanceSuffix.b(785 - distanceSuffix.e(), 15);
        hudScene.b((c_2) distanceSuffix);
        hudEntities.add(distanceSuffix);
        
        ringLevelText = new b_2(0.0f, 0.0f, font, "0123456789", vertexBufferManager);
        ringLevelText.a("0");
        ringLevelText.e(0.0f, 0.0f);
        ringLevelText.g(ScreenScaling.scaleForScreen(screenWidth, 0.45f));
        // Placed to the left of the suffix: if ringLevelText.e() returns 20 and distanceSuffix.e()
        // returns 40, x is 770 - 20 - 40 = 710. updateDistance repeats this same formula whenever
        // the level text changes, so the two places must stay in step.
        ringLevelText.b(770 - ringLevelText.e() - distanceSuffix.e(), 2);
        hudScene.b((c_2) ringLevelText);
        hudEntities.add(ringLevelText);
    }
    
    private void initBackground(org.andengine.opengl.d.e vertexBufferManager,
    		final int screenWidth,	
			org.andengine.opengl.c.c.b backgroundRegion) {
    	// backgroundSprite is added to sprites but not to scene directly. It is reached only
    	// through this parallax object with the single 15f entry.
    	parallaxBackground = new org.andengine.c.d.a.a(0f, 0f, 0f, 5);
        scene.a(parallaxBackground);
        
        org.andengine.c.f.e backgroundSprite = new org.andengine.c.f.e(0.0f, 0.0f, backgroundRegion, vertexBufferManager);
        backgroundSprite.e(0.0f, 0.0f);
        backgroundSprite.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
        sprites.add(backgroundSprite);
        parallaxBackground.a(new org.andengine.c.d.a.f(15f, backgroundSprite));
	}
    
    private void initHud(org.andengine.opengl.d.e vertexBufferManager,
    		final org.andengine.b.a.b camera, 
    		final org.andengine.opengl.c.c.b controlBaseRegion, 
    		final org.andengine.opengl.c.c.b controlKnobRegion,
    		final int screenWidth, 
    		final org.andengine.opengl.c.c.b buttonRegion) {
    	hudScene = new org.andengine.b.a.a.a_2();
    	// Example: if controlBaseRegion.c() returns 100, the control sits at y 365, the same y as
    	// the two buttons.
    	final float 
        	controlY = 480f - controlBaseRegion.c() - 15f;       
    	
    	analogControl = new org.andengine.b.a.a.a.a(
    			15f, controlY, camera, controlBaseRegion, controlKnobRegion, 0.1f, vertexBufferManager, new JoystickListener(this));
    	// The blend call gets the standard OpenGL alpha pair GL_SRC_ALPHA and
    	// GL_ONE_MINUS_SRC_ALPHA.
    	analogControl.c().a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    	analogControl.c().j(1f);
    	analogControl.c().e(0, 128);
    	analogControl.c().g(1);
    	analogControl.d().g(1);
    	
    	analogControl.e();
    	
    	// The control itself is attached through hudScene.a, while only its c() and d() parts go
    	// into hudEntities. release therefore handles analogControl outside its hudEntities loop.
    	hudScene.a((org.andengine.c.d.e) analogControl);
    	hudEntities.add(analogControl.c());
    	hudEntities.add(analogControl.d());
    	
    	// The field rightButton holds a LeftButton at x 685, and leftButton holds a RightButton at
    	// x 565. Both use buttonRegion.
    	rightButton = new LeftButton(this, 0, 0, buttonRegion, vertexBufferManager);
        // Both buttons sit at y 365. With the controlY example in the comment above, that puts
        // them on the same row as the analog control.
        rightButton.b(685f, 365f);
        rightButton.e(0.0f, 0.0f);
    	rightButton.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
    	rightButton.c(rightButton.e() / 2f, rightButton.f() / 2f);
    	hudScene.b((c_2) rightButton);
    	hudScene.a((org.andengine.c.d.d) rightButton);
    	hudEntities.add(rightButton);
    	leftButton = new RightButton(this, 0, 0, buttonRegion, vertexBufferManager);
    	leftButton.e(0.0f, 0.0f);
    	leftButton.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
    	leftButton.f(true);
    	leftButton.b(565f, 365f);
    	leftButton.c(leftButton.e() / 2f, leftButton.f() / 2f);
    	hudScene.b((c_2) leftButton);
    	hudScene.a((org.andengine.c.d.d) leftButton);
    	hudEntities.add(leftButton);
		
		// Constructed 400 by 350 (50 + 300) and positioned at (400, 130). Like the buttons, it
		// goes through both hudScene.a and hudScene.b and into hudEntities, so release reaches it.
		org.andengine.c.c.g releaseArea = new ReleaseArea(this, 0, 0, 400, 50 + 300, vertexBufferManager); 
		releaseArea.b(400f, 100f + 30f);
		releaseArea.a(org.andengine.f.d.a.g);
		releaseArea.a(false);
		releaseArea.b(false);
		hudScene.a((org.andengine.c.d.d) releaseArea);
		hudScene.b((c_2) releaseArea);
		hudEntities.add(releaseArea);
	}
    
    private void buildPivotBar(org.andengine.opengl.d.e vertexBufferManager, 
    		org.andengine.d.a.a.d world) {
    	// Two 15 by 15 weights 75 apart at x 0 and x 75, both tagged typeBall. The bar sits
    	// between them at (7.5, 5), 75 by 5, and is tagged typeBar.
    	leftWeight = new org.andengine.c.c.g(0, 0, 15, 15, vertexBufferManager);
    	leftWeight.a(org.andengine.f.d.a.i);
    	scene.b((c_2) leftWeight);
    	sprites.add(leftWeight);
    	leftBody = org.andengine.d.a.a.c.a(world, leftWeight, 
    			BodyType.DynamicBody, ballFixture);
    	leftBody.setUserData(typeBall);    	
    	world.a(new org.andengine.d.a.a.a(
                leftWeight, 
                leftBody, 
                true, true));
    	bodies.add(leftBody);
    	
    	rightWeight = new org.andengine.c.c.g(0 + 75, 0, 15, 15, vertexBufferManager);
    	rightWeight.a(org.andengine.f.d.a.i);
    	scene.b((c_2) rightWeight);
    	sprites.add(rightWeight);
    	rightBody = org.andengine.d.a.a.c.a(world, rightWeight, 
    			BodyType.DynamicBody, ballFixture);
    	rightBody.setUserData(typeBall);    	
    	world.a(new org.andengine.d.a.a.a(
                rightWeight, 
                rightBody, 
                true, true));
    	bodies.add(rightBody);    	
    	
    	pivotBar = new org.andengine.c.c.g(0 + 7.5f, 0 + 5, 75, 5, vertexBufferManager);
    	pivotBar.a(org.andengine.f.d.a.i);
    	scene.b((c_2) pivotBar);
    	sprites.add(pivotBar);
    	pivotBody = org.andengine.d.a.a.c.a(world, pivotBar,
    			BodyType.DynamicBody, ballFixture);
    	pivotBody.setUserData(typeBar);    	
    	world.a(new org.andengine.d.a.a.a(
                pivotBar, 
                pivotBody, 
                true, true));
    	bodies.add(pivotBody);
    	
    	// Two Box2D weld joints fix leftBody to pivotBody at the left weight's center and
    	// pivotBody to rightBody at the right weight's center. Spinning pivotBody in
    	// applyPivotSpin therefore carries both weights with it.
    	final WeldJointDef def = new WeldJointDef();
    	def.initialize(leftBody, pivotBody, leftBody.getWorldCenter());
    	def.collideConnected = false;
    	joints.add(world.a(def));  
    	WeldJointDef def2 = new WeldJointDef();
    	def2.initialize(pivotBody, rightBody, rightBody.getWorldCenter());
    	def2.collideConnected = false;
    	joints.add(world.a(def2));
    }
    
    /**
     * Maps nullType to collisionSound, groundType to launchSound and sensorType to alertSound, the
     * same mapping playSound uses. effectsEnabled and the null check come before a() is called, so
     * fields cleared by stopAllSounds are not dereferenced.
     */
    private void stopSoundOfType(final short type) {
    	switch (type) {
    	case nullType:
    		if (effectsEnabled && collisionSound != null) {
	    		if (!collisionSound.a())
					collisionSound.h();
    		}
    		break;
    	case groundType:
    		if (effectsEnabled && launchSound != null) {
	    		if (!launchSound.a())
					launchSound.h();
    		}
			break;
    	case sensorType:
    		if (effectsEnabled && alertSound != null) {
	    		if (!alertSound.a())
					alertSound.h();
    		}
			break;
    	default:
    		break;
    	}
    }
    
    /**
     * Does nothing when music is off or ringMusic failed to load. ringMusic.e() is called only
     * when k() returns false.
     */
    final void startMusic()
    {
    	if (musicEnabled && ringMusic != null)
    		if (!ringMusic.k())
		        ringMusic.e();
    }
    
    /**
     * Each sound is passed through stopSoundOfType before its field is set to null, because after
     * that the null checks would skip it. Once this runs, playSound and stopSoundOfType do nothing
     * for all three types.
     */
    private void stopAllSounds() {
    	stopSoundOfType(groundType);
    	stopSoundOfType(sensorType);
    	stopSoundOfType(nullType);
    	collisionSound = null;
    	alertSound = null;
    	launchSound = null;
    }
    
    /**
     * Sets the bar's angular velocity directly on each call instead of applying torque: -1 for
     * left, +1 for right, and 0 when neither flag is set, which stops the spin at once. Only
     * pivotBody is set; the welds move the weights.
     */
    public void applyPivotSpin() {
	    if (leftPressed){         	
	    	pivotBody.setAngularVelocity(-1f);
	    } else if (rightPressed) {
	    	pivotBody.setAngularVelocity(+1f);
	    } else {
	    	pivotBody.setAngularVelocity(0f);
	    }
	}
    
    public void showIntroDialog(android.content.res.AssetManager assets,
			android.content.Context context, android.graphics.Typeface typeface) {
    	// Full-screen translucent dialog where only the middle button is shown.
    	// setCancelable(true) lets the back key cancel it, which runs ElecRingCancelListener.
    	final android.app.Dialog dialog = new android.app.Dialog(context, 
    			android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    	dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    	dialog.setCancelable(true);
    	dialog.setContentView(R.layout.mini_game);
    	dialog.setOnCancelListener(new ElecRingCancelListener(this));
    	
    	//buttons
    	Button button1 = dialog.findViewById(R.id.btn_popup_1);
		button1.setVisibility(android.view.View.INVISIBLE);
		Button startButton = dialog.findViewById(R.id.btn_popup_2);
    		startButton.setText(R.string.in_game_elec_ring_Start);
    		startButton.setTypeface(typeface);
    		startButton.setTextColor(android.graphics.Color.argb(255, 255, 212, 159));
    		startButton.setBackgroundResource(R.drawable.button_ring);
    		startButton.setOnClickListener(new DismissClickListener(this, dialog));
		Button button3 = dialog.findViewById(R.id.btn_popup_3);
		button3.setVisibility(android.view.View.INVISIBLE);
		
		//texts
		android.widget.TextView tTitle = dialog.findViewById(R.id.dialog_mini_game_title);
			tTitle.setTypeface(typeface);
			tTitle.setTextColor(android.graphics.Color.argb(255, 219, 149, 63));
			tTitle.setText(R.string.in_game_elec_ring);
		android.widget.TextView tDesc = dialog.findViewById(R.id.dialog_mini_game_desc);
			tDesc.setTypeface(typeface);
			tDesc.setTextColor(android.graphics.Color.argb(255, 255, 212, 159));
			tDesc.setText(R.string.in_game_elec_ring_Description);
			
    	dialog.show();
    }
    
    /**
     * Runs only when largeScreen is true, the same condition under which buildArm fills armBodies,
     * so the arrays are never indexed while null. Links 0 to 3 are pinned to leftBody's world
     * center with angle 0 on every call.
     */
    public void updateArmPositions(org.andengine.b.a.c camera) {
    	if (largeScreen) {
	    	armBodies[0].setTransform(
	    			leftBody.getWorldCenter().x,
	    			leftBody.getWorldCenter().y,
	    			0f);
	    	armBodies[1].setTransform(
	    			leftBody.getWorldCenter().x,
	    			leftBody.getWorldCenter().y,
	    			0f);
	    	armBodies[2].setTransform(
	    			leftBody.getWorldCenter().x,
	    			leftBody.getWorldCenter().y,
	    			0f);
	    	armBodies[3].setTransform(
	    			leftBody.getWorldCenter().x,
	    			leftBody.getWorldCenter().y,
	    			0f);
	    	// The last two links are pinned to a point derived from the camera. For example, with
	    	// j() = 650 and k() = 90 they go to ((650 - 250) / 32, (90 + 150) / 32) = (12.5, 7.5).
	    	armBodies[armBodies.length - 1].setTransform(
		        	(camera.j() - 250f) /  32f , 
		        	(camera.k() + 150f) / 32f,
		        	0f);
	    	armBodies[armBodies.length - 2].setTransform(
	        	(camera.j() - 250f) /  32f,
	        	(camera.k() + 150f) / 32f,
	    		0f);
    	}
	}
    
    /**
     * Example of the counter: starting at 5, calls one to five bring it to 0 without doing the
     * work. The sixth call does the work, resets it to 5 and decrements it to 4, so the work then
     * runs on every fifth call.
     */
    public void updateDistance(final org.andengine.b.a.c camera, final int screenWidth) {
    	if (frameCounter == 0) {
	    	frameCounter = 5;
    		distanceBuilder.setLength(0);
    		// Worked example: if camera.j() returns 880.4, 880.4 - 480 = 400.4, which rounds to
    		// 400, and the integer division below gives 50 m. Any j() of 480 or less gives 0.
    		distance = camera.j() - 480 > 0 ? Math.round(camera.j() - 480) : 0; 
    		distance = distance/8;
    		if (distance > 0) {
    			// Only a sampled distance that is an exact multiple of 50 sets ringLevel. With
    			// distance 50, ringLevel becomes 1; with 100, it becomes 2. A value of 0 is
    			// excluded by the check above.
    			if ((distance % 50) == 0 && !milestoneReached) {
    				ringLevel = distance/50;
    				milestoneReached = true;
    			}
    		}  		    

        	// Produces text such as "Distance: 50m". The text is then placed again at (15, 2), as
        	// initDistanceText does.
        	distanceBuilder.append("Distance: ").append(distanceFormat.format(distance)).append("m");
            distanceText.a(distanceBuilder.toString());
            distanceText.e(0.0f, 0.0f);
        	distanceText.g(ScreenScaling.scaleForScreen(screenWidth, 0.45f));
        	distanceText.b(15 , 2);
        	        	        	        		
        	// When a new multiple is sampled, launchSound plays (groundType) once per distinct
        	// distance, the level text is refreshed and placed again with the same formula as
        	// initDistanceText, and the flag is cleared for the next sample.
        	if (milestoneReached) {
        		if (distance != lastDistance) {
					playSound(groundType, 1.0f);
					lastDistance = distance;
				}
        		ringLevelText.a(distanceFormat.format(ringLevel));
            	ringLevelText.e(0.0f, 0.0f);
        		ringLevelText.g(ScreenScaling.scaleForScreen(screenWidth, 0.45f));
        		ringLevelText.b(770 - ringLevelText.e() - distanceSuffix.e(), 2);
        		milestoneReached = false;
        	}
    	}
    	frameCounter--;        	        			        	
    }
    
    /**
     * Call once, after initialize. It reads parallaxBackground and analogControl, then sets sprites,
     * scene, hudScene, joints, bodies and distanceBuilder to null, so a second call fails.
     */
    public void release(org.andengine.d.a.a.d world) {
    	// Sounds and music are stopped first, and the lazily built pauseMenu and resultPanel are
    	// disposed only if their show methods were ever called.
    	stopAllSounds();
    	stopMusic();
		// ringMusic.i() is called only after stopMusic, and only when music is on and loaded.
		if (musicEnabled)
			if (ringMusic != null)
				ringMusic.i();
    	if (pauseMenu != null) 
    		pauseMenu.dispose();    	
    	if (resultPanel != null)
    		resultPanel.dispose();    	
    	parallaxBackground.a();
        // sprites holds every segment, weight, the bar, arm links, chainHead, chainTail,
        // topBoundary and the background sprite. Each one is taken out of world and scene
        // before the list is dropped.
        for (org.andengine.c.e.d sprite : sprites) {
            world.b(world.a().a(sprite));
            sprite.D();
            sprite.C();
            sprite.M();
            scene.c(sprite);

            scene.b((org.andengine.c.d.d) sprite);
        }
        // The list is emptied and set to null after the loop, so later code that adds to or
        // iterates sprites would throw NullPointerException.
        sprites.clear();
        sprites = null;
        // scene receives this fixed series of calls before the field is set to null. hudScene gets
        // the same series below, once its entities and the analog control have been handled.
        scene.D();
        scene.O();    
        scene.C();
        scene.N();
        scene.A();
        scene.o();
        scene.z();
        scene.M();   
        scene = null;
        for (org.andengine.c.e.d hudEntity : hudEntities) {
        	world.b(world.a().a(hudEntity));
            hudEntity.D();
            hudEntity.C();
            hudEntity.M();

            hudScene.c(hudEntity);
            hudScene.b((org.andengine.c.d.d) hudEntity);
        }
        // analogControl itself is not in hudEntities, only its c() and d() are, so it is handled
        // separately here.
        analogControl.D();
        analogControl.C();
        analogControl.M();
        hudScene.c(analogControl);
        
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
        // Joints are handed to world before the bodies they connect. Every joint in the list joins
        // bodies that are themselves in bodies: the two welds join the weights and bar, and the
        // arm joints join arm links.
        for (Joint j : joints) {
        	world.a(j);
        }
        joints.clear();
        joints = null;
        for (Body b : bodies) {
            world.a(b);
        }
        bodies.clear();
        bodies = null;
        // timer is never set to null here, so the check always passes on a first release.
        if (timer != null)
        	timer.cancel();
        distanceText = null;
		distanceSuffix = null;
		ringLevelText = null;
		leftButton = null;
		rightButton = null;
	    // The arm arrays exist only when largeScreen is true, so they are cleared only then. Both
	    // loops use armSprites.length, which matches armBodies at 33.
	    if (largeScreen) {
		    for (int i = 0; i < armSprites.length; i++) {
		    	armSprites[i] = null;
		    }
		    for (int i = 0; i < armSprites.length; i++) {
		    	armBodies[i] = null;
		    }
	    }
	    pivotBar = null;
	    leftWeight = null;
	    rightWeight = null;
	    unusedJoint = null;
	    leftBody = null;
	    rightBody = null;
	    pivotBody = null;
	    chainHead = null;
	    chainTail = null;
	    topBoundary = null;
	    distanceFormat = null;
	    distanceBuilder.setLength(0);
	    distanceBuilder = null;
	    
	    // System.gc is only a request to the JVM to collect garbage. It does not guarantee when,
	    // or whether, collection runs.
	    System.gc();
        
    }
	
	public void initialize(final org.andengine.opengl.c.e textureManager,
			final org.andengine.opengl.d.e vertexBufferManager, 
			final org.andengine.opengl.a.a_2 font, 
			final org.andengine.b.a.c camera,
			final AssetManager assets, 
			final org.andengine.opengl.a.c sheetTexture, 
			final org.andengine.d.a.a.d world, 
			final org.andengine.opengl.c.c.d distanceSuffixTexture, 
			final Context context, 
			final float lineWidth, 
			final int screenWidth, 
			final int screenHeight, 
			final org.andengine.a.b.c musicManager, 
			final boolean sfx, 
			final boolean msc, 
			final org.andengine.a.c.c soundManager, 
			final org.andengine.a.c.a_2 launchSnd, 
			final org.andengine.opengl.c.c.b controlBaseRegion, 
			final org.andengine.opengl.c.c.b controlKnobRegion, 
			final org.andengine.opengl.c.c.b buttonRegion, 
			final org.andengine.opengl.c.c.b chainTailRegion, 
			final org.andengine.opengl.c.c.b chainHeadRegion, 
			final org.andengine.opengl.c.c.b backgroundRegion, 
			final org.andengine.a.c.a_2 collisionSnd, 
			final org.andengine.a.c.a_2 alertSnd) {
		// The flags are set before initMusic and initSounds run, since initMusic reads
		// musicEnabled and every later sound call reads effectsEnabled.
		musicEnabled = msc;
		effectsEnabled = sfx;
		initMusic(musicManager, context);
		initSounds(soundManager, context, launchSnd, collisionSnd, alertSnd);
		// Formatting 1234567890 with the "####" pattern yields "1234567890", so every digit from 0
		// to 9 is passed to font.a.
		font.a(distanceFormat.format(1234567890l).toCharArray());
		// largeScreen needs both screenWidth above 800 and screenHeight above 13. It decides
		// whether buildArm runs and whether updateArmPositions and release touch the arm arrays.
		if (screenWidth > 800 && screenHeight > 13)
			largeScreen = true;
		else
			largeScreen = false;
		// These containers must exist before any builder runs, since every builder adds to
		// sprites, bodies or joints, or to scene.
		scene = new org.andengine.c.d.e();
        sprites = new ArrayList<org.andengine.c.e.d>();
        hudEntities = new ArrayList<org.andengine.c.e.d>();
        bodies = new ArrayList<Body>();
        joints = new ArrayList<Joint>();
        // Order matters. buildChainRing reads leftWeight and rightWeight from buildPivotBar.
        // buildArm moves link 0 to leftBody. initDistanceText adds to hudScene, which only initHud
        // creates.
        initBackground(vertexBufferManager, screenWidth, backgroundRegion);       
        buildPivotBar(vertexBufferManager, world);
		// cX and cY get 0 and are not read.
		buildChainRing(0f, 0f, typeRing, vertexBufferManager, world, lineWidth, 
				chainTailRegion, chainHeadRegion);
		// buttonRegion is the image used for both buttons.
		initHud(vertexBufferManager, camera, controlBaseRegion, controlKnobRegion, screenWidth, buttonRegion);
		if (largeScreen) {
			buildArm(world, vertexBufferManager);
		}
		initDistanceText(font, vertexBufferManager, distanceSuffixTexture, screenWidth);
	}
	
	/**
	 * The rate argument is passed to b() on whichever sound is chosen. updateDistance uses
	 * groundType at rate 1.0f for milestones. An unknown type falls to default and plays nothing.
	 */
	public void playSound(final short type, final float rate) {
		switch (type) {
		case nullType:
			// The collision sound has two extra gates: sfxBusy must be false and playing must be
			// true. Without them it could start while those flags are set.
			if (effectsEnabled && collisionSound != null && !collisionSound.a() && !sfxBusy && playing) {
				collisionSound.a(1f);
				collisionSound.b(rate);
				collisionSound.e();
			}
			break;
		case groundType:
			if (effectsEnabled && launchSound != null && !launchSound.a()) {
				launchSound.a(1f);
				launchSound.b(rate);
				launchSound.e();
			}
			break;
		case sensorType:
			if (effectsEnabled && alertSound != null && !alertSound.a()) {
				alertSound.a(1f);
				alertSound.b(rate);
				alertSound.e();
			}
			break;
		default:
			break;
		}
	}
	
	public void showPauseMenu(final short id, 
			final org.andengine.opengl.c.c.d bg, 
			final org.andengine.opengl.c.c.d cat, 
			final org.andengine.opengl.c.c.c quit, 
			final org.andengine.opengl.c.c.c play, 
			final org.andengine.opengl.c.c.c engine, 
			final org.andengine.opengl.c.c.c sfx, 
			final org.andengine.opengl.c.c.c sfxSelected, 
			final org.andengine.opengl.d.e vertexBufferManager, 
			final org.andengine.b.a.c camera, 
			final int screenWidth,
			final org.andengine.a.c.a_2 sndFX) {
		// The pause menu is built on the first call only. Later calls ignore their arguments and
		// show the existing scene again.
		if (!pauseMenuCreated) {
			pauseMenuCreated = true;
			pauseMenu = new PauseMenuScene();
			pauseMenu.buildLayout(id, bg, cat, quit, play, engine, sfx, sfxSelected, 
					vertexBufferManager, camera, 0.5f, screenWidth, sndFX, effectsEnabled);
		}
		camera.a(pauseMenu.scene);
	}
	
	/**
	 * The panel is built only on the first call, using ringLevel as it stands then. Later calls
	 * ignore all arguments and show the existing resultPanel.scene through camera.a.
	 */
	public void showResultPanel(final short id,
			final org.andengine.opengl.d.e vertexBufferManager,
			final org.andengine.opengl.a.a_2 font, 
			final org.andengine.opengl.c.c.d coinText,
			final org.andengine.opengl.c.c.c goldSmall, 
			final org.andengine.opengl.c.c.c goldMedium, 
			final org.andengine.opengl.c.c.c goldLarge, 
			final org.andengine.opengl.c.c.c goldClose,
			final org.andengine.f.d.a fontColor, 
			final org.andengine.opengl.c.c.d level,
			final String title, final String prefix, final String message,
			final org.andengine.b.a.c camera, final int screenWidth, 
			org.andengine.a.c.a_2 closeSound, 
			final org.andengine.a.c.a_2 openSound, 
			final org.andengine.a.c.a_2 bounceSound) {
		if (!resultPanelCreated) {
			resultPanelCreated = true;
			resultPanel = new CoinsPopup();
			resultPanel.show(id, vertexBufferManager, font, coinText, goldSmall, goldMedium, goldLarge,
					goldClose, fontColor, level, title, prefix, message, ringLevel, 0, 100, screenWidth, 
					openSound, effectsEnabled, closeSound, bounceSound);
		} 		
		camera.a(resultPanel.scene);
	}
	
	/**
	 * Calls h() only when k() returns true. startMusic, pauseMusic and resumeMusic use the same
	 * guards with their own k() check, so all four do nothing without loaded music.
	 */
	public void stopMusic() {
		if (musicEnabled && ringMusic != null) {
	        if (ringMusic.k())
	        	ringMusic.h();
	    }
	}
	
	public void cullSegments(org.andengine.b.a.c camera) {
		// hide and deactivate segments too far from the camera
		for (int i = 0; i < chainSegments.length; i++) {
			if (chainSegments[i] != null) {
				// Example: with camera.j() at 1000 and a segment whose a() is 400, delta is 600,
				// which is at least 475, so the segment is switched off and its Box2D body made
				// inactive and not awake. At a() = 700, delta is 300 and the segment is switched
				// on.
				float delta = camera.j() - chainSegments[i].a();
				if (Math.abs(delta) >= 475f) {
					chainSegments[i].a(false);
					chainSegments[i].b(false);
					chainSegmentBodies[i].setActive(false);
					chainSegmentBodies[i].setAwake(false);
					// A far segment with negative delta, where a() is larger than camera.j(), ends
					// the whole loop. Segments after it keep whatever state an earlier call gave
					// them. Because the x values of terrainPoints are not strictly rising, this
					// cutoff is by array order.
					if (delta < 0) 
						return;
				} else {
					// b(false) is set in both branches, so only a(), setActive and setAwake differ
					// between near and far segments.
					chainSegments[i].a(true);
					chainSegments[i].b(false);
					chainSegmentBodies[i].setActive(true);
					chainSegmentBodies[i].setAwake(true);
				}
			}				
		}
	}
	
	/**
	 * Calls f() only when k() returns true. resumeMusic below does the reverse and calls g() only
	 * when k() returns false.
	 */
	public void pauseMusic() {
		if (musicEnabled && ringMusic != null) {
	        if (ringMusic.k())
	        	ringMusic.f();
	    }
	}
	
	public void resumeMusic() {
		if (musicEnabled && ringMusic != null) {
	        if (!ringMusic.k())
	        	ringMusic.g();
	    }
	}
}
