// Stand-in for the engine's BaseOnScreenControl (obfuscated org.andengine.b.a.a.a.c): the HUD type the control
// listener is told about.
package org.andengine.b.a.a.a;

public abstract class c extends org.andengine.b.a.a.a_2 {
}
