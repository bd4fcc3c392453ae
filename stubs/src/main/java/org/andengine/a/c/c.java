// Stand-in for the engine's SoundManager (obfuscated org.andengine.a.c.c): only passed around.
package org.andengine.a.c;

public class c {
}
