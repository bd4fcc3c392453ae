/*
 * Touch sprite that calls the sprint race screen's pressLeftButton for events where f() is true
 * and reports them consumed. It returns false for every other event.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class ResetButtonSprite extends org.andengine.c.f.e
{
	final SprintRaceScreen menu;

	ResetButtonSprite(SprintRaceScreen menu, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferManager)
	{
		super(x, y, textureRegion, vertexBufferManager);
		this.menu = menu;
	}

	@Override
	public boolean a(a_2 touchEvent, float touchX, float touchY)
	{
		if(touchEvent.f())
		{
			this.menu.pressLeftButton();
			return true;
		}
		else
		{
			return false;
		}
	}
}
