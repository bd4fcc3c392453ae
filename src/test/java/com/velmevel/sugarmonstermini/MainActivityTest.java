/*
 * Launches MainActivity through GameDriver with coins, sound and music already stored, and checks
 * that the main menu shows those values: the coin label, both flags off and the off sprites of
 * both toggles shown. It then taps the Arcade button and checks that the arcade page replaces the
 * main page.
 */
package com.velmevel.sugarmonstermini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLoadsAndShowsTheMainMenuWithTheStoredCoinsAndSettings() {
        // The preferences are committed before the GameDriver is built, so they are already stored
        // when the activity starts and loads its menu.
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, 0).edit()
                .putInt("coins", 42).putBoolean("sound", false).putBoolean("music", false).commit();
        GameDriver game = new GameDriver();
        MainActivity a = game.activity;
        assertEquals(1, a.gameState);
        assertTrue(game.screenTexts().contains("42 Coins"));
        assertFalse(a.musicEnabled);
        assertFalse(a.soundEnabled);
        assertTrue(a.soundToggleOff.j());
        assertTrue(a.musicToggleOff.j());
        // The main page's buttons answer touches: Arcade opens the page of mini-game buttons.
        game.tap(a.arcadeButton.n() + 20, a.arcadeButton.p() + 20);
        assertTrue(a.arcadePage.j());
        assertFalse(a.mainPage.j());
    }
}
