// Stand-in for the engine's TimerHandler (obfuscated org.andengine.b.b.c.b): calls back once its seconds have passed;
// without auto-reset it then waits for o() (reset), with auto-reset it fires every interval.
package org.andengine.b.b.c;

import org.andengine.b.b.IUpdateHandler;

public class b implements IUpdateHandler {
    private final float seconds;
    private final boolean autoReset;
    private final a callback;
    private float elapsed;
    private boolean fired;

    public b(float seconds, a callback) { this(seconds, false, callback); }

    public b(float seconds, boolean autoReset, a callback) {
        this.seconds = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    public void a_(float secondsElapsed) {
        if (autoReset) {
            for (elapsed += secondsElapsed; elapsed >= seconds; ) {
                elapsed -= seconds;
                callback.a(this);
            }
        } else if (!fired && (elapsed += secondsElapsed) >= seconds) {
            fired = true;
            callback.a(this);
        }
    }

    public void o() {
        fired = false;
        elapsed = 0;
    }
}
