// Stand-in for the engine's SpriteBackground (obfuscated org.andengine.c.d.a.g). Visual only.
package org.andengine.c.d.a;

public class g extends Background {
    public g(org.andengine.c.f.e sprite) { super(0, 0, 0); }
}
