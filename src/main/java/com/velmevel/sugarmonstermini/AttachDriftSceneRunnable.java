/*
 * Shows sprintRace's mini-game dialog, choosing the Arabic typeface when languageIndex is 1 and
 * the spicy typeface otherwise, then refreshes the scene.
 */
package com.velmevel.sugarmonstermini;

class AttachDriftSceneRunnable implements Runnable {

	final MainActivity activity;
	
	AttachDriftSceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		activity.sprintRace.showMiniGameDialog(activity.assetManager,activity,(activity.languageIndex==1)?activity.arabicTypeface:activity.spicyTypeface);
	    activity.refreshScene();
	}
}
