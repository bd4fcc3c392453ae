// Stand-in for the engine's background base (readable name; the code never names it). Visual only: keeps its colour.
package org.andengine.c.d.a;

public class Background {
    protected float mRed, mGreen, mBlue;

    public Background(float r, float g, float b) { mRed = r; mGreen = g; mBlue = b; }

    public float[] getColor() { return new float[] {mRed, mGreen, mBlue}; }
}
