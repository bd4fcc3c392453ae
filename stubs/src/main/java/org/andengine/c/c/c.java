// Stand-in for the engine's Mesh (obfuscated org.andengine.c.c.c): vertices are only drawn, so not kept.
package org.andengine.c.c;

public class c extends org.andengine.c.e.Shape {
    public c(float x, float y, float[] vertices, int vertexCount, d drawMode, org.andengine.opengl.d.e vbom) { super(x, y); }
}
