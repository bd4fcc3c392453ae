// Stand-in for the engine's ITouchArea (obfuscated org.andengine.c.d.d).
package org.andengine.c.d;

public interface d {
    boolean a(org.andengine.input.a.a_2 event, float localX, float localY); // onAreaTouched

    default boolean contains(float sceneX, float sceneY) { return false; }

    default float[] sceneToLocal(float sceneX, float sceneY) { return new float[] {sceneX, sceneY}; }
}
