/*
 * Runs on the UI thread after an ad loads and picks one of three actions from the activity's
 * state: show a pending banner, re-show a visible one, or show an interstitial.
 */
package com.velmevel.sugarmonstermini;

import android.view.View;

class AdLoadedRunnable
        implements Runnable
{
    final InterstitialAdListener listener;

    AdLoadedRunnable(InterstitialAdListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        if (this.listener.activity.adPending)
        {
            this.listener.activity.adBanner.setVisibility(View.VISIBLE);
            this.listener.activity.showBanner(true);
            // Clearing adPending sends the next load to the visibility check instead of this
            // branch.
            this.listener.activity.adPending = false;
        }else if (this.listener.activity.adBanner.getVisibility() == View.VISIBLE) {
            this.listener.activity.showBanner(true);
        }else{
            // Reached only when nothing is pending and adBanner is not visible.
            listener.activity.showInterstitial();
        }
    }
}
