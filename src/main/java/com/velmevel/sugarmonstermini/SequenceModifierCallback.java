/*
 * Sequence modifier built from the given modifiers that keeps a scene reference; its typed
 * callback runs only the base step.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.c_2;

class SequenceModifierCallback
        extends org.andengine.c.a.s
{
    final MiniGame scene;

    SequenceModifierCallback(MiniGame miniGame, org.andengine.c.a.i... modifiers)
    {
        super(modifiers);
        this.scene = miniGame;
    }

    @Override
    protected void a(Object item)
    {
        // Casts to c_2 and forwards to the typed overload.
        a((c_2)item);
    }

    protected void a(c_2 item)
    {
        super.a(item);
    }
}
