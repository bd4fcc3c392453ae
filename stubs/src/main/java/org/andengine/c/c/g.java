// Stand-in for the engine's Rectangle (obfuscated org.andengine.c.c.g).
package org.andengine.c.c;

public class g extends org.andengine.c.e.RectangularShape {
    public g(float x, float y, float width, float height, org.andengine.opengl.d.e vbom) { super(x, y, width, height); }
}
