// Stand-in for the engine's MathUtils (obfuscated org.andengine.f.g.a): b(degrees) gives radians.
package org.andengine.f.g;

public class a {
    public static float b(float degrees) { return (float) Math.toRadians(degrees); }
}
