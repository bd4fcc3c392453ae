// Stand-in for the engine's FadeOutModifier (obfuscated org.andengine.c.a.h).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class h extends a {
    public h(float duration) { super(duration, 1, 0); }
}
