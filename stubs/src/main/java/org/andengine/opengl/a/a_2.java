// Stand-in for the engine's Font (obfuscated org.andengine.opengl.a.a_2): measures text with an android Paint
// of the font's size and typeface.
package org.andengine.opengl.a;

import android.graphics.Paint;
import android.graphics.Typeface;

public class a_2 implements e {
    private final Paint paint = new Paint();

    public a_2(c fontManager, org.andengine.opengl.c.a_2 texture, Typeface typeface, float size, boolean antialias,
            org.andengine.f.d.a color) {
        paint.setTypeface(typeface);
        paint.setTextSize(size);
        paint.setAntiAlias(antialias);
    }

    public float getStringWidth(CharSequence s) { return paint.measureText(s, 0, s.length()); }
    public float getLineHeight() { return paint.getFontSpacing(); }
    public void a(char... chars) {}
    public void d() {}
    public void e() {}
}
