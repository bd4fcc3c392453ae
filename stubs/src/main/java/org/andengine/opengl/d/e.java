// Stand-in for the engine's VertexBufferObjectManager (obfuscated org.andengine.opengl.d.e): passed around only; nothing to manage without rendering.
package org.andengine.opengl.d;

public class e {
}
