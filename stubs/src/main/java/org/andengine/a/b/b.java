// Stand-in for the engine's MusicFactory (obfuscated org.andengine.a.b.b): every music loads silent, a missing file too.
package org.andengine.a.b;

import android.content.Context;
import java.io.IOException;

public class b {
    public static a_2 a(c musicManager, Context context, String assetPath) throws IOException {
        return new a_2();
    }
}
