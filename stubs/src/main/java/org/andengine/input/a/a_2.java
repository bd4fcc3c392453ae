// Stand-in for the engine's TouchEvent (obfuscated org.andengine.input.a.a_2).
package org.andengine.input.a;

/**
 * Any other action code matches none of the three tests.
 */
public class a_2 {
    public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2;
    private final int mAction;
    private final float mX, mY;

    public a_2(int action, float sceneX, float sceneY) { mAction = action; mX = sceneX; mY = sceneY; }

    public float b() { return mX; }

    public float c() { return mY; }

    public boolean f() { return mAction == ACTION_DOWN; }

    public boolean g() { return mAction == ACTION_UP; }

    public boolean h() { return mAction == ACTION_MOVE; }
}
