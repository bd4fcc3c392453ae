/*
 * Builds one group of five cell sprites in one of two layouts. The grid constructor places a frame
 * by row and column and adds SelectCellTouchArea cells, a number label, a badge and five dots,
 * whose sides flip for panel numbers above 6. The centred constructor uses CellTouchArea cells
 * with a "?" hint over each. Both handler types read interactive and cells back from this object.
 * Only the grid layout creates dots, so setDotColors needs it.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.c.g.b_2;

public class LevelPanel  {

	/**
	 * While this is false, both touch handler classes leave the cells unchanged, though they still
	 * return true.
	 */
	protected boolean interactive = false;
	/**
	 * Index into cells that CellTouchArea steps on each touch.
	 */
	int selected;
	/**
	 * Set by SelectCellTouchArea on an interactive touch; nothing here clears it.
	 */
	public boolean tapped = false;
	org.andengine.c.f.e frame;
	org.andengine.c.f.e badge;
	b_2 numberLabel;
	b_2 caption;
	org.andengine.c.f.f[] cells;
	org.andengine.c.f.e[] dots;
	b_2[] hints;
	
	public LevelPanel(org.andengine.opengl.c.c.b frameRegion, org.andengine.opengl.c.c.b badgeRegion, org.andengine.opengl.c.c.c cellRegion, int row, int column, org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.opengl.a.e font, org.andengine.opengl.c.c.d dotRegion, final int screenWidth){
		frame = new org.andengine.c.f.e(0.0f, 0.0f, frameRegion, vertexBufferObjectManager);
		frame.e(0.0f, 0.0f);
		frame.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
		// The column drives x and the row drives y. For example, column 1 and row 2 give (460, 214).
		frame.b(33 + column * 427, 80 + row * 67);
		frame.j(0.0f);
		cells = new org.andengine.c.f.f[5];
		for (int i = 0; i < cells.length; i++) {
			cells[i] = new SelectCellTouchArea(this, 0.0f, 0.0f, cellRegion, vertexBufferObjectManager);
			cells[i].e(0.0f, 0.0f);
			cells[i].g(0.67f);
			// Five cells 57 apart, at 13, 70, 127, 184 and 241 past frame.n(), and at frame.p() +
			// 7.
			cells[i].b(frame.n() + 13 + i * 57, frame.p() + 7);
			cells[i].a(false);
		}
		// The panel number is row + 1 + column*6, so column 1 and row 2 give 9. Numbers up to 6 put
		// the label left of the frame, 7 to 9 put it right with an 11 gap, and higher numbers put
		// it right with a 3 gap.
		if ((row + 1) + ((column) * 5) + (column * 1) <= 6) {
			numberLabel = new b_2(0.0f, 0.0f, font, String.valueOf((row + 1) + ((column) * 5) + (column * 1)), vertexBufferObjectManager);
			numberLabel.e(0.0f, 0.0f);
			numberLabel.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
			numberLabel.b(frame.n() - numberLabel.e() - 7, frame.p());
		} else {
			if ((row + 1) + ((column) * 5) + (column * 1) <= 9) {
				numberLabel = new b_2(0.0f, 0.0f, font, String.valueOf((row + 1) + ((column) * 5) + (column * 1)), vertexBufferObjectManager);
				numberLabel.e(0.0f, 0.0f);
				numberLabel.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
				numberLabel.b(frame.n() + frame.e() + 11, frame.p());
			} else {
				numberLabel = new b_2(0.0f, 0.0f, font, String.valueOf((row + 1) + ((column) * 5) + (column * 1)), vertexBufferObjectManager);
				numberLabel.e(0.0f, 0.0f);
				numberLabel.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
				numberLabel.b(frame.n() + frame.e() + 3, frame.p());
			}
		}
		numberLabel.j(0.0f);
		// For panels 1 to 6 the badge overlaps the frame's right end by 12; otherwise it gets
		// f(true) and sits 12 inside the frame's left end, opposite the number label.
		if ((row + 1) + ((column) * 5) + (column * 1) <= 6) {
			badge = new org.andengine.c.f.e(0.0f, 0.0f, badgeRegion, vertexBufferObjectManager);
			badge.e(0.0f, 0.0f);
			badge.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
			badge.b(frame.n() + frame.e() - 12, frame.p() + 0);
		} else {
			badge = new org.andengine.c.f.e(0.0f, 0.0f, badgeRegion, vertexBufferObjectManager);
			badge.e(0.0f, 0.0f);
			badge.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
			badge.f(true);
			badge.b(frame.n() - badge.e() + 12, frame.p() + 0);
		}
		badge.j(0.0f);
		dots = new org.andengine.c.f.e[5];
		dots[0] = new org.andengine.c.f.e(selected * 15 + 0, 0.0f, dotRegion, vertexBufferObjectManager);
		dots[0].e(0.0f, 0.0f);
		dots[0].g(0.5f);
		// Each dot's offset picks one of two values by panel number. For numbers above 6, dots 0
		// and 1 swap their y offsets (2 and 5), as do dots 3 and 4 (35 and 32), and dot 2 moves
		// from badge.n() + 55 to + 5.
		dots[0].b(20 + badge.n(), 2 + ((row + 1) + ((column) * 5) + (column * 1) <= 6 ? 0 : 3) + badge.p());
		dots[1] = new org.andengine.c.f.e(selected * 15 + 0, 0.0f, dotRegion, vertexBufferObjectManager);
		dots[1].e(0.0f, 0.0f);
		dots[1].g(0.5f);
		dots[1].b(40 + badge.n(), 5 + ((row + 1) + ((column) * 5) + (column * 1) <= 6 ? 0 : -3) + badge.p());
		dots[2] = new org.andengine.c.f.e(selected * 15 + 0, 0.0f, dotRegion, vertexBufferObjectManager);
		dots[2].e(0.0f, 0.0f);
		dots[2].g(0.5f);
		dots[2].b(55 + ((row + 1) + ((column) * 5) + (column * 1) <= 6 ? 0 : -50) + badge.n(), 5 + 0 + badge.p() + 14);
		dots[3] = new org.andengine.c.f.e(selected * 15 + 0, 0.0f, dotRegion, vertexBufferObjectManager);
		dots[3].e(0.0f, 0.0f);
		dots[3].g(0.5f);
		dots[3].b(20 + badge.n(), 35 + ((row + 1) + ((column) * 5) + (column * 1) <= 6 ? 0 : -3) + badge.p());
		dots[4] = new org.andengine.c.f.e(selected * 15 + 0, 0.0f, dotRegion, vertexBufferObjectManager);
		dots[4].e(0.0f, 0.0f);
		dots[4].g(0.5f);
		dots[4].b(20 + 20 + badge.n(), 32 + ((row + 1) + ((column) * 5) + (column * 1) <= 6 ? 0 : 3)
				+ badge.p());
		for (int i = 0; i < dots.length; i++) { 
			dots[i].a(new org.andengine.f.d.a(0.06274510f, 0.07450981f, 0.15686275f));
			dots[i].a(false);
		}
	}
	
	public LevelPanel(org.andengine.opengl.c.c.b frameRegion, org.andengine.opengl.c.c.c cellRegion, org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.opengl.a.e font, final int screenWidth){
		frame = new org.andengine.c.f.e(0.0f, 0.0f, frameRegion, vertexBufferObjectManager);
		frame.e(0.0f, 0.0f);
		frame.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
		// Centred across the 800-wide layout: a frame e() of 400 gives x 200, with y fixed at 15.
		frame.b((800.0f - frame.e()) / 2, 15);
		cells = new org.andengine.c.f.f[5];
		hints = new b_2[5];
		selected = 0;
		// The loop counter is the selected field itself, so construction leaves selected at 5,
		// equal to cells.length.
		for (selected = 0; selected < cells.length; selected++) {
			cells[selected] = new CellTouchArea(this, 0.0f, 0.0f, cellRegion, vertexBufferObjectManager);
			cells[selected].e(0.0f, 0.0f);
			cells[selected].g(0.67f);
			cells[selected].a(false);
			cells[selected].b(frame.n() + 13 + selected * 57, frame.p() + 7);
			// Initial b() values run 0, 1, 2, 3, 0 across the five cells.
			cells[selected].b(selected % 4);
			cells[selected].c(cells[selected].e() / 2, cells[selected].f() / 2);
			hints[selected] = new b_2(cells[selected].n(), cells[selected].p(), font, "?", vertexBufferObjectManager);
			hints[selected].e(0.0f, 0.0f);
			hints[selected].g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
			hints[selected].a(true);
			// Each hint sits at its cell's n() + 12 and p() - 4.
			hints[selected].b(cells[selected].n() + 12, cells[selected].p() - 4);
		}
	}
	
	/**
	 * Works in either layout, giving each of the five cells c() at half its e() and f() and a new
	 * q(0.25f, 0, 360) modifier.
	 */
	public void resetCells(){
		for(int i = 0; i < cells.length; i++){
			cells[i].c(cells[i].e() / 2, cells[i].f() / 2);
			cells[i].a(new org.andengine.c.a.q(0.25f, 0.0f, 360.0f));
		}
	}
	
	/**
	 * pause / 4.0f is float division, so a pause of 1 gives 0.25f, not 0; the same sequence goes
	 * to frame, badge, numberLabel and caption.
	 */
	public void pulse(final int pause){
		frame.a(new org.andengine.c.a.s(new org.andengine.c.a.c(pause / 4.0f), new org.andengine.c.a.g(0.4f)));
		badge.a(new org.andengine.c.a.s(new org.andengine.c.a.c(pause / 4.0f), new org.andengine.c.a.g(0.4f)));
		numberLabel.a(new org.andengine.c.a.s(new org.andengine.c.a.c(pause / 4.0f), new org.andengine.c.a.g(0.4f)));
		caption.a(new org.andengine.c.a.s(new org.andengine.c.a.c(pause / 4.0f), new org.andengine.c.a.g(0.4f)));
	}
	
	/**
	 * Walks the dots in order: the first pGreens dots get a(e), the next pYellows get a(h), and
	 * the rest get only a(true). So (2, 1) gives dots 0 and 1 e and dot 2 h. Counts past five are
	 * ignored, and counts of zero or less add none.
	 */
	public void setDotColors(int pGreens, int pYellows){
		for (int i = 0; i < dots.length; i++) {
			dots[i].a(true);
			if(pGreens > 0){
				pGreens--;
				dots[i].a(org.andengine.f.d.a.e);
			} else if(pYellows > 0){
				pYellows--;
				dots[i].a(org.andengine.f.d.a.h);
			}
		}
	}
	
}
