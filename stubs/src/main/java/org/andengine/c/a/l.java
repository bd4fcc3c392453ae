// Stand-in for the engine's LoopEntityModifier (obfuscated org.andengine.c.a.l).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class l extends EntityModifier {
    private final i mModifier;
    private final int mCount; // -1: for ever
    private int mLoops;

    public l(i modifier) { this(modifier, -1); }

    public l(i modifier, int count) { super(0); mModifier = modifier; mCount = count; }

    @Override // reruns the modifier, reset between loops
    protected float advance(float secondsElapsed, c_2 item) {
        float left = secondsElapsed;
        while (!done()) {
            float used = mModifier.update(left, item);
            left -= used;
            if (!mModifier.isFinished()) break;
            mLoops++;
            if (!done()) mModifier.c();
            if (used <= 0) break;
        }
        return secondsElapsed - left;
    }

    @Override
    protected boolean done() { return mCount >= 0 && mLoops >= mCount; }

    @Override
    public void c() { super.c(); mLoops = 0; mModifier.c(); }
}
