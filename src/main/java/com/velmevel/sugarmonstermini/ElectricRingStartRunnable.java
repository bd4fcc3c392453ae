package com.velmevel.sugarmonstermini;

class ElectricRingStartRunnable implements Runnable
{
	final ElectricRingTask electricRingTask;

	ElectricRingStartRunnable(ElectricRingTask electricRingTask)
	{
		this.electricRingTask = electricRingTask;
	}

	@Override
	public void run()
	{
		// languageIndex 1 selects the Arabic typeface for the intro dialog, and any other value
		// uses the spicy one. refreshScene follows the dialog request.
		this.electricRingTask.activity.electricRing.showIntroDialog(this.electricRingTask.activity.assetManager, this.electricRingTask.activity, this.electricRingTask.activity.languageIndex == 1 ? this.electricRingTask.activity.arabicTypeface : this.electricRingTask.activity.spicyTypeface);
		this.electricRingTask.activity.refreshScene();
	}
}
