/*
 * Touchable sprite that reacts only while activity.leftArrowSprite.j() is true and returns false
 * otherwise. When the event's f() is true, it sets touchHeld, and on level 2 it switches to level
 * 1, shows that arcade page and plays effect 15. When the event's g() is true, it either clears
 * touchHeld or reshows the current page.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class GuardedPauseButtonSprite extends org.andengine.c.f.e {
    final MainActivity activity;

    GuardedPauseButtonSprite(final MainActivity a, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        activity=a;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if(activity.leftArrowSprite.j()){
            if(pSceneTouchEvent.f()) {
                activity.touchHeld = true;

                // Only level 2 moves to level 1 here. On level 1 this branch changes nothing
                // except touchHeld.
                if(activity.currentLevel==2){
                    activity.currentLevel=1;
                    activity.showArcadePage(1);
                    activity.playEffect((short) 15);
                }
            }else if(pSceneTouchEvent.g()){
                // If touchHeld was set by an earlier f() event, this branch only clears it.
                // Otherwise it resets touchCancelled and shows the current page again.
                if(!activity.touchHeld) {
                    activity.touchCancelled=false;
                    activity.showArcadePage(activity.currentLevel);
                }else
                    activity.touchHeld = false;
            } else
                return false;
        }else{
            return false;
        }

        return true;
    }
}
