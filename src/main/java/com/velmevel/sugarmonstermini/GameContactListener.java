/*
 * Box2D contact listener that routes collisions to the mini-game selected by activity.gameState,
 * reading each body's user data as a short type code. beginContact handles sensor contacts for
 * states 21, 16, 15 and 20, and forwards state 18 sensor contacts to preSolve with a null
 * manifold. preSolve handles states 21, 18 and 20. The listener only sets flags and positions on
 * the scene objects held by the activity, updates coins and calls end-animation methods;
 * endContact and postSolve do nothing.
 */
package com.velmevel.sugarmonstermini;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

class GameContactListener implements ContactListener
{
	final MainActivity activity;

	GameContactListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void beginContact(Contact contact)
	{
		// The cart's frame (0) is a sensor: Box2D reports its touches here, never to preSolve.
		if(this.activity.gameState == 18 && (contact.getFixtureA().isSensor() || contact.getFixtureB().isSensor()))
			preSolve(contact, null);
		// In state 21 only contacts with a sensor count. Type 0 against type 4 or type 6, in
		// either order, records the non-zero body as hitBody. The checks in beginContact parse
		// user data with no null check, so every body touching a sensor here must carry user data
		// that parses as a short.
		if(this.activity.gameState == 21)
		{
			Fixture fixtureA = contact.getFixtureA();
			Fixture fixtureB = contact.getFixtureB();

			if(fixtureA.isSensor() || fixtureB.isSensor())
			{
				Body bodyA = fixtureA.getBody();
				short typeA = Short.valueOf(bodyA.getUserData().toString()).shortValue();
				Body bodyB = fixtureB.getBody();
				short typeB = Short.valueOf(bodyB.getUserData().toString()).shortValue();
				// Type 4 with type 0 returns before the type 6 checks. Only one pairing can apply
				// to a contact.
				if(typeA == 4)
				{
					if(typeB == 0)
					{
						this.activity.candyClimbScene.sensorHit = true;
						this.activity.candyClimbScene.hitBody = bodyA;
						return;
					}
				}

				// This is the same pairing with the fixture order reversed; hitBody is still the
				// type 4 body.
				if(typeA == 0)
				{
					if(typeB == 4)
					{
						this.activity.candyClimbScene.sensorHit = true;
						this.activity.candyClimbScene.hitBody = bodyB;
						return;
					}
				}

				// Type 6 (the finish) meeting type 0 also records a hit, and it sets active and
				// started too.
				if(typeA == 6)
				{
					if(typeB == 0)
					{
						this.activity.candyClimbScene.sensorHit = true;
						this.activity.candyClimbScene.hitBody = bodyA;
						this.activity.candyClimbScene.active = true;
						this.activity.candyClimbScene.started = true;
						return;
					}
				}

				if(typeA == 0)
				{
					if(typeB == 6)
					{
						this.activity.candyClimbScene.sensorHit = true;
						this.activity.candyClimbScene.hitBody = bodyB;
						this.activity.candyClimbScene.active = true;
						this.activity.candyClimbScene.started = true;
						return;
					}
				}
			}

			return;
		}
		else if(this.activity.gameState == 16)
		{
			Fixture fixtureA = contact.getFixtureA();
			Fixture fixtureB = contact.getFixtureB();

			// State 16 needs both fixtures to be sensors. Type 1 meeting type 2, in either order,
			// sets electricRing.ended.
			if(fixtureA.isSensor() && fixtureB.isSensor())
			{

				// The user data string must parse with Short.valueOf, otherwise
				// NumberFormatException is thrown inside the physics step.
				short typeA = Short.valueOf(fixtureA.getBody().getUserData().toString()).shortValue();
				short typeB = Short.valueOf(fixtureB.getBody().getUserData().toString()).shortValue();
				if(typeA == 1)
				{
					if(typeB == 2)
					{
						this.activity.electricRing.ended = true;
						return;
					}
				}

				if(typeA == 2)
				{
					if(typeB == 1)
					{
						this.activity.electricRing.ended = true;
						return;
					}
				}

				return;
			}
			else
			{
				return;
			}
		}
		else if(this.activity.gameState == 15) {
			Fixture fixtureA = contact.getFixtureA();
			Fixture fixtureB = contact.getFixtureB();

			if (fixtureA.isSensor() && fixtureB.isSensor()) 
			{
					short typeA = Short.valueOf(fixtureA.getBody().getUserData().toString()).shortValue();
					short typeB = Short.valueOf(fixtureB.getBody().getUserData().toString()).shortValue();
					int row;
					int col;
					// In state 15, type 1 against a tile id of 200 or more, in either order, tries
					// to claim that tile.
					if (typeA == 1) 
					{
						if (typeB >= 200) 
						{
							// While ballLost is set, further tile contacts are ignored; claiming a
							// tile sets it.
							if (!this.activity.sugarInvasionScene.ballLost) 
							{
								// Tile ids start at 201 and are laid out ten per row
								row = (typeB - 200 - 1) / 10;
								// For id 215, the index is 14, giving row 1 and col 4. An id whose
								// row or col falls outside bricks throws
								// ArrayIndexOutOfBoundsException.
								col = (typeB - 200 - 1) % 10;
								// A tile is claimed only when j() is true. Claiming calls a(false)
								// on the tile and on the ball sprite, stops the ball, counts the
								// hit in waveHits and bonusScore, stores the tile position in
								// selectedRow and selectedCol, and marks the bonus count dirty.
								if (this.activity.sugarInvasionScene.bricks[row][col].j()) 
								{
									this.activity.sugarInvasionScene.waveHits++;
									this.activity.sugarInvasionScene.bonusScore++;
									this.activity.sugarInvasionScene.ballBody.setLinearVelocity(0.0F, 0.0F);
									this.activity.sugarInvasionScene.bricks[row][col].a(false);
									this.activity.sugarInvasionScene.ballLost = true;
									this.activity.sugarInvasionScene.ballLaunched = false;
									this.activity.sugarInvasionScene.ballSprite.a(false);
									this.activity.sugarInvasionScene.selectedRow = row;
									this.activity.sugarInvasionScene.selectedCol = col;
									this.activity.sugarInvasionScene.bonusCountDirty = true;
								}
							}

							// A tile contact always returns here, whether or not a tile was
							// claimed, so it never reaches the game-over checks below.
							return;
						}
					} 
					else 
					{
						if (typeB == 1) 
						{
							// This mirrors the branch above with fixture A as the tile; the same
							// fields are set, in a slightly different order.
							if (typeA >= 200) 
							{
								if (!this.activity.sugarInvasionScene.ballLost) {
									row = (typeA - 200 - 1) / 10;
									col = (typeA - 200 - 1) % 10;
									if (this.activity.sugarInvasionScene.bricks[row][col].j()) {
										this.activity.sugarInvasionScene.waveHits++;
										this.activity.sugarInvasionScene.bonusScore++;
										this.activity.sugarInvasionScene.ballBody.setLinearVelocity(0.0F, 0.0F);
										this.activity.sugarInvasionScene.bricks[row][col].a(false);
										this.activity.sugarInvasionScene.ballLost = true;
										this.activity.sugarInvasionScene.ballLaunched = false;
										this.activity.sugarInvasionScene.selectedRow = row;
										this.activity.sugarInvasionScene.ballSprite.a(false);
										this.activity.sugarInvasionScene.selectedCol = col;
										this.activity.sugarInvasionScene.bonusCountDirty = true;
									}
								}

								return;
							}
						}
					}

					// Every contact that reaches this point must involve type 0, including type 1
					// against a non-tile; any other pair returns.
					if (typeA != 0) {
						if (typeB != 0) {
							return;
						}
					}

					// Type 0 as fixture A against type 2, 3 or 4 finishes the slider game. It pays
					// waveCount plus bonusScore / 50 in integer division, so a combo of 120 adds
					// 2.
					if (typeA == 0) {
						if (typeB != 2) {
							if (typeB != 3) {
								if (typeB != 4) {
									return;
								}
							}
						}

						this.activity.inMenu = true;
						this.activity.inGame = false;
						this.activity.sugarInvasionScene.inputLocked = true;
						this.activity.coinTotal = this.activity.getTotalUserCoins();
						this.activity.updateTotalUserCoins(this.activity.coinTotal + this.activity.sugarInvasionScene.waveCount + this.activity.sugarInvasionScene.bonusScore / 50);
						this.activity.showInvadersEndAnimation();
					} else {
						// With type 0 as fixture B, the combo share is bonusScore / 25, so 120
						// adds 4.
						if (typeB == 0) {
							// This runs only when fixture A is not type 0, so a pair of two type 0
							// bodies is handled by the branch above.
							if (typeA != 2) {
								if (typeA != 3) {
									if (typeA != 4) {
										return;
									}
								}
							}

							this.activity.sugarInvasionScene.inputLocked = true;
							this.activity.inMenu = true;
							this.activity.inGame = false;
							this.activity.sugarInvasionScene.inputLocked = true;
							this.activity.coinTotal = this.activity.getTotalUserCoins();
							this.activity.updateTotalUserCoins(this.activity.coinTotal + this.activity.sugarInvasionScene.waveCount + this.activity.sugarInvasionScene.bonusScore / 25);
							this.activity.showInvadersEndAnimation();
						}
					}
					
				}

			return;
		}
		else if(this.activity.gameState == 20)
		{
			Fixture fixtureA = contact.getFixtureA();
			Fixture fixtureB = contact.getFixtureB();


			// If both fixtures are sensors, only fixture A is treated as the sensor. Sensor type 5
			// (ball) against type 1 (platform) sets scoreDirty and scorePending. Against type 6
			// (ground tile) it clears scoreDirty. Both cases set rotatePending.
			if(fixtureA.isSensor()) {
				// Fixture A's body gives the sensor type and fixture B's body gives the other
				// type.
				short sensorType = Short.valueOf(fixtureA.getBody().getUserData().toString()).shortValue();
				short otherType = Short.valueOf(fixtureB.getBody().getUserData().toString()).shortValue();
				if (sensorType == 5) {
					if (otherType == 1) {
						this.activity.sugarHeliScene.scoreDirty = true;
						this.activity.sugarHeliScene.scorePending = true;
						this.activity.sugarHeliScene.rotatePending = true;
						return;
					}
				}

				// Type 5 against type 1 has already returned, so this check only sees other
				// partners.
				if (sensorType == 5) {
					if (otherType == 6) {
						this.activity.sugarHeliScene.scoreDirty = false;
						this.activity.sugarHeliScene.rotatePending = true;
					}
				}
			}
			else if(fixtureB.isSensor())
			{
				// The same checks apply with the roles swapped: fixture B is the sensor.
				short sensorType = Short.valueOf(fixtureB.getBody().getUserData().toString()).shortValue();
				short otherType = Short.valueOf(fixtureA.getBody().getUserData().toString()).shortValue();
				if(sensorType == 5)
				{
					if(otherType == 1)
					{
						this.activity.sugarHeliScene.scoreDirty = true;
						this.activity.sugarHeliScene.rotatePending = true;
						this.activity.sugarHeliScene.scorePending = true;
						return;
					}
				}

				if(sensorType == 5)
				{
					if(otherType == 6) {
						this.activity.sugarHeliScene.scoreDirty = false;
						this.activity.sugarHeliScene.rotatePending = true;

					}
				}
			}

			return;
		}
		else
		{
			return;
		}
	}

	@Override
	public void endContact(Contact contact)
	{
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse)
	{
	}

	@Override
	public void preSolve(Contact contact, Manifold manifold)
	{
		Object userDataA;
		Object userDataB;
		// In state 21 either body may lack user data, and then the contact is skipped. Type 0
		// against type 3, in either order, calls showClimbEndAnimation.
		if(this.activity.gameState == 21)
		{
			userDataA = contact.getFixtureA().getBody().getUserData();
			userDataB = contact.getFixtureB().getBody().getUserData();

			if(userDataA == null || userDataB == null)
			{
				return;
			}

			short typeA = Short.valueOf(userDataA.toString()).shortValue();
			short typeB = Short.valueOf(userDataB.toString()).shortValue();
			if(typeA == 0)
			{
				if(typeB == 3)
				{
					this.activity.showClimbEndAnimation();
					return;
				}
			}

			if(typeB == 0)
			{
				if(typeA == 3)
				{
					this.activity.showClimbEndAnimation();
				}
			}
		}

		// State 18 race logic. It also receives the sensor contacts that beginContact forwards
		// with a null manifold.
		if(this.activity.gameState == 18)
		{
			userDataA = contact.getFixtureA().getBody().getUserData();
			userDataB = contact.getFixtureB().getBody().getUserData();

			if(userDataA == null || userDataB == null)
			{
				return;
			}

			short typeA = Short.valueOf(userDataA.toString()).shortValue();
			short typeB = Short.valueOf(userDataB.toString()).shortValue();
			// Any contact between types 2 or 3 and types 4 or 5 keeps engineReady set; otherwise it is cleared
			pairCheck:
			{
				// Each matching pair breaks out of the labelled block and skips the clearing
				// below. The accepted pairs are types 2 or 3 against types 4 or 5, in either
				// order.
				if(typeA == 2)
				{
					if(typeB == 5)
					{
						this.activity.raceScene.engineReady = true;
						break pairCheck;
					}
				}

				if(typeA == 2)
				{
					if(typeB == 4)
					{
						this.activity.raceScene.engineReady = true;
						break pairCheck;
					}
				}

				if(typeA == 3)
				{
					if(typeB == 5)
					{
						this.activity.raceScene.engineReady = true;
						break pairCheck;
					}
				}

				if(typeA == 3)
				{
					if(typeB == 4)
					{
						this.activity.raceScene.engineReady = true;
						break pairCheck;
					}
				}

				if(typeB == 2)
				{
					if(typeA == 5)
					{
						this.activity.raceScene.engineReady = true;
						break pairCheck;
					}
				}

				if(typeB == 2)
				{
					if(typeA == 4)
					{
						this.activity.raceScene.engineReady = true;
						break pairCheck;
					}
				}

				if(typeB == 3)
				{
					if(typeA == 5)
					{
						this.activity.raceScene.engineReady = true;
						break pairCheck;
					}
				}

				if(typeB == 3)
				{
					if(typeA == 4)
					{
						this.activity.raceScene.engineReady = true;
						break pairCheck;
					}
				}

				// Any other pair, including one with type 0, clears engineReady and calls
				// stopSoundEffect(0).
				this.activity.raceScene.engineReady = false;
				this.activity.raceScene.stopSoundEffect((short)0);
			}

			// From here on, only contacts that involve type 3 continue.
			if(typeA != 3)
			{
				if(typeB != 3)
				{
					return;
				}
			}

			// Against type 5, finishLinePosition keeps the smallest n() of the right wheel seen so
			// far, and hasStarted is set. For example, a stored 400 and an n() of 350 store 350,
			// and a later 380 leaves 350.
			if(typeA == 3)
			{
				if(typeB == 5)
				{
					if(this.activity.raceScene.vehicle.rightWheelSprite.n() < this.activity.raceScene.finishLinePosition)
					{
						this.activity.raceScene.finishLinePosition = this.activity.raceScene.vehicle.rightWheelSprite.n();
					}

					this.activity.raceScene.hasStarted = true;
					return;
				}
			}

			// Against type 4, hasPassed is set and the same minimum is tracked using the left
			// wheel.
			if(typeA == 3)
			{
				if(typeB == 4)
				{
					this.activity.raceScene.hasPassed = true;
					if(this.activity.raceScene.vehicle.leftWheelSprite.n() < this.activity.raceScene.finishLinePosition)
					{
						this.activity.raceScene.finishLinePosition = this.activity.raceScene.vehicle.leftWheelSprite.n();
					}

					return;
				}
			}

			// Against type 0, hasFinished is set and the frame's n() feeds the minimum. There is
			// no return, but none of the typeB == 3 checks below can match.
			if(typeA == 3)
			{
				if(typeB == 0)
				{
					this.activity.raceScene.hasFinished = true;
					if(this.activity.raceScene.vehicle.frameSprite.n() < this.activity.raceScene.finishLinePosition)
					{
						this.activity.raceScene.finishLinePosition = this.activity.raceScene.vehicle.frameSprite.n();
					}
				}
			}

			// These are the same three cases with type 3 on fixture B.
			if(typeB == 3)
			{
				if(typeA == 5)
				{
					if(this.activity.raceScene.vehicle.rightWheelSprite.n() < this.activity.raceScene.finishLinePosition)
					{
						this.activity.raceScene.finishLinePosition = this.activity.raceScene.vehicle.rightWheelSprite.n();
					}

					this.activity.raceScene.hasStarted = true;
					return;
				}
			}

			if(typeB == 3)
			{
				if(typeA == 4)
				{
					this.activity.raceScene.hasPassed = true;
					if(this.activity.raceScene.vehicle.leftWheelSprite.n() < this.activity.raceScene.finishLinePosition)
					{
						this.activity.raceScene.finishLinePosition = this.activity.raceScene.vehicle.leftWheelSprite.n();
					}

					return;
				}
			}

			if(typeB == 3)
			{
				if(typeA == 0)
				{
					this.activity.raceScene.hasFinished = true;
					if(this.activity.raceScene.vehicle.frameSprite.n() < this.activity.raceScene.finishLinePosition)
					{
						this.activity.raceScene.finishLinePosition = this.activity.raceScene.vehicle.frameSprite.n();
					}
				}
			}
		}

		// This check runs only until platformMoving is set. Type 6 against type 1 (the platform
		// landing) sets it, and after that later contacts are ignored.
		if(this.activity.gameState == 20 && !this.activity.sugarHeliScene.platformMoving)
		{
			userDataA = contact.getFixtureA().getBody().getUserData();
			userDataB = contact.getFixtureB().getBody().getUserData();

			if(userDataA == null || userDataB == null)
			{
				return;
			}

			short typeA = Short.valueOf(userDataA.toString()).shortValue();
			short typeB = Short.valueOf(userDataB.toString()).shortValue();
			// The platform landing is recognised with the type codes in either order.
			if(typeA == 6)
			{
				if(typeB == 1)
				{
					this.activity.sugarHeliScene.platformMoving = true;
					return;
				}
			}

			if(typeB == 6)
			{
				if(typeA == 1)
				{
					this.activity.sugarHeliScene.platformMoving = true;
				}
			}
		}
	}
}
