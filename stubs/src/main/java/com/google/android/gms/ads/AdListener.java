// Stand-in for the ad service's AdListener (no ad service is bundled): callbacks of AdView and InterstitialAd.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdClosed() {}
}
