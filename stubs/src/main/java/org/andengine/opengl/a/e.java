// Stand-in for the engine's IFont (obfuscated org.andengine.opengl.a.e): measures text.
package org.andengine.opengl.a;

public interface e {
    float getStringWidth(CharSequence s);
    float getLineHeight();
}
