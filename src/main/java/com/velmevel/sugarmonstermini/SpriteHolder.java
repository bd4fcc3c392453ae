/*
 * Setters keep frame and enabled in step with display; writing the fields directly skips display.
 */
package com.velmevel.sugarmonstermini;

public class SpriteHolder {

	public org.andengine.c.f.f display;
	public boolean enabled;
	public int frame;

	public void setFrame(int i) {
		frame = i;
		display.b(i);
	}
	
	public void setEnabled(boolean e) {
		enabled = e;
		display.a(e);
	}
}
