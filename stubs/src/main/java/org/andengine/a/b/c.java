// Stand-in for the engine's MusicManager (obfuscated org.andengine.a.b.c): only passed around.
package org.andengine.a.b;

public class c {
}
