// Stand-in for the engine's ScaleModifier (obfuscated org.andengine.c.a.r).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class r extends EntityModifier {
    private final float mFromX, mToX, mFromY, mToY;

    public r(float duration, float from, float to) { this(duration, from, to, from, to); }

    public r(float duration, float fromX, float toX, float fromY, float toY) {
        super(duration);
        mFromX = fromX; mToX = toX; mFromY = fromY; mToY = toY;
    }

    @Override
    protected void onProgress(c_2 item, float t) {
        item.e(mFromX + (mToX - mFromX) * t);
        item.f(mFromY + (mToY - mFromY) * t);
    }
}
