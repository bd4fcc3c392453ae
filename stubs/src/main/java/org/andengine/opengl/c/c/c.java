// Stand-in for the engine's ITiledTextureRegion (obfuscated org.andengine.opengl.c.c.c): b()/c() give one tile's size.
package org.andengine.opengl.c.c;

public interface c extends b {
    int getTileCount();
}
