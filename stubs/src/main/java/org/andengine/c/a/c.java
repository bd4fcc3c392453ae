// Stand-in for the engine's DelayModifier (obfuscated org.andengine.c.a.c).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class c extends EntityModifier {
    public c(float duration) { super(duration); }
}
