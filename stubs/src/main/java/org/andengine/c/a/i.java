// Stand-in for the engine's IEntityModifier (obfuscated org.andengine.c.a.i).
package org.andengine.c.a;

import org.andengine.c.c_2;

public interface i {
    void c(); // reset

    float update(float secondsElapsed, c_2 item); // returns the seconds used

    boolean isFinished();
}
