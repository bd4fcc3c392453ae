// Stand-in for the engine's Sprite (obfuscated org.andengine.c.f.e): keeps its region; size from the region or given.
package org.andengine.c.f;

public class e extends org.andengine.c.e.RectangularShape {
    private final org.andengine.opengl.c.c.b mRegion;
    private boolean mFlippedHorizontal;

    public e(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
        this(x, y, region.b(), region.c(), region, vbom);
    }

    public e(float x, float y, float width, float height, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
        super(x, y, width, height);
        mRegion = region;
    }

    public void f(boolean flipped) { mFlippedHorizontal = flipped; } // setFlippedHorizontal
    public org.andengine.opengl.c.c.b getTextureRegion() { return mRegion; }
}
