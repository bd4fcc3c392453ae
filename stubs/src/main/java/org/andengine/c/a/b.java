// Stand-in for the engine's ColorModifier (obfuscated org.andengine.c.a.b).
package org.andengine.c.a;

import org.andengine.c.c_2;

public class b extends EntityModifier {
    private final org.andengine.f.d.a mFrom, mTo;

    public b(float duration, org.andengine.f.d.a from, org.andengine.f.d.a to) { super(duration); mFrom = from; mTo = to; }

    @Override
    protected void onProgress(c_2 item, float t) {
        item.a(mFrom.a() + (mTo.a() - mFrom.a()) * t, mFrom.b() + (mTo.b() - mFrom.b()) * t, mFrom.c() + (mTo.c() - mFrom.c()) * t);
    }
}
