// Stand-in for the engine's MoveYModifier (obfuscated org.andengine.c.a.o).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class o extends ValueModifier {
    public o(float duration, float fromY, float toY) { super(duration, fromY, toY); }

    @Override
    protected void onSetValue(c_2 item, float v) { item.b(item.n(), v); }
}
