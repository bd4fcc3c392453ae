// Stand-in for the engine's RectangularShape (readable name; the code never names it).
package org.andengine.c.e;

public abstract class RectangularShape extends Shape {
    protected float mWidth, mHeight;

    protected RectangularShape(float x, float y, float width, float height) {
        super(x, y);
        mWidth = width;
        mHeight = height;
    }

    public float c() { return mWidth; } // base width
    public float d() { return mHeight; } // base height
    public float e() { return mWidth; } // width
    public float f() { return mHeight; } // height
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
}
