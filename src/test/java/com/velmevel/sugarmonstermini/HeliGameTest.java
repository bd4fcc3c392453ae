package com.velmevel.sugarmonstermini;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import com.badlogic.gdx.physics.box2d.Body;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mini-game 20, the heli game, played through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HeliGameTest {
    GameDriver game = new GameDriver();
    MainActivity activity = game.activity;

    /** Arcade button, right arrow to page 2, the heli button: its start dialog opens. */
    HeliMiniGame open() {
        game.openArcadeGame(20);
        assertEquals(20, activity.gameState);
        assertTrue(game.dialogTexts().contains("Sugar Heli"));
        return activity.sugarHeliScene;
    }

    /** Puts the heli where the ball it carries hangs over x (y 229), then taps the drop pad. */
    void dropOver(HeliMiniGame heli, float x) {
        heli.heliBody.setTransform(x / 32 - 1, 200 / 32f, 0);
        heli.heliBody.setLinearVelocity(0, 0);
        game.advance(20);
        game.tap(700, 400);
        game.advance(1500);
    }

    @Test
    public void playsFromArcadeToResultAndStoresCoins() {
        activity.updateTotalUserCoins(5);
        HeliMiniGame heli = open();
        game.click("Start");
        for (int i = 0; i < 500 && activity.inGame; i++) { // hold the heli up with the stick, drop sweets while it is high
            if (heli.heliSprite.p() > 120) {
                game.touch(MotionEvent.ACTION_DOWN, 52, 388);
                game.advance(200);
                game.touch(MotionEvent.ACTION_UP, 52, 388);
            } else {
                game.tap(700, 400);
                game.advance(300);
            }
        }
        assertFalse(heli.crashed);
        assertTrue(heli.score > 0);
        game.advance(2000);
        assertTrue(game.screenTexts().containsAll(java.util.Arrays.asList("Well flown!", "Sweets dropped: " + heli.score)));
        assertEquals(5 + heli.score, activity.getTotalUserCoins());
        game.tap(90, 240); // the result panel's menu button
        assertEquals(1, activity.gameState);
        assertNull(activity.sugarHeliScene);
        assertTrue(game.screenTexts().contains((5 + heli.score) + " Coins"));
    }

    @Test
    public void platformCatchScoresGroundDoesNotAndPausePanelHoldsTheClock() {
        HeliMiniGame heli = open();
        game.click("Start");
        game.advance(2000);
        assertTrue(heli.platformMoving); // landed on the ground tiles
        assertTrue(heli.boostActive); // the rotor loop
        game.back();
        int left = heli.timeLeft;
        game.advance(1000);
        assertEquals(left, heli.timeLeft);
        assertFalse(heli.boostActive);
        game.tap(400, 240); // play: resume
        game.advance(500);
        assertTrue(heli.timeLeft < left);
        assertTrue(heli.boostActive);

        Body platform = heli.platformBody; // aimed where it will be after the 0.5 s fall
        dropOver(heli, (platform.getPosition().x + platform.getLinearVelocity().x / 2) * 32);
        assertEquals(1, heli.score);
        assertEquals("1", game.screenTexts().get(1));
        dropOver(heli, platform.getPosition().x * 32 > 400 ? 130 : 680);
        assertEquals(1, heli.score);
        assertFalse(heli.spinReset); // the ball is back on the heli

        game.back();
        game.tap(550, 240); // menu
        assertEquals(1, activity.gameState);
        assertEquals(0, activity.getTotalUserCoins());
    }

    @Test
    public void backOnDialogStartsPlayAndHittingTheBarCrashesThenReplay() {
        HeliMiniGame heli = open();
        game.dialog().onBackPressed();
        game.advance(20);
        assertTrue(heli.dismissed);
        for (int i = 0; i < 100 && !heli.warning; i++) game.advance(100);
        assertEquals(0, heli.warningSign.y().b(), 0); // the warning's red tint
        game.tap(700, 400); // no drop this close to the bar
        assertFalse(heli.spinReset);
        for (int i = 0; i < 100 && activity.inGame; i++) game.advance(100);
        assertTrue(heli.crashed);
        assertTrue(heli.timeLeft > 0);
        game.advance(2000);
        assertTrue(game.screenTexts().containsAll(java.util.Arrays.asList("You crashed!", "Sweets dropped: 0")));
        game.tap(710, 240); // replay
        game.advance(100);
        assertNotSame(heli, activity.sugarHeliScene);
        assertEquals(60000, activity.sugarHeliScene.timeLeft);
        assertTrue(game.dialogTexts().contains("Sugar Heli"));
    }
}
