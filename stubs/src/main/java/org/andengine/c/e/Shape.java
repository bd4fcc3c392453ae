// Stand-in for the engine's Shape base class (readable name; the code never names it).
package org.andengine.c.e;

public abstract class Shape extends org.andengine.c.Entity implements d {
    protected Shape(float x, float y) { super(x, y); }

    public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) { return false; }

    public void a(int srcBlend, int dstBlend) {} // setBlendFunction: rendering only

    public boolean contains(float sceneX, float sceneY) {
        float[] l = sceneToLocal(sceneX, sceneY);
        return l[0] >= 0 && l[1] >= 0 && l[0] <= getWidth() && l[1] <= getHeight();
    }
}
