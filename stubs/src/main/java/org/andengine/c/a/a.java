// Stand-in for the engine's AlphaModifier (obfuscated org.andengine.c.a.a).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class a extends ValueModifier {
    public a(float duration, float from, float to) { super(duration, from, to); }

    @Override
    protected void onSetValue(c_2 item, float v) { item.j(v); }
}
