// Stand-in for the engine's Engine (readable name; the game only calls a(Scene) setScene on it). It holds the
// camera and the current scene, runs an update frame about every 16 ms on the main Looper (engine update
// handlers, then the camera with its HUD and chase entity, then the scene), and, attached as the game view's
// OnTouchListener, turns MotionEvents into touch events: camera coordinates for the HUD first, then scene
// coordinates for the scene.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.andengine.b.b.IUpdateHandler;

public class Engine implements View.OnTouchListener {
    public static class PointerTouchEvent extends org.andengine.input.a.a_2 {
        public final int pointerId;

        PointerTouchEvent(int action, float x, float y, int pointerId) {
            super(action, x, y);
            this.pointerId = pointerId;
        }
    }

    private final org.andengine.b.a.b camera;
    private final List<IUpdateHandler> updateHandlers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    private org.andengine.c.d.e scene;
    private boolean running;
    private long lastFrame;

    public Engine(org.andengine.b.a.b camera) { this.camera = camera; }

    public org.andengine.b.a.b getCamera() { return camera; }
    public org.andengine.c.d.e getScene() { return scene; }
    public void a(org.andengine.c.d.e scene) { this.scene = scene; }
    public void registerUpdateHandler(IUpdateHandler h) { updateHandlers.add(h); }

    public void start() {
        if (running) return;
        running = true;
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, 16);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(frame);
    }

    private void frame() {
        long now = SystemClock.uptimeMillis();
        onUpdate(Math.min(now - lastFrame, 100) / 1000f); // a long stall counts as 0.1 s
        lastFrame = now;
        if (running) handler.postDelayed(frame, 16);
    }

    public void onUpdate(float secondsElapsed) {
        for (IUpdateHandler h : new ArrayList<>(updateHandlers)) h.a_(secondsElapsed);
        camera.a_(secondsElapsed);
        if (scene != null) scene.a_(secondsElapsed);
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        int m = e.getActionMasked(), i = e.getActionIndex();
        if (m == MotionEvent.ACTION_MOVE) {
            for (int p = 0; p < e.getPointerCount(); p++) touch(view, PointerTouchEvent.ACTION_MOVE, e, p);
        } else if (m == MotionEvent.ACTION_DOWN || m == MotionEvent.ACTION_POINTER_DOWN) {
            touch(view, PointerTouchEvent.ACTION_DOWN, e, i);
        } else if (m == MotionEvent.ACTION_UP || m == MotionEvent.ACTION_POINTER_UP || m == MotionEvent.ACTION_CANCEL) {
            touch(view, PointerTouchEvent.ACTION_UP, e, i);
        }
        return true;
    }

    private void touch(View view, int action, MotionEvent e, int index) {
        int id = e.getPointerId(index);
        float x = e.getX(index) * camera.getWidth() / Math.max(view.getWidth(), 1);
        float y = e.getY(index) * camera.getHeight() / Math.max(view.getHeight(), 1);
        org.andengine.b.a.a.a_2 hud = camera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(new PointerTouchEvent(action, x, y, id))) return;
        if (scene != null) scene.onSceneTouchEvent(new PointerTouchEvent(action, camera.toSceneX(x), camera.toSceneY(y), id));
    }
}
