/*
 * Shape that, in its per-frame a() after the base step, checks p() against 1512. When p() is past
 * 1512, it calls camera.a(null), moves the camera with b(400, -250), calls its own c(-250), and
 * passes itself back to camera.a.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class WrapAroundSprite extends org.andengine.c.c.g {
    final MainActivity activity;

    WrapAroundSprite(final MainActivity act, final float pX, final float pY,
                     final float pWidth, final float pHeight,
                     final org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
        activity = act;
    }

    @Override
    protected void a(final float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        if (p() > 1512f) {
            activity.camera.a((c_2) null);
            activity.camera.b(400f,-250f);
            c(-250f);
            activity.camera.a(this);
        }
    }
}
