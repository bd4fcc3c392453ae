/*
 * If an ad banner exists, pauses it and then hides it with View.GONE. The pause and the hide have
 * separate try blocks, so a failed pause still lets the hide run. Each failure is tracked as an
 * error event, printed, and reported to the player in a short toast.
 */
package com.velmevel.sugarmonstermini;

import android.view.View;
import android.widget.Toast;

class StopServicesRunnable implements Runnable {

	final MainActivity activity;
	
	StopServicesRunnable(final MainActivity a){
		activity=a;
	}
	
    @Override
    public void run() {
        if (activity.adBanner != null) {
            try {
            	if(activity.adBanner!=null)
            		activity.adBanner.pause();
            
            } catch (Exception e) {
            	activity.trackEvent("ERRORS", "devstudio", "Stopping_Services",0L);
                e.printStackTrace();
                activity.showToast("Error while stopping the Play Services, get help at help@devstudio.example", Toast.LENGTH_SHORT);
            }
            try {
            	// GONE, unlike INVISIBLE, removes the banner from layout, so its parent is asked
            	// to lay out again.
            	activity.adBanner.setVisibility(View.GONE);
                activity.adBanner.refreshDrawableState();
                activity.adBanner.getParent().requestLayout();
                activity.rootLayout.invalidate();
                
            } catch (Exception e) {
            	activity.trackEvent("ERRORS", "devstudio", "Stopping_Services",0L);
                e.printStackTrace();
                activity.showToast("Error while stopping the Play Services, get help at help@devstudio.example", Toast.LENGTH_SHORT);
            }
        }
    }
}
