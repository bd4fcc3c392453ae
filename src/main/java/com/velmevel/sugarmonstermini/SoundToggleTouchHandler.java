package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * Sound toggle. It flips soundEnabled, the flag of every sound effect. g() is tested
 * first; f() only plays effect 17 and spins leftButton.
 */
class SoundToggleTouchHandler
        extends org.andengine.c.f.e
{
    final MainActivity activity;

    SoundToggleTouchHandler(MainActivity activity, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vbo)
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
            if (this.activity.soundEnabled)
            {
                this.activity.trackEvent("Mini_Games", "Settings", "Sound Off", 0L);
                // Off path. soundOnIcon.a(false) and soundOffIcon.a(true) run only later, in
                // SoundOffAnimCallback.
                this.activity.soundToggleOff.a(true);
                // The r modifier takes five arguments: 0.1, then screenWidth scaled by 0.67, 0.2
                // and 0.67, then 0.
                this.activity.soundOnIcon.a(new SoundOffAnimCallback(this, 0.1F,
                        ScreenScaling.scaleForScreen(this.activity.screenWidth, 0.67F),
                        ScreenScaling.scaleForScreen(this.activity.screenWidth, 0.2F),
                        ScreenScaling.scaleForScreen(this.activity.screenWidth, 0.67F), 0.0F));
                // Each g() flips soundEnabled once.
                this.activity.soundEnabled = !this.activity.soundEnabled;
            }
            else
            {
                this.activity.trackEvent("Mini_Games", "Settings", "Sound On", 0L);
                this.activity.soundToggleOff.a(false);
                // On path. soundOffIcon.a(false) and soundOnIcon.a(true) are set at once, before
                // the modifier starts. SoundOnAnimCallback repeats the same pair.
                this.activity.soundOffIcon.a(false);
                this.activity.soundOnIcon.a(true);
                // Three-argument r: 0.1, 0, and screenWidth scaled by 0.67.
                this.activity.soundOnIcon.a(new SoundOnAnimCallback(this, 0.1F, 0.0F,
                        ScreenScaling.scaleForScreen(this.activity.screenWidth, 0.67F)));
                this.activity.soundEnabled = !this.activity.soundEnabled;
            }
            // Settings are saved on both paths, so the flipped flag persists.
            this.activity.saveSettings();
            handled = true;
        }else if (touchEvent.f()) {
            this.activity.playEffect((short)17);
            this.activity.soundToggle.D();
            this.activity.soundToggle.a(new SoundButtonAnimCallback(this, 0.5F, 0.0F, 360.0F));
            handled = true;
        }
        return handled;
    }
}
