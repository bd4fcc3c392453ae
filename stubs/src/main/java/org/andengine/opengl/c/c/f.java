// Stand-in for the engine's TiledTextureRegion (obfuscated org.andengine.opengl.c.c.f): a texture cut into
// columns x rows tiles; b()/c() give one tile's size.
package org.andengine.opengl.c.c;

public class f implements c {
    private final float tileWidth, tileHeight;
    private final int tileCount;

    public f(org.andengine.opengl.c.a_2 texture, int columns, int rows) {
        tileWidth = (float) texture.getWidth() / columns;
        tileHeight = (float) texture.getHeight() / rows;
        tileCount = columns * rows;
    }

    public float b() { return tileWidth; }
    public float c() { return tileHeight; }
    public int getTileCount() { return tileCount; }
}
