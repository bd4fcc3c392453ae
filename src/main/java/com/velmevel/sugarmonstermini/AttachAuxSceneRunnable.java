/*
 * Shows guessGame's start dialog with the Arabic typeface when languageIndex is 1, otherwise the
 * spicy typeface, then refreshes the activity's scene.
 */
package com.velmevel.sugarmonstermini;

class AttachAuxSceneRunnable implements Runnable {

	final MainActivity activity;
	
	AttachAuxSceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		activity.guessGame.showStartDialog(activity.assetManager,activity,(activity.languageIndex==1)?activity.arabicTypeface:activity.spicyTypeface);
	    activity.refreshScene();
	}
}
