// Stand-in for the engine's AnimatedSprite.IAnimationListener (obfuscated org.andengine.c.f.b_2).
package org.andengine.c.f;

public interface b_2 {
    void a(a_2 sprite, int initialLoopCount); // started
    void a(a_2 sprite, int oldFrameIndex, int newFrameIndex); // frame changed
    void b(a_2 sprite, int remainingLoopCount, int initialLoopCount); // loop finished
    void a(a_2 sprite); // finished
}
