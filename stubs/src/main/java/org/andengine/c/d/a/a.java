// Stand-in for the engine's AutoParallaxBackground (obfuscated org.andengine.c.d.a.a). Visual only: keeps its colour.
package org.andengine.c.d.a;

public class a extends Background {
    public a(float r, float g, float b, float parallaxChangePerSecond) { super(r, g, b); }

    public void a(f parallaxEntity) {} // attachParallaxEntity: drawing only
    public void b(float parallaxChangePerSecond) {} // drawing only
    public void a() {} // called once at teardown; nothing to release
}
