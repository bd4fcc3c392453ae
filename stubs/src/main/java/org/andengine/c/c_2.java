// Stand-in for the engine's IEntity (obfuscated org.andengine.c.c_2).
package org.andengine.c;

import org.andengine.b.b.IUpdateHandler;

public interface c_2 extends IUpdateHandler {
    void a(boolean visible);
    boolean j(); // isVisible
    void b(boolean culling);
    void c(boolean ignoreUpdate);
    void d(boolean immediate); // sortChildren
    void a(int zIndex);
    void a(Object userData);
    Object L(); // getUserData
    float n(); // getX
    float p(); // getY
    void b(float x, float y);
    void c(float y);
    void d(float rotation);
    void e(float scaleX);
    void f(float scaleY);
    void g(float scale);
    void i(float skew);
    void j(float alpha);
    float r(); // getScaleX
    float s(); // getScaleY
    void c(float x, float y); // rotation centre
    void e(float x, float y); // scale centre
    void f(float x, float y); // skew centre
    void a(float r, float g, float b);
    void a(float r, float g, float b, float a);
    void a(org.andengine.f.d.a color);
    org.andengine.f.d.a y(); // getColor
    void b(c_2 child); // attachChild
    boolean c(c_2 child); // detachChild
    void A(); // detachChildren
    void B(); // sortChildren
    boolean z(); // detachSelf
    void a(org.andengine.c.a.i modifier);
    void D(); // clearEntityModifiers
    void a(IUpdateHandler handler);
    void C(); // clearUpdateHandlers
    void M(); // dispose
    float getRotation();
    float getRotationCenterX();
    float getRotationCenterY();
}
