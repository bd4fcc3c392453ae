/*
 * Touch sprite that calls the sprint race screen's pressRightButton for events where f() is true
 * and reports them consumed. It returns false for every other event.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

class ExitButtonSprite extends org.andengine.c.f.e
{
	final SprintRaceScreen menu;

	ExitButtonSprite(SprintRaceScreen menu, float x, float y, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferManager)
	{
		super(x, y, textureRegion, vertexBufferManager);
		this.menu = menu;
	}

	@Override
	public boolean a(a_2 touchEvent, float touchX, float touchY)
	{
		if(touchEvent.f())
		{
			this.menu.pressRightButton();
			return true;
		}
		else
		{
			return false;
		}
	}
}
