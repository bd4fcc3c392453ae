// Stand-in for the engine's ExpireParticleModifier (obfuscated org.andengine.c.b.c.d). Inert.
package org.andengine.c.b.c;

public class d implements IParticleModifier {
    public d(float lifeTime) {}
}
