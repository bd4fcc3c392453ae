/*
 * Timer callback for the stunt jump race. On each qualifying tick it lowers pitchTimer by 100, and
 * when the timer hits exactly 0 it reloads it and disarms the vehicle.
 */
package com.velmevel.sugarmonstermini;

class StuntJumpTimerCallback implements org.andengine.b.b.c.a
{
	final StuntJumpTask stuntJumpTask;

	StuntJumpTimerCallback(StuntJumpTask stuntJumpTask)
	{
		this.stuntJumpTask = stuntJumpTask;
	}

	@Override
	public void a(org.andengine.b.b.c.b timer)
	{
		// Counts down only in state 18, while vehicle.ready and dismissed are both set and
		// the game is active.
		if(this.stuntJumpTask.activity.gameState == 18 && this.stuntJumpTask.activity.raceScene.vehicle.ready && !this.stuntJumpTask.activity.inMenu && this.stuntJumpTask.activity.inGame && this.stuntJumpTask.activity.raceScene.dismissed)
		{
			this.stuntJumpTask.activity.raceScene.pitchTimer -= 100;

			// Each tick counts 100, so after a reset to 3000 the timer reaches 0 after 30
			// qualifying ticks.
			if(this.stuntJumpTask.activity.raceScene.pitchTimer == 0)
			{
				this.stuntJumpTask.activity.raceScene.pitchTimer = 3000;
				// Clearing ready stops the countdown on later ticks until ready is set again.
				this.stuntJumpTask.activity.raceScene.vehicle.ready = false;
				this.stuntJumpTask.activity.raceScene.vehicle.hingeSprite.a(false);
				// The lock sprite gets an n modifier of 0.3 from lockPosition.x to lockPosition.x
				// + 50, and the hinge sprite gets a(false).
				this.stuntJumpTask.activity.raceScene.vehicle.lockSprite.a(new org.andengine.c.a.n(0.3F, this.stuntJumpTask.activity.raceScene.vehicle.lockPosition.x, this.stuntJumpTask.activity.raceScene.vehicle.lockPosition.x + 50.0F));
			}
		}

		// o() is called on the timer on every tick, whether or not it counted down.
		timer.o();
	}
}
