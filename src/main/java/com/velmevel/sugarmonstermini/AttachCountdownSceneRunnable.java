/*
 * Opens blockGame's dialog with the Arabic typeface when languageIndex is 1 and the spicy typeface
 * otherwise, and then refreshes the activity's scene.
 */
package com.velmevel.sugarmonstermini;

class AttachCountdownSceneRunnable implements Runnable {

	final MainActivity activity;
	
	AttachCountdownSceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		activity.blockGame.showDialog(activity.assetManager,activity,(activity.languageIndex==1)?activity.arabicTypeface:activity.spicyTypeface);
	    activity.refreshScene();
	}
}
