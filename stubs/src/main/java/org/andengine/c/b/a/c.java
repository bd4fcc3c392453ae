// Stand-in for the engine's PointParticleEmitter (obfuscated org.andengine.c.b.a.c). Inert.
package org.andengine.c.b.a;

public class c implements IParticleEmitter {
    public c(float x, float y) {}

    public void b(float x) {} // setCenterX
    public void o() {} // reset
}
