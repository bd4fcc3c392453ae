// Stand-in for the engine's RotationModifier (obfuscated org.andengine.c.a.q).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class q extends ValueModifier {
    public q(float duration, float from, float to) { super(duration, from, to); }

    @Override
    protected void onSetValue(c_2 item, float v) { item.d(v); }
}
