/*
 * Does nothing when there is no ad banner. Otherwise it resumes the banner and swallows any
 * exception. It then makes adBackground, gameSurfaceView and adBanner visible in that order,
 * requesting layout and invalidating the root after each. The surface view and then the banner are
 * brought to the front, so the banner ends above the game surface.
 */
package com.velmevel.sugarmonstermini;

import android.view.View;

class ResumeServicesRunnable implements Runnable {

	final MainActivity activity;
	
	ResumeServicesRunnable(final MainActivity a){
		activity=a;
	}
	
    @Override
    public void run() {
        if (activity.adBanner != null) {
            try {
            	if(activity.adBanner!=null)
                    activity.adBanner.resume();
            } catch (Exception e) {
            }
            // These view updates still run if resume() threw, because the catch block is empty.
            activity.adBackground.setVisibility(View.VISIBLE);
            activity.adBackground.refreshDrawableState();
            activity.adBackground.getParent().requestLayout();
            activity.rootLayout.invalidate();
            activity.gameSurfaceView.setVisibility(View.VISIBLE);
            activity.gameSurfaceView.refreshDrawableState();
            activity.gameSurfaceView.bringToFront();
            activity.gameSurfaceView.getParent().requestLayout();
            activity.rootLayout.invalidate();
            // The banner is raised after gameSurfaceView, so it ends up above the game surface.
            activity.adBanner.setVisibility(View.VISIBLE);
            activity.adBanner.refreshDrawableState();
            activity.adBanner.bringToFront();
            activity.adBanner.getParent().requestLayout();
            activity.rootLayout.invalidate();
        }
    }
}
