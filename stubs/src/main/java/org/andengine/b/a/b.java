// Stand-in for the engine's Camera (obfuscated org.andengine.b.a.b): a width x height view of the scene around a
// centre, with a zoom factor, a HUD, and an entity whose centre it follows on each update.
package org.andengine.b.a;

import org.andengine.c.c_2;

public class b implements org.andengine.b.b.IUpdateHandler {
    private final float width, height;
    private float centerX, centerY;
    protected float zoom = 1;
    private org.andengine.b.a.a.a_2 hud;
    private c_2 chaseEntity;

    public b(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
        b(x + width / 2, y + height / 2);
    }

    public void a(org.andengine.b.a.a.a_2 hud) { this.hud = hud; }
    public void a(c_2 entity) { chaseEntity = entity; }
    public void b(float x, float y) { centerX = x; centerY = y; }
    public float j() { return centerX; }
    public float k() { return centerY; }

    public org.andengine.b.a.a.a_2 getHUD() { return hud; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getZoomFactor() { return zoom; }
    public float toSceneX(float cameraX) { return centerX + (cameraX - width / 2) / zoom; }
    public float toSceneY(float cameraY) { return centerY + (cameraY - height / 2) / zoom; }

    public void a_(float secondsElapsed) {
        if (hud != null) hud.a_(secondsElapsed);
        if (chaseEntity != null) {
            boolean shape = chaseEntity instanceof org.andengine.c.e.d;
            float w = shape ? ((org.andengine.c.e.d) chaseEntity).getWidth() : 0;
            float h = shape ? ((org.andengine.c.e.d) chaseEntity).getHeight() : 0;
            b(chaseEntity.n() + w / 2, chaseEntity.p() + h / 2);
        }
    }

    public void o() {}
}
