// Stand-in for the engine's TextureRegion (obfuscated org.andengine.opengl.c.c.d): the whole of a texture.
package org.andengine.opengl.c.c;

public class d implements b {
    private final float width, height;

    public d(org.andengine.opengl.c.a_2 texture) {
        width = texture.getWidth();
        height = texture.getHeight();
    }

    public float b() { return width; }
    public float c() { return height; }
}
