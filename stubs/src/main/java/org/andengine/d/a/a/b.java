// Stand-in for the engine's PhysicsConnectorManager (obfuscated org.andengine.d.a.a.b): the world's connectors.
package org.andengine.d.a.a;

public class b extends java.util.ArrayList<a> {
    public a a(org.andengine.c.e.d shape) {
        for (a p : this) if (p.shape == shape) return p;
        return null;
    }
}
