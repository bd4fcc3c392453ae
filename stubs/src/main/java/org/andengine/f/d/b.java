// Stand-in for the engine's ColorUtils (obfuscated org.andengine.f.d.b): packs RGBA (0..1) into one float as ABGR bytes.
package org.andengine.f.d;

public class b {
    public static float c(float r, float g, float b, float a) {
        int abgr = (int) (a * 255) << 24 | (int) (b * 255) << 16 | (int) (g * 255) << 8 | (int) (r * 255);
        return Float.intBitsToFloat(abgr & 0xFEFFFFFF); // clear the lowest exponent bit so the value is never NaN
    }
}
