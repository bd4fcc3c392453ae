/*
 * Drives the block mini-game through GameDriver as a player would: it opens game 13 from the
 * arcade, presses Start, taps tiles at screen points and advances the clock, then checks score,
 * board, preview row, level, stars, coins and the pause and result panels. The helpers read the
 * game's grid and bottomRow directly and turn them into strings, so a whole board is compared in
 * one assertion. Some tests write tile frames or the move count straight into the game first, to
 * reach a known position.
 */
package com.velmevel.sugarmonstermini;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mini-game 13, the block game (MiniGame), played from the arcade page. */
@RunWith(RobolectricTestRunner.class)
public class BlockGameTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a newly set-up MainActivity on
     * its main page.
     */
    private final GameDriver g = new GameDriver();

    /**
     * Returns the game while its start dialog is still showing; callers press Start themselves
     * when play should begin.
     */
    private MiniGame open() {
        g.openArcadeGame(13);
        assertEquals(13, g.activity.gameState);
        assertTrue(g.dialogTexts().contains("Sweet Blocks"));
        return g.activity.blockGame;
    }

    /**
     * Tiles are 68 px apart from (215, 30): row 5, column 8 is tapped at (759, 370).
     */
    private void tapTile(int r, int c) { g.tap(215 + 68 * c, 30 + 68 * r); }

    /**
     * The range checks run first, so off-grid neighbours never index the array; the tile must also
     * be enabled and show the same frame as (r, c).
     */
    private boolean same(MiniGame m, int r, int c, int a, int b) {
        return a >= 0 && a < 6 && b >= 0 && b < 9 && m.grid[a][b].enabled && m.grid[a][b].frame == m.grid[r][c].frame;
    }

    /** Taps a tile with two like neighbours (so in a group of three or more), if there is one. */
    private boolean tapGroup(MiniGame m) {
        // Bottom row first, left to right, so the lowest, leftmost qualifying tile is the one
        // tapped.
        for (int r = 5; r >= 0; r--) for (int c = 0; c < 9; c++) {
            if (m.grid[r][c].enabled && (same(m, r, c, r - 1, c) ? 1 : 0) + (same(m, r, c, r + 1, c) ? 1 : 0)
                    + (same(m, r, c, r, c - 1) ? 1 : 0) + (same(m, r, c, r, c + 1) ? 1 : 0) > 1) {
                tapTile(r, c);
                return true;
            }
        }
        // False tells the caller to advance the clock instead.
        return false;
    }

    /**
     * Each enabled tile becomes its frame digit and each empty cell '.', with '/' closing each of
     * the six rows: 60 characters in all.
     */
    private String board(MiniGame m) {
        StringBuilder s = new StringBuilder();
        for (int r = 0; r < 6; r++) {
            for (int c = 0; c < 9; c++) s.append(m.grid[r][c].enabled ? (char) ('0' + m.grid[r][c].frame) : '.');
            s.append('/');
        }
        return s.toString();
    }

    private String preview(MiniGame m) {
        StringBuilder s = new StringBuilder();
        for (SpriteHolder h : m.bottomRow) s.append(h.display.j() ? (char) ('0' + h.frame) : '.');
        return s.toString();
    }

    /**
     * Advances 16 ms at a time until step changes; failing after 100 rounds bounds the wait at 1.6
     * s of game clock.
     */
    private void tick(MiniGame m) {
        int step = m.step;
        for (int i = 0; m.step == step; i++) {
            assertTrue(i < 100);
            g.advance(16);
        }
    }

    @Test
    public void playsFromTheArcadeToTheResultAndTheCoins() {
        MiniGame m = open();
        g.click("Start");
        for (int i = 0; m.stars == 0; i++) { // clear groups until 15 pushes have won a star
            // hintShown must stay false while groups are still being cleared.
            assertTrue(i < 5000 && !m.hintShown);
            if (!tapGroup(m)) g.advance(100);
        }
        for (int i = 0; !m.hintShown; i++) { // then let the board fill
            assertTrue(i < 100);
            g.advance(500);
        }
        g.advance(1000);
        assertTrue(m.score > 0);
        // One coin plus one per whole hundred of score: a score of 250 would pay 3 coins.
        int coins = 1 + m.score / 100;
        assertEquals(coins, g.activity.getTotalUserCoins());
        assertTrue(g.screenTexts().contains("Game Over!"));
        g.tap(90, 240); // the result panel's menu button
        assertEquals(1, g.activity.gameState);
        assertNull(g.activity.blockGame);
        assertTrue(g.screenTexts().contains(coins + " Coins"));
    }

    @Test
    public void aPairCostsThreeAGroupClearsAndTheBoardSettles() {
        MiniGame m = open();
        g.click("Start");
        String[] rows = {"013101010", "103010101", "013102010", "103022122"};
        // Only rows 2 to 5 are written, one digit per column.
        for (int r = 0; r < 4; r++) for (int c = 0; c < 9; c++) m.grid[r + 2][c].setFrame(rows[r].charAt(c) - '0');
        String start = board(m);
        tapTile(5, 8); // a pair
        // A lone pair is not cleared and costs 3 points.
        assertEquals(-3, m.score);
        assertEquals(start, board(m));
        tapTile(5, 4); // three 2s: the tiles above drop
        // The group is (5,4), (5,5) and (4,5); the score goes from -3 to 0, so it earned 3.
        assertEquals(0, m.score);
        assertEquals("........./........./0131..010/10300.101/013111010/103000122/", board(m));
        tapTile(3, 2); // column 2: the columns on its left close the gap
        // From 0 to 4: this group earns 4.
        assertEquals(4, m.score);
        assertEquals("........./........./.011..010/.1000.101/.01111010/.10000122/", board(m));
    }

    @Test
    public void thePreviewFillsAndPushesALevelAndAStarEvery15PushesAndAFullGridEnds() {
        MiniGame m = open();
        g.click("Start");
        // With 14 pushes counted, the next push is the fifteenth, which the asserts below expect
        // to raise level and stars to 1.
        m.moveCount = 14;
        String f = "";
        // f records the preview frames before any are shown, so each expected pattern can be built
        // from them.
        for (SpriteHolder h : m.bottomRow) f += h.frame;
        String[] shown = {".........", "0.......8", "01.....78", "012...678", "0123.5678"};
        // The preview fills from both ends inward, two tiles per tick; pattern digits index f, so
        // "0.......8" expects f's first and last frames at the ends.
        for (String s : shown) {
            tick(m);
            StringBuilder e = new StringBuilder();
            for (char ch : s.toCharArray()) e.append(ch == '.' ? '.' : f.charAt(ch - '0'));
            assertEquals(e.toString(), preview(m));
        }
        String before = board(m);
        tick(m); // the sixth tick pushes the row in
        // The first row (its 10 characters) drops out, the rest move up one, and the preview
        // becomes the bottom row.
        assertEquals(before.substring(10, 60) + f + "/", board(m));
        assertEquals(".........", preview(m));
        assertEquals(1, m.level);
        assertEquals(1, m.stars);
        g.advance(5600); // level 1 ticks faster: one more push fills the grid
        assertTrue(m.hintShown);
        g.advance(1000);
        assertTrue(g.screenTexts().contains("Game Over!"));
        assertEquals(0, g.activity.getTotalUserCoins()); // score 0: not even the star is paid
        g.tap(710, 240); // the result panel's replay button
        assertEquals(13, g.activity.gameState);
        assertNotSame(m, g.activity.blockGame);
        assertTrue(g.dialogTexts().contains("Sweet Blocks"));
    }

    @Test
    public void backStartsPlayPausesAndThePausePanelResumesAndReplays() {
        MiniGame m = open();
        g.back(); // on the start dialog
        assertTrue(m.dismissed);
        g.back();
        g.advance(3000);
        // Three seconds later step is still 0, until the panel's play button is tapped.
        assertEquals(0, m.step); // paused: no tick
        g.tap(400, 240); // play
        g.advance(3000);
        assertTrue(m.step > 1);
        g.back();
        g.tap(400, 90); // replay
        assertNotSame(m, g.activity.blockGame);
        assertFalse(g.activity.blockGame.dismissed);
        assertTrue(g.dialogTexts().contains("Sweet Blocks"));
    }

    @Test
    public void pausePanelHelpShowsTheStartDialogWhoseStartPlaysOn() throws ReflectiveOperationException {
        MiniGame m = open();
        // music is private, so reflection reads it to check the tune stops under the help dialog
        // and plays again after Start.
        Field music = MiniGame.class.getDeclaredField("music");
        music.setAccessible(true);
        org.andengine.a.b.a_2 tune = (org.andengine.a.b.a_2) music.get(m);
        g.click("Start");
        g.advance(1000);
        g.back(); // the pause panel
        g.tap(250, 240); // help
        assertTrue(g.dialogTexts().contains("Sweet Blocks"));
        int step = m.step;
        g.advance(3000);
        assertEquals(step, m.step); // still and silent under the dialog
        assertFalse(tune.isPlaying());
        g.click("Start");
        g.advance(3000);
        assertTrue(tune.isPlaying());
        assertTrue(m.step > step);
        // After Start the pause panel's scene is no longer the camera's HUD.
        assertNotSame(m.pauseMenu.scene, g.activity.camera.getHUD());
    }
}
