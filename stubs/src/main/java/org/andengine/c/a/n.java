// Stand-in for the engine's MoveXModifier (obfuscated org.andengine.c.a.n).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class n extends ValueModifier {
    public n(float duration, float fromX, float toX) { super(duration, fromX, toX); }

    @Override
    protected void onSetValue(c_2 item, float v) { item.b(v, item.p()); }
}
