// Stand-in for the engine's BitmapTextureAtlas (obfuscated org.andengine.opengl.c.a.a.a_2): keeps its size;
// fromAsset takes the size of an asset image (a missing file gives the fallback size).
package org.andengine.opengl.c.a.a;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;

public class a_2 implements org.andengine.opengl.c.a_2 {
    private final int width, height;

    public a_2(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options) {
        this.width = width;
        this.height = height;
    }

    public static a_2 fromAsset(AssetManager assets, String path, int fallbackWidth, int fallbackHeight) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = assets.open(path)) {
            BitmapFactory.decodeStream(in, null, o);
        } catch (IOException e) {
            o.outWidth = -1;
        }
        return o.outWidth > 0 ? new a_2(null, o.outWidth, o.outHeight, null) : new a_2(null, fallbackWidth, fallbackHeight, null);
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void g() {}
}
