package com.velmevel.sugarmonstermini;

class AdLoadedRunnable
        implements Runnable
{
    final InterstitialAdListener listener;

    AdLoadedRunnable(InterstitialAdListener paramInterstitialAdListener)
    {
        this.listener = paramInterstitialAdListener;
    }

    @Override
    public void run()
    {
        // adPending is cleared after use, so a pending load shows the banner once. Later loads
        // take the other branches.
        if (this.listener.activity.adPending)
        {
            this.listener.activity.adBanner.setVisibility(0);
            this.listener.activity.showBanner(true);
            this.listener.activity.adPending = false;
        }else if (this.listener.activity.adBanner.getVisibility() == 0) {
            this.listener.activity.showBanner(true);
        }else{
            // Reached only when nothing is pending and adBanner is not visible (0).
            listener.activity.showInterstitial();
        }
    }
}
