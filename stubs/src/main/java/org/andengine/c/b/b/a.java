// Stand-in for the engine's AccelerationParticleInitializer (obfuscated org.andengine.c.b.b.a). Inert.
package org.andengine.c.b.b;

public class a implements IParticleInitializer {
    public a(float accelerationX, float accelerationY) {}
}
