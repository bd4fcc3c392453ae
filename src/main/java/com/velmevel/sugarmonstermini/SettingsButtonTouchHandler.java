package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * Music toggle driven by musicEnabled. g() is tested before f(), so an event where g() holds
 * always toggles and never spins.
 */
class SettingsButtonTouchHandler
        extends org.andengine.c.f.e
{
    final MainActivity activity;

    SettingsButtonTouchHandler(MainActivity activity, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vbo)
    {
        super(x, y, textureRegion, vbo);
        this.activity = activity;
    }

    @Override
    public boolean a(a_2 touchEvent, float touchX, float touchY)
    {
        boolean handled = false;
        if (touchEvent.g())
        {
            // Off path. Track 0 is muted and paused before the flag flips.
            if (this.activity.musicEnabled)
            {
                this.activity.trackEvent("Mini_Games", "Settings", "Music Off", 0L);
                this.activity.muteMenuMusic((short)0);
                this.activity.pauseMenuMusic((short)0);
                this.activity.musicToggleOff.a(true);
                // The flag flips after the side effects. Both branches flip it once, so each g()
                // toggles exactly once.
                this.activity.musicEnabled = (!this.activity.musicEnabled);
                // o gets musicNoteBaseY and then a value 250 less, e.g. 400 then 150. The on
                // branch passes the same pair reversed, so the two paths undo each other.
                this.activity.musicNote.a(new org.andengine.c.a.o(0.5F, this.activity.musicNoteBaseY, this.activity.musicNoteBaseY - 250.0F));
            }
            else
            {
                this.activity.trackEvent("Mini_Games", "Settings", "Music On", 0L);
                this.activity.musicToggleOff.a(false);
                this.activity.musicEnabled = (!this.activity.musicEnabled);
                this.activity.musicNote.a(new org.andengine.c.a.o(0.5F, this.activity.musicNoteBaseY - 250.0F, this.activity.musicNoteBaseY));
                // Music starts only after the flag and the soundButton modifier are set.
                this.activity.playMusic((short)0);
            }
            // Settings are saved on both paths, so the flipped flag persists.
            this.activity.saveSettings();
            handled = true;
        } else if(touchEvent.f()) {
            this.activity.playEffect((short)17);
            this.activity.musicToggle.D();
            this.activity.musicToggle.a(new SettingsButtonAnimCallback(this, 0.5F, 0.0F, 360.0F));
            handled = true;
        }
        return handled;
    }
}
