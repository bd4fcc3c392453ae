// Stand-in for the engine's Font (obfuscated org.andengine.opengl.a.a_2): measures text from the font's size,
// as a monospaced font (each glyph 0.6 of the size wide, lines 1.2 of it apart), so sizes don't depend on the host's graphics.
package org.andengine.opengl.a;

import android.graphics.Typeface;

public class a_2 implements e {
    private final float size;

    public a_2(c fontManager, org.andengine.opengl.c.a_2 texture, Typeface typeface, float size, boolean antialias,
            org.andengine.f.d.a color) {
        this.size = size;
    }

    public float getStringWidth(CharSequence s) { return 0.6f * size * s.length(); }
    public float getLineHeight() { return 1.2f * size; }
    public void a(char... chars) {}
    public void d() {}
    public void e() {}
}
