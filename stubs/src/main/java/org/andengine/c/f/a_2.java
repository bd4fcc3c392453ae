// Stand-in for the engine's AnimatedSprite (obfuscated org.andengine.c.f.a_2): steps frames by their ms durations.
package org.andengine.c.f;

/**
 * One update may step several frames; a zero duration holds its frame forever and an empty list
 * never starts. Passing the last frame reports loop count -1 when looping, 0 otherwise, and stops
 * only a non-looping run.
 */
public class a_2 extends f {
    private long[] mDurations;
    private int[] mFrames;
    private boolean mLoop, mRunning, mStartNotified;
    private int mFrame;
    private float mMs;
    private b_2 mListener;

    public a_2(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) { super(x, y, region, vbom); }

    public boolean a() { return mRunning; } // isAnimationRunning
    public void b() { mRunning = false; } // stopAnimation

    public void a(long[] frameDurationsMs, int[] frames, boolean loop) { animate(frameDurationsMs, frames, loop, null); }

    public void a(long frameDurationMs, boolean loop, b_2 listener) { // all tiles in order
        int n = getTileCount();
        long[] d = new long[n];
        int[] fr = new int[n];
        for (int k = 0; k < n; k++) { d[k] = frameDurationMs; fr[k] = k; }
        animate(d, fr, loop, listener);
    }

    private void animate(long[] durations, int[] frames, boolean loop, b_2 listener) {
        mDurations = durations; mFrames = frames; mLoop = loop; mListener = listener;
        mFrame = 0; mMs = 0; mStartNotified = false;
        mRunning = frames.length > 0;
        if (mRunning) b(frames[0]);
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (!mRunning) return;
        int loops = mLoop ? -1 : 0;
        if (!mStartNotified) { mStartNotified = true; if (mListener != null) mListener.a(this, loops); }
        mMs += secondsElapsed * 1000;
        while (mRunning && mDurations[mFrame] > 0 && mMs >= mDurations[mFrame]) {
            mMs -= mDurations[mFrame];
            int old = mFrame;
            if (mFrame + 1 < mFrames.length) mFrame++;
            else {
                if (mListener != null) mListener.b(this, loops, loops);
                if (!mLoop) { mRunning = false; if (mListener != null) mListener.a(this); return; }
                mFrame = 0;
            }
            b(mFrames[mFrame]);
            if (mListener != null && old != mFrame) mListener.a(this, old, mFrame);
        }
    }
}
