// Stand-in for the engine's particle-initializer interface (readable name; the code never names it). Inert.
package org.andengine.c.b.b;

public interface IParticleInitializer {}
