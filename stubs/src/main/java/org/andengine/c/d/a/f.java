// Stand-in for the engine's ParallaxBackground.ParallaxEntity (obfuscated org.andengine.c.d.a.f). Visual only.
package org.andengine.c.d.a;

public class f {
    public f(float parallaxFactor, org.andengine.c.c_2 entity) {}
}
