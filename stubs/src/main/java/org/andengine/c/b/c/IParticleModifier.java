// Stand-in for the engine's particle-modifier interface (readable name; the code never names it). Inert.
package org.andengine.c.b.c;

public interface IParticleModifier extends org.andengine.c.b.b.IParticleInitializer {}
