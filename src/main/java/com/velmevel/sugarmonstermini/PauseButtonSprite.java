/*
 * Touchable sprite like GuardedPauseButtonSprite but with no leftArrowSprite check. On an f()
 * event it sets touchHeld, and on level 1 it moves to level 2, shows page 2 and plays effect 15.
 * On a g() event it reshows the current page unless touchHeld was set, in which case it only
 * clears the flag.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class PauseButtonSprite extends org.andengine.c.f.e {
    final MainActivity activity;

    PauseButtonSprite(final MainActivity a, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        activity=a;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if(pSceneTouchEvent.f()) {
            activity.touchHeld = true;

            // Only level 1 advances. A second f() press on level 2 sets touchHeld and nothing
            // else.
            if(activity.currentLevel==1){
                activity.currentLevel=2;
                activity.showArcadePage(2);
                activity.playEffect((short) 15);
            }
        }else if(pSceneTouchEvent.g()){
            if(!activity.touchHeld) {
                activity.touchCancelled=false;
                activity.showArcadePage(activity.currentLevel);
            }else
                activity.touchHeld = false;
        } else
            return false;

        return true;
    }
}
