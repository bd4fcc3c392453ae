/*
 * Timer callback that culls Electric Ring segments against the camera, but only while gameState is
 * 16, inMenu is false, inGame is true and electricRing.playing is set. It calls o() on the timer
 * on every tick, whether or not it culled.
 */
package com.velmevel.sugarmonstermini;

class ElectricRingTimerCallback implements org.andengine.b.b.c.a
{
	final ElectricRingTask electricRingTask;

	ElectricRingTimerCallback(ElectricRingTask electricRingTask)
	{
		this.electricRingTask = electricRingTask;
	}

	@Override
	public void a(org.andengine.b.b.c.b timer)
	{
		if(this.electricRingTask.activity.gameState == 16 && !this.electricRingTask.activity.inMenu && this.electricRingTask.activity.inGame && this.electricRingTask.activity.electricRing.playing)
		{
			this.electricRingTask.activity.electricRing.cullSegments(this.electricRingTask.activity.camera);
		}

		timer.o();
	}
}
