// Stand-in for the ad service's banner AdView: a plain empty View that serves no ad; loadAd tells its listener
// (on the main Looper) that an ad loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) { super(context); }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
    }

    public void pause() {}
    public void resume() {}
}
