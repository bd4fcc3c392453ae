// Stand-in for the engine's ScaleParticleModifier (obfuscated org.andengine.c.b.c.f). Inert.
package org.andengine.c.b.c;

public class f implements IParticleModifier {
    public f(float fromTime, float toTime, float fromScale, float toScale) {}
}
