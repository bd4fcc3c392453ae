// Stand-in for the engine's SmoothCamera (obfuscated org.andengine.b.a.c): d(zoom) moves the zoom factor toward the
// target by at most maxZoomFactorChange per second; e(zoom) sets it at once.
package org.andengine.b.a;

public class c extends b {
    private final float maxZoomFactorChange;
    private float targetZoom = 1;

    public c(float x, float y, float width, float height, float maxZoomFactorChange) {
        super(x, y, width, height);
        this.maxZoomFactorChange = maxZoomFactorChange;
    }

    public void d(float zoomFactor) { targetZoom = zoomFactor; }
    public void e(float zoomFactor) { targetZoom = zoom = zoomFactor; }

    @Override
    public void a_(float secondsElapsed) {
        float step = maxZoomFactorChange * secondsElapsed;
        zoom += Math.max(-step, Math.min(step, targetZoom - zoom));
        super.a_(secondsElapsed);
    }
}
