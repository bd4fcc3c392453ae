/*
 * Builds and runs a small invaders-style game on a scene supplied from outside, pairing each
 * moving sprite with a Box2D body made from the shared brickFixture. The long initialize overload
 * creates the background, pulsing decorations, side counters, ball and three bombs, the ship, a 5
 * by 10 brick grid and the touch controls. It records every scene object in entities and every
 * body in bodies so that dispose can take them all down. The repeatedly called methods share
 * timers, flags and offsets: update advances the shot timers and sways the grid, the launch
 * methods read those timers to drop bombs from bricks, and deactivateShots frees the bombs again.
 * nextWave resets the grid and marks counters dirty for refreshCounters.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.a.c.a_2;
import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

/**
 * All state lives in fields and the constructor does nothing, so entities, bodies, sprites and the
 * brick arrays stay null until the long initialize overload has run; scene must be assigned by the
 * caller even before that, because every builder adds to it.
 */
public class InvadersMiniGame {

    public final int scoreBonus = 100;
    public final int stateIdle = 0;
    public final int scoreWideBonus = 200;
    public final int stateFirst = 1;
    public final int stateSecond = 2;
    public final int stateThird = 3;
    public final int stateFourth = 4;
    public boolean gameStarted = false;
    public boolean inputLocked = false;
    /**
     * nextWave sets waveCountDirty and levelDirty; refreshCounters rebuilds the label of each flag
     * that is set and then clears it. bonusCountDirty is read and cleared there in the same way.
     */
    public boolean waveCountDirty = false;
    public boolean levelDirty = false;
    public boolean bonusCountDirty = false;
    public final int lives = 10;
    /**
     * launchBall acts only while this is false and then sets it; checkBallOutOfBounds clears it
     * once the ball sprite leaves the 0..800 by 0..480 box, which lets the next launchBall
     * through.
     */
    public boolean ballLaunched = false;
    public boolean ballLost = false;
    /**
     * Each flag marks one bomb as in flight: launchFirstShot, launchSecondShot and launchThirdShot
     * set their own, and deactivateShots clears it once that bomb's sprite p() passes 480.
     * launchThirdShot also clears its own flag when it finds no brick to fire from.
     */
    public boolean shotOneFired = false;
    public boolean shotTwoFired = false;
    public boolean shotThreeFired = false;
    public int waveHits = 0;
    public int levelCounter = 0;
    /**
     * update adds one to all three timers on each call, and a launch method zeroes only its own
     * timer when it fires, so the shots keep separate rhythms of 6, 3 and 4 updates.
     */
    public int shotTwoTimer = 0;
    public int shotOneTimer = 0;
    public int shotThreeTimer = 0;

    /**
     * Never assigned in this class: it must be set before initialize, since every builder adds to
     * it, and dispose sets it back to null.
     */
    public org.andengine.c.d.e scene;
    /**
     * Raw list of every object this class adds to scene, in creation order starting with the
     * background; dispose walks it to detach and release them. The bodies list below holds the
     * matching Box2D bodies.
     */
    List entities;
    Body shipBody;
    /**
     * Allocated with 6 rows, but every loop here covers rows 0 to 4 only, so row 5 of both arrays
     * stays null.
     */
    ScalableSprite[][] bricks;
    Body[][] brickBodies;
    org.andengine.c.f.f shipSprite;
    org.andengine.c.c.g ballSprite;
    Body ballBody;
    b_2 levelText;
    b_2 waveCountText;
    b_2 bonusCountText;
    org.andengine.c.c.g rightBombSprite;
    Body rightBombBody;
    org.andengine.c.c.g leftBombSprite;
    Body leftBombBody;
    org.andengine.c.c.g farRightBombSprite;
    Body farRightBombBody;
    /**
     * Kept as fields so dispose can drop them; createControls builds both from identical vertex
     * data.
     */
    org.andengine.c.c.c upperWedge;
    org.andengine.c.c.c leftWedge;
    org.andengine.c.f.e indicatorSprite;
    /**
     * Set on the first showPauseMenu call so the pause scene is built once and reused.
     */
    public boolean pauseMenuCreated;
    public PauseMenuScene pauseMenu;
    public CoinsPopup resultPanel;
    boolean resultPanelCreated;
    int selectedRow, selectedCol;
    /**
     * Direction of the sideways sway in update: true while wobbleOffset grows, false while it
     * shrinks.
     */
    private boolean wobbleForward = true;
    /**
     * Starts at 300 and drops by 100 each time playSound(soundIdShot, rate) actually plays its
     * clip; nothing in this class raises it again.
     */
    public short health = 300;
    /**
     * Read by updatePlayerMovement; when both are true, movingLeft wins because it is tested
     * first.
     */
    boolean movingLeft;
    boolean movingRight;
    private a_2 sfxClick;
    private a_2 sfxShot;
    private a_2 sfxHit;
    private a_2 sfxPop;
    private a_2 sfxLose;
    private a_2 sfxWin;
    Random random = new Random();
    /**
     * Starts at 9 and falls by one per nextWave until it reaches 1, which takes eight waves.
     * maxBallDelay keeps the starting 9 because it is copied during field initialization.
     */
    int ballDelay = 9;
    int maxBallDelay = ballDelay;
    int multiplier = 1;
    /**
     * Both offsets move in steps of 10. update and nextWave divide them by 32 before adding them
     * to each brick's home body position, so an offset of 200 shifts a body by 6.25.
     */
    int wobbleOffset = 0;
    int dropOffset = 0;
    int extraCounter = 0;
    /**
     * Shown by refreshCounters and handed to the result panel on its first showing; nothing in
     * this class changes it from 0.
     */
    int bonusScore = 0;
    /**
     * level starts at 1 to match the "1" that createScoreLabels first shows, and waveCount starts
     * at 0; nextWave raises both together.
     */
    short level = 1;
    short waveCount = 0;
    List bodies;
    /**
     * One FixtureDef instance is passed to every body this class creates: ship, ball, bombs and
     * bricks. createBricks also writes isSensor on it, so an edit here reaches every one of them.
     */
    private FixtureDef brickFixture = org.andengine.d.a.a.c.a(0.5f, 0.975f, 0.5f, true);
    /**
     * The pattern has no grouping separator and no fraction digits, and it never cuts integer
     * digits, so 12345 prints as 12345.
     */
    DecimalFormat scoreFormat = new DecimalFormat("####");
    /**
     * Copied from the initialize argument. Every branch of both playSound methods tests it first,
     * and it is also handed to the pause menu and the result panel.
     */
    private boolean soundEnabled = true;
    /**
     * These count as constant variables because they are final and set from constant expressions,
     * which is what lets both playSound switches use them as case labels.
     */
    private final short soundIdClick = 0;
    private final short soundIdWin = 1;
    private final short soundIdShot = 2;
    private final short soundIdHit = 3;
    private final short soundIdPop = 4;
    private final short soundIdLose = 5;

    public InvadersMiniGame() {
    }

    /**
     * Stores the six clips as given. Any of them may be null, since every playSound branch checks
     * for null before using its clip.
     */
    private void bindSounds(org.andengine.a.c.c soundManager, Context ctx, a_2 sfxWin, a_2 sfxClick, a_2 sfxShot, a_2 sfxHit, a_2 sfxPop, a_2 sfxLose) {
        this.sfxClick = sfxClick;
        this.sfxShot = sfxShot;
        this.sfxHit = sfxHit;
        this.sfxPop = sfxPop;
        this.sfxLose = sfxLose;
        this.sfxWin = sfxWin;
    }

    /**
     * Lays out two counter columns. At x centre 50 go the letters L, V, L at y 10, 50 and 90, the
     * level value at 130, a divider at 255 and the wave value at 285. At x centre 755 go the
     * letters H, I, T, S at y 10 to 130 and the bonus value at 170. Each item runs e(0, 0), then g
     * with a ScreenScaling factor, then b(centre - e()/2, y); for example, if e() returns 40 at
     * that point, x becomes 50 - 20 = 30.
     */
    private void createScoreLabels(org.andengine.opengl.a.a_2 font, org.andengine.opengl.c.c.d dividerRegion, org.andengine.opengl.d.e vbom, int screenWidth) {
        b_2 letterL1 = new b_2(5.0f, 0.0f, font, "L", vbom);
        letterL1.e(0.0f, 0.0f);
        letterL1.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
        letterL1.b(50.0f - (letterL1.e() / 2), 10f);
        entities.add(letterL1);
        scene.b((c_2) letterL1);

        b_2 letterV = new b_2(5.0f, 0.0f, font, "V", vbom);
        letterV.e(0.0f, 0.0f);
        letterV.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
        letterV.b(50.0f - (letterV.e() / 2), 50f);
        entities.add(letterV);
        scene.b((c_2) letterV);

        b_2 letterL2 = new b_2(5.0f, 0.0f, font, "L", vbom);
        letterL2.e(0.0f, 0.0f);
        letterL2.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
        letterL2.b(50.0f - (letterL2.e() / 2), 90f);
        entities.add(letterL2);
        scene.b((c_2) letterL2);

        // Built from all ten digits before its first value is set. levelText, waveCountText and
        // bonusCountText are kept in fields because refreshCounters later replaces their text and
        // repeats the same placement steps.
        levelText = new b_2(5.0f, 0.0f, font, "0123456789", vbom);
        levelText.a(scoreFormat.format(1));
        levelText.e(0.0f, 0.0f);
        levelText.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
        levelText.b(50.0f - (levelText.e() / 2), 130f);
        entities.add(levelText);
        scene.b((c_2) levelText);

        // The divider uses a 0.667 factor instead of 0.4 but shares the same centring on x 50.
        org.andengine.c.f.e divider = new org.andengine.c.f.e(0.0f, 0.0f, dividerRegion, vbom);
        divider.e(0.0f, 0.0f);
        divider.g(ScreenScaling.scaleForScreen(screenWidth, 0.667f));
        divider.b(50.0f - (divider.e() / 2), 255f);
        entities.add(divider);
        scene.b((c_2) divider);

        waveCountText = new b_2(5.0f, 0.0f, font, "0123456789", vbom);
        waveCountText.a(scoreFormat.format(0));
        waveCountText.e(0.0f, 0.0f);
        waveCountText.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
        waveCountText.b(50.0f - (waveCountText.e() / 2), 285f);
        entities.add(waveCountText);
        scene.b((c_2) waveCountText);

        b_2 letterH = new b_2(5.0f, 0.0f, font, "H", vbom);
        letterH.e(0.0f, 0.0f);
        letterH.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
        letterH.b(755.0f - (letterH.e() / 2), 10f);
        entities.add(letterH);
        scene.b((c_2) letterH);

        b_2 letterI = new b_2(5.0f, 0.0f, font, "I", vbom);
        letterI.e(0.0f, 0.0f);
        letterI.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
        letterI.b(755.0f - (letterI.e() / 2), 50f);
        entities.add(letterI);
        scene.b((c_2) letterI);

        b_2 letterT = new b_2(795.0f, 0.0f, font, "T", vbom);
        letterT.e(0.0f, 0.0f);
        letterT.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
        letterT.b(755.0f - (letterT.e() / 2), 90f);
        entities.add(letterT);
        scene.b((c_2) letterT);

        b_2 letterS = new b_2(795.0f, 0.0f, font, "S", vbom);
        letterS.e(0.0f, 0.0f);
        letterS.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
        letterS.b(755.0f - (letterS.e() / 2), 130f);
        entities.add(letterS);
        scene.b((c_2) letterS);

        bonusCountText = new b_2(795.0f, 0.0f, font, "0123456789", vbom);
        bonusCountText.a(scoreFormat.format(0));
        bonusCountText.e(0.0f, 0.0f);
        bonusCountText.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
        bonusCountText.b(755.0f - (bonusCountText.e() / 2), 170f);
        entities.add(bonusCountText);
        scene.b((c_2) bonusCountText);
    }

    /**
     * Places fifteen sprites from one texture at fixed spots, with g factors of 0.3 or 0.2 and
     * j(0.6f) on all but one. Each is tagged with Integer 100 through a(...). The loop at the end
     * picks sprites by that tag, so a sprite added without the tag gets no modifier from it.
     */
    private void createDecorations(org.andengine.opengl.c.c.d texture, org.andengine.opengl.d.e vbom) {
        org.andengine.c.f.e star = new org.andengine.c.f.e(0.0f, 0.0f, texture, vbom);
        star.e(0.0f, 0.0f);
        star.g(0.3f);
        star.j(0.6f);
        star.b(150.0f, 50.0f);
        star.a(Integer.valueOf(100));
        entities.add(star);
        scene.b((c_2) star);

        star = new org.andengine.c.f.e(0.0f, 0.0f, texture, vbom);
        star.e(0.0f, 0.0f);
        star.g(0.3f);
        star.j(0.6f);
        star.b(650.0f, 150.0f);
        star.a(Integer.valueOf(100));
        entities.add(star);
        scene.b((c_2) star);

        star = new org.andengine.c.f.e(0.0f, 0.0f, texture, vbom);
        star.e(0.0f, 0.0f);
        star.g(0.3f);
        star.j(0.6f);
        star.b(200.0f, 350.0f);
        star.a(Integer.valueOf(100));
        entities.add(star);
        scene.b((c_2) star);

        star = new org.andengine.c.f.e(0.0f, 0.0f, texture, vbom);
        star.e(0.0f, 0.0f);
        star.g(0.3f);
        star.j(0.6f);
        star.b(700.0f, 400.0f);
        star.a(Integer.valueOf(100));
        entities.add(star);
        scene.b((c_2) star);

        star = new org.andengine.c.f.e(0.0f, 0.0f, texture, vbom);
        star.e(0.0f, 0.0f);
        star.g(0.3f);
        star.j(0.6f);
        star.b(500.0f, 75.0f);
        star.a(Integer.valueOf(100));
        entities.add(star);
        scene.b((c_2) star);

        star = new org.andengine.c.f.e(0.0f, 0.0f, texture, vbom);
        star.e(0.0f, 0.0f);
        star.g(0.3f);
        star.j(0.6f);
        star.b(50.0f, 375.0f);
        star.a(Integer.valueOf(100));
        entities.add(star);
        scene.b((c_2) star);

        star = new org.andengine.c.f.e(0.0f, 0.0f, texture, vbom);
        star.e(0.0f, 0.0f);
        star.j(0.6f);
        star.g(0.2f);
        star.b(40f, 175f);
        star.a(Integer.valueOf(100));
        entities.add(star);
        scene.b((c_2) star);

        star = new org.andengine.c.f.e(0.0f, 0.0f, texture, vbom);
        star.e(0.0f, 0.0f);
        star.g(0.2f);
        star.j(0.6f);
        star.b(630.0f, 330.0f);
        star.a(Integer.valueOf(100));
        entities.add(star);
        scene.b((c_2) star);

        star = new org.andengine.c.f.e(0.0f, 0.0f, texture, vbom);
        star.e(0.0f, 0.0f);
        star.g(0.2f);
        star.b(222.0f, 222.0f);
        star.j(0.6f);
        star.a(Integer.valueOf(100));
        entities.add(star);
        scene.b((c_2) star);

        star = new org.andengine.c.f.e(0.0f, 0.0f, texture, vbom);
        star.e(0.0f, 0.0f);
        star.g(0.3f);
        star.a(Integer.valueOf(100));
        star.j(0.6f);
        star.b(333.0f, 288.0f);
        entities.add(star);
        scene.b((c_2) star);

        star = new org.andengine.c.f.e(0.0f, 0.0f, texture, vbom);
        star.e(0.0f, 0.0f);
        star.g(0.2f);
        star.a(Integer.valueOf(100));
        star.b(444.0f, 190.0f);
        entities.add(star);
        scene.b((c_2) star);

        star = new org.andengine.c.f.e(0.0f, 0.0f, texture, vbom);
        star.e(0.0f, 0.0f);
        star.g(0.2f);
        star.j(0.6f);
        star.a(Integer.valueOf(100));
        star.b(500.0f, 380.0f);
        entities.add(star);
        scene.b((c_2) star);

        star = new org.andengine.c.f.e(0.0f, 0.0f, texture, vbom);
        star.e(0.0f, 0.0f);
        star.g(0.2f);
        star.j(0.6f);
        star.a(Integer.valueOf(100));
        star.b(300.0f, 110.0f);
        entities.add(star);
        scene.b((c_2) star);

        star = new org.andengine.c.f.e(0.0f, 0.0f, texture, vbom);
        star.e(0.0f, 0.0f);
        star.g(0.3f);
        star.a(Integer.valueOf(100));
        star.j(0.6f);
        star.b(760.0f, 240.0f);
        entities.add(star);
        scene.b((c_2) star);

        star = new org.andengine.c.f.e(0.0f, 0.0f, texture, vbom);
        star.e(0.0f, 0.0f);
        star.g(0.3f);
        star.j(0.6f);
        star.a(Integer.valueOf(100));
        star.b(780.0f, 40.0f);
        entities.add(star);
        scene.b((c_2) star);

        // Sprites tagged with 100 get an endlessly repeated, randomly delayed pulse
        for (org.andengine.c.e.d entity : (List<org.andengine.c.e.d>) entities) {
            // The cast to org.andengine.c.f.e relies on entities holding only the background and
            // these sprites at this point, all of that type. The tag is read back by parsing
            // toString(), so 100 returns as the int 100.
            Object data = ((org.andengine.c.f.e) entity).L();
            if (data != null) {
                int tag = Integer.valueOf(data.toString()).intValue();
                // Each tagged sprite draws its own nextFloat() * 14, a value from 0 up to but not
                // including 14 (a draw of 0.5 gives 7.0), so the sprites rarely share a start
                // value.
                if (tag == 100)
                    entity.a(new org.andengine.c.a.l(new org.andengine.c.a.s(new org.andengine.c.a.c(random.nextFloat() * 14.0f),
                            new org.andengine.c.a.a(0.25f, 0.6f, 0.3f), new org.andengine.c.a.a(0.25f, 0.3f, 0.6f))));
            }
        }
    }

    /**
     * Creates the ball and the three bombs as 3 by 15 shapes, each hidden with a(false) and parked
     * at y 240 (x 400, 500, 300 and 700). Every sprite gets a dynamic body from the shared
     * fixture, a connector registered with physics, and an entry in entities and in bodies. The
     * user data values 1 to 4 sit beside the ship's 0 and the bricks' 201 to 250, so no two bodies
     * share a value.
     */
    private void createBombs(org.andengine.opengl.d.e vbom, org.andengine.d.a.a.d physics) {
        ballSprite = new org.andengine.c.c.g(0.0f, 0.0f, 3.0f, 15.0f, vbom);
        ballSprite.a(0.08627451f, 0.43529412f, 0.8235294f);
        ballSprite.b(400.0f, 240.0f);
        ballSprite.a(false);
        entities.add(ballSprite);
        scene.b((c_2) ballSprite);
        ballBody = org.andengine.d.a.a.c.a(physics, ballSprite, BodyDef.BodyType.DynamicBody, brickFixture);
        ballBody.setUserData(1);
        physics.a(new org.andengine.d.a.a.a(ballSprite, ballBody, true, true));
        bodies.add(ballBody);
        rightBombSprite = new org.andengine.c.c.g(0.0f, 0.0f, 3.0f, 15.0f, vbom);
        rightBombSprite.a(1.0f, 0.4f, 0.0f);
        rightBombSprite.b(500.0f, 240.0f);
        rightBombSprite.a(false);
        entities.add(rightBombSprite);
        scene.b((c_2) rightBombSprite);
        rightBombBody = org.andengine.d.a.a.c.a(physics, rightBombSprite, BodyDef.BodyType.DynamicBody, brickFixture);
        rightBombBody.setUserData(2);
        physics.a(new org.andengine.d.a.a.a(rightBombSprite, rightBombBody, true, true));
        bodies.add(rightBombBody);

        leftBombSprite = new org.andengine.c.c.g(0.0f, 0.0f, 3.0f, 15.0f, vbom);
        leftBombSprite.a(1.0f, 0.4f, 0.0f);
        leftBombSprite.b(300.0f, 240.0f);
        leftBombSprite.a(false);
        entities.add(leftBombSprite);
        scene.b((c_2) leftBombSprite);
        leftBombBody = org.andengine.d.a.a.c.a(physics, leftBombSprite, BodyDef.BodyType.DynamicBody, brickFixture);
        leftBombBody.setUserData(3);
        physics.a(new org.andengine.d.a.a.a(leftBombSprite, leftBombBody, true, true));
        bodies.add(leftBombBody);

        farRightBombSprite = new org.andengine.c.c.g(0.0f, 0.0f, 3.0f, 15.0f, vbom);
        farRightBombSprite.a(1.0f, 0.0f, 0.0f);
        farRightBombSprite.b(700.0f, 240.0f);
        farRightBombSprite.a(false);
        entities.add(farRightBombSprite);
        scene.b((c_2) farRightBombSprite);
        farRightBombBody = org.andengine.d.a.a.c.a(physics, farRightBombSprite, BodyDef.BodyType.DynamicBody, brickFixture);
        farRightBombBody.setUserData(4);
        physics.a(new org.andengine.d.a.a.a(farRightBombSprite, farRightBombBody, true, true));
        bodies.add(farRightBombBody);
    }

    /**
     * Plays a clip through h() only when sound is on, the clip is non-null and its a() returns
     * false; releaseSounds is the only caller in this class.
     */
    private void playSound(short id) {
        switch (id) {
            case soundIdClick:
                if (soundEnabled && sfxClick != null && !sfxClick.a())
                    sfxClick.h();
                break;
            case soundIdWin:
                if (soundEnabled && sfxWin != null && !sfxWin.a())
                    sfxWin.h();
                break;
            case soundIdShot:
                if (soundEnabled && sfxShot != null && !sfxShot.a())
                    sfxShot.h();
                break;
            case soundIdHit:
                if (soundEnabled && sfxHit != null && !sfxHit.a())
                    sfxHit.h();
                break;
            case soundIdPop:
                if (soundEnabled && sfxPop != null && !sfxPop.a())
                    sfxPop.h();
                break;
            case soundIdLose:
                if (soundEnabled && sfxLose != null && !sfxLose.a())
                    sfxLose.h();
                break;
        }
    }

    /**
     * Uses the same guard as the one-argument version, but before e() it calls a(0.7f) and b(rate)
     * on the clip. Every call in this class passes a rate of 1.0f.
     */
    void playSound(short id, float rate) {
        switch (id) {
            case soundIdClick:
                if (soundEnabled && sfxClick != null && !sfxClick.a()) {
                    sfxClick.a(0.7f);
                    sfxClick.b(rate);
                    sfxClick.e();
                }
                break;
            case soundIdWin:
                if (soundEnabled && sfxWin != null && !sfxWin.a()) {
                    sfxWin.a(0.7f);
                    sfxWin.b(rate);
                    sfxWin.e();
                }
                break;
            case soundIdShot:
                if (soundEnabled && sfxShot != null && !sfxShot.a()) {
                    // health changes only when this branch plays its clip. With sound disabled or
                    // sfxShot null it stays put. From 300, three plays bring it to 0.
                    health -= 100;
                    sfxShot.a(0.7f);
                    sfxShot.b(rate);
                    sfxShot.e();
                }
                break;
            case soundIdHit:
                if (soundEnabled && sfxHit != null && !sfxHit.a()) {
                    sfxHit.a(0.7f);
                    sfxHit.b(rate);
                    sfxHit.e();
                }
                break;
            case soundIdPop:
                if (soundEnabled && sfxPop != null && !sfxPop.a()) {
                    sfxPop.a(0.7f);
                    sfxPop.b(rate);
                    sfxPop.e();
                }
                break;
            case soundIdLose:
                if (soundEnabled && sfxLose != null && !sfxLose.a()) {
                    sfxLose.a(0.7f);
                    sfxLose.b(rate);
                    sfxLose.e();
                }
                break;
        }
    }

    /**
     * Returns one float from b.c with the four given components. createControls puts it as the
     * third value of every vertex triple, so all wedge vertices get the same value.
     */
    private float getHighlightColor() {
        return org.andengine.f.d.b.c(0.38431373f, 0.0f, 0.4509804f, 1.0f);
    }

    /**
     * Runs only while ballLaunched is false. It plays the click clip, shows the ball, moves its
     * body onto the ship body's position and sends it at -15 on y, toward the smaller y where the
     * brick rows sit. shipSprite.b(1) replaces the b(0) that the ship-building initialize set.
     */
    final void launchBall() {
        if (!ballLaunched) {
            playSound(soundIdClick, 1.0f);
            shipSprite.D();
            ballLaunched = true;
            ballLost = false;
            ballSprite.a(true);
            ballBody.setTransform(shipBody.getPosition(), 0.0f);
            shipSprite.b(1);
            ballBody.setLinearVelocity(0.0f, -15.0f);
            shipSprite.a(new GameSceneAnimCallback(this, 0.3f));
        }
    }

    /**
     * Each clip goes through the one-argument playSound while it is still set. After the fields
     * are nulled, both playSound versions skip every branch because of their null checks.
     */
    private void releaseSounds() {
        playSound(soundIdWin);
        playSound(soundIdPop);
        playSound(soundIdHit);
        playSound(soundIdShot);
        playSound(soundIdLose);
        playSound(soundIdClick);
        sfxClick = null;
        sfxShot = null;
        sfxHit = null;
        sfxPop = null;
        sfxLose = null;
        sfxWin = null;
    }

    /**
     * Gives the extra x gap that createBricks adds to a column's targetX: 15 for columns 0 to 2,
     * 30 for 3 and 4, 45 for 5 and 6, 60 for 7 to 9, and 5 for anything else, negatives included.
     * For example, column 3 sits (e() + 5) + 15 to the right of column 2, because its gap is 30
     * against column 2's 15.
     */
    public int getColumnSpacing(int column) {
        int spacing = 0;
        if (column >= 0 && column <= 2) {
            spacing = 15;
        } else if (column > 2 && column <= 4) {
            spacing = 30;
        } else if (column > 4 && column <= 6) {
            spacing = 45;
        } else if (column > 6 && column <= 9) {
            spacing = 60;
        } else spacing = 5;
        return spacing;
    }

    /**
     * Rows 0 and 4 both use textureLevelFour, row 1 uses textureLevelOne, row 2 textureLevelTwo
     * and row 3 textureLevelThree; any other row keeps the textureLevelTwo the method starts with.
     */
    public org.andengine.opengl.c.c.d selectBrickTexture(int row, org.andengine.opengl.c.c.d textureLevelOne, org.andengine.opengl.c.c.d textureLevelTwo,
            org.andengine.opengl.c.c.d textureLevelThree, org.andengine.opengl.c.c.d textureLevelFour) {
        org.andengine.opengl.c.c.d texture = textureLevelTwo;
        switch (row) {
            case 0:
                texture = textureLevelFour;
                break;
            case 1:
                texture = textureLevelOne;
                break;
            case 2:
                texture = textureLevelTwo;
                break;
            case 3:
                texture = textureLevelThree;
                break;
            case 4:
                texture = textureLevelFour;
                break;
        }
        return texture;
    }

    /**
     * Only the start button is shown. Cancelling the dialog goes to CancelDialogListener2.
     */
    public void showMiniGameDialog(AssetManager assets, Context ctx, Typeface typeface) {
        // The full-screen translucent theme lays the dialog over the game. FEATURE_NO_TITLE is
        // requested before setContentView, which Android requires for window features.
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setCancelable(true) lets the back key cancel the dialog, and a cancel reaches the
        // listener set next rather than the play button's listener.
        dialog.setCancelable(true);
        dialog.setContentView(com.velmevel.sugarmonstermini.R.layout.mini_game);

        dialog.setOnCancelListener(new CancelDialogListener2(this));

        Button buttonRestart = dialog.findViewById(com.velmevel.sugarmonstermini.R.id.btn_popup_1);
        // INVISIBLE keeps the button's space in the layout, so the visible play button keeps its
        // usual place.
        buttonRestart.setVisibility(View.INVISIBLE);

        Button buttonPlay = dialog.findViewById(com.velmevel.sugarmonstermini.R.id.btn_popup_2);
        buttonPlay.setText(com.velmevel.sugarmonstermini.R.string.in_game_Invaders_Start);
        buttonPlay.setTypeface(typeface);
        buttonPlay.setTextColor(Color.argb(255, 244, 230, 247));
        buttonPlay.setBackgroundResource(com.velmevel.sugarmonstermini.R.drawable.button_invaders);
        // The play button is the only route into DismissDialogClickListener; the listener receives
        // both this game and the dialog.
        buttonPlay.setOnClickListener(new DismissDialogClickListener(this, dialog));

        Button buttonMain = dialog.findViewById(com.velmevel.sugarmonstermini.R.id.btn_popup_3);
        buttonMain.setVisibility(View.INVISIBLE);

        TextView title = dialog.findViewById(com.velmevel.sugarmonstermini.R.id.dialog_mini_game_title);
        title.setTypeface(typeface);
        title.setTextColor(Color.argb(255, 123, 46, 138));
        title.setText(com.velmevel.sugarmonstermini.R.string.in_game_Invaders);

        TextView description = dialog.findViewById(com.velmevel.sugarmonstermini.R.id.dialog_mini_game_desc);
        description.setTypeface(typeface);
        description.setTextColor(Color.argb(255, 244, 230, 247));
        description.setText(com.velmevel.sugarmonstermini.R.string.in_game_Invaders_Description);

        dialog.show();
    }

    /**
     * Call once, after initialize: it sets entities, scene and bodies to null, and its own loops
     * need all three. Sounds go first, then the pause and result scenes if they were ever built.
     * Each entity is then detached from physics and scene, the scene itself is taken down, and
     * only after that are the recorded bodies destroyed.
     */
    public void dispose(org.andengine.d.a.a.d physics) {
        releaseSounds();
        if (pauseMenu != null)
            pauseMenu.dispose();
        if (resultPanel != null)
            resultPanel.dispose();
        for (org.andengine.c.e.d entity : (List<org.andengine.c.e.d>) entities) {
            physics.b(physics.a().a(entity));
            entity.D();
            entity.C();
            entity.M();
            scene.c(entity);
            scene.b((org.andengine.c.d.d) entity);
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
        // Bodies are destroyed only after every entity has been detached in the loop above.
        for (Body body : (List<Body>) bodies) {
            physics.a(body);
        }
        bodies.clear();
        bodies = null;
        // Clears only rows 0 to 4 of the 6-row arrays, the same rows createBricks filled.
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 10; j++) {
                bricks[i][j] = null;
                brickBodies[i][j] = null;
            }
        }
        upperWedge = null;
        leftWedge = null;
        scoreFormat = null;
    }

    /**
     * Places the ship sprite so that half of its texture's b() and c() centre it on (400, 580);
     * for example, a b() of 100 gives x 350. Its body is dynamic, has user data 0 and is tied to
     * the sprite by a connector. The final setTransform moves it by 1.5625 on y, which is 50
     * divided by 32, the same divisor update uses for offsets.
     */
    public void initialize(org.andengine.opengl.c.c.c shipTexture, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.d physics, int screenWidth) {
        shipSprite = new org.andengine.c.f.f(400 - (shipTexture.b() / 2.0f), 580 - (shipTexture.c() / 2.0f), shipTexture, vbom);
        shipSprite.e((shipTexture.b() / 2.0f), (shipTexture.c() / 2.0f));
        shipSprite.g(0.67f);
        shipSprite.b(0);
        entities.add(shipSprite);
        scene.b((c_2) shipSprite);
        shipBody = org.andengine.d.a.a.c.a(physics, shipSprite.n() + (shipSprite.e() / 2), shipSprite.n() + (shipSprite.e() / 2),
                (shipSprite.e() / 2) - 2, BodyDef.BodyType.DynamicBody, brickFixture);
        shipBody.setUserData(0);
        physics.a(new org.andengine.d.a.a.a(shipSprite, shipBody, true, true));
        bodies.add(shipBody);
        shipBody.setTransform(shipBody.getPosition().x, shipBody.getPosition().y + 1.5625f, 0);
    }

    /**
     * Fills rows 0 to 4 of a freshly allocated 6 by 10 grid. Each brick gets a texture chosen by
     * row, a scale, a repeating modifier, a body, and user data 201 to 250 in row-major order;
     * idCounter is raised before use, so row 0, col 0 gets 201.
     */
    public void createBricks(org.andengine.opengl.c.c.d textureLevelOne, org.andengine.opengl.c.c.d textureLevelTwo, org.andengine.opengl.c.c.d textureLevelThree,
            org.andengine.opengl.c.c.d textureLevelFour, org.andengine.opengl.d.e vbom, org.andengine.d.a.a.d physics, int screenWidth) {
        bricks = new ScalableSprite[6][10];
        brickBodies = new Body[6][10];
        int idCounter = 0;
        // The shared fixture definition is a sensor from its creation, so the ship, ball and
        // bombs made with it earlier are sensors too; GameContactListener needs both to be.
        brickFixture.isSensor = true;
        for (int row = 0; row < 5; row++) {
            for (int col = 0; col < 10; col++) {
                bricks[row][col] = new ScalableSprite(100 - (textureLevelOne.b() / 2.0f) + (col * 50), 100 - (textureLevelOne.c() / 2.0f) + (row * 50), selectBrickTexture(row, textureLevelOne, textureLevelTwo, textureLevelThree, textureLevelFour), vbom);
                bricks[row][col].g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
                bricks[row][col].c(bricks[row][col].c() / 2, bricks[row][col].d() / 2);
                bricks[row][col].e(bricks[row][col].c() / 2, bricks[row][col].d() / 2);
                bricks[row][col].a(new org.andengine.c.a.l(new org.andengine.c.a.q(3.0f, 0.0f, 360.0f)));
                entities.add(bricks[row][col]);
                scene.b((c_2) bricks[row][col]);
                idCounter++;
                // This spot replaces the col*50 and row*50 spot used at construction. Worked
                // example for row 1, col 3: targetX = 100 - b()/2 + 3 * (e() + 5) + 30 and targetY
                // = 20 - c()/2 + 1 * (f() + 5), where b() and c() come from textureLevelOne for
                // every row.
                bricks[row][col].targetX = 100 - (textureLevelOne.b() / 2.0f) + (col * (bricks[row][col].e() + 5)) + getColumnSpacing(col);
                bricks[row][col].targetY = 20 - (textureLevelOne.c() / 2.0f) + (row * (bricks[row][col].f() + 5));
                bricks[row][col].b(bricks[row][col].targetX, bricks[row][col].targetY);
                // The body is created after the b(targetX, targetY) call above, and the homeX and
                // homeY reads below rely on that order.
                brickBodies[row][col] = org.andengine.d.a.a.c.b(physics, bricks[row][col], BodyDef.BodyType.DynamicBody, brickFixture);
                physics.a(new org.andengine.d.a.a.a(bricks[row][col], brickBodies[row][col], true, true));
                bodies.add(brickBodies[row][col]);
                brickBodies[row][col].setUserData(idCounter + 200);
                // These body positions are the base that update and nextWave add the sway
                // offsets to. They must be read after the body is created at the brick's home
                // spot.
                bricks[row][col].homeX = brickBodies[row][col].getPosition().x;
                bricks[row][col].homeY = brickBodies[row][col].getPosition().y;
            }
        }
    }

    /**
     * Builds the whole game in a fixed order: sound settings, font digits, the two tracking lists,
     * background, decorations, counters, then the bodies and controls. entities and bodies are
     * created here, so no builder method can run before this overload. The background is scaled
     * with scaleForPhone, while the counters, bricks and controls use scaleForScreen.
     */
    public void initialize(org.andengine.opengl.c.e textureManager, org.andengine.opengl.d.e vbom, org.andengine.opengl.a.a_2 font,
                           org.andengine.b.a.c camera, AssetManager assets, org.andengine.opengl.a.c fontManager,
                           org.andengine.d.a.a.d physics,
                           org.andengine.opengl.c.c.d textureLevelOne, org.andengine.opengl.c.c.d textureLevelTwo,
                           org.andengine.opengl.c.c.d textureLevelThree, org.andengine.opengl.c.c.d textureLevelFour,
                           org.andengine.opengl.c.c.d dividerRegion,
                           Context ctx, int screenWidth, boolean soundEnabled, org.andengine.a.c.c soundManager,
                           a_2 sfxWin, org.andengine.opengl.c.c.b fireButtonRegion, org.andengine.opengl.c.c.c shipTexture,
                           org.andengine.opengl.c.c.d starRegion, org.andengine.opengl.c.c.b backgroundRegion,
                           a_2 sfxClick, a_2 sfxShot, a_2 sfxHit, a_2 sfxPop, a_2 sfxLose) {
        this.soundEnabled = soundEnabled;
        bindSounds(soundManager, ctx, sfxWin, sfxClick, sfxShot, sfxHit, sfxPop, sfxLose);
        // "####" has no grouping, so this yields "1234567890", one of each digit. The digits are
        // handed to font before any counter label is built.
        font.a(scoreFormat.format(1234567890L).toCharArray());
        entities = new ArrayList();
        bodies = new ArrayList();
        // Added first, so it is the first entry of entities and the first object this overload
        // adds to scene.
        org.andengine.c.f.e background = new org.andengine.c.f.e(0.0f, 0.0f, backgroundRegion, vbom);
        background.e(0.0f, 0.0f);
        background.g(ScreenScaling.scaleForPhone(screenWidth, 1.0f));
        entities.add(background);
        scene.b((c_2) background);
        createDecorations(starRegion, vbom);
        createScoreLabels(font, dividerRegion, vbom, screenWidth);
        // Order matters here: the bombs and ship are built before createBricks, and createControls
        // runs last.
        createBombs(vbom, physics);
        initialize(shipTexture, vbom, physics, screenWidth);
        createBricks(textureLevelOne, textureLevelTwo, textureLevelThree, textureLevelFour, vbom, physics, screenWidth);
        createControls(vbom, screenWidth, fireButtonRegion);
    }

    /**
     * Each vertex array holds six triples of x, y and a getHighlightColor() value, and length / 3
     * gives 6 vertices, drawn as two TRIANGLES. Four touch rectangles are also made; each gets
     * a(false) and b(true), is registered through scene.a, added through scene.b and tracked in
     * entities.
     */
    public void createControls(org.andengine.opengl.d.e vbom, int screenWidth, org.andengine.opengl.c.c.b fireButtonRegion) {
        float[] leftWedgeVertices = new float[]{20f, 40f, getHighlightColor(),
                80f, 40f, getHighlightColor(),
                0f, 80f, getHighlightColor(),
                0f, 0f, getHighlightColor(),
                80f, 40f, getHighlightColor(),
                20f, 40f, getHighlightColor()};
        float[] upperWedgeVertices = new float[]{20f, 40f, getHighlightColor(),
                80f, 40f, getHighlightColor(),
                0f, 80f, getHighlightColor(),
                0f, 0f, getHighlightColor(),
                80f, 40f, getHighlightColor(),
                20f, 40f, getHighlightColor()};

        // LeftColorTouchArea sits at x 135 and RightColorTouchArea at x 15, each 80 by 150 from y
        // 320. The two wedges go at the same x values and y 380, inside each pad's 150-high span.
        org.andengine.c.c.g rightPad = new LeftColorTouchArea(this, 400.0f, 240.0f, 80.0f, 150.0f, vbom);
        rightPad.b(135.0f, 320.0f);
        rightPad.a(org.andengine.f.d.a.i);
        rightPad.a(false);
        rightPad.b(true);
        scene.a((org.andengine.c.d.d) rightPad);
        scene.b((c_2) rightPad);
        this.entities.add(rightPad);
        upperWedge = new org.andengine.c.c.c(0.0f, 0.0f, upperWedgeVertices, upperWedgeVertices.length / 3, org.andengine.c.c.d.TRIANGLES, vbom);
        upperWedge.b(135.0f, 380.0f);
        scene.b((c_2) upperWedge);
        this.entities.add(upperWedge);
        org.andengine.c.c.g leftPad = new RightColorTouchArea(this, 400.0f, 240.0f, 80.0f, 150.0f, vbom);
        leftPad.b(15.0f, 320.0f);
        leftPad.a(org.andengine.f.d.a.g);
        leftPad.a(false);
        leftPad.b(true);
        scene.a((org.andengine.c.d.d) leftPad);
        scene.b((c_2) leftPad);
        this.entities.add(leftPad);

        // Its 400 by 350 rectangle from (0, 130) also spans both pads, which lie inside x 0 to 400
        // and y 130 to 480.
        org.andengine.c.c.g releaseArea = new ColorResetTouchArea(this, 0.0f, 0.0f, 400.0f, 350.0f, vbom);
        releaseArea.b(0.0f, 130.0f);
        releaseArea.a(org.andengine.f.d.a.e);
        releaseArea.a(false);
        releaseArea.b(true);
        scene.a((org.andengine.c.d.d) releaseArea);
        scene.b((c_2) releaseArea);
        this.entities.add(releaseArea);

        // Uses the same vertex data as upperWedge and differs only by the e(0, 0) call, the c(...)
        // values of r() and s() times 40, and d(180.0f).
        leftWedge = new org.andengine.c.c.c(300, 240, leftWedgeVertices, leftWedgeVertices.length / 3, org.andengine.c.c.d.TRIANGLES, vbom);
        leftWedge.e(0.0f, 0.0f);
        leftWedge.c((leftWedge.r() * 80.0f / 2), (leftWedge.s() * 80.0f / 2));
        leftWedge.b(15.0f, 380.0f);
        leftWedge.d(180.0f);
        scene.b((c_2) leftWedge);
        this.entities.add(leftWedge);
        // A 150 by 150 area at (650, 330); indicatorSprite is placed 20 further along both axes,
        // at (670, 350).
        org.andengine.c.c.g fireButton = new ColorPickerTouchArea(this, 0.0f, 0.0f, 150.0f, 150.0f, vbom);
        fireButton.b(650.0f, 330.0f);
        fireButton.a(org.andengine.f.d.a.c);
        fireButton.a(false);
        fireButton.b(true);
        scene.a((org.andengine.c.d.d) fireButton);
        scene.b((c_2) fireButton);
        this.entities.add(fireButton);
        indicatorSprite = new org.andengine.c.f.e(0.0f, 0.0f, fireButtonRegion, vbom);
        indicatorSprite.e(0.0f, 0.0f);
        indicatorSprite.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
        indicatorSprite.a(0.3882353f, 0.0f, 0.4509804f);
        indicatorSprite.b(670.0f, 350.0f);
        scene.b((c_2) indicatorSprite);
        this.entities.add(indicatorSprite);
    }

    public void showPauseMenu(short style, org.andengine.opengl.c.c.d playTexture, org.andengine.opengl.c.c.d buttonTexture,
            org.andengine.opengl.c.c.c bottomTexture, org.andengine.opengl.c.c.c rightTexture, org.andengine.opengl.c.c.c leftTexture,
            org.andengine.opengl.c.c.c topTexture, org.andengine.opengl.c.c.c scoreTexture, org.andengine.opengl.d.e vbom,
            org.andengine.b.a.c camera, int screenWidth, a_2 sfxClick) {
        // The scene is built once. Later calls ignore the new style and textures but still pass
        // the existing scene to camera.a.
        if (!pauseMenuCreated) {
            pauseMenuCreated = true;
            // pauseMenu is kept in a field so dispose can release it when it exists.
            pauseMenu = new PauseMenuScene();
            pauseMenu.buildLayout(style, playTexture, buttonTexture, bottomTexture, rightTexture, leftTexture, topTexture, scoreTexture, vbom, camera, 0.5f, screenWidth, sfxClick, soundEnabled);
        }
        camera.a(pauseMenu.scene);
    }

    public void showResultPanel(short style, org.andengine.opengl.d.e vbom, org.andengine.opengl.a.a_2 font,
                                org.andengine.opengl.c.c.d buttonTexture,
                                org.andengine.opengl.c.c.c leftCoinTexture, org.andengine.opengl.c.c.c rightCoinTexture,
                                org.andengine.opengl.c.c.c centerCoinTexture, org.andengine.opengl.c.c.c farCoinTexture,
                                org.andengine.f.d.a color, org.andengine.opengl.c.c.d scoreLabelTexture,
                                String titleText, String prefixText,
                                org.andengine.b.a.c camera, int screenWidth, a_2 openSound, a_2 closeSound, a_2 bounceSound) {
        // Built once, like the pause menu, and kept in resultPanel so dispose can release it.
        if (!resultPanelCreated) {
            resultPanelCreated = true;
            resultPanel = new CoinsPopup();
            // waveCount and bonusScore are read only on the first call, so later changes do not
            // reach the popup.
            resultPanel.show(style, vbom, font, buttonTexture, leftCoinTexture, rightCoinTexture, centerCoinTexture, farCoinTexture, color, scoreLabelTexture, titleText, prefixText, null, waveCount, bonusScore, 25, screenWidth, openSound, soundEnabled, closeSound, bounceSound);
        }
        // camera.a receives the popup's scene on every call, repeated ones included.
        camera.a(resultPanel.scene);
    }

    /**
     * Advances the three shot timers, sways the grid by one step and returns whether any brick
     * with j() true has p() above 300.
     */
    public boolean update() {
        boolean brickAbove = true;
        shotTwoTimer++;
        shotOneTimer++;
        shotThreeTimer++;
        // Sway the grid sideways; every turn at an edge moves it further down
        if (wobbleForward) {
            wobbleOffset += 10;
            if (wobbleOffset > 200) {
                // wobbleOffset swings between 10 and 200 in steps of 10: 200 + 10 = 210 is stepped
                // back to 200, and 0 is stepped back to 10. Each turn adds 10 to dropOffset.
                wobbleOffset -= 10;
                dropOffset += 10;
                wobbleForward = false;
            }
        } else {
            wobbleOffset -= 10;
            if (wobbleOffset <= 0) {
                wobbleOffset += 10;
                dropOffset += 10;
                wobbleForward = true;
            }
        }
        // Worked trace from a fresh start: calls 1 to 20 raise wobbleOffset to 200, call 21 turns
        // at 210 and sets dropOffset to 10, calls 22 to 40 bring wobbleOffset down to 10, and call
        // 41 turns at 0 with dropOffset at 20. Every brick body is then set to its home plus
        // offset / 32 and keeps its angle.
        for (int row = 0; row < 5; row++) {
            for (int col = 0; col < 10; col++) {
                brickBodies[row][col].setTransform(bricks[row][col].homeX + (wobbleOffset / 32.0f), bricks[row][col].homeY + (dropOffset / 32.0f), brickBodies[row][col].getAngle());
            }
        }
        if (!anyBrickAbove()) {
            brickAbove = false;
        }
        return brickAbove;
    }

    /**
     * Moves the ship by velocity only: -8 on x while the sprite's n() is above 85, 8 while it is
     * below 645, zero otherwise. The limits are checked before the move, so at an n() of 86 the
     * ship still gets -8 for one more step.
     */
    public void updatePlayerMovement() {
        if (movingLeft) {
            if (shipSprite.n() > 85)
                shipBody.setLinearVelocity(-8, 0);
            else shipBody.setLinearVelocity(0, 0);
        } else if (movingRight) {
            if (shipSprite.n() < 645)
                shipBody.setLinearVelocity(8, 0);
            else shipBody.setLinearVelocity(0, 0);
        } else shipBody.setLinearVelocity(0, 0);
    }

    /**
     * Each label is rebuilt only when its dirty flag is set, and the flag is cleared afterwards.
     * Every bonus refresh also plays the pop clip.
     */
    public void refreshCounters(int screenWidth) {
        // screenWidth should match the value given to initialize, so that g receives the same
        // factor as when the labels were built.
        if (levelDirty) {
            levelText.a("" + scoreFormat.format(level));
            levelText.e(0.0f, 0.0f);
            levelText.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
            // These positions must match createScoreLabels: 130 for the level, 285 for misses and
            // 170 for the bonus. Otherwise labels jump when refreshed.
            levelText.b(50.0f - (levelText.e() / 2), 130f);
            levelDirty = false;
        }
        if (waveCountDirty) {
            waveCountText.a("" + scoreFormat.format(waveCount));
            waveCountText.e(0.0f, 0.0f);
            waveCountText.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
            waveCountText.b(50.0f - (waveCountText.e() / 2), 285f);
            waveCountDirty = false;
        }
        if (bonusCountDirty) {
            // The pop clip plays before the bonus label changes, and only when bonusCountDirty was
            // set.
            playSound(soundIdPop, 1.0f);
            bonusCountText.a("" + scoreFormat.format(bonusScore));
            bonusCountText.e(0.0f, 0.0f);
            bonusCountText.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
            bonusCountText.b(755.0f - (bonusCountText.e() / 2), 170f);
            bonusCountDirty = false;
        }
    }

    /**
     * Only clears ballLaunched; ballLost and the ball's a(...) state are left as they are. Both
     * bounds are strict, so an n() of exactly 800 or a p() of exactly 480 still counts as inside.
     */
    public void checkBallOutOfBounds() {
        if ((ballSprite.n() > 800) ||
                (ballSprite.n() < 0) ||
                (ballSprite.p() < 0) ||
                (ballSprite.p() > 480)) {
            ballLaunched = false;
        }
    }

    public void launchFirstShot() {
        // Fires on the first call where shotOneTimer has reached 6 and the bomb is free. The timer
        // is zeroed here and otherwise only counts up in update.
        if (!shotOneFired && shotOneTimer >= 6) {
            // The do-while needs at least one brick with j() true; with none, it never exits. Each
            // try is uniform over all 50 cells, so the expected number of tries is 50 divided by
            // the number of such bricks; for example, 5 bricks give 10 tries on average.
            int row, col;
            shotOneTimer = 0;
            shotOneFired = true;
            // Pick a random brick that is still visible
            do {
                // nextInt(50) yields 0 to 49. For example, 37 maps to row 3, col 7.
                int gridSquare = random.nextInt(50);
                row = gridSquare / 10;
                col = gridSquare % 10;
            }
            while (!bricks[row][col].j());
            // The bomb body starts at the chosen brick's body position and moves at +12 on y,
            // toward the ship's side. rightBombSprite is shown only here and hidden again by
            // deactivateShots.
            rightBombBody.setTransform(brickBodies[row][col].getPosition(), 0.0f);
            rightBombBody.setLinearVelocity(0f, 12f);
            rightBombSprite.a(true);
        }
    }

    public void launchSecondShot() {
        // Same scheme as launchFirstShot, with a count of 3 and a y speed of 8.
        if (!shotTwoFired && shotTwoTimer >= 3) {
            // Playing soundIdShot also lowers health by 100 whenever the clip actually plays, so
            // each launch of this bomb can cost health.
            playSound(soundIdShot, 1.0f);
            int row, col;
            shotTwoTimer = 0;
            shotTwoFired = true;
            do {
                int gridSquare = random.nextInt(50);
                row = gridSquare / 10;
                col = gridSquare % 10;
            }
            while (!bricks[row][col].j());
            leftBombBody.setTransform(brickBodies[row][col].getPosition(), 0.0f);
            leftBombBody.setLinearVelocity(0f, 8f);
            leftBombSprite.a(true);
        }
    }

    public void launchThirdShot() {
        // Fires on a count of 4. It aims from the first brick in row-major order whose n()
        // lies within 15 of the ship's n().
        if (!shotThreeFired && shotThreeTimer >= 4) {
            playSound(soundIdHit, 1.0f);
            shotThreeTimer = 0;
            shotThreeFired = true;
            // After the search, row and col hold the matching brick, or row is 5 when nothing
            // matched. !found is tested first, so bricks[5], which is never filled, is not read.
            // When the match has j() false, the shot is dropped with its timer already zeroed, so
            // the next attempt waits four more updates.
            int row = 0, col = 0;
            boolean found = false;
            float targetX = shipSprite.n();
            // Aim from the first brick lying roughly above the ship
            for (row = 0; row < 5; row++) {
                for (col = 0; col < 10; col++) {
                    if ((Math.abs(bricks[row][col].n() - targetX)) < 15.0f) {
                        found = true;
                        break;
                    }
                }
                if (found) break;
            }
            if (!found || !bricks[row][col].j()) {
                shotThreeFired = false;
                return;
            }
            // Moves at +10 on y, between the +12 of the first bomb and the +8 of the second.
            farRightBombBody.setTransform(brickBodies[row][col].getPosition(), 0.0f);
            farRightBombBody.setLinearVelocity(0f, 10f);
            farRightBombSprite.a(true);
        }
    }

    /**
     * Frees each bomb once its sprite's p() is past 480, which lets the matching launch method
     * fire again after its timer count. Only the sprite's a(false) and the flag change here; no
     * velocity is touched.
     */
    public void deactivateShots() {
        if (shotThreeFired && farRightBombSprite.p() > 480) {
            farRightBombSprite.a(false);
            shotThreeFired = false;
        }
        if (shotOneFired && rightBombSprite.p() > 480) {
            rightBombSprite.a(false);
            shotOneFired = false;
        }
        if (shotTwoFired && leftBombSprite.p() > 480) {
            leftBombSprite.a(false);
            shotTwoFired = false;
        }
    }

    /**
     * level and waveCount always move together here. Both are shorts, so ++ past 32767 wraps to
     * -32768.
     */
    public void nextWave() {
        level++;
        waveCount++;
        playSound(soundIdWin, 1.0f);
        // The offsets are zeroed before the loop, so each body goes back to exactly homeX, homeY.
        // wobbleForward keeps its value: if it is false, the next update steps 0 to -10, turns,
        // and at once adds 10 to dropOffset.
        wobbleOffset = 0;
        dropOffset = 0;
        playSound(soundIdLose, 1.0f);
        for (int row = 0; row < 5; row++) {
            for (int col = 0; col < 10; col++) {
                brickBodies[row][col].setTransform(bricks[row][col].homeX + (wobbleOffset / 32.0f), bricks[row][col].homeY + (dropOffset / 32.0f), brickBodies[row][col].getAngle());
                bricks[row][col].a(true);
            }
        }
        if (ballDelay > 1) {
            ballDelay--;
        }
        // Only these two flags are set, so refreshCounters redraws the level and wave labels on
        // its next call.
        waveCountDirty = true;
        levelDirty = true;
    }

    /**
     * Scans from row 4, col 9 back to row 0, col 0 and returns on the first brick with j() true
     * and p() above 300. Row 4, which createBricks gives the largest targetY, is therefore checked
     * first. It returns false when every brick fails the test.
     */
    public boolean anyBrickAbove() {
        for (int row = 4; row >= 0; row--) {
            for (int col = 9; col >= 0; col--) {
                if (bricks[row][col].j() && bricks[row][col].p() > 300) {
                    return true;
                }
            }
        }
        return false;
    }
}
