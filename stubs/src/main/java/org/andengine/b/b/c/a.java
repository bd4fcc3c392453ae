// Stand-in for the engine's ITimerCallback (obfuscated org.andengine.b.b.c.a): called when a TimerHandler's time has passed.
package org.andengine.b.b.c;

public interface a {
    void a(b timerHandler);
}
