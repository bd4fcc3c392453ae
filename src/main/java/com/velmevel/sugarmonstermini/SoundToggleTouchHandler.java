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

    SoundToggleTouchHandler(MainActivity paramMainActivity, float paramFloat1, float paramFloat2, org.andengine.opengl.c.c.b paramb, org.andengine.opengl.d.e parame)
    {
        super(paramFloat1, paramFloat2, paramb, parame);
        this.activity = paramMainActivity;
    }

    @Override
    public boolean a(a_2 parama_2, float paramFloat1, float paramFloat2)
    {
        boolean bool = false;
        if (parama_2.g())
        {
            if (this.activity.soundEnabled)
            {
                this.activity.trackEvent("Mini_Games", "Settings", "Sound Off", 0L);
                // Off path. facebookButton.a(false) and musicButton.a(true) run only later, in
                // SoundOffAnimCallback.
                this.activity.leftToggle.a(true);
                org.andengine.c.f.e localSprite1 = this.activity.facebookButton;
                float f1 = 0.1F;
                // The r modifier takes five arguments: 0.1, then screenWidth scaled by 0.67, 0.2
                // and 0.67, then 0.
                float f2 = ScreenScaling.scaleForScreen(this.activity.screenWidth, 0.67F);
                float f3 = ScreenScaling.scaleForScreen(this.activity.screenWidth, 0.2F);
                float f4 = ScreenScaling.scaleForScreen(this.activity.screenWidth, 0.67F);
                SoundOffAnimCallback localSoundOffAnimCallback = new SoundOffAnimCallback(this, f1, f2, f3, f4, 0.0F);
                localSprite1.a(localSoundOffAnimCallback);
                MainActivity localMainActivity1 = this.activity;
                // !flag here and true ^ flag below give the same result. Each g() flips
                // soundEnabled once.
                boolean bool1 = !this.activity.soundEnabled;
                localMainActivity1.soundEnabled = bool1;
            }
            else
            {
                this.activity.trackEvent("Mini_Games", "Settings", "Sound On", 0L);
                this.activity.leftToggle.a(false);
                // On path. musicButton.a(false) and facebookButton.a(true) are set at once, before
                // the modifier starts. SoundOnAnimCallback repeats the same pair.
                this.activity.musicButton.a(false);
                this.activity.facebookButton.a(true);
                org.andengine.c.f.e localSprite2 = this.activity.facebookButton;
                float f5 = 0.1F;
                float f6 = 0.0F;
                float f7 = ScreenScaling.scaleForScreen(this.activity.screenWidth, 0.67F);
                // Three-argument r: 0.1, 0, and screenWidth scaled by 0.67.
                SoundOnAnimCallback localSoundOnAnimCallback = new SoundOnAnimCallback(this, f5, f6, f7);
                localSprite2.a(localSoundOnAnimCallback);
                MainActivity localMainActivity2 = this.activity;
                boolean bool2 = true ^ this.activity.soundEnabled;
                localMainActivity2.soundEnabled = bool2;
            }
            // Settings are saved on both paths, so the flipped flag persists.
            this.activity.saveSettings();
            bool = true;
        }else if (parama_2.f()) {
            this.activity.playEffect((short)17);
            this.activity.leftButton.D();
            final org.andengine.c.f.e sp = this.activity.leftButton;
            sp.a(new SoundButtonAnimCallback(this, 0.5F, 0.0F, 360.0F));
            bool = true;
        }
        return bool;
    }
}
