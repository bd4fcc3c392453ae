// Stand-in for the engine's TextureOptions (obfuscated org.andengine.opengl.c.f): b = bilinear; no effect without rendering.
package org.andengine.opengl.c;

public class f {
    public static final f b = new f();
}
