// Stand-in for the engine's ParallelEntityModifier (obfuscated org.andengine.c.a.p).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class p extends EntityModifier {
    private final i[] mModifiers;

    public p(i... modifiers) { super(0); mModifiers = modifiers; }

    @Override // all at once; ends with the longest
    protected float advance(float secondsElapsed, c_2 item) {
        float used = 0;
        for (i m : mModifiers) used = Math.max(used, m.update(secondsElapsed, item));
        return used;
    }

    @Override
    protected boolean done() {
        for (i m : mModifiers) if (!m.isFinished()) return false;
        return true;
    }

    @Override
    public void c() { super.c(); for (i m : mModifiers) m.c(); }
}
