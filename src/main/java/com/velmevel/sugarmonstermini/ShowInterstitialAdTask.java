/*
 * Shows the loaded interstitial only while interstitialShown is false. It logs an Ads/Interstitial
 * event and sets the flag before show(), so later runs skip it.
 */
package com.velmevel.sugarmonstermini;

class ShowInterstitialAdTask implements Runnable {
    ShowInterstitialAdTask(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    @Override
    public void run() {
        if (!activity.interstitialShown && activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
            activity.trackEvent("Ads", "Interstitial", "OnBackToMainMenu", 0L);
            activity.interstitialShown = true;
            activity.interstitialAd.show();
        }
    }
}
