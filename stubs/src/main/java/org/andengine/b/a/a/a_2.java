// Stand-in for the engine's HUD (obfuscated org.andengine.b.a.a.a_2): a Scene in camera coordinates, updated and
// touched before the game scene.
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.d.e {
}
