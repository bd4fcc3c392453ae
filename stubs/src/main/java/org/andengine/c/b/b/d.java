// Stand-in for the engine's GravityParticleInitializer (obfuscated org.andengine.c.b.b.d). Inert.
package org.andengine.c.b.b;

public class d implements IParticleInitializer {
    public d() {}
}
