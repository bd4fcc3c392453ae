package com.velmevel.sugarmonstermini;

class AttachPrimarySceneRunnable implements Runnable {

	final MainActivity activity;
	
	AttachPrimarySceneRunnable(final MainActivity a){
		activity=a;
	}
	public void run() {
		// Index 1 selects the Arabic typeface. The camera chases the climber only after the refresh.
		activity.candyClimbScene.showStartDialog(activity.assetManager,activity,(activity.languageIndex==1)?activity.arabicTypeface:activity.spicyTypeface);
	    activity.refreshScene();
		activity.camera.a(activity.candyClimbScene.climberSprite);
	}
}
