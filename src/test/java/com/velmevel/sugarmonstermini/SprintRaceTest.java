/*
 * Plays the sprint race, mini-game 14, through MainActivity. open builds a fresh GameDriver and
 * reaches the level dialog. Each test then picks a level, waits 3.2 s for the countdown, and
 * drives the player's racer either with taps on the left and right buttons or by moving its
 * physics body. Results are checked on the screen texts and the stored coin total. The tests cover
 * an easy win by alternate presses, Back on the dialog, the press rules, speed decay, pause and
 * help, and a hard win followed by a replayed medium loss.
 */
package com.velmevel.sugarmonstermini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import com.badlogic.gdx.physics.box2d.Body;
import java.util.Arrays;
import org.andengine.c.f.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mini-game 14, the sprint race, played through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SprintRaceTest {
    /**
     * Set anew by open, so each test gets its own activity and coin total.
     */
    private GameDriver game;

    /** Main page -> Arcade -> the sprint button (page 1, second). */
    private SprintRaceScreen open() {
        game = new GameDriver();
        game.openArcadeGame(14);
        assertEquals(14, game.activity.gameState);
        assertTrue(game.dialogTexts().containsAll(Arrays.asList("Easy", "Medium", "Hard")));
        return game.activity.sprintRace;
    }

    /**
     * An even i taps the left button at x 60 and an odd i the right button at x 740, so a loop
     * over i alternates between them.
     */
    private void press(int i) {
        game.tap(i % 2 == 0 ? 60 : 740, 420); // left button, right button
    }

    /**
     * describe() is the failure message, so a failed check prints what the screen showed.
     */
    private void assertResult(String message, int coins) {
        assertTrue(game.describe(), game.screenTexts().contains(message));
        assertEquals(coins, game.activity.getTotalUserCoins());
    }

    /** Moves a racer's body so that its sprite stands at x, then plays one frame. */
    private void place(a_2 racer, Body body, float x) {
        // Positions are 32 sprite units per body unit, so the gap between the wanted x and the
        // sprite's n() is divided by 32 and added to the body's x. The body's y is kept and its
        // angle is set to 0.
        body.setTransform(body.getPosition().x + (x - racer.n()) / 32, body.getPosition().y, 0);
        // One 16 ms frame lets the sprite follow the moved body.
        game.advance(16);
    }

    @Test
    public void easyRaceWonByAlternatePressesPaysTwoCoins() {
        open();
        game.click("Easy");
        game.advance(3200); // 3, 2, 1, go
        // Up to 1500 alternating presses, stopping as soon as inGame turns false at the finish.
        for (int i = 0; i < 1500 && game.activity.inGame; i++) press(i);
        // The 3 s advance covers the end of the race before the result panel's texts are checked.
        game.advance(3000);
        assertResult("You won!", 2);
        // The time must begin with a 1 or a 2 followed by a digit, so it reads between 10 and 29.
        assertTrue(game.describe(), game.screenTexts().stream().anyMatch(t -> t.matches("Time: [12]\\d.*")));
    }

    @Test
    public void dialogHoldsRaceBackPicksEasyPressesAlternateAndDecay() {
        SprintRaceScreen s = open();
        float start = s.racerOne.n();
        game.advance(3000);
        // Three seconds later the racer has not moved while the dialog is up.
        assertEquals(start, s.racerOne.n(), 0);
        Dialog d = game.dialog();
        // Back is sent to the dialog itself as a key down and a key up. It closes the dialog and
        // starts the race at level 0.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        game.advance(200);
        assertEquals(null, game.dialog());
        assertEquals(0, s.currentLevel);
        assertTrue(game.screenTexts().contains("3"));
        float speed = s.speed;
        press(0);
        press(1);
        assertEquals(speed, s.speed, 0); // no input during the countdown
        game.advance(3200);
        press(0);
        float once = s.speed;
        press(0); // the same button again: no gain
        assertTrue(s.speed <= once);
        press(1);
        assertTrue(s.speed > once);
        float top = 0;
        for (int i = 0; i < 30; i++) {
            press(i);
            top = Math.max(top, s.speed);
        }
        // Thirty alternate presses reach the cap, and the top speed is exactly 100.
        assertEquals(100, top, 0);
        // After 6 s with no presses the speed has decayed to 0 or below and the clock has stopped,
        // yet the sprite still moves on.
        game.advance(6000);
        float time = s.elapsedTime, x = s.racerOne.n();
        assertTrue(s.speed <= 0);
        game.advance(1000);
        assertEquals(time, s.elapsedTime, 0); // the clock stops with the player
        assertTrue(s.racerOne.n() > x);
        game.back(); // pause panel
        x = s.racerOne.n();
        game.advance(1000);
        // While paused, the racer does not move for a full second.
        assertEquals(x, s.racerOne.n(), 0);
        game.tap(400, 240); // resume
        game.advance(1000);
        assertTrue(s.racerOne.n() > x);
        game.back();
        game.tap(250, 240); // help: the level dialog again
        game.click("Easy");
        assertEquals(10, s.speed, 0); // restarted at the launch speed
        assertTrue(s.leftTurn);
    }

    @Test
    public void hardWinPaysSixReplayedMediumLossPaysNothing() {
        SprintRaceScreen s = open();
        game.click("Hard");
        game.advance(3200);
        place(s.racerOne, s.racerOneBody, 9000); // past the easy and medium marks, not the hard one
        assertTrue(game.activity.inGame);
        // The racer is still inside the race at 9000 on Hard, and within these 3 s it passes the
        // hard mark and the result panel appears.
        game.advance(3000);
        // A hard win pays 6 coins, against 2 for the easy win in the first test.
        assertResult("You won!", 6);

        game.tap(710, 240); // replay
        game.advance(500);
        // Replay builds a new SprintRaceScreen, so s has to be read again.
        s = game.activity.sprintRace;
        game.click("Medium");
        game.advance(3200);
        place(s.racerTwo, s.racerTwoBody, 9000); // racerTwo runs in the third lane, to 9030
        assertTrue(game.activity.inGame);
        game.advance(3000);
        // The rival reaches the medium mark first, so the loss adds no coins and the total stays
        // at 6.
        assertResult("You lost!", 6);
        // The menu button returns to gameState 1 and ends the game.
        game.tap(90, 240); // menu
        assertEquals(1, game.activity.gameState);
        assertFalse(game.activity.inGame);
    }
}
