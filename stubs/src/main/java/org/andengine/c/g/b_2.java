// Stand-in for the engine's Text (obfuscated org.andengine.c.g.b_2): keeps its text, size measured with the font.
package org.andengine.c.g;

import org.andengine.opengl.a.e;

public class b_2 extends org.andengine.c.e.RectangularShape {
    private final e mFont;
    private CharSequence mText;

    public b_2(float x, float y, e font, CharSequence text, org.andengine.opengl.d.e vbom) {
        super(x, y, 0, 0);
        mFont = font;
        a(text);
    }

    public void a(CharSequence text) { // setText
        mText = text;
        String[] lines = text.toString().split("\n", -1);
        mWidth = 0;
        for (String line : lines) mWidth = Math.max(mWidth, mFont.getStringWidth(line));
        mHeight = lines.length * mFont.getLineHeight();
    }

    public CharSequence getText() { return mText; }
}
