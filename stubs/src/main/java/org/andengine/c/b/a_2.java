// Stand-in for the engine's ParticleSystem (obfuscated org.andengine.c.b.a_2). Inert: spawns nothing.
package org.andengine.c.b;

public class a_2 extends org.andengine.c.Entity {
    public a_2(org.andengine.c.b.a.IParticleEmitter emitter, float rateMin, float rateMax, int maxParticles,
            org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {}

    public void a(int srcBlend, int dstBlend) {} // setBlendFunction
    public void a(org.andengine.c.b.b.IParticleInitializer initializer) {}
    public void a(org.andengine.c.b.c.IParticleModifier modifier) {}
    public void e(boolean enabled) {} // setParticlesSpawnEnabled
}
