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
        // Re-selects the activity's current arcade page.
        this.activity.loadLevel((int)this.activity.currentLevel);
    }
}
