/*
 * Runnable that calls showArcadePage with the activity's currentLevel, read when run, not when the
 * runnable is built.
 */
package com.velmevel.sugarmonstermini;

class ShowLevelRunnable
        implements Runnable
{
    final MainActivity activity;

    ShowLevelRunnable(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Re-selects the activity's current arcade page.
        this.activity.showArcadePage(this.activity.currentLevel);
    }
}
