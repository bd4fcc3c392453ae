// Stand-in for the engine's AnalogOnScreenControl (obfuscated org.andengine.b.a.a.a.a): a HUD-like scene with a
// base and a knob sprite. A touch that goes down on the base drags the knob until it goes up; every
// timeBetweenUpdates seconds the listener gets the knob offset (-1..1 each way, 0,0 when untouched).
package org.andengine.b.a.a.a;

import org.andengine.b.Engine;
import org.andengine.c.c_2;
import org.andengine.input.a.a_2;

public class a extends c implements org.andengine.c.e.d {
    private final org.andengine.c.f.e base, knob;
    private float valueX, valueY;
    private int pointer = -1;

    public a(float x, float y, org.andengine.b.a.b camera, org.andengine.opengl.c.c.b baseRegion,
            org.andengine.opengl.c.c.b knobRegion, float timeBetweenUpdates, org.andengine.opengl.d.e vbom, b listener) {
        base = new org.andengine.c.f.e(x, y, baseRegion, vbom);
        knob = new org.andengine.c.f.e(0, 0, knobRegion, vbom);
        b((c_2) base);
        b((c_2) knob);
        e();
        a(new org.andengine.b.b.c.b(timeBetweenUpdates, true, t -> listener.a(this, valueX, valueY)));
    }

    public org.andengine.c.f.e c() { return base; }
    public org.andengine.c.f.e d() { return knob; }

    public void e() { // puts the knob over the base centre, moved by the current offset
        float hw = base.getWidth() * base.r() / 2, hh = base.getHeight() * base.s() / 2;
        knob.b(base.n() + hw * (1 + valueX) - knob.getWidth() / 2, base.p() + hh * (1 + valueY) - knob.getHeight() / 2);
    }

    @Override
    public boolean onSceneTouchEvent(a_2 ev) {
        int id = ev instanceof Engine.PointerTouchEvent ? ((Engine.PointerTouchEvent) ev).pointerId : 0;
        float hw = base.getWidth() * base.r() / 2, hh = base.getHeight() * base.s() / 2;
        float dx = (ev.b() - base.n() - hw) / hw, dy = (ev.c() - base.p() - hh) / hh;
        if (ev.f() && Math.abs(dx) <= 1 && Math.abs(dy) <= 1) pointer = id;
        else if (id != pointer) return super.onSceneTouchEvent(ev);
        float len = (float) Math.hypot(dx, dy);
        if (ev.g()) pointer = -1;
        valueX = ev.g() ? 0 : len > 1 ? dx / len : dx;
        valueY = ev.g() ? 0 : len > 1 ? dy / len : dy;
        e();
        return true;
    }

    public boolean a(a_2 event, float localX, float localY) { return false; }
}
