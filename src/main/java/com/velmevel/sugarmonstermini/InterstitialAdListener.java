/*
 * Ad listener that, on load, posts AdLoadedRunnable to the activity's UI thread; that runnable
 * changes views, which Android allows only there.
 */
package com.velmevel.sugarmonstermini;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener
        extends AdListener
{
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded()
    {
        super.onAdLoaded();
        this.activity.runOnUiThread(new AdLoadedRunnable(this));
    }
}
