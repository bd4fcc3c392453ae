// Stand-in for the engine's TiledSprite (obfuscated org.andengine.c.f.f): keeps its tile index.
package org.andengine.c.f;

public class f extends e {
    private int mTileIndex;

    public f(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) { super(x, y, region, vbom); }

    public void b(int tileIndex) { mTileIndex = tileIndex; } // setCurrentTileIndex
    public int Y() { return mTileIndex; } // getCurrentTileIndex
    public int getTileCount() { return ((org.andengine.opengl.c.c.c) getTextureRegion()).getTileCount(); }
}
