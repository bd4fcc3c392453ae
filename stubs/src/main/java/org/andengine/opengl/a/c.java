// Stand-in for the engine's FontManager (obfuscated org.andengine.opengl.a.c): only passed around.
package org.andengine.opengl.a;

public class c {
}
