// Stand-in for the engine's single-value modifier base (readable name): linear from -> to.
package org.andengine.c.a;

import org.andengine.c.c_2;

public abstract class ValueModifier extends EntityModifier {
    private final float mFrom, mTo;

    protected ValueModifier(float duration, float from, float to) { super(duration); mFrom = from; mTo = to; }

    @Override
    protected void onProgress(c_2 item, float t) { onSetValue(item, mFrom + (mTo - mFrom) * t); }

    protected abstract void onSetValue(c_2 item, float value);
}
