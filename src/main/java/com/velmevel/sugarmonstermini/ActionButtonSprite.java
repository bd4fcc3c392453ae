package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class ActionButtonSprite extends org.andengine.c.f.e
{
	final MainActivity activity;

	ActionButtonSprite(MainActivity activity, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferManager)
	{
		super(x, y, textureRegion, vertexBufferManager);
		this.activity = activity;
	}

	@Override
	public boolean a(a_2 touchEvent, float touchX, float touchY)
	{
		// Only events where f() is true are consumed. showScreen(19) runs only when c() is at
		// most 250.
		if(touchEvent.f())
		{
			if(touchEvent.c() <= 250.0F)
			{
				this.activity.showScreen((short)19);
			}

			return true;
		}
		else
		{
			return false;
		}
	}
}
