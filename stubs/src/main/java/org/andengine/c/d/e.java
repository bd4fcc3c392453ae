// Stand-in for the engine's Scene (obfuscated org.andengine.c.d.e): touch areas, child scene, background.
package org.andengine.c.d;

import java.util.ArrayList;
import java.util.List;
import org.andengine.c.d.a.Background;
import org.andengine.input.a.a_2;

public class e extends org.andengine.c.Entity {
    private final List<d> mTouchAreas = new ArrayList<>();
    private e mChildScene;
    private Background mBackground;

    public void a(d area) { mTouchAreas.add(area); } // registerTouchArea
    public boolean b(d area) { return mTouchAreas.remove(area); } // unregisterTouchArea
    public void O() { mTouchAreas.clear(); }
    public void a(e child) { mChildScene = child; } // setChildScene
    public void N() { mChildScene = null; } // clearChildScene
    public void a(Background background) { mBackground = background; }
    public e getChildScene() { return mChildScene; }

    // Child scene first, then touch areas in registration order with local coordinates; stops at the first true.
    public boolean onSceneTouchEvent(a_2 ev) {
        if (mChildScene != null && mChildScene.onSceneTouchEvent(ev)) return true;
        float x = ev.b(), y = ev.c();
        for (d area : mTouchAreas.toArray(new d[0])) {
            if (!area.contains(x, y)) continue;
            float[] l = area.sceneToLocal(x, y);
            if (area.a(ev, l[0], l[1])) return true;
        }
        return false;
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (mChildScene != null) mChildScene.a_(secondsElapsed);
    }
}
