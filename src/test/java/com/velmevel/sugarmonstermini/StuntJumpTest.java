package com.velmevel.sugarmonstermini;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mini-game 18, the stunt jump race: pedals, turbo lever, ramp jump, landing, result and coins. */
@RunWith(RobolectricTestRunner.class)
public class StuntJumpTest {
    final GameDriver g = new GameDriver();
    final MainActivity a = g.activity;
    RaceScene r;

    /** Start in the start dialog, then the right pedal held. */
    void start() {
        g.waitFor(() -> g.dialog() != null);
        g.click("Start");
        r = a.raceScene;
        g.touch(ACTION_DOWN, 700, 400);
    }

    /** Plays on until the cart's frame passes x, or the race is over. */
    float until(float x) {
        for (int i = 0; i < 3000 && a.inGame && r.vehicle.frameSprite.n() < x; i++) g.advance(16);
        return r.vehicle.frameSprite.n();
    }

    void end() {
        until(Float.MAX_VALUE);
        g.advance(1000);
    }

    String text(int id) { return a.getString(id); }

    @Test
    public void likeUnlocksThenATurboJumpLandedAndStoppedPaysCoins() {
        a.updateTotalUserCoins(10);
        g.openArcadeGame(18);
        assertEquals(Arrays.asList(text(R.string.unlock), text(R.string.facebook_msg), "No", "Like"), g.dialogTexts());
        assertFalse(a.isFacebookEnabled() || a.lockLine.j());
        g.click("Like");
        assertNotNull(shadowOf(a).getNextStartedActivity()); // the page to like
        assertEquals(1, a.gameState);
        g.tap(280, 180);
        start();
        assertEquals(18, a.gameState);
        until(3000);
        assertTrue(a.camera.getZoomFactor() < 0.7f); // zoomed out at speed
        g.touch(ACTION_DOWN, 60, 180); // turbo lever
        until(5400);
        assertTrue(r.vehicle.ready);
        g.touch(ACTION_UP, 400, 300); // off the pedal at the ramp's lip
        float x = until(7500); // in the air: the live distance from the landing track's start
        assertTrue(g.screenTexts().contains((int) (x - 6830) + "m"));
        until(8000);
        g.touch(ACTION_DOWN, 80, 400); // brake till it stops
        end();
        int d = r.distanceMeters, coins = (d - 2000) / 300;
        assertTrue(d > 2300 && d < r.vehicle.frameSprite.n() - 6830 - 1000); // where it landed, not where it stopped
        assertEquals(Arrays.asList(text(R.string.in_game_formula_endMessage_win),
                text(R.string.in_game_formula_endMessage_jump_distance) + d, coins + "  Coins"), g.screenTexts());
        assertEquals(10 + coins, a.getTotalUserCoins());
        g.tap(90, 240); // the result panel's menu button
        g.advance(100);
        assertEquals(1, a.gameState);
        assertNull(a.raceScene);
        assertTrue(g.screenTexts().contains(10 + coins + " Coins"));
    }

    @Test
    public void aCrashPaysNothingEvenAfterALongJumpAndReplayStartsAgain() {
        a.updateTotalUserCoins(10);
        a.clearFacebookConfig();
        g.openArcadeGame(18);
        start();
        until(3000);
        g.touch(ACTION_DOWN, 60, 180);
        until(5400);
        g.touch(ACTION_UP, 400, 300);
        until(6500);
        g.touch(ACTION_DOWN, 80, 400); // nose down in the air: it rolls over
        end();
        assertTrue(r.hasFinished && r.bonusPoints > 0);
        assertEquals(Arrays.asList(text(R.string.in_game_formula_endMessage_loose_hit), "0  Coins"), g.screenTexts());
        assertEquals(10, a.getTotalUserCoins());
        g.tap(710, 240); // replay
        g.waitFor(() -> g.dialog() != null);
        assertEquals(18, a.gameState);
        assertNotSame(r, a.raceScene);
        assertNull(r.scene);
    }

    @Test
    public void pausedThenTooSlowForTheRampFallsOffTheTrack() {
        a.clearFacebookConfig();
        g.openArcadeGame(18);
        start();
        float x = until(2000);
        g.back();
        g.advance(500);
        assertTrue(a.inMenu && r.vehicle.frameSprite.n() == x);
        g.tap(400, 240); // play
        assertFalse(a.inMenu);
        g.touch(ACTION_UP, 400, 300);
        end();
        assertTrue(r.fallenFlag && !r.hasPassed);
        assertEquals(Arrays.asList(text(R.string.in_game_formula_endMessage_loose_out), "0  Coins"), g.screenTexts());
        assertEquals(0, a.getTotalUserCoins());
    }
}
