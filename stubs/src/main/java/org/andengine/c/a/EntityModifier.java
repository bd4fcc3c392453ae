// Stand-in for the engine's entity-modifier base (readable name; the code never names it).
// Advances by the seconds given; b(Object) on the first update, a(Object) when finished.
package org.andengine.c.a;

import org.andengine.c.Entity;
import org.andengine.c.c_2;

public abstract class EntityModifier implements i {
    protected final float mDuration;
    protected float mElapsed;
    private boolean mStarted, mFinished;

    protected EntityModifier(float duration) { mDuration = duration; }

    protected void a(Object item) { a((c_2) item); } // onModifierFinished entry point
    protected void a(c_2 item) {}
    protected void b(Object item) {} // onModifierStarted

    public void c() { mElapsed = 0; mStarted = mFinished = false; }

    public boolean isFinished() { return mFinished; }

    public float update(float secondsElapsed, c_2 item) {
        if (mFinished) return 0;
        if (!mStarted) { mStarted = true; b((Object) item); }
        float used = advance(secondsElapsed, item);
        if (done()) {
            mFinished = true;
            if (item instanceof Entity) ((Entity) item).unregisterEntityModifier(this);
            a((Object) item);
        }
        return used;
    }

    protected float advance(float secondsElapsed, c_2 item) {
        float used = Math.min(secondsElapsed, mDuration - mElapsed);
        mElapsed = used < secondsElapsed ? mDuration : mElapsed + used;
        onProgress(item, mDuration > 0 ? mElapsed / mDuration : 1);
        return Math.max(used, 0);
    }

    protected boolean done() { return mElapsed >= mDuration; }

    protected void onProgress(c_2 item, float t) {}
}
