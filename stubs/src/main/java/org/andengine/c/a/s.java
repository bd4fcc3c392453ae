// Stand-in for the engine's SequenceEntityModifier (obfuscated org.andengine.c.a.s).
package org.andengine.c.a;

import org.andengine.c.c_2;

/**
 * Finished once the index passes the last modifier; c() rewinds the index and resets each one.
 */
public class s extends EntityModifier {
    private final i[] mModifiers;
    private int mIndex;

    public s(i... modifiers) { super(0); mModifiers = modifiers; }

    @Override // one after another; leftover time carries over
    protected float advance(float secondsElapsed, c_2 item) {
        float left = secondsElapsed;
        while (mIndex < mModifiers.length) {
            left -= mModifiers[mIndex].update(left, item);
            if (!mModifiers[mIndex].isFinished()) break;
            mIndex++;
        }
        return secondsElapsed - left;
    }

    @Override
    protected boolean done() { return mIndex >= mModifiers.length; }

    @Override
    public void c() { super.c(); mIndex = 0; for (i m : mModifiers) m.c(); }
}
