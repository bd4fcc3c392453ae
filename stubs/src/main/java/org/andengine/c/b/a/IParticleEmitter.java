// Stand-in for the engine's particle-emitter interface (readable name; the code never names it). Inert.
package org.andengine.c.b.a;

public interface IParticleEmitter {}
