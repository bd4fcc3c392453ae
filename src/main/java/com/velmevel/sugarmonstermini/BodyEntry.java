/*
 * Pairs a Box2D Body with a strength and an active flag, all public and mutable.
 */
package com.velmevel.sugarmonstermini;

import com.badlogic.gdx.physics.box2d.Body;

public class BodyEntry {
	
	public Body body;
	public float strength;
	public boolean active;
	
	public BodyEntry(Body inputBody, float inputStrength, boolean inputActive) {
		body = inputBody;
		strength = inputStrength;
		active = inputActive;
	}

}
