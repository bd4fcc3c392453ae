package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class MusicToggleTouchHandler
        extends org.andengine.c.f.e
{
    final MainActivity activity;

    MusicToggleTouchHandler(MainActivity paramMainActivity, float paramFloat1, float paramFloat2, org.andengine.opengl.c.c.b paramb, org.andengine.opengl.d.e parame)
    {
        super(paramFloat1, paramFloat2, paramb, parame);
        this.activity = paramMainActivity;
    }

    @Override
    public boolean a(a_2 parama_2, float paramFloat1, float paramFloat2)
    {
        boolean bool = false;
        if(parama_2.f())
        {
            this.activity.playEffect((short)17);
            // With the menu closed, it opens and the event is consumed. With the menu open, the
            // flip can only make menuOpen false, and the method returns false.
            if (!this.activity.menuOpen) {
                this.activity.openMenu();
                bool = true;
            }else{
                this.activity.menuOpen = (!this.activity.menuOpen);
            }
        }else{
            // The result of g() is unused, and this branch always returns false.
            parama_2.g();
        }
        return bool;
    }
}
