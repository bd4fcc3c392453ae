/*
 * UI-thread runnable that shows the race scene's formula dialog, using the Arabic typeface when
 * languageIndex is 1 and the spicy typeface otherwise, then calls refreshScene.
 */
package com.velmevel.sugarmonstermini;

class StuntJumpStartRunnable implements Runnable
{
	final StuntJumpTask stuntJumpTask;

	StuntJumpStartRunnable(StuntJumpTask stuntJumpTask)
	{
		this.stuntJumpTask = stuntJumpTask;
	}

	@Override
	public void run()
	{
		this.stuntJumpTask.activity.raceScene.showFormulaDialog(this.stuntJumpTask.activity.assetManager, this.stuntJumpTask.activity, this.stuntJumpTask.activity.languageIndex == 1 ? this.stuntJumpTask.activity.arabicTypeface : this.stuntJumpTask.activity.spicyTypeface);
		this.stuntJumpTask.activity.refreshScene();
	}
}
