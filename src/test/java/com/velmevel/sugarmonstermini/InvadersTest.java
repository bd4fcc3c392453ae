package com.velmevel.sugarmonstermini;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mini-game 15, the invaders: arcade button, start dialog, ship, ball, bricks, bombs, result panel. */
@RunWith(RobolectricTestRunner.class)
public class InvadersTest {
    GameDriver d;
    InvadersMiniGame g;

    /** Arcade page, the invaders button, Start; the bombs' random bricks made repeatable. */
    private void start(int coins) {
        d = new GameDriver();
        d.activity.updateTotalUserCoins(coins);
        d.openArcadeGame(15);
        assertEquals(15, d.activity.gameState);
        assertTrue(d.dialogTexts().contains("Sugar Invasion"));
        d.click("Start");
        g = d.activity.sugarInvasionScene;
        g.random.setSeed(15);
    }

    private void fire() {
        d.tap(700, 400);
        for (int i = 0; i < 30 && g.ballLaunched; i++) d.advance(50);
    }

    private int hidden() {
        int n = 0;
        for (int i = 0; i < 50; i++) n += g.bricks[i / 10][i % 10].j() ? 0 : 1;
        return n;
    }

    /** The label after the given letter: "L" of LVL (the level, then the wave coins), "S" of HITS. */
    private String after(String letter, int k) {
        List<String> t = d.screenTexts();
        return t.get(t.lastIndexOf(letter) + k);
    }

    /** Plays on until the end animation has put up the result panel. */
    private void awaitPanel() {
        for (int i = 0; i < 400 && d.activity.inGame; i++) d.advance(100);
        assertFalse(d.activity.inGame);
        d.advance(3000);
        assertTrue(d.screenTexts().contains("Invasion over!"));
    }

    @Test
    public void playsFromTheArcadeToTheResultPanelAndTheMenu() {
        start(7);
        fire();
        assertEquals(1, hidden());
        assertEquals("1", after("S", 1));
        awaitPanel(); // the ship stays put: a bomb from the bricks above it ends the game
        assertEquals(7 + g.waveCount + g.bonusScore / 25, d.activity.getTotalUserCoins());
        assertTrue(d.screenTexts().contains(g.waveCount + "  Coins"));
        d.tap(90, 240); // menu
        d.advance(500);
        assertEquals(1, d.activity.gameState);
        assertNull(d.activity.sugarInvasionScene);
    }

    @Test
    public void bricksHitCountAndFiftyStartTheNextWave() {
        start(0);
        fire();
        d.advance(2700); // the grid sways the next column over the ship
        fire();
        assertEquals(2, hidden());
        assertEquals(2, g.bonusScore);
        assertEquals("2", after("S", 1));
        g.waveHits = 49; // as if this wave had lost 49 bricks
        fire();
        assertEquals(0, hidden());
        assertEquals(0, g.waveHits);
        assertEquals("2", after("L", 1));
        assertEquals("1", after("L", 2));
    }

    @Test
    public void aBombOnTheShipPaysTheWaveCoinsAndReplayStartsAgain() {
        start(4);
        g.waveCount = 3;
        awaitPanel();
        assertEquals(7, d.activity.getTotalUserCoins());
        d.tap(710, 240); // replay
        d.advance(500);
        assertEquals(15, d.activity.gameState);
        assertNotSame(g, d.activity.sugarInvasionScene);
        assertTrue(d.dialogTexts().contains("Start"));
    }

    @Test
    public void bricksReachingTheLowLineEndTheGameWithTheBonus() {
        start(1);
        g.waveCount = 1;
        g.bonusScore = 50;
        g.dropOffset = 250; // the grid has stepped down to the 300 line
        awaitPanel();
        assertTrue(g.bricks[4][5].p() > 300);
        assertEquals(1 + 1 + 2, d.activity.getTotalUserCoins());
    }

    @Test
    public void theShipStaysInTheFieldAndALostBallComesBack() {
        start(0);
        d.touch(MotionEvent.ACTION_DOWN, 175, 400); // right pad held
        d.advance(3000);
        assertEquals(645, g.shipSprite.n(), 5);
        fire(); // nothing above the right edge: the ball leaves the field
        assertFalse(g.ballLaunched);
        assertEquals(0, hidden());
        d.tap(700, 400); // and can be fired again from the ship
        assertTrue(g.ballSprite.p() > 300);
        d.touch(MotionEvent.ACTION_UP, 175, 400);
        d.touch(MotionEvent.ACTION_DOWN, 55, 400); // left pad held
        d.advance(3000);
        assertEquals(85, g.shipSprite.n(), 5);
        d.touch(MotionEvent.ACTION_UP, 300, 300); // let go on the field: the ship stops
        float x = g.shipSprite.n();
        d.advance(500);
        assertEquals(x, g.shipSprite.n(), 0.01);
        d.back(); // the pause panel
        assertTrue(d.activity.inMenu);
    }

    @Test
    public void aBombLaunchedAgainShowsWhileItFalls() {
        start(0);
        d.touch(MotionEvent.ACTION_DOWN, 175, 400); // to the right edge, under no brick
        int launches = 0;
        boolean fired = false;
        for (int i = 0; i < 600 && launches < 2 && d.activity.inGame; i++) {
            d.advance(50);
            if (g.shotOneFired && !fired) launches++;
            fired = g.shotOneFired;
        }
        assertEquals(2, launches);
        d.advance(100);
        assertTrue(g.rightBombSprite.p() < 480);
        assertTrue(g.rightBombSprite.j());
    }

    @Test
    public void theLastBrickInTheFirstColumnPastTheLowLineEndsTheGame() {
        start(0);
        for (int i = 1; i < 50; i++) g.bricks[4 - i / 10][i % 10].a(false); // all but bricks[4][0]
        g.dropOffset = 250;
        d.touch(MotionEvent.ACTION_DOWN, 175, 400); // the ship to the right edge, out of the bombs' way
        awaitPanel();
        assertTrue(g.bricks[4][0].p() > 300);
    }

    @Test
    public void bombsStillInFlightWhenTheirCountComesFireOnceTheyAreBack() {
        start(0);
        g.ballDelay = g.maxBallDelay = 1; // the fast spawn of later waves: one count every 0.1 s
        d.touch(MotionEvent.ACTION_DOWN, 175, 400);
        int launches = 0;
        boolean fired = false;
        for (int i = 0; i < 200 && launches < 2; i++) {
            d.advance(50);
            if (g.shotTwoFired && !fired) launches++;
            fired = g.shotTwoFired;
        }
        assertEquals(2, launches);
    }
}
