/*
 * Runnable that starts a new LoadGameTask with three true flags, whose values loadGame never
 * reads.
 */
package com.velmevel.sugarmonstermini;

class LoadTaskStarter implements Runnable
{
	final MainActivity activity;

	LoadTaskStarter(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		(new LoadGameTask(this.activity)).execute(new Boolean[]{Boolean.valueOf(true), Boolean.valueOf(true), Boolean.valueOf(true)});
	}
}
