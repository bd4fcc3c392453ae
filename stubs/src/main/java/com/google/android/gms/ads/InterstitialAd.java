// Stand-in for the ad service's InterstitialAd: serves no ad and calls no network. loadAd marks it loaded and
// tells its listener (on the main Looper); show() uses it up and reports it closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) handler.post(listener::onAdLoaded);
    }

    public boolean isLoaded() { return loaded; }

    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) handler.post(listener::onAdClosed);
    }
}
