// Stand-in for the engine's IAnalogOnScreenControlListener (obfuscated org.andengine.b.a.a.a.b).
package org.andengine.b.a.a.a;

public interface b {
    void a(a control); // onControlClick (never sent: click detection is off)

    void a(c control, float valueX, float valueY); // knob offset, each -1..1
}
