// Stand-in for the engine's ITextureRegion (obfuscated org.andengine.opengl.c.c.b): b() width, c() height in pixels.
package org.andengine.opengl.c.c;

public interface b {
    float b();
    float c();
}
