package com.velmevel.sugarmonstermini;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.andengine.c.Entity;
import org.andengine.c.c_2;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Plays MainActivity under Robolectric as a player would: taps on the game view, the clock, dialogs. */
class GameDriver {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    GameDriver() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> activity.gameState == 1);
    }

    /** Advances the game clock, running every frame on the way. */
    void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background loading run until the condition holds (or fails after 30 s of real time). */
    void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            advance(16);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        activity.gameSurfaceView.dispatchTouchEvent(e);
        e.recycle();
        advance(20);
    }

    /** A tap at a screen point of the 800x480 game view. */
    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** From the main page: Arcade, the right arrow for page 2, then mini-game N's button. */
    void openArcadeGame(int n) {
        int i = 0;
        while (MainActivity.GAMES[i] != n) i++;
        tap(activity.arcadeButton.n() + 20, activity.arcadeButton.p() + 20);
        if (i >= 4) tap(activity.rightArrowSprite.n() + 10, activity.rightArrowSprite.p() + 10);
        tap(100 + 160 * (i % 4) + 20, 190);
    }

    /** The Back key, to the open dialog if there is one, else to the activity. */
    void back() {
        Dialog d = dialog();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null) d.dispatchKeyEvent(key);
            else activity.dispatchKeyEvent(key);
        }
        advance(20);
    }

    Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Clicks the open dialog's button with this text. */
    void click(String label) {
        View button = find(dialog().getWindow().getDecorView(), label);
        if (button == null) throw new AssertionError("no button " + label);
        button.performClick();
        advance(20);
    }

    private View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts the game shows: the HUD's, then the scene's and its child scenes'. */
    List<String> screenTexts() {
        List<String> texts = new ArrayList<>();
        collect(activity.camera.getHUD(), texts);
        collect(activity.engine.getScene(), texts);
        return texts;
    }

    private void collect(c_2 entity, List<String> texts) {
        if (entity == null || !entity.j()) return;
        if (entity instanceof org.andengine.c.g.b_2) texts.add(((org.andengine.c.g.b_2) entity).getText().toString());
        for (c_2 child : new ArrayList<>(((Entity) entity).getChildren())) collect(child, texts);
        if (entity instanceof org.andengine.c.d.e) collect(((org.andengine.c.d.e) entity).getChildScene(), texts);
    }

    List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        if (dialog() != null) dialogTexts(dialog().getWindow().getDecorView(), texts);
        return texts;
    }

    private void dialogTexts(View v, List<String> texts) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dialogTexts(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    String describe() {
        return "state " + activity.gameState + ", coins " + activity.getTotalUserCoins()
                + "\nscreen: " + screenTexts() + "\ndialog: " + dialogTexts();
    }
}
