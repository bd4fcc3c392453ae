package com.velmevel.sugarmonstermini;

class ShowLevelRunnable
        implements Runnable
{
    final MainActivity activity;

    ShowLevelRunnable(MainActivity paramMainActivity)
    {
        this.activity = paramMainActivity;
    }

    @Override
    public void run()
    {
        // Re-selects the activity's current level. selectedLevel is cast to int for selectLevel.
        this.activity.selectLevel((int)this.activity.selectedLevel);
    }
}
