// Stand-in for the engine's VelocityParticleInitializer (obfuscated org.andengine.c.b.b.f). Inert.
package org.andengine.c.b.b;

public class f implements IParticleInitializer {
    public f(float velocityX, float velocityY) {}
}
