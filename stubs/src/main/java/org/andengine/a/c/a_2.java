// Stand-in for the engine's Sound (obfuscated org.andengine.a.c.a_2): silent; b(float) sets the rate.
package org.andengine.a.c;

public class a_2 extends org.andengine.a.AudioEntity {
    public void b(float rate) { setRate(rate); }
}
