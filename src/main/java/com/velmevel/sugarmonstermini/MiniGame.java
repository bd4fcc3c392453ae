/*
 * Runs a tile puzzle on a 6 by 9 grid of SpriteHolder cells, each with a frame from 0 to 3 and an
 * enabled flag, plus a nine-cell preview row drawn under the floor. createScene must run first,
 * after scene has been assigned, and builds every sprite, label and sound reference; release tears
 * them down again. Each tick reveals more of the preview row and, on every sixth call, pushes the
 * whole grid up one row and fills the bottom row from the preview. clearMatch, dropTiles,
 * collapseColumns and the gap checks reshape the grid, while level, score and stars feed the
 * labels that updateLabels refreshes.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.andengine.a.b.a_2;
import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

public class MiniGame {
	
	/**
	 * Must be assigned by the caller before createScene, which adds every entity to it; release
	 * empties it and sets it back to null.
	 */
	public org.andengine.c.d.e scene;
	private a_2 music;
	private boolean soundEnabled;
	private boolean effectsEnabled;
	
	public b_2 levelLabel;
	public b_2 bonusLabel;
	public b_2 levelText;
	public b_2 donutsLabel;
	public b_2 scoreText;
	public org.andengine.c.f.e donutIcon;
	public b_2 starsText;
	public org.andengine.c.f.a_2 monster;
	/**
	 * Looping modifier built in createScene and attached to monster.
	 */
	org.andengine.c.a.l monsterBob;
	
	/**
	 * Created on the first showResultPanel call and disposed in release.
	 */
	CoinsPopup resultPanel;
	/**
	 * Created on the first showPauseMenu call and disposed in release.
	 */
	PauseMenuScene pauseMenu;
	
	/**
	 * Every entity createScene attaches to scene, so release can detach and free each one.
	 */
	List entities;
	
	/**
	 * Nine preview tiles below the floor; tick reveals them in stages and advanceRows copies their
	 * frames into grid row 5.
	 */
	SpriteHolder[] bottomRow;
	/**
	 * Indexed [row][column]: row 0 is at the top (y 0) and row 5 is lowest (y 340).
	 */
	SpriteHolder[][] grid;
	
	/**
	 * Points found by collectConnected, with x holding the row and y the column; Point equality on
	 * x and y keeps each cell in the list only once.
	 */
	List selected;
	
	Random random;
	
	/**
	 * Reveal stage of the preview row, from 0 to 5; tick wraps it back to 0 when it reaches 6.
	 */
	int step = 0;
	/**
	 * 3000 is also the interval advanceLevel assigns from level 7 on.
	 */
	public int maxInterval = 3000;
	public int interval = 300;
	/**
	 * moveCount counts rows pushed in by tick; every fifteenth one raises level.
	 */
	public int level = 0, moveCount = 0;
	public int score = 0;
	public int stars = 0;
	
	boolean hintShown = false;
	boolean pauseMenuCreated = false;
	boolean resultPanelCreated = false;
	boolean dismissed = false;
	
	/**
	 * Pattern #### prints whole numbers with no grouping, e.g. 1234 as "1234" and a score of -3 as
	 * "-3".
	 */
	DecimalFormat numberFormat = new DecimalFormat("####");
	
	private final short sfxIdClear = 0;
	private final short sfxIdSwap = 1;
	private final short sfxIdBonus = 3;
	private final short sfxIdAlert = 4;
	
	private org.andengine.a.c.a_2 sfxClear;
	private org.andengine.a.c.a_2 sfxSwap;
	private org.andengine.a.c.a_2 sfxBonus;
	private org.andengine.a.c.a_2 sfxAlert;
	
	// Removes the group of same-frame tiles connected to (row, col) if it has at least three tiles;
	// otherwise the move costs three points.
	void clearMatch(int row, int col) {
		// Cleared first so cells from an earlier call never count toward this group.
		selected.clear();
		if(grid[row][col].enabled) {
			// The start cell joins selected only through a matching neighbour's recursion, so a
			// lone tile leaves selected empty and a matching pair gives size 2.
			collectConnected(row, col);
			// Three or more tiles clear: e.g. an L of four adds 4 to score and plays the clear
			// sound at pitch 1.15.
			if(selected.size() > 2) {
				Iterator cursor = selected.iterator();
				while(cursor.hasNext()) {
					Point point = (Point)cursor.next();
					grid[point.x][point.y].setEnabled(false);
				}
				score += selected.size();
				playSound(sfxIdClear, comboMultiplier(selected.size()));
			} else {
				// A tap that finds no group costs 3 points even if score goes negative; a tap on a
				// disabled cell changes nothing.
				selected.clear();
				score -= 3;
				playSound(sfxIdSwap, 1.5f);
			}
		}
	}
	
	/**
	 * Runs only when sound is on; on IOException music stays null, and every music method checks
	 * for null before using it.
	 */
	private void loadMusic(org.andengine.a.b.c musicManager, Context context) {
		if(soundEnabled) {
			try {
				music = org.andengine.a.b.b.a(musicManager, context, "coolBlue.ogg");
				music.a(1.0f);
				music.a(true);
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only stores the four sound references; soundManager and context go unused, and no sound is
	 * loaded here.
	 */
	private void setSounds(org.andengine.a.c.c soundManager, Context context, org.andengine.a.c.a_2 swapSound, org.andengine.a.c.a_2 bonusSound, org.andengine.a.c.a_2 alertSound, org.andengine.a.c.a_2 clearSound) {
		sfxAlert = alertSound;
		sfxClear = clearSound;
		sfxSwap = swapSound;
		sfxBonus = bonusSound;
	}
	
	/**
	 * Calls h() on the sound with the given id under the same guards as playSound: effects on,
	 * reference non-null and a() false. Unknown ids do nothing.
	 */
	private void stopSound(short id) {
		switch(id) {
		case sfxIdSwap:
			if(effectsEnabled && sfxSwap != null && !sfxSwap.a()) {
				sfxSwap.h();
			}
			break;
		case sfxIdClear:
			if(effectsEnabled && sfxClear != null && !sfxClear.a()) {
				sfxClear.h();
			}
			break;
		case sfxIdBonus:
			if(effectsEnabled && sfxBonus != null && !sfxBonus.a()) {
				sfxBonus.h();
			}
			break;
		case sfxIdAlert:
			if(effectsEnabled && sfxAlert != null && !sfxAlert.a()) {
				sfxAlert.h();
			}
			break;
		}
	}
	
	/**
	 * Each sound gets a(1.0), except the clear sound which gets a(0.85), then b(pitch) and e();
	 * nothing happens when effects are off, the reference is null, a() returns true, or the id is
	 * not 0, 1, 3 or 4.
	 */
	private void playSound(short id, float pitch) {
		switch(id) {
		case sfxIdSwap:
			if(effectsEnabled && sfxSwap != null && !sfxSwap.a()) {
				sfxSwap.a(1.0f);
				sfxSwap.b(pitch);
				sfxSwap.e();
			}
			break;
		case sfxIdClear:
			if(effectsEnabled && sfxClear != null && !sfxClear.a()) {
				sfxClear.a(0.85f);
				sfxClear.b(pitch);
				sfxClear.e();
			}
			break;
		case sfxIdBonus:
			if(effectsEnabled && sfxBonus != null && !sfxBonus.a()) {
				sfxBonus.a(1.0f);
				sfxBonus.b(pitch);
				sfxBonus.e();
			}
			break;
		case sfxIdAlert:
			if(effectsEnabled && sfxAlert != null && !sfxAlert.a()) {
				sfxAlert.a(1.0f);
				sfxAlert.b(pitch);
				sfxAlert.e();
			}
			break;
		}
	}
	
	/**
	 * Maps group size to pitch, rising by 0.15 per tile from 1.0 at three to 1.75 at eight; any
	 * other size, including nine or more, gets 2.0.
	 */
	private float comboMultiplier(int i) {
		float multiplier = 2.0f;
		switch(i) {
		case 3:
			multiplier = 1.0f;
			break;
		case 4:
			multiplier = 1.15f;
			break;
		case 5:
			multiplier = 1.3f;
			break;
		case 6:
			multiplier = 1.45f;
			break;
		case 7:
			multiplier = 1.6f;
			break;
		case 8:
			multiplier = 1.75f;
			break;
		}
		return multiplier;
	}
	
	// Recursively gathers all enabled neighbours with the same frame into the selection.
	private void collectConnected(int row, int col) {
		// Checks the column neighbours (col±1) first, then the row neighbours (row±1). The bounds 6
		// and 9 are the grid dimensions, and recursion can go up to 54 cells deep.
		for(int c = col-1; c <= col+1; c+=2) {
			if(row >= 0 && row < 6 && c >= 0 && c < 9) {
				if(grid[row][c].enabled) {
					// Compares against the cell being expanded rather than the start cell; both
					// share one frame, since recursion only enters matching cells.
					if(grid[row][c].frame == grid[row][col].frame) {
						Point point = new Point(row, c);
						// The contains check stops the recursion from revisiting cells, so each
						// cell is expanded at most once.
						if(!selected.contains(point)) {
							selected.add(point);
							collectConnected(row, c);
						}
					}
				}
			}
		}
		for(int r = row-1; r <= row+1; r+=2) {
			if(r >= 0 && r < 6 && col >= 0 && col < 9) {
				if(grid[r][col].enabled) {
					if(grid[r][col].frame == grid[row][col].frame) {
						Point point = new Point(r, col);
						if(!selected.contains(point)) {
							selected.add(point);
							collectConnected(r, col);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Moves columns 0 through column-1 one place right over the given column and empties column 0;
	 * e.g. for column 3, column 3 takes 2, 2 takes 1 and 1 takes 0. Does nothing for column 0.
	 */
	private void shiftColumnDown(int column) {
		for(int col = column; col > 0; col--) {
			for(int row = 0; row < 6; row++) {
				grid[row][col].setFrame(grid[row][col-1].frame);
				grid[row][col].setEnabled(grid[row][col-1].enabled);
				// Only the last copy disables column 0, whose contents now live in column 1.
				if(col == 1) {
					grid[row][col-1].setEnabled(false);
				}
			}
		}
	}

	/**
	 * Mirror of shiftColumnDown: columns column+1 through 8 move one place left and column 8 ends
	 * up empty; does nothing for column 8.
	 */
	private void shiftColumnUp(int column) {
		for(int col = column; col < 8; col++) {
			for(int row = 0; row < 6; row++) {
				grid[row][col].setFrame(grid[row][col+1].frame);
				grid[row][col].setEnabled(grid[row][col+1].enabled);
				if(col == 7) {
					grid[row][col+1].setEnabled(false);
				}
			}
		}
	}

	private boolean isColumnEmpty(int column) {
		for(int row = 0; row < 6; row++) {
			if(grid[row][column].enabled) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Shows the preview row in stages through the enabled flags: 0 shows none, 1 the two ends, 2
	 * the outer four, 3 six (all but 3 to 5), 4 eight (all but 4), 5 all nine. Any other value
	 * changes nothing.
	 */
	private void setRowPattern(int pattern) {
		switch(pattern) {
		case 5:
			for(int i = 0; i < 9; i++) {
				bottomRow[i].setEnabled(true);
			}
			break;
		case 4:
			for(int i = 0; i < 9; i++) {
				bottomRow[i].setEnabled(true);
			}
			bottomRow[4].setEnabled(false);
			break;
		case 3:
			for(int i = 0; i < 9; i++) {
				bottomRow[i].setEnabled(true);
			}
			bottomRow[3].setEnabled(false);
			bottomRow[4].setEnabled(false);
			bottomRow[5].setEnabled(false);
			break;
		case 2:
			for(int i = 0; i < 9; i++) {
				bottomRow[i].setEnabled(false);
			}
			bottomRow[0].setEnabled(true);
			bottomRow[1].setEnabled(true);
			bottomRow[7].setEnabled(true);
			bottomRow[8].setEnabled(true);
			break;
		case 1:
			for(int i = 0; i < 9; i++) {
				bottomRow[i].setEnabled(false);
			}
			bottomRow[0].setEnabled(true);
			bottomRow[8].setEnabled(true);
			break;
		case 0:
			for(int i = 0; i < 9; i++) {
				bottomRow[i].setEnabled(false);
			}
			break;
		}
	}
	
	/**
	 * Raises level by one and, when leaving levels 0 to 6, sets interval on a rising scale that
	 * ends at 3000 on reaching level 7; after that, interval stays as it is.
	 */
	private void advanceLevel() {
		switch(level) {
		case 0:
			level++;
			interval = 375;
			break;
		case 1:
			level++;
			interval = 500;
			break;
		case 2:
			level++;
			interval = 600;
			break;
		case 3:
			level++;
			interval = 750;
			break;
		case 4:
			level++;
			interval = 1000;
			break;
		case 5:
			level++;
			interval = 1500;
			break;
		case 6:
			level++;
			interval = 3000;
			break;
		default:
			level++;
			break;
		}
	}
	
	/**
	 * True when some disabled cell has an enabled cell anywhere above it in its column, meaning
	 * dropTiles still has work to do.
	 */
	final boolean hasGaps() {
		for(int row = 5; row >= 0; row--) {
			for(int col = 0; col < 9; col++) {
				if(!grid[row][col].enabled) {
					for(int r = row-1; r >= 0; r--) {
						if(grid[r][col].enabled) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * For each disabled cell, scanning from the bottom row up, shifts everything above it in that
	 * column down one place and empties row 0.
	 */
	final void dropTiles() {
		for(int row = 5; row >= 0; row--) {
			for(int col = 0; col < 9; col++) {
				// The shifted-in cell is not checked again: with rows 5 and 4 empty and row 3
				// filled, one call leaves row 5 empty, so several calls may be needed until
				// hasGaps is false.
				if(!grid[row][col].enabled) {
					// Row 0 never enters this loop (r > 0), so a hole in the top row is left as it
					// is.
					for(int r = row; r > 0; r--) {
						grid[r][col].setFrame(grid[r-1][col].frame);
						grid[r][col].setEnabled(grid[r-1][col].enabled);
						if(r == 1) {
							grid[r-1][col].setEnabled(false);
						}
					}
				}					
			}
		}
	}
	
	// Empty columns in the left half are closed from the left, those in the right half from the right.
	final void collapseColumns() {
		// Columns are visited once in ascending order, so a column left empty by a shift after it
		// was passed stays empty until the next call; e.g. with 6 and 7 empty, column 6 takes
		// column 7's emptiness.
		for(int col = 0; col < 9; col++) {
			if(isColumnEmpty(col)) {
				if(col < 5) {
					shiftColumnDown(col);
				} else {
					shiftColumnUp(col);
				}
			}
		}
	}
	
	// Checks whether the bottom grid row has a hole between its outermost enabled tiles.
	final boolean hasGapInBottomRow() {
		// i becomes the first enabled column of row 5 and j the last; with none enabled, i stays 9
		// and j stays 0, so the check loop never runs and the result is false.
		int i = 9;
		int j = 0;
		for(int c = 0; c < 9; c++) {
			if(grid[5][c].enabled == true) {
				if(c < 9) {
					i = c;
					break;
				} else {
					i = 9;
				}
			} else {
				continue;
			}
		}
		for(int c = 8; c >= 0; c--) {
			if(grid[5][c].enabled == true) {
				// If the only enabled cell is column 0, j keeps its start value 0, which gives the
				// same answer.
				if(c > 0) {
					j = c;
					break;
				} else {
					j = 0;
				}
			} else {
				continue;
			}
		}
		boolean gaps = false;
		// E.g. cells enabled at columns 2, 3 and 5 give i 2 and j 5, and the empty column 4 makes
		// the result true; a solid run such as 1 to 4 gives false.
		for(int c = i; c <= j; c++) {
			if(grid[5][c].enabled != true) {
				gaps = true;
				break;
			}
		}
		return gaps;
	}
	
	/**
	 * Moves every row up one place, so row 0's former contents are lost, then fills row 5 from the
	 * preview frames, all enabled whatever the preview's own flags were.
	 */
	private void advanceRows() {
		for(int row = 1; row < 6; row++) {
			for(int col = 0; col < 9; col++) {
				grid[row-1][col].setFrame(grid[row][col].frame);
				grid[row-1][col].setEnabled(grid[row][col].enabled);
			}
		}
		for(int col = 0; col < 9; col++) {
			grid[5][col].setFrame(bottomRow[col].frame);
			grid[5][col].setEnabled(true);
		}
	}
	
	/**
	 * Picks new frames from 0 to 3 and hides the whole preview, matching reveal stage 0.
	 */
	private void randomizeBottomRow() {
		for(int i = 0; i < 9; i++) {
			bottomRow[i].setEnabled(false);
			bottomRow[i].setFrame(random.nextInt(4));
		}
	}
	
	/**
	 * Starts music only when k() reports false, so a call while k() is true does nothing.
	 */
	final void playMusic() {
		if(soundEnabled) {
			if(MiniGame.this.music != null && !MiniGame.this.music.k()) {
				MiniGame.this.music.e();
			}
		}
	}
	
	/**
	 * Stops each effect, then drops the references so later playSound and stopSound calls do
	 * nothing.
	 */
	private void stopAllSounds() {
		stopSound(sfxIdBonus);
		stopSound(sfxIdSwap);
		stopSound(sfxIdAlert);
		stopSound(sfxIdClear);
		sfxClear = null;
		sfxAlert = null;
		sfxSwap = null;
		sfxBonus = null;
	}
	
	public MiniGame() {}
	
	/**
	 * Needs createScene to have run, since it walks entities, grid, bottomRow and selected without
	 * null checks; afterwards scene and entities are null, so a new scene must be assigned before
	 * createScene is called again.
	 */
	public void release() {
		stopAllSounds();
		pauseMusic();
		if(soundEnabled && music != null) {
			music.i();
		}
		if(pauseMenu != null) {
			pauseMenu.dispose();
		}
		if(resultPanel != null) {
			resultPanel.dispose();
		}
		Iterator cursor = MiniGame.this.entities.iterator();
		while(cursor.hasNext()) {
			// Each entity is detached with scene.c and passed to scene.b, the counterpart of the
			// scene.a call createScene makes for grid cells.
			org.andengine.c.e.d drawable = (org.andengine.c.e.d)cursor.next();
			drawable.D();
			drawable.C();
			drawable.M();
			MiniGame.this.scene.c(drawable);
			MiniGame.this.scene.b((org.andengine.c.d.d)drawable);
		}
		MiniGame.this.entities.clear();
		MiniGame.this.entities = null;
		MiniGame.this.scene.D();
		MiniGame.this.scene.O();
		MiniGame.this.scene.C();
		MiniGame.this.scene.N();
		MiniGame.this.scene.A();
		MiniGame.this.scene.o();
		MiniGame.this.scene.z();
		MiniGame.this.scene.M();
		MiniGame.this.scene = null;
		MiniGame.this.levelLabel = null;
		MiniGame.this.levelText = null;
		MiniGame.this.bonusLabel = null;
		MiniGame.this.donutsLabel = null;
		MiniGame.this.scoreText = null;
		MiniGame.this.donutIcon = null;
		MiniGame.this.starsText = null;
		MiniGame.this.monster = null;
		MiniGame.this.monsterBob = null;
		MiniGame.this.numberFormat = null;
		// Only the display links are cleared; the holders and their frames stay.
		for(int i = 0; i < MiniGame.this.bottomRow.length; i++) {
			MiniGame.this.bottomRow[i].display = null;
		}
		for(int i = 0; i < 6; i++) {
			for(int j = 0; j < 9; j++) {
				grid[i][j].display = null;
			}
		}
		MiniGame.this.selected.clear();
	}
	
	/**
	 * Refreshes the number texts and centres each one in the 183-wide left panel as (183 - e()) /
	 * 2, so a label whose e() is 61 lands at x 61. starsText is placed from the donut icon's e()
	 * plus 25, to the right of the icon, which uses minus 25.
	 */
	public void updateLabels(int screenWidth) {
		MiniGame.this.levelText.a(""+MiniGame.this.numberFormat.format(MiniGame.this.level));
		MiniGame.this.levelText.e(0.0f, 0.0f);
		MiniGame.this.levelText.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
		MiniGame.this.levelText.b((183-MiniGame.this.levelText.e()) / 2, 50);
		MiniGame.this.scoreText.a(""+MiniGame.this.numberFormat.format(MiniGame.this.score));
		MiniGame.this.scoreText.e(0.0f, 0.0f);
		MiniGame.this.scoreText.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
		MiniGame.this.scoreText.b((183-MiniGame.this.scoreText.e()) / 2, 145);
		MiniGame.this.starsText.a(""+MiniGame.this.numberFormat.format(MiniGame.this.stars));
		MiniGame.this.starsText.e(0.0f, 0.0f);
		MiniGame.this.starsText.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
		MiniGame.this.starsText.b((183-MiniGame.this.donutIcon.e()) / 2 + 25, 210);
	}
	
	/**
	 * Builds a full-screen translucent intro dialog from the mini_game layout with only the middle
	 * button visible, labelled with the start string; both cancelling and clicking go to listeners
	 * that hold this game.
	 */
	public void showDialog(AssetManager assets,
			Context context, Typeface candy) {
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.mini_game);
		dialog.setOnCancelListener(new CancelDialogListener3(MiniGame.this));
		Button popbutton = dialog.findViewById(R.id.btn_popup_1);
		popbutton.setVisibility(View.INVISIBLE);
		popbutton = dialog.findViewById(R.id.btn_popup_2);
		popbutton.setText(R.string.in_game_block_Start);
		popbutton.setTypeface(candy);
		popbutton.setTextColor(Color.argb(0xff, 0xff, 0xec, 0xb7));
		popbutton.setBackgroundResource(R.drawable.button_block);
		popbutton.setOnClickListener(new DialogDismissListener2(MiniGame.this, dialog));
		popbutton = dialog.findViewById(R.id.btn_popup_3);
		popbutton.setVisibility(View.INVISIBLE);
		TextView textview = dialog.findViewById(R.id.dialog_mini_game_title);
		textview.setTypeface(candy);
		textview.setTextColor(Color.argb(0xff, 0xbc, 0x24, 0x6e));
		textview.setText(R.string.in_game_block_title);
		textview = dialog.findViewById(R.id.dialog_mini_game_desc);
		textview.setTypeface(candy);
		textview.setTextColor(Color.argb(0xff, 0xff, 0xec, 0xb7));
		textview.setText(R.string.in_game_block_Description);
		dialog.show();
	}
		
	/**
	 * scene must already be set. The sound flags are stored before loadMusic because it reads
	 * soundEnabled. Level and the intervals are reset, but score, stars, step and moveCount keep
	 * their current values.
	 */
	public void createScene(org.andengine.opengl.d.e vbo,
			org.andengine.opengl.c.c.f tile, org.andengine.opengl.a.a_2 font, org.andengine.opengl.c.c.d donut,
			org.andengine.opengl.c.c.f monster, int screenWidth, boolean sound,
			boolean effects, org.andengine.a.b.c musicManager, Context context,
			org.andengine.a.c.c soundManager, org.andengine.a.c.a_2 swapSound, org.andengine.a.c.a_2 bonusSound,
			org.andengine.a.c.a_2 alertSound, org.andengine.a.c.a_2 clearSound) {
		soundEnabled = sound;
		effectsEnabled = effects;
		loadMusic(musicManager, context);
		setSounds(soundManager, context, swapSound, bonusSound, alertSound, clearSound);
		// Preloads the digit glyphs: #### renders 1234567890 as those ten digits, one of each.
		font.a(numberFormat.format(1234567890L).toCharArray());
		random = new Random();
		entities = new ArrayList();
		selected = new ArrayList();
		maxInterval = 3000;
		interval = 300;
		level = 0;
		// Background for the play area, starting at x 185 where the grid begins, just right of the
		// 5-wide wall at 180.
		org.andengine.c.c.g rectangle = new org.andengine.c.c.g(185, 0, 615, 480, vbo);
		rectangle.a(new org.andengine.f.d.a(0.10980392f, 0.0f, 0.16470589f, 1));
		MiniGame.this.scene.b((c_2)rectangle);
		MiniGame.this.entities.add(rectangle);
		MiniGame.this.bottomRow = new SpriteHolder[9];
		MiniGame.this.grid = (SpriteHolder[][])Array.newInstance(SpriteHolder.class, new int[] {6, 9});
		for(int i = 0; i < 6; i++) {
			for(int j = 0; j < 9; j++) {
				MiniGame.this.grid[i][j] = new SpriteHolder();
				// Cells are 68 apart: row 2, column 3 sits at (389, 136), and six rows reach y
				// 408, where the floor is drawn.
				MiniGame.this.grid[i][j].display = new LevelStartButton(MiniGame.this, 185 + (j*(68)), 0 + (i*(68)), tile, vbo, i, j);
				MiniGame.this.grid[i][j].frame = MiniGame.this.random.nextInt(4);
				MiniGame.this.grid[i][j].display.b(MiniGame.this.grid[i][j].frame);
				MiniGame.this.grid[i][j].display.e(0.0f, 0.0f);
				MiniGame.this.grid[i][j].display.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
				MiniGame.this.grid[i][j].enabled = true;
				// Rows 0 and 1 start empty and rows 2 to 5 filled, so 36 of the 54 cells are in
				// play at the start.
				if(i >= 2) {
					MiniGame.this.grid[i][j].setEnabled(true);
				} else {
					MiniGame.this.grid[i][j].setEnabled(false);
				}
				MiniGame.this.scene.b((c_2)MiniGame.this.grid[i][j].display);
				// Grid cells are the only entities passed to scene.a; release undoes this with
				// scene.b.
				MiniGame.this.scene.a((org.andengine.c.d.d)MiniGame.this.grid[i][j].display);
				MiniGame.this.entities.add(MiniGame.this.grid[i][j].display);
			}
		}
		org.andengine.c.c.g floor = new org.andengine.c.c.g(180, 408, 800, 5, vbo);
		floor.a(0.7372549f, 0.14117648f, 0.43137255f);
		MiniGame.this.scene.b((c_2)floor);
		MiniGame.this.entities.add(floor);
		org.andengine.c.c.g wall = new org.andengine.c.c.g(180, 0, 5, 480, vbo);
		wall.a(0.7372549f, 0.14117648f, 0.43137255f);
		MiniGame.this.scene.b((c_2)wall);
		MiniGame.this.entities.add(wall);
		for(int i = 0; i < 9; i++) {
			MiniGame.this.bottomRow[i] = new SpriteHolder();
			// The preview row sits at y 413, right below the 5-high floor at 408.
			MiniGame.this.bottomRow[i].display = new org.andengine.c.f.f(185 + (i*(68)), 413, tile, vbo);
			MiniGame.this.bottomRow[i].frame = MiniGame.this.random.nextInt(4);
			MiniGame.this.bottomRow[i].display.b(MiniGame.this.bottomRow[i].frame);
			MiniGame.this.bottomRow[i].display.e(0.0f, 0.0f);
			MiniGame.this.bottomRow[i].display.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
			MiniGame.this.scene.b((c_2)MiniGame.this.bottomRow[i].display);
			MiniGame.this.entities.add(MiniGame.this.bottomRow[i].display);
			MiniGame.this.bottomRow[i].setEnabled(false);
		}
		MiniGame.this.levelLabel = new b_2(0, 0, font, "level", vbo);
		MiniGame.this.levelLabel.e(0.0f, 0.0f);
		MiniGame.this.levelLabel.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
		MiniGame.this.levelLabel.b((183-MiniGame.this.levelLabel.e()) / 2, 10);
		MiniGame.this.scene.b((c_2)MiniGame.this.levelLabel);
		MiniGame.this.entities.add(MiniGame.this.levelLabel);
		MiniGame.this.levelText = new b_2(0, 0, font, "0123456789", vbo);
		MiniGame.this.levelText.a(""+MiniGame.this.numberFormat.format(MiniGame.this.level));
		MiniGame.this.levelText.e(0.0f, 0.0f);
		MiniGame.this.levelText.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
		MiniGame.this.levelText.b((183-MiniGame.this.levelText.e()) / 2, 50);
		MiniGame.this.scene.b((c_2)MiniGame.this.levelText);
		MiniGame.this.entities.add(MiniGame.this.levelText);
		MiniGame.this.donutsLabel = new b_2(0, 0, font, "Donuts", vbo);
		MiniGame.this.donutsLabel.e(0.0f, 0.0f);
		MiniGame.this.donutsLabel.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
		MiniGame.this.donutsLabel.b((183-MiniGame.this.donutsLabel.e()) / 2, 100);
		MiniGame.this.scene.b((c_2)MiniGame.this.donutsLabel);
		MiniGame.this.entities.add(MiniGame.this.donutsLabel);
		MiniGame.this.scoreText = new b_2(0, 0, font, "0123456789", vbo);
		MiniGame.this.scoreText.a(""+MiniGame.this.numberFormat.format(MiniGame.this.score));
		MiniGame.this.scoreText.e(0.0f, 0.0f);
		MiniGame.this.scoreText.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
		MiniGame.this.scoreText.b((183-MiniGame.this.scoreText.e()) / 2, 145);
		MiniGame.this.scene.b((c_2)MiniGame.this.scoreText);
		MiniGame.this.entities.add(MiniGame.this.scoreText);
		MiniGame.this.donutIcon = new org.andengine.c.f.e(0, 0, donut, vbo);
		MiniGame.this.donutIcon.e(0.0f, 0.0f);
		MiniGame.this.donutIcon.g(ScreenScaling.scaleForScreen(screenWidth, 0.667f));
		MiniGame.this.donutIcon.b((183-MiniGame.this.donutIcon.e()) / 2 -25, 226);
		MiniGame.this.scene.b((c_2)MiniGame.this.donutIcon);
		MiniGame.this.entities.add(MiniGame.this.donutIcon);
		MiniGame.this.starsText = new b_2(0, 0, font, "0123456789", vbo);
		MiniGame.this.starsText.a(""+MiniGame.this.numberFormat.format(MiniGame.this.stars));
		MiniGame.this.starsText.e(0.0f, 0.0f);
		MiniGame.this.starsText.g(ScreenScaling.scaleForScreen(screenWidth, 0.5f));
		MiniGame.this.starsText.b((183-MiniGame.this.donutIcon.e()) / 2 + 25, 210);
		MiniGame.this.scene.b((c_2)MiniGame.this.starsText);
		MiniGame.this.entities.add(MiniGame.this.starsText);
		MiniGame.this.monster = new org.andengine.c.f.a_2(0, 0, monster, vbo);
		MiniGame.this.monster.e(0.0f, 0.0f);
		MiniGame.this.monster.g(ScreenScaling.scaleForScreen(screenWidth, 0.667f));
		MiniGame.this.monster.b((183-MiniGame.this.monster.e()) / 2, 300);
		MiniGame.this.monster.b(3);
		MiniGame.this.scene.b((c_2)MiniGame.this.monster);
		MiniGame.this.entities.add(MiniGame.this.monster);
		MiniGame.this.monster.f(MiniGame.this.monster.e()/2, MiniGame.this.monster.f());
		// Endless side-to-side wobble of the monster.
		MiniGame.this.monsterBob = new org.andengine.c.a.l(new SequenceModifierCallback(MiniGame.this,
			new org.andengine.c.a.u(0.5f, 0, 5),
			new org.andengine.c.a.u(1, 5, -5),
			new org.andengine.c.a.u(0.5f, -5, 0),
			new org.andengine.c.a.u(0.5f, 0, 5),
			new org.andengine.c.a.u(1, 5, -5),
			new org.andengine.c.a.u(0.5f, -5, 0)
		));
		// The six modifiers' first arguments add up to 4, as two identical runs of 0.5, 1 and 0.5
		// going from 0 to 5, 5 to -5 and -5 back to 0.
		MiniGame.this.monster.a(MiniGame.this.monsterBob);
	}
	
	/**
	 * Passes 0.95 and the current effectsEnabled into buildLayout on the first call only; later
	 * changes to the flag do not reach the menu.
	 */
	public void showPauseMenu(short style, org.andengine.opengl.c.c.d playTexture,
			org.andengine.opengl.c.c.d buttonTexture, org.andengine.opengl.c.c.c bottomTexture, org.andengine.opengl.c.c.c rightTexture,
			org.andengine.opengl.c.c.c leftTexture, org.andengine.opengl.c.c.c topTexture,
			org.andengine.opengl.c.c.c scoreTexture, org.andengine.opengl.d.e vbo,
			org.andengine.b.a.c camera, int screenWidth, org.andengine.a.c.a_2 sound) {
		// The pause menu is built once; later calls only attach the existing one to the given camera.
		if(!pauseMenuCreated) {
			pauseMenuCreated = true;
			pauseMenu = new PauseMenuScene();
			pauseMenu.buildLayout(style, playTexture, buttonTexture, bottomTexture, rightTexture, leftTexture, topTexture, scoreTexture, vbo, camera, 0.95f, screenWidth, sound, effectsEnabled);
		}
		camera.a(pauseMenu.scene);
	}
	
	public void showResultPanel(short style,
			org.andengine.opengl.d.e vbo, org.andengine.opengl.a.a_2 font, org.andengine.opengl.c.c.d coin,
			org.andengine.opengl.c.c.c popup, org.andengine.opengl.c.c.c option1, org.andengine.opengl.c.c.c option2,
			org.andengine.opengl.c.c.c cancelButton, org.andengine.f.d.a tint, org.andengine.opengl.c.c.d button,
			String title, String desc, org.andengine.b.a.c camera, int screenWidth,
			org.andengine.a.c.a_2 openSound, org.andengine.a.c.a_2 bounceSound) {
		// Only the first call builds the panel, capturing stars and score at that moment along
		// with 100 and sfxBonus; later calls show that same panel with no new values.
		if(!resultPanelCreated) {
			resultPanelCreated = true;
			resultPanel = new CoinsPopup();
			resultPanel.show(style, vbo, font, coin, popup, option1, option2, cancelButton, tint, button, title, desc, null, stars, score, 100, screenWidth, openSound, effectsEnabled, sfxBonus, bounceSound);
		}
		camera.a(resultPanel.scene);
	}
	
	/**
	 * One reveal step per call: calls made with step 0 to 5 show 0, 2, 4, 6, 8 and all 9 preview
	 * tiles, and the sixth call pushes the preview into the grid, so six calls add one row.
	 */
	public void tick() {
		setRowPattern(step);
		step++;
		// After the push, the alert sound plays and the preview is re-randomized and hidden; every
		// fifteenth pushed row, e.g. moveCount 15 or 30, raises level and awards a star.
		if(step == 6) {
			playSound(sfxIdAlert, 1.0f);
			advanceRows();
			animateMonster();
			step = 0;
			randomizeBottomRow();
			MiniGame.this.moveCount++;
			if(MiniGame.this.moveCount % 15 == 0) {
				advanceLevel();
				MiniGame.this.stars += 1;
				playSound(sfxIdBonus, 1.0f);
			}
		}
	}
	
	/**
	 * Plays monster frames 3, 2, 1, 0, 0, 0, 0, 1, 2, 3 at 50 each (500 in total) with false as
	 * the last flag, then attaches a TimedMoveCallback built from the monster's n() value.
	 */
	public void animateMonster() {
		MiniGame.this.monster.a(new long[] {50, 50, 50, 50, 50, 50, 50, 50, 50, 50}, new int[] {3, 2, 1, 0, 0, 0, 0, 1, 2, 3}, false);
		MiniGame.this.monster.D();
		MiniGame.this.monster.a(new TimedMoveCallback(MiniGame.this, 0.5f, MiniGame.this.monster.n(), MiniGame.this.monster.n(), 300, 300, 100));
	}
	
	/**
	 * True only when all 54 cells are enabled; a single hole makes it false.
	 */
	public boolean isFull() {
		int count = 0;
		for(int i = 0; i < 6; i++) {
			for(int j = 0; j < 9; j++) {
				if(MiniGame.this.grid[i][j].enabled) {
					count++;
				}
			}
		}
		return (count == 54) ? true : false;
	}
	
	/**
	 * pauseMusic and stopMusic act only when k() is true, resumeMusic only when it is false; all
	 * three do nothing with sound off or no music loaded.
	 */
	public void pauseMusic() {
		if(soundEnabled && music != null && music.k()) {
			music.h();
		}
	}
	
	public void stopMusic() {
		if(soundEnabled && music != null && music.k()) {
			music.f();
		}
	}
	
	public void resumeMusic() {
		if(soundEnabled && music != null && !music.k()) {
			music.g();
		}
	}
	
}
