package com.velmevel.sugarmonstermini;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mini-game 21, the climb game, played through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ClimbGameTest {
    GameDriver game = new GameDriver();
    MainActivity activity = game.activity;
    ClimbMiniGame climb;

    /** Arcade button, right arrow to page 2, the climb button: its start dialog opens. */
    void open() {
        game.openArcadeGame(21);
        assertEquals(21, activity.gameState);
        assertTrue(game.dialogTexts().contains("Candy Climb"));
        climb = activity.candyClimbScene;
    }

    float y() { return climb.playerBody.getPosition().y * 32; }

    /** Stands the climber on the floor row at floorY right under the pipe at x, then taps the jump pad. */
    void jumpUnder(float x, float floorY) {
        climb.playerBody.setTransform((x - 42.5f) / 32, (floorY - 4658.5f) / 32, 0);
        game.advance(1500); // landed, and the timer has re-armed the jump
        game.tap(700, 400);
        game.advance(1000);
    }

    /** Holds a pad until the game is over and its end panel is up. */
    void holdUntilOver(float x) {
        game.touch(MotionEvent.ACTION_DOWN, x, 400);
        for (int i = 0; i < 100 && activity.inGame; i++) game.advance(100);
        assertFalse(activity.inGame);
        game.advance(1000);
    }

    @Test
    public void climbsFromArcadeToTheFinishAndStoresCoins() {
        activity.updateTotalUserCoins(5);
        open();
        game.click("Start");
        game.advance(1000);
        assertEquals(0, y(), 1); // stands on the bottom row
        game.touch(MotionEvent.ACTION_DOWN, 220, 400); // the right pad
        game.advance(1000);
        game.touch(MotionEvent.ACTION_UP, 220, 400);
        game.advance(1000);
        assertTrue(climb.playerBody.getPosition().x * 32 > 100);
        assertFalse(climb.movingRight);

        jumpUnder(768, 4658.5f); // into the pipe above: up onto it, one sweet
        assertEquals(-194, y(), 2);
        assertEquals(1, climb.stage);
        jumpUnder(32, 4464.5f);
        jumpUnder(64, 2717.5f);
        assertEquals(3, climb.stage);
        assertEquals(1, climb.score); // every third sweet a coin, shown on the HUD
        assertEquals("1", climb.scoreText.getText().toString());
        jumpUnder(687, 390.5f); // the finish
        game.advance(2000);
        assertTrue(game.screenTexts().containsAll(Arrays.asList("You reached the top!", "Sweets collected: 3", "1  Coins")));
        assertEquals(6, activity.getTotalUserCoins()); // the panel's coins are stored
        game.tap(90, 240); // the result panel's menu button
        assertEquals(1, activity.gameState);
        assertNull(activity.candyClimbScene);
        assertTrue(game.screenTexts().contains("6 Coins"));
    }

    @Test
    public void jumpSpendsEnergyTheTimerRestoresItAndPauseHoldsIt() {
        open();
        game.dialog().onBackPressed(); // Back on the dialog starts play too
        game.advance(500);
        assertTrue(climb.dismissed);
        game.tap(700, 400);
        assertEquals(1050, climb.energy, 100); // a timer tick may have come within the tap
        assertTrue(climb.launched);
        game.advance(300);
        game.tap(700, 400); // no second jump while launched
        int energy = climb.energy;
        assertTrue(energy < 1050);
        game.back(); // the pause panel holds the clock
        game.advance(1000);
        assertEquals(energy, climb.energy);
        game.tap(400, 240); // play: resume
        game.advance(1500);
        assertEquals(1150, climb.energy);
        assertFalse(climb.launched);
        game.tap(700, 400);
        assertEquals(1050, climb.energy);
    }

    @Test
    public void aSlidingBlockEndsTheClimbWithTheBonusSoFarThenReplay() {
        open();
        game.click("Start");
        climb.stage = 4;
        climb.score = 1;
        holdUntilOver(220); // walks right into the block sliding on the bottom row
        assertTrue(y() < 1); // still up on the row: the block, not a fall
        assertTrue(game.screenTexts().containsAll(Arrays.asList("Game Over!", "Sweets collected: 4", "1  Coins")));
        assertEquals(1, activity.getTotalUserCoins());
        game.tap(710, 240); // replay
        game.advance(500);
        assertNotSame(climb, activity.candyClimbScene);
        assertEquals(21, activity.gameState);
        assertTrue(game.dialogTexts().contains("Candy Climb"));
    }

    @Test
    public void walkingOffTheLeftEdgeFallsAndLoses() {
        open();
        game.click("Start");
        holdUntilOver(60); // the left pad
        assertTrue(y() > 0);
        assertTrue(game.screenTexts().containsAll(Arrays.asList("Game Over!", "Sweets collected: 0")));
        assertEquals(0, activity.getTotalUserCoins());
        game.tap(90, 240);
        assertEquals(1, activity.gameState);
    }
}
