// Stand-in for the engine's Entity base class (readable name; the code never names it).
// Keeps the tree, transform, colour, flags and user data; runs modifiers, update handlers and children.
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;
import org.andengine.b.b.IUpdateHandler;
import org.andengine.c.a.i;

public class Entity implements c_2 {
    private Entity mParent;
    private final List<c_2> mChildren = new ArrayList<>();
    private final List<i> mModifiers = new ArrayList<>();
    private final List<IUpdateHandler> mHandlers = new ArrayList<>();
    private boolean mVisible = true, mCulling, mIgnoreUpdate;
    private int mZIndex;
    private Object mUserData;
    private float mX, mY, mRotation, mSkew, mScaleX = 1, mScaleY = 1;
    private float mRotCX, mRotCY, mScaleCX, mScaleCY, mSkewCX, mSkewCY;
    private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;

    public Entity() {}

    public Entity(float x, float y) { mX = x; mY = y; }

    public void a(boolean visible) { mVisible = visible; }
    public boolean j() { return mVisible; }
    public void b(boolean culling) { mCulling = culling; }
    public void c(boolean ignoreUpdate) { mIgnoreUpdate = ignoreUpdate; }
    /**
     * Sorts at once whatever the flag says; the engine's sortChildren(false) only marks the sort
     * as pending for the next draw.
     */
    public void d(boolean immediate) { B(); }
    public void a(int zIndex) { mZIndex = zIndex; }
    public void a(Object userData) { mUserData = userData; }
    public Object L() { return mUserData; }
    public float n() { return mX; }
    public float p() { return mY; }
    public void b(float x, float y) { mX = x; mY = y; }
    public void c(float y) { mY = y; }
    public void d(float rotation) { mRotation = rotation; }
    public void e(float scaleX) { mScaleX = scaleX; }
    public void f(float scaleY) { mScaleY = scaleY; }
    public void g(float scale) { mScaleX = mScaleY = scale; }
    public void i(float skew) { mSkew = skew; }
    public void j(float alpha) { mAlpha = alpha; }
    public float r() { return mScaleX; }
    public float s() { return mScaleY; }
    public void c(float x, float y) { mRotCX = x; mRotCY = y; }
    public void e(float x, float y) { mScaleCX = x; mScaleCY = y; }
    public void f(float x, float y) { mSkewCX = x; mSkewCY = y; }
    public void a(float r, float g, float b) { mRed = r; mGreen = g; mBlue = b; }
    public void a(float r, float g, float b, float a) { a(r, g, b); mAlpha = a; }
    public void a(org.andengine.f.d.a c) { a(c.a(), c.b(), c.c(), c.getAlpha()); }
    public org.andengine.f.d.a y() { return new org.andengine.f.d.a(mRed, mGreen, mBlue, mAlpha); }
    public float getRotation() { return mRotation; }
    public float getRotationCenterX() { return mRotCX; }
    public float getRotationCenterY() { return mRotCY; }
    public float getAlpha() { return mAlpha; }
    public Entity getParent() { return mParent; }
    public List<c_2> getChildren() { return mChildren; }

    /**
     * An entity that already has a parent is moved here silently; the engine's attachChild throws
     * IllegalStateException in that case.
     */
    public void b(c_2 child) {
        Entity e = (Entity) child;
        if (e.mParent != null) e.mParent.c(child);
        e.mParent = this;
        mChildren.add(child);
    }

    public boolean c(c_2 child) {
        if (!mChildren.remove(child)) return false;
        ((Entity) child).mParent = null;
        return true;
    }

    public void A() {
        for (c_2 c : mChildren) ((Entity) c).mParent = null;
        mChildren.clear();
    }

    public void B() { mChildren.sort((l, r) -> Integer.compare(((Entity) l).mZIndex, ((Entity) r).mZIndex)); }

    public boolean z() { return mParent != null && mParent.c(this); }

    public void a(i modifier) { if (!mModifiers.contains(modifier)) mModifiers.add(modifier); }
    public void unregisterEntityModifier(i modifier) { mModifiers.remove(modifier); }
    public void D() { mModifiers.clear(); }
    public void a(IUpdateHandler handler) { mHandlers.add(handler); }
    public void C() { mHandlers.clear(); }
    public void M() {}

    public void o() { // reset
        mVisible = true; mCulling = mIgnoreUpdate = false;
        mRotation = mSkew = 0; mScaleX = mScaleY = 1;
        mRed = mGreen = mBlue = mAlpha = 1;
        for (i m : mModifiers) m.c();
        for (IUpdateHandler h : mHandlers) h.o();
        for (c_2 c : mChildren) c.o();
    }

    public void a_(float secondsElapsed) { if (!mIgnoreUpdate) a(secondsElapsed); }

    protected void a(float secondsElapsed) { // onManagedUpdate
        for (i m : mModifiers.toArray(new i[0])) {
            if (!mModifiers.contains(m)) continue;
            m.update(secondsElapsed, this);
            if (m.isFinished()) mModifiers.remove(m);
        }
        for (IUpdateHandler h : mHandlers.toArray(new IUpdateHandler[0]))
            if (mHandlers.contains(h)) h.a_(secondsElapsed);
        for (c_2 c : mChildren.toArray(new c_2[0]))
            if (((Entity) c).mParent == this) c.a_(secondsElapsed);
    }

    // Scene coordinates to this entity's local ones (undoing position, rotation and scale about their centres).
    public float[] sceneToLocal(float x, float y) {
        // Skew and its centre are stored but ignored here, whereas the engine's transform applies
        // skew too.
        float[] p = mParent == null ? new float[] {x, y} : mParent.sceneToLocal(x, y);
        float px = p[0] - mX, py = p[1] - mY;
        if (mRotation != 0) {
            double r = Math.toRadians(-mRotation);
            float dx = px - mRotCX, dy = py - mRotCY, cos = (float) Math.cos(r), sin = (float) Math.sin(r);
            px = mRotCX + dx * cos - dy * sin;
            py = mRotCY + dx * sin + dy * cos;
        }
        p[0] = mScaleCX + (px - mScaleCX) / mScaleX;
        p[1] = mScaleCY + (py - mScaleCY) / mScaleY;
        return p;
    }
}
