// Stand-in for the engine's ITexture (obfuscated org.andengine.opengl.c.a_2): a size in pixels; g() unloads.
package org.andengine.opengl.c;

public interface a_2 {
    int getWidth();
    int getHeight();
    void g();
}
