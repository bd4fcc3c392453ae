// Stand-in for the engine's textured polygon (obfuscated org.andengine.c.c.l): outline and region are only drawn, so not kept.
package org.andengine.c.c;

public class l extends org.andengine.c.e.Shape {
    public l(float x, float y, float[] xs, float[] ys, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
        super(x, y);
    }
}
