// Stand-in for the engine's DrawMode (obfuscated org.andengine.c.c.d).
package org.andengine.c.c;

public enum d { TRIANGLES }
