// Stand-in for the engine's update-handler interface (readable name; the code never names it).
package org.andengine.b.b;

public interface IUpdateHandler {
    void a_(float secondsElapsed); // onUpdate
    void o(); // reset
}
