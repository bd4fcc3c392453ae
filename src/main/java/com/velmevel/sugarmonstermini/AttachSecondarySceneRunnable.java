/*
 * Shows sugarHeliScene's start dialog with the Arabic typeface when languageIndex is 1 and the
 * spicy typeface otherwise, then refreshes the scene.
 */
package com.velmevel.sugarmonstermini;

class AttachSecondarySceneRunnable implements Runnable {

	final MainActivity activity;
	
	AttachSecondarySceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		activity.sugarHeliScene.showStartDialog(activity.assetManager,activity,(activity.languageIndex==1)?activity.arabicTypeface:activity.spicyTypeface);
	    activity.refreshScene();
	}
}
