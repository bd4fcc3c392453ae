// Stand-in for the engine's SkewModifier (obfuscated org.andengine.c.a.u).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class u extends ValueModifier {
    public u(float duration, float from, float to) { super(duration, from, to); }

    @Override
    protected void onSetValue(c_2 item, float v) { item.i(v); }
}
