/*
 * AsyncTask that loads the game off the UI thread and then hands over to the main menu. loadGame
 * reads user data, builds a gradient texture sized to the screen and loads typefaces, then
 * publishes a single true progress value before loading textures and sounds. The progress and
 * completion callbacks run on the UI thread: the first swaps the loading layers, and the second
 * builds and attaches the scene and posts PostLoadRunnable.
 */
package com.velmevel.sugarmonstermini;

import android.os.AsyncTask;

class LoadGameTask extends AsyncTask
{
	final MainActivity activity;

	LoadGameTask(MainActivity activity)
	{
		this.activity = activity;
	}

	protected Boolean loadGame(Boolean ... params)
	{
		this.activity.loadUserData();

		// Screens narrower than 600 use the small gradient, so a width of 480 picks it and a width
		// of 600 takes the full one.
		if(this.activity.screenWidth < 600)
		{
			this.activity.createSmallGradientTexture();
		}
		else
		{
			this.activity.createGradientTexture();
		}

		this.activity.loadTypefaces();
		// Progress is published before textures and sounds load, so the loading layers can switch
		// while the slower work continues.
		this.publishProgress(new Boolean[]{Boolean.valueOf(true)});
		this.activity.loadTextures();
		this.activity.loadAllSounds();
		return Boolean.valueOf(true);
	}

	protected void onLoadFinished(Boolean result)
	{
		this.activity.initScene();
		this.activity.engine.a(this.activity.scene);
		this.activity.gameState = 1;
		this.activity.pauseOnFocusLoss = true;

		// Menu music 0 starts only if the window has focus and wasPaused is false.
		if(this.activity.hasWindowFocus())
		{
			if(!this.activity.wasPaused)
			{
				this.activity.playMusic((short)0);
			}
		}

		this.activity.runOnUiThread(new PostLoadRunnable(this));
	}

	protected void onProgress(Boolean ... values)
	{
		super.onProgressUpdate(values);

		// Layers are swapped only while gameState is still 0, before onLoadFinished sets it to 1.
		if(this.activity.gameState == 0)
		{
			if(values != null)
			{
				if(values[0] != null)
				{
					if(values[0].booleanValue())
					{
						this.activity.grassLayerSprite.a(false);
						this.activity.groundLayerSprite.a(true);
					}
				}
			}
		}
	}

	@Override
	protected Object doInBackground(Object ... params)
	{
		// This cast works only when execute received a Boolean[] array, as LoadTaskStarter passes
		// one.
		return this.loadGame((Boolean[])params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		this.onLoadFinished((Boolean)result);
	}

	@Override
	protected void onProgressUpdate(Object ... values)
	{
		this.onProgress((Boolean[])values);
	}
}
