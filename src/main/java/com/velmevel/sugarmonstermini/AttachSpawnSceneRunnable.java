/*
 * Shows sugarInvasionScene's mini-game dialog with the Arabic typeface when languageIndex is 1 and
 * the spicy typeface otherwise, then refreshes the scene.
 */
package com.velmevel.sugarmonstermini;

class AttachSpawnSceneRunnable implements Runnable {

	final MainActivity activity;
	
	AttachSpawnSceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		activity.sugarInvasionScene.showMiniGameDialog(activity.assetManager,activity,(activity.languageIndex==1)?activity.arabicTypeface:activity.spicyTypeface);
		activity.refreshScene();
	}
}
