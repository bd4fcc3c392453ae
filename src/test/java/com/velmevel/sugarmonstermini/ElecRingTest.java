/*
 * Plays the electric ring mini-game through MainActivity: it opens game 16 from the arcade, starts
 * it, then drives the on-screen analog stick and two spin buttons with one- and two-pointer touch
 * events. One test steers the ring along the wire by reading the physics bodies and track points
 * each frame; the others place the ring with move() to check distance and level, track culling,
 * losing by spin, and the pause panel. Screen positions are in pixels, and body positions are
 * pixels divided by 32.
 */
package com.velmevel.sugarmonstermini;

import static android.view.MotionEvent.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mini-game 16, the electric ring, played through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ElecRingTest {
    GameDriver g;
    ElecRingMiniGame r;

    /** Arcade page, the ring game's button, its start dialog, Start. */
    void start() {
        // Keeps a driver the test built beforehand, such as one with coins already set.
        if (g == null) g = new GameDriver();
        g.openArcadeGame(16);
        // The dialog can take a while to appear, so its texts are read only once it is up.
        g.waitFor(() -> g.dialog() != null);
        assertTrue(g.dialogTexts().contains("Electric Ring"));
        r = g.activity.electricRing;
        g.click("Start");
    }

    /** Pointers 0 and 1 at these x, y pairs: the stick and a spin button at once. */
    void touch(int action, float... xy) {
        // One PointerCoords per x, y pair; pointer ids 0 and 1 are always passed, and c.length
        // decides how many are used.
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < c.length; i++) {
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        g.activity.gameSurfaceView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, c.length, new int[] {0, 1}, c, 0, 1, 1, 0, 0, 0, 0));
        g.advance(20);
    }

    static float[] centre(org.andengine.c.f.e s) {
        // Adds half the width and height to s.n() and s.p().
        return new float[] {s.n() + s.getWidth() / 2, s.p() + s.getHeight() / 2};
    }

    /** Sets the ring (bar and weights) down with the bar's centre at x, y. */
    void move(float x, float y) {
        // Offset in body units from the pivot to the target (x 880 becomes 27.5); adding it to all
        // three bodies, with their angles kept, moves the ring without changing its shape.
        Vector2 o = new Vector2(x / 32, y / 32).sub(r.pivotBody.getPosition());
        for (Body b : new Body[] {r.pivotBody, r.leftBody, r.rightBody}) b.setTransform(b.getPosition().add(o), b.getAngle());
    }

    @Test
    public void playsFromTheArcadeAlongTheWireToTheResultAndItsCoins() {
        g = new GameDriver();
        g.activity.updateTotalUserCoins(7);
        start();
        float[] k = centre(r.analogControl.c());
        float[][] bs = {null, centre(r.rightButton), centre(r.leftButton)};
        float hw = r.analogControl.c().getWidth() / 2;
        touch(ACTION_DOWN, k[0], k[1]);
        // The stick along the wire (and back onto it), a spin button while the bar is not across it.
        PointF[] p = r.terrainPoints;
        // Runs until the first level is reached or 2000 frames pass; i starts at track point 20
        // and only moves forward.
        for (int n = 0, i = 20, held = 0; r.ringLevel == 0 && n < 2000; n++) {
            // c is the pivot in pixels; L and R stay in body units, which is enough for an angle.
            Vector2 c = r.pivotBody.getPosition().cpy().scl(32), L = r.leftBody.getPosition(), R = r.rightBody.getPosition();
            while (p[i + 1].x < c.x + 8) i++;
            // w is the wire's angle at the pivot; e is how far the bar is from perpendicular to
            // it.
            double w = Math.atan2(p[i + 1].y - p[i].y, p[i + 1].x - p[i].x), e = w + Math.PI / 2 - Math.atan2(R.y - L.y, R.x - L.x);
            // Folds e into -π/2..π/2, since a bar turned by π lies the same way: e = 2.0 becomes
            // 2.0 - π ≈ -1.14.
            e -= Math.PI * Math.round(e / Math.PI);
            // d is the pivot's signed distance from the wire line: the cross product of its offset
            // from p[i] with the wire direction.
            float tx = (float) Math.cos(w), ty = (float) Math.sin(w), d = (c.y - p[i].y) * tx - (c.x - p[i].x) * ty;
            // Slow forward speed while the bar is more than 0.3 rad off, plus a pull back toward
            // the wire in proportion to d.
            float s = Math.abs(e) > 0.3 ? 0.05f : 0.6f, vx = s * tx + d / 8 * ty, vy = s * ty - d / 8 * tx;
            // Dividing by at least 1 only shortens long vectors, so the stick point stays within
            // hw of the knob centre.
            float len = Math.max(1, (float) Math.hypot(vx, vy)), x = k[0] + hw * vx / len, y = k[1] + hw * vy / len;
            // No button within 0.08 rad, the right button (index 1) when e is positive, otherwise
            // the left.
            int want = Math.abs(e) < 0.08 ? 0 : e > 0 ? 1 : 2;
            // Switching buttons lifts pointer 1 before pressing the new one, with the stick
            // pointer sent alongside each time.
            if (want != held && held != 0) touch(ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, x, y, bs[held][0], bs[held][1]);
            if (want != held && want != 0) touch(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, x, y, bs[want][0], bs[want][1]);
            held = want;
            touch(ACTION_MOVE, want == 0 ? new float[] {x, y} : new float[] {x, y, bs[want][0], bs[want][1]});
        }
        assertTrue(g.screenTexts().containsAll(asList("Distance: 50m", "1")));
        assertFalse(r.ended);
        for (int n = 0; !r.ended && n < 100; n++) touch(ACTION_MOVE, k[0], k[1] - hw); // up against the wire
        touch(ACTION_UP, k[0], k[1] - hw);
        assertTrue(r.ended && g.activity.inMenu);
        // Ending the run paid one coin on top of the 7 set at the start.
        assertEquals(8, g.activity.getTotalUserCoins());
        g.advance(2500);
        assertTrue(g.screenTexts().containsAll(asList("Zapped!", "Distance: " + r.distance)));
        g.tap(90, 240); // the panel's menu button
        assertEquals(1, g.activity.gameState);
        assertTrue(g.activity.arcadePage.j() && g.screenTexts().contains("8 Coins"));
    }

    @Test
    public void distanceFollowsTheCameraAndEvery50mRaisesTheLevel() {
        start();
        // Each row is pivot x in pixels, expected metres, expected level: 200 px more adds 25 m,
        // and the level reaches 2 at 100 m.
        for (int[] s : new int[][] {{880, 50, 1}, {1080, 75, 1}, {1280, 100, 2}}) {
            move(s[0], 520);
            g.advance(200);
            assertEquals(s[2], r.ringLevel);
            assertTrue(g.screenTexts().containsAll(asList("Distance: " + s[1] + "m", "" + s[2])));
        }
    }

    @Test
    public void theWireMayCrossTheBarButATouchOfAWeightEndsTheRun() {
        start();
        g.advance(1000);
        assertFalse(r.ended);
        float a = r.pivotBody.getAngle();
        float[] b = centre(r.leftButton);
        g.touch(ACTION_DOWN, b[0], b[1]);
        g.advance(200);
        g.touch(ACTION_UP, b[0], b[1]);
        g.advance(200);
        float a2 = r.pivotBody.getAngle();
        // A 200 ms press of the left button turns the bar by more than 0.1 rad in the negative
        // direction.
        assertTrue(a2 < a - 0.1);
        g.advance(300); // released: the spin stops
        assertEquals(a2, r.pivotBody.getAngle(), 0.01);
        b = centre(r.rightButton);
        g.touch(ACTION_DOWN, b[0], b[1]);
        // Holding the right button keeps turning until the run ends, giving it up to 3 s.
        for (int n = 0; !r.ended && n < 60; n++) g.advance(50);
        assertTrue(r.ended && g.activity.inMenu && r.pivotBody.getAngle() > a2 + 0.5);
    }

    @Test
    public void theCullingTimerKeepsTheTrackAroundTheCamera() {
        start();
        move(3000, 520);
        g.advance(1100);
        int shown = 0;
        // The window 2525..3475 is 3000 ± 475 around where the ring was set: inside it both j()
        // and the body's active flag must be true, outside both false.
        for (int i = 0; r.chainSegments[i].a() < 3475; i++) { // the pass stops at the first segment far ahead
            boolean near = r.chainSegments[i].a() > 2525;
            assertEquals(near, r.chainSegments[i].j());
            assertEquals(near, r.chainSegmentBodies[i].isActive());
            if (near) shown++;
        }
        assertTrue(shown > 10);
    }

    @Test
    public void backPausesAndThePanelResumesOrReplays() {
        start();
        Object hud = g.activity.camera.getHUD();
        g.back();
        // Back swaps the camera's HUD for the pause menu scene; play puts the saved HUD back.
        assertSame(r.pauseMenu.scene, g.activity.camera.getHUD());
        g.tap(400, 240); // play
        assertFalse(g.activity.inMenu);
        assertSame(hud, g.activity.camera.getHUD());
        g.back();
        g.tap(400, 90); // replay
        g.waitFor(() -> g.activity.electricRing != null && g.activity.electricRing != r && g.dialog() != null);
        // Replaying leaves the old game with no pivotBody.
        assertNull(r.pivotBody);
    }
}
