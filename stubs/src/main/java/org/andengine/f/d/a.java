// Stand-in for the engine's Color (obfuscated org.andengine.f.d.a): red, green, blue, alpha in 0..1.
package org.andengine.f.d;

/**
 * Holds components as given, unclamped; the three-argument form makes alpha 1.
 */
public class a {
    public static final a a = new a(1, 1, 1), b_3 = new a(0, 0, 0), c = new a(1, 0, 0), d = new a(1, 1, 0),
            e = new a(0, 1, 0), g = new a(0, 0, 1), h = new a(1, 0, 1), i = new a(0, 0, 0, 0);
    private final float red, green, blue, alpha;

    public a(float r, float g, float b) { this(r, g, b, 1); }

    public a(float r, float g, float b, float alpha) { red = r; green = g; blue = b; this.alpha = alpha; }

    public float a() { return red; }
    public float b() { return green; }
    public float c() { return blue; }
    public float getAlpha() { return alpha; }
}
