/*
 * Runnable that loadGame's completion posts to the UI thread; it calls the activity's
 * startMainMenu.
 */
package com.velmevel.sugarmonstermini;

class PostLoadRunnable implements Runnable
{
	final LoadGameTask loadTask;

	PostLoadRunnable(LoadGameTask loadTask)
	{
		this.loadTask = loadTask;
	}

	@Override
	public void run()
	{
		this.loadTask.activity.startMainMenu();
	}
}
