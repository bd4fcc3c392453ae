// Stand-in for the engine's Music (obfuscated org.andengine.a.b.a_2): silent; k() isPlaying.
package org.andengine.a.b;

public class a_2 extends org.andengine.a.AudioEntity {
    public boolean k() { return isPlaying(); }
}
