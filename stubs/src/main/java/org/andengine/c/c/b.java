// Stand-in for the engine's Line (obfuscated org.andengine.c.c.b); its position is the first end point.
package org.andengine.c.c;

public class b extends org.andengine.c.e.Shape {
    private final float mDX, mDY;

    public b(float x1, float y1, float x2, float y2, org.andengine.opengl.d.e vbom) {
        super(x1, y1);
        mDX = x2 - x1;
        mDY = y2 - y1;
    }

    public float a() { return getX1(); }
    public void k(float width) {} // setLineWidth: rendering only
    public float getX1() { return n(); }
    public float getY1() { return p(); }
    public float getX2() { return n() + mDX; }
    public float getY2() { return p() + mDY; }
}
