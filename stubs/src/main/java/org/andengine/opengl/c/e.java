// Stand-in for the engine's TextureManager (obfuscated org.andengine.opengl.c.e): only passed around.
package org.andengine.opengl.c;

public class e {
}
