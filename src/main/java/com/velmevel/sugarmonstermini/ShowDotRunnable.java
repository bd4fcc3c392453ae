package com.velmevel.sugarmonstermini;

import android.widget.Toast;

class ShowDotRunnable implements Runnable {
    final MainActivity activity;

    ShowDotRunnable (final MainActivity _act) {
        activity=_act;
    }

    public void run(){
        // Does nothing without a banner. Otherwise it raises the banner, then shows a "." toast.
        if(activity.adBanner!=null){
            activity.adBanner.refreshDrawableState();
            activity.adBanner.bringToFront();
            activity.showToast(".", Toast.LENGTH_LONG);
    	}
    }
}
