/*
 * Subclass of org.andengine.c.f.e that adds public targetX, targetY, homeX and homeY fields. The
 * constructor leaves them at 0 and passes only the position, region and manager to the superclass.
 */
package com.velmevel.sugarmonstermini;

public class ScalableSprite extends org.andengine.c.f.e {
    public float targetX;
    public float targetY;
    public float homeX;
    public float homeY;
    public ScalableSprite (final float x, final float y, final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
    super(x,y,pTextureRegion, pVertexBufferObjectManager);
       }
}
