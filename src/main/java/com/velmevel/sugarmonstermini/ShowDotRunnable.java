package com.velmevel.sugarmonstermini;

class ShowDotRunnable implements Runnable {
    final MainActivity activity;

    ShowDotRunnable (final MainActivity _act) {
        activity=_act;
    }

    public void run(){
        // Does nothing without a banner. Otherwise it raises the banner, then shows "." with 1.
        if(activity.adBanner!=null){
            activity.adBanner.refreshDrawableState();
            activity.adBanner.bringToFront();
            activity.showToast(".", 1);
    	}
    }
}
