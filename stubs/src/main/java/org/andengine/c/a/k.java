// Stand-in for the engine's JumpModifier (obfuscated org.andengine.c.a.k).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class k extends EntityModifier {
    private final float mFromX, mToX, mFromY, mToY, mHeight;

    public k(float duration, float fromX, float toX, float fromY, float toY, float jumpHeight) {
        super(duration);
        mFromX = fromX; mToX = toX; mFromY = fromY; mToY = toY; mHeight = jumpHeight;
    }

    @Override // linear move plus an arc of the given height on y (y down)
    protected void onProgress(c_2 item, float t) {
        item.b(mFromX + (mToX - mFromX) * t, mFromY + (mToY - mFromY) * t - 4 * mHeight * t * (1 - t));
    }
}
