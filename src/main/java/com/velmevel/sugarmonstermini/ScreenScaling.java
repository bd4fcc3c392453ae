/*
 * Scales a value by screen width; scaleForScreen at width 480 turns 0.67 into 1.675, and at 800
 * into 1.005.
 */
package com.velmevel.sugarmonstermini;

public class ScreenScaling {

	public static float scaleForScreen(int width, float element) {
		if (width < 600)
			return element * 2.5f;
		else if (width < 1000)
			return element * 1.5f;

		return element;
	}

	public static float scaleForPhone(int width, float element) {
		if (width < 600)
			return element * 1.6666666f;

		return element;
	}

}
