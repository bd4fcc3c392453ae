// Stand-in for the engine's FadeInModifier (obfuscated org.andengine.c.a.g).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class g extends a {
    public g(float duration) { super(duration, 0, 1); }
}
