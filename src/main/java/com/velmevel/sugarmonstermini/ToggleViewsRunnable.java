/*
 * Makes adBackground and gameSurfaceView visible and brings the surface view to the front. It then
 * sets adBackground to GONE again. After each change it requests a layout on the view's parent and
 * invalidates the root.
 */
package com.velmevel.sugarmonstermini;

import android.view.View;

class ToggleViewsRunnable implements Runnable {

	final MainActivity activity;
	
	ToggleViewsRunnable(final MainActivity a){
		activity=a;
	}
	
    @Override
    public void run() {
        activity.adBackground.setVisibility(View.VISIBLE);
        activity.adBackground.refreshDrawableState();
        activity.adBackground.getParent().requestLayout();
        activity.rootLayout.invalidate();
        activity.gameSurfaceView.setVisibility(View.VISIBLE);
        activity.gameSurfaceView.refreshDrawableState();
        activity.gameSurfaceView.bringToFront();
        activity.gameSurfaceView.getParent().requestLayout();
        activity.rootLayout.invalidate();
    		
    	// After this step adBackground is GONE, so of the two views only gameSurfaceView stays
    	// visible, on top.
    	activity.adBackground.setVisibility(View.GONE);
    	activity.adBackground.refreshDrawableState();
    	activity.adBackground.getParent().requestLayout();
    	activity.rootLayout.invalidate();
    }
}
