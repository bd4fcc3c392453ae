/*
 * Drives MainActivity's menus with GameDriver taps and Back presses. The tests cover turning the
 * arcade pages, the side menu, the sound and music toggles with their saved preferences, and the
 * yes/no dialogs that start view intents. Taps on sprites go through the tap helper, which aims at
 * the middle of the sprite. Robolectric's shadow of the activity records any intent it starts. One
 * test destroys the activity and builds a second one, to show that the toggles are read back from
 * the stored preferences.
 */
package com.velmevel.sugarmonstermini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Aims at half of e() and f() past n() and p(), the middle of the sprite rather than an edge.
     */
    private static void tap(GameDriver game, org.andengine.c.f.e sprite) {
        game.tap(sprite.n() + sprite.e() / 2, sprite.p() + sprite.f() / 2);
    }

    @Test
    public void arcadePagesTurnTheSideMenuOpensAndBackReturns() {
        GameDriver game = new GameDriver();
        MainActivity a = game.activity;
        // The click count is read just before the tap, so the check counts exactly one click for
        // this press, whatever sounds played while loading.
        int clicks = a.buttonClickSound.getPlayCount();
        tap(game, a.arcadeButton);
        assertEquals(clicks + 1, a.buttonClickSound.getPlayCount());
        game.advance(600); // the spin, then the shared flicker
        // After 600 ms the full 360-degree turn has finished, while an alpha below 1 shows that
        // the flicker is still running.
        assertEquals(360, a.arcadeButton.getRotation(), 0.01);
        assertTrue(a.arcadeButton.getAlpha() < 1);
        assertTrue(a.arcadePage.j());
        tap(game, a.leftArrowSprite); // hidden on page 1
        assertEquals(1, a.currentLevel);
        tap(game, a.rightArrowSprite);
        assertEquals(2, a.currentLevel);
        // Page 2 moves the strip's n() from 0 to -800, and turning back to page 1 below returns it
        // to 0.
        assertEquals(-800, a.arcadeStrip.n(), 0);
        assertTrue(a.leftArrowSprite.j());
        assertFalse(a.rightArrowSprite.j());
        // Back on the arcade page returns to the main page but keeps the page index, as the next
        // Arcade tap shows.
        game.back();
        assertTrue(a.mainPage.j());
        assertFalse(a.arcadePage.j());
        tap(game, a.arcadeButton); // the arcade comes back on the page it was left on
        assertEquals(-800, a.arcadeStrip.n(), 0);
        tap(game, a.leftArrowSprite);
        assertEquals(1, a.currentLevel);
        assertEquals(0, a.arcadeStrip.n(), 0);
        // With the side menu open a game button only closes it.
        tap(game, a.sideMenuButton);
        assertTrue(a.menuOpen && a.sideMenu.j());
        game.tap(a.arcadeStrip.n() + 120, 190);
        assertFalse(a.menuOpen);
        assertEquals(1, a.gameState);
        // This Back leaves the arcade page for the main page, where the Options button is tapped.
        game.back();
        // Options opens the side menu of settings; Back closes it, then Back on the main page ends.
        tap(game, a.optionsButton);
        assertTrue(a.menuOpen && a.sideMenu.j());
        game.back();
        // The 20 ms advance lets the side menu finish closing before it is checked as hidden.
        game.advance(20);
        assertFalse(a.menuOpen || a.sideMenu.j());
        assertFalse(a.isFinishing());
        game.back();
        assertTrue(a.isFinishing());
    }

    @Test
    public void togglesAreSavedHonouredAndReadBackAfterARestart() {
        GameDriver game = new GameDriver();
        MainActivity a = game.activity;
        SharedPreferences p = a.getSharedPreferences(MainActivity.PREFS, 0);
        // Window focus is given by hand, so the menu music is playing before the toggles are
        // pressed.
        a.onWindowFocusChanged(true);
        assertTrue(a.menuMusic.isPlaying());
        tap(game, a.sideMenuButton);
        tap(game, a.soundToggle);
        assertFalse(a.soundEnabled);
        // The advance lets the toggle settle before its off sprite and the two icons are checked.
        game.advance(200);
        assertTrue(a.soundToggleOff.j() && a.soundOffIcon.j());
        assertFalse(a.soundOnIcon.j());
        int clicks = a.buttonClickSound.getPlayCount();
        tap(game, a.musicToggle); // its press plays no click now
        assertEquals(clicks, a.buttonClickSound.getPlayCount());
        assertFalse(a.musicEnabled);
        assertFalse(a.menuMusic.isPlaying());
        // Both keys are read with a default of true, so this check passes only if each was
        // actually written as false.
        assertFalse(p.getBoolean("sound", true) || p.getBoolean("music", true));

        // The first activity is paused, stopped and destroyed before a second GameDriver builds a
        // new one that reads the same stored preferences.
        game.controller.pause().stop().destroy();
        game = new GameDriver();
        a = game.activity;
        assertFalse(a.soundEnabled || a.musicEnabled);
        a.onWindowFocusChanged(true);
        assertFalse(a.menuMusic.isPlaying());
        // With music off the note sits 250 below musicNoteBaseY in p(). Turning music on moves it
        // back to the base within the 600 ms advance.
        assertEquals(a.musicNoteBaseY - 250, a.musicNote.p(), 0);
        tap(game, a.sideMenuButton);
        tap(game, a.musicToggle);
        // p was taken from the first activity, yet it sees this write, because both activities
        // share the application's preferences of that name.
        assertTrue(a.musicEnabled && a.menuMusic.isPlaying() && p.getBoolean("music", false));
        game.advance(600);
        assertEquals(a.musicNoteBaseY, a.musicNote.p(), 0);
        tap(game, a.soundToggle);
        assertTrue(a.soundEnabled && a.soundOnIcon.j() && p.getBoolean("sound", false));
    }

    /** Opens a dialog twice: No closes it and leaves the app in place, Yes starts the view of url. */
    private static void yesNo(GameDriver game, Runnable open, int text, String yes, String url) {
        MainActivity a = game.activity;
        open.run();
        // The dialog's text is compared with the string resource, so each case proves which dialog
        // opened.
        assertTrue(game.dialogTexts().contains(a.getString(text)));
        game.click("No");
        assertNull(game.dialog());
        // No must start nothing. getNextStartedActivity returns null when no intent has been
        // started.
        assertNull(shadowOf(a).getNextStartedActivity());
        game.advance(600); // the pressed button's spin ends
        open.run();
        game.click(yes);
        assertNull(game.dialog());
        // getNextStartedActivity also removes the intent it returns, so each call sees only the
        // intents started since the previous call.
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void eachDialogOpensNoClosesItAndYesOpensTheStoreOrPage() {
        GameDriver game = new GameDriver();
        MainActivity a = game.activity;
        // Every store prompt is expected to open the market listing for the app's own package.
        String listing = "market://details?id=" + a.getPackageName();
        yesNo(game, () -> tap(game, a.playButton), R.string.main_game, "Yes", listing);
        game.tap(300, 50); // the top area: the ad dialog, which Back closes too
        assertTrue(game.dialogTexts().contains("Download"));
        game.dialog().onBackPressed();
        assertNull(game.dialog());
        yesNo(game, () -> game.tap(300, 50), R.string.down_string, "Download", listing);
        // A CoinsPopup with rankPressed set is passed to pollResultPanel, as if its rank button
        // had been pressed. The 20 ms advance then lets the leaderboard dialog show.
        CoinsPopup result = new CoinsPopup();
        yesNo(game, () -> { // the result panel's rank button
            result.rankPressed = true;
            a.pollResultPanel(result);
            game.advance(20);
        }, R.string.leaderboard, "Yes", listing);
        tap(game, a.shopButton); // Shop: the store
        // Shop opens the store listing directly, with no yes/no dialog first.
        assertEquals(listing, shadowOf(a).getNextStartedActivity().getDataString());
        tap(game, a.arcadeButton);
        tap(game, a.rightArrowSprite);
        yesNo(game, () -> { // game 18 while locked
            // The locked18 flag is committed before the tap, so the game 18 button finds the game
            // locked and opens the like dialog instead of starting the game.
            a.getSharedPreferences(MainActivity.PREFS, 0).edit().putBoolean("locked18", true).commit();
            // The strip's n() is added to lockLine's n() to tap the locked button where it shows
            // on page 2.
            game.tap(a.lockLine.n() + a.arcadeStrip.n() + 20, 190);
        }, R.string.facebook_msg, "Like", "https://www.facebook.com/sharer/sharer.php?u="
                + android.net.Uri.encode(MainActivity.STORE_PAGE + a.getPackageName()));
        // Pressing Like does not enable the feature. The menu also stays at gameState 1, so game
        // 18 was not opened.
        assertFalse(a.isFacebookEnabled());
        assertEquals(1, a.gameState);
    }
}
