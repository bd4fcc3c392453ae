// Stand-in for the engine's AlphaParticleModifier (obfuscated org.andengine.c.b.c.a). Inert.
package org.andengine.c.b.c;

public class a implements IParticleModifier {
    public a(float fromTime, float toTime, float fromAlpha, float toAlpha) {}
}
