// Stand-in for the engine's SoundFactory (obfuscated org.andengine.a.c.b): every sound loads silent, a missing file too.
package org.andengine.a.c;

import android.content.Context;
import java.io.IOException;

public class b {
    public static a_2 a(c soundManager, Context context, String assetPath) throws IOException {
        return new a_2();
    }
}
