// Stand-in for the engine's IShape (obfuscated org.andengine.c.e.d).
package org.andengine.c.e;

public interface d extends org.andengine.c.c_2, org.andengine.c.d.d {
    default float getWidth() { return 0; } // unscaled

    default float getHeight() { return 0; }
}
