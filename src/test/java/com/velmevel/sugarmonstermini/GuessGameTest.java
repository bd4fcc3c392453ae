package com.velmevel.sugarmonstermini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.andengine.c.e.RectangularShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuessGameTest {
    private GameDriver game;
    private GuessGame g;

    /** Main menu -> Arcade -> page 2 -> the guess button (first of page 2) -> the start dialog's Start (or Back). */
    private void start(boolean backKey) {
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, 0).edit().putInt("coins", 30).commit();
        game = new GameDriver();
        MainActivity a = game.activity;
        game.openArcadeGame(17);
        assertEquals(17, a.gameState);
        assertTrue(game.dialogTexts().contains("Colour Code"));
        if (backKey) game.back();
        else game.click("Start");
        assertTrue(a.guessGame.dismissed); // playing
        g = a.guessGame;
    }

    /** A tap a quarter into the shape (buttons spin about their centre while pressed). */
    private void tapOn(RectangularShape e) {
        game.tap(e.n() + e.e() / 4, e.p() + e.f() / 4);
    }

    /** Taps each cell of the card to its value (the first tap shows 1, then 2, 3, 0); -1 leaves it empty. */
    private void fill(int card, int... values) {
        for (int i = 0; i < values.length; i++)
            for (int t = values[i] < 0 ? 0 : (values[i] + 3) % 4 + 1; t > 0; t--) tapOn(g.cards[card].cells[i]);
    }

    private void ok(int card) {
        tapOn(g.cards[card].caption);
        game.advance(300);
    }

    private int[] target() {
        int[] t = new int[5];
        for (int i = 0; i < 5; i++) t[i] = g.targetRow.cells[i].Y();
        return t;
    }

    @Test
    public void playsFromTheArcadeToTheResultPanelAndStoresTheCoins() {
        start(false);
        ok(0); // an empty first card is a miss: 11 cards (and coins) left, the next card is card 3
        assertTrue(game.screenTexts().contains("11"));
        assertFalse(g.cards[0].interactive);
        fill(2, target());
        ok(2);
        game.advance(3000); // the reveal, then the result panel
        assertTrue(game.screenTexts().containsAll(java.util.List.of("Code cracked!", "Attempts: 2")));
        assertEquals(41, game.activity.getTotalUserCoins());
        tapOn(g.resultPanel.menuButton); // menu
        game.advance(500);
        assertEquals(1, game.activity.gameState);
        assertTrue(game.screenTexts().contains("41 Coins"));
    }

    @Test
    public void backStartsTooAndACardScoresExactAndMisplacedValuesOfItsFilledCells() {
        start(true);
        for (int i = 0; i < 5; i++) g.targetRow.cells[i].b(new int[] {1, 2, 2, 3, 3}[i]);
        fill(0, 2, 2, 1, 0, -1);
        ok(0);
        // one exact (cell 2), two misplaced (the 2 and the 1); the 0 and the empty cell score nothing
        org.andengine.c.f.e[] dots = g.cards[0].dots;
        assertEquals(1f, dots[0].y().b(), 0);
        assertEquals(0f, dots[0].y().a(), 0);
        for (int i = 1; i < 3; i++) assertEquals(1f, dots[i].y().a(), 0);
        for (int i = 3; i < 5; i++) assertEquals(16f / 255, dots[i].y().a(), 0.01);
        assertTrue(g.cards[2].interactive);
        tapOn(g.cards[0].cells[4]); // the checked card no longer takes taps
        assertFalse(g.cards[0].cells[4].j());
        game.back();
        assertTrue(game.activity.inMenu);
        tapOn(g.pauseMenu.playButton); // resume
        game.advance(100);
        assertFalse(game.activity.inMenu);
        tapOn(g.cards[2].cells[0]);
        assertTrue(g.cards[2].cells[0].j());
    }

    @Test
    public void theLastCardMissedLosesWithNoCoinsAndReplayStartsANewGame() {
        start(false);
        int[] miss = target();
        miss[0] = (miss[0] + 1) % 4;
        for (int round = 1; round <= 12; round++) {
            int card = round <= 6 ? round * 2 - 2 : (round - 6) * 2 - 1;
            if (round == 12) fill(card, miss);
            ok(card);
        }
        game.advance(3000);
        assertTrue(game.screenTexts().contains("Out of tries!"));
        assertTrue(g.targetRow.cells[0].j()); // the hidden row is shown
        assertFalse(game.screenTexts().contains("Code cracked!"));
        assertEquals(30, game.activity.getTotalUserCoins());
        GuessGame old = g;
        tapOn(g.resultPanel.replayButton); // replay
        game.advance(500);
        assertEquals(17, game.activity.gameState);
        assertNotSame(old, game.activity.guessGame);
        assertTrue(game.dialogTexts().contains("Colour Code"));
    }
}
