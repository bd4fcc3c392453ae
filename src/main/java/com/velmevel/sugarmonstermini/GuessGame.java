/*
 * Runs a guessing mini game on its own scene: a target row of cell values from 0 to 3, and twelve
 * answer cards in a six-by-two grid, one card per round. initialize must come first, as it creates
 * the scene, the lists and all entities; start then calls pulse on each card, randomizes the
 * target and highlights the first card. advanceRound scores a card against the target as exact and
 * misplaced matches, shows them through the card's dots and moves the highlight on. Every entity
 * put on the scene is also kept in sprites, which dispose walks before nulling the shared state.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.a.b.a_2;
import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

public class GuessGame {	
	private a_2 music;
	/**
	 * musicOn and soundOn are copied once in initialize; the music methods check musicOn and the
	 * sound methods check soundOn before doing anything.
	 */
	private boolean musicOn;
	private boolean soundOn;
	private org.andengine.a.c.a_2 lowSound, midSound, highSound;
	public PauseMenuScene pauseMenu;
	public boolean dismissed = false;
	public boolean finished = false;
	public boolean hintUsed = false;
	public boolean pauseMenuCreated = false;
	private boolean resultPanelCreated;
	public CoinsPopup resultPanel;
	/**
	 * Scores card currentRound - 1 in two passes. Pass one counts exact matches, cells where j()
	 * holds and Y() equals the target's value at the same index, noting each index and removing
	 * one copy of that value from remainingValues. Pass two counts the other j() cells whose value
	 * is still in remainingValues, removing a copy each time so each target value is counted once.
	 * Example: target 1,2,2,3 and card 2,2,1,0 give one exact match at index 1, leaving 1,2,3,
	 * then indices 0 and 2 as misplaced, so 1 and 2.
	 */
	protected void advanceRound(int currentRound) {

		correctCount = 0;
		wrongCount = 0;
		
		matchedIndices.clear();
		remainingValues.clear();
		
		for (int i = 0; i < targetRow.cells.length; i++)
		{
			remainingValues.add(targetRow.cells[i].Y());
		}
		// currentRound must be 1 to 12, and the card's cell count also indexes targetRow.cells, so
		// a card must not have more cells than the target row.
		for (int i = 0; i < cards[currentRound-1].cells.length; i++) 
		{
			if ((cards[currentRound-1].cells[i].j()) && (cards[currentRound-1].cells[i].Y() == targetRow.cells[i].Y()))
			{
				correctCount++;
				matchedIndices.add(i);
				// The (Integer) cast selects List.remove(Object), which drops the first equal
				// value; remove(int) would treat the value as a position.
				remainingValues.remove((Integer)cards[currentRound-1].cells[i].Y());
			}
		}
		for (int i = 0; i < cards[currentRound-1].cells.length; i++) 
		{
			if ((!matchedIndices.contains(i)) && (cards[currentRound-1].cells[i].j()))
			{
				// Values already claimed by an exact match or an earlier misplaced cell are gone,
				// so a repeated value in the card counts only as often as the target has it.
				if (remainingValues.contains(cards[currentRound-1].cells[i].Y()))
				{
					remainingValues.remove((Integer)cards[currentRound-1].cells[i].Y());
					wrongCount++;
				}
			}
		}
		cards[currentRound-1].caption.a(false);
		scene.b((org.andengine.c.d.d)cards[currentRound-1].caption);
		cards[currentRound-1].setDotColors(correctCount,wrongCount);
		
		// The field round advances, not the parameter. Rounds 1 to 6 then highlight cards 0, 2,
		// ..., 10 and rounds 7 to 12 cards 1, 3, ..., 11, the same mapping isSolved uses; round 7
		// gives highlightRound(2), card index 1.
		round++;
		highlightRound(round<7?round*2-1:(round-6)*2);
	}

	b_2 counterText;
	org.andengine.c.f.e counterIcon;
	private Random random;
	int sizeLevel;
	org.andengine.c.d.e scene;
	/**
	 * Indexed countX * 2 + countY as createRows fills them, so even indices have countY 0 and odd
	 * ones countY 1.
	 */
	LevelPanel[] cards;
	LevelPanel targetRow;
	/**
	 * Raw list of every entity attached to scene; dispose's per-entity loop walks only this list,
	 * so anything added to scene must be added here too.
	 */
	ArrayList sprites;
	/**
	 * Null until start copies it from card 0's numberLabel; highlightRound gives it to the active
	 * card.
	 */
	org.andengine.f.d.a highlightColor;
	List matchedIndices;
	List remainingValues;
	int correctCount = 0;
	int wrongCount = 0;
	/**
	 * Shown by updateCounter and passed to the result panel; no method here changes it from 12.
	 */
	int cellCount = 12;
	public boolean gameOver = false;
	public boolean won = false;
	/**
	 * The #### pattern prints whole numbers without grouping or leading zeros, so 12 shows as 12
	 * and 0 as 0.
	 */
	DecimalFormat scoreFormat = new DecimalFormat("####");
	int round = 1;
	/**
	 * Shows the intro dialog with only the middle button visible. A back press cancels it, since
	 * it is cancelable, and goes to DialogCancelListener, while the button goes to
	 * DialogDismissListener; dismiss() does not fire the cancel listener, so each path carries its
	 * own.
	 */
	public void showStartDialog(AssetManager assetsManager, Context context, Typeface font)
	{
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.mini_game);
		dialog.setOnCancelListener(new DialogCancelListener(this));

		Button b = dialog.findViewById(R.id.btn_popup_1);
		b.setVisibility(View.INVISIBLE);

		b = dialog.findViewById(R.id.btn_popup_2);
		b.setText(R.string.in_game_Guess_Start);

			
		b.setTypeface(font);
		b.setTextColor(Color.argb(255, 244, 230, 247));
		b.setBackgroundResource(R.drawable.button_guess);
		b.setOnClickListener(new DialogDismissListener(this, dialog));

		b = dialog.findViewById(R.id.btn_popup_3);
		b.setVisibility(View.INVISIBLE);

	    TextView t = dialog.findViewById(R.id.dialog_mini_game_title);
	    t.setTypeface(font);
	    t.setTextColor(Color.argb(255, 13, 48, 99));
	    t.setText(R.string.in_game_Guess_title);
	    t = dialog.findViewById(R.id.dialog_mini_game_desc);
	    t.setTypeface(font);
	    t.setTextColor(Color.argb(255, 244, 230, 247));
	    t.setText(R.string.in_game_Guess_Description);

		dialog.show();
	}
	
	/**
	 * Writes cellCount through scoreFormat, then repeats the placement from createCounter, because
	 * the text's x formula uses counterText.e() after the new text is set.
	 */
	void updateCounter(int points, int screenWidth)
	{
		counterText.a("" + scoreFormat.format(cellCount));
    	counterText.e(0, 0);
		counterText.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
    	counterText.b((800 - counterIcon.e() - 5 - counterText.e() - 55),15);
	}
	
	/**
	 * Tears down in order: sounds are released and music paused before music.i(), the two panels
	 * are disposed if built, each entity in sprites goes through the physics-world and per-entity
	 * calls, then the scene's own calls run and the shared fields are nulled. Afterwards sprites,
	 * scene, the lists and the counter are null, so advanceRound, isSolved or a second dispose
	 * throw NullPointerException; dispose must be the last call.
	 */
	public void dispose(org.andengine.d.a.a.d physicsWorld)
	{
		releaseSounds();  
		
		pauseMusic();
		
		if (musicOn && music!=null)
			music.i();
		
		if (pauseMenu != null)
			pauseMenu.dispose();
		
		if (resultPanel != null)
			resultPanel.dispose();
		
		for (org.andengine.c.e.d sprite : (ArrayList<org.andengine.c.e.d>)sprites)
		{
			physicsWorld.b(physicsWorld.a().a(sprite));			
			sprite.D();
			sprite.C();
			sprite.M();
			scene.c(sprite);
			scene.b((org.andengine.c.d.d) sprite);
		}
		sprites.clear();
		sprites = null;

		scene.D();		
		scene.O();
		scene.C();
		scene.N();
		scene.A();
		scene.o();
		scene.z();
		scene.M();
		
		scene = null;
		
		for (int k=0;k<cards.length;k++)
		{
			for (int l=0; l<cards[k].dots.length;l++)
				cards[k].dots[l] = null;
			for (int l=0; l<cards[k].cells.length;l++)
				cards[k].cells[l] = null;
		}

		for (int k=0;k<targetRow.cells.length;k++)
			targetRow.cells[k] = null;
		
		matchedIndices.clear();
		remainingValues.clear();
		
		matchedIndices = null;
		remainingValues = null;
		highlightColor = null;

		
		counterText = null;
		counterIcon = null;
		random = null;
		scoreFormat = null;
	}
		
	/**
	 * Needs scene and sprites from initialize. The icon's x is 800 - counterIcon.e() - 55 at y 25,
	 * and the text's x subtracts counterText.e() and 5 more from that, at y 15; updateCounter
	 * redoes the text formula because the text changes there.
	 */
	public void createCounter(org.andengine.opengl.c.c.b chronoBackTR, org.andengine.opengl.d.e vbo,org.andengine.opengl.a.e font, int screenWidth)
	{
		counterIcon = new org.andengine.c.f.e(0, 0, chronoBackTR, vbo);
		counterIcon.e(0, 0);
		counterIcon.g(ScreenScaling.scaleForScreen(screenWidth, 0.67f));
    	counterIcon.b((800 - counterIcon.e() - 55),25);
    	sprites.add(counterIcon);
    	scene.b((c_2) counterIcon);
    	
    	counterText = new b_2(0, 0, font, "0123456789", vbo);    		
		counterText.a(""+scoreFormat.format(0));
    	counterText.e(0, 0);
		counterText.g(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
    	counterText.b((800 - counterIcon.e() - 5 - counterText.e() - 55),15);
    	
    	sprites.add(counterText);
    	scene.b((c_2) counterText);
	}
	
	/**
	 * With music off nothing is loaded; on IOException the trace is printed and music stays
	 * unassigned, so the null checks in the music methods and dispose skip it.
	 */
	private void loadMusic(org.andengine.a.b.c musicManager,Context context)
	{
		if (musicOn)
		{
			try {
	            music = org.andengine.a.b.b.a(musicManager, context, "coolBlue.ogg");
	            music.a(1.0f);
	            music.a(true);
	        } catch (final IOException ioex) {
	            ioex.printStackTrace(); 
	        }		
		}
	}

	
	private void loadSoundEffects(org.andengine.a.c.c soundManager,
									android.content.Context context,
									org.andengine.a.c.a_2 lowSound,
									org.andengine.a.c.a_2 midSound,
									org.andengine.a.c.a_2 highSound)	{
	
		{
			this.lowSound = lowSound;
			this.midSound = midSound;
			this.highSound = highSound;
		}
	
	}

/**
 * Final fields with constant initializers are compile-time constants, which is what lets the
 * switches in stopSound and playSound use them as case labels.
 */
private final short lowSlot = 0;
private final short midSlot = 1; 
private final short highSlot = 2;
	
	/**
	 * Calls h() only when sound is on, the slot's sound is set and its a() is false; a slot other
	 * than 0, 1 or 2 matches no case and does nothing.
	 */
	private void stopSound(short slot)
	{
		switch (slot) {

		case lowSlot:
			if ((this.soundOn) && (this.lowSound!=null) && (!this.lowSound.a()))
				this.lowSound.h();
			break;
		case midSlot:
			if ((this.soundOn) && (this.midSound!=null) && (!this.midSound.a()))
				this.midSound.h();
			break;
		case highSlot:
			if ((this.soundOn) && (this.highSound!=null) && (!this.highSound.a()))
				this.highSound.h();
			break;            	
		}
	}

	/**
	 * Uses the same guard as stopSound; the low slot passes 0.3 to a() where the others pass 1,
	 * and every slot then gets the pitch through b() and calls e().
	 */
	void playSound(short slot, float pitch)
	{
		switch (slot) {

		case lowSlot:
			if ((this.soundOn) && (this.lowSound!=null) && (!this.lowSound.a()))
			{
				this.lowSound.a(0.3f);
				this.lowSound.b(pitch);
				this.lowSound.e();
			}
			break;
		case midSlot:
			if ((this.soundOn) && (this.midSound!=null) && (!this.midSound.a()))
			{
				this.midSound.a(1f);
				this.midSound.b(pitch);
				this.midSound.e();
			}
			break;
		case highSlot:
			if ((this.soundOn) && (this.highSound!=null) && (!this.highSound.a()))
			{
				this.highSound.a(1f);
				this.highSound.b(pitch);
				this.highSound.e();
			}
			break;            	
		}
	}


	/**
	 * If solved is true, the target cells run a 0.1 step and eight 0.2 steps alternating between 1
	 * and 0.35, and the dots of cardIndex get FirstRollEnd. Otherwise the target cells run the
	 * same steps inside SecondRollEnd.
	 */
	void animateCardReveal(boolean solved, int cardIndex)
	{

			// Each cell modifier runs 0.1 + 8 × 0.2 = 1.7 in total. cardIndex must be 0 to 11 in
			// the solved branch; the other branch leaves the card's dots alone.
			if (solved)
	     	  {
	     		  for (int counter = 0; counter < targetRow.cells.length;counter++)
	     		  {
	     			  this.targetRow.hints[counter].a(false);
	     			  this.targetRow.cells[counter].a(true);
	     			  this.targetRow.cells[counter].a(new org.andengine.c.a.s(new org.andengine.c.a.c(0.1f),
	         				  new org.andengine.c.a.a(.2f,1f, 0.35f),
	         				  new org.andengine.c.a.a(.2f,0.35f, 1f),
	           				  new org.andengine.c.a.a(.2f,1f, 0.35f),
	           				  new org.andengine.c.a.a(.2f,0.35f, 1f),
	           				  new org.andengine.c.a.a(.2f,1f, 0.35f),
	           				  new org.andengine.c.a.a(.2f,0.35f, 1f),
	           				  new org.andengine.c.a.a(.2f,1f, 0.35f),
	           				  new org.andengine.c.a.a(.2f,0.35f, 1f)));
	     		  }
	     		  
	     		  for (int counter = 0; counter < cards[cardIndex].dots.length;counter++)
	     		  {
	     			  cards[cardIndex].dots[counter].a(true);
	     			  cards[cardIndex].caption.a(false);
	     			  scene.b((org.andengine.c.d.d)cards[cardIndex].numberLabel);
	     			  cards[cardIndex].dots[counter].a(org.andengine.f.d.a.e);
	     			  cards[cardIndex].dots[counter].a(new FirstRollEnd( 
	     					  this,
	     					  new org.andengine.c.a.c(0.1f),
	         				  new org.andengine.c.a.b(.2f, (org.andengine.f.d.a.e), (org.andengine.f.d.a.b_3)),
	         				  new org.andengine.c.a.b(.2f, (org.andengine.f.d.a.b_3), (org.andengine.f.d.a.e)),
	           				  new org.andengine.c.a.b(.2f, (org.andengine.f.d.a.e), (org.andengine.f.d.a.b_3)),
	           				  new org.andengine.c.a.b(.2f, (org.andengine.f.d.a.b_3), (org.andengine.f.d.a.e)),
	           				  new org.andengine.c.a.b(.2f, (org.andengine.f.d.a.e), (org.andengine.f.d.a.b_3)),
	           				  new org.andengine.c.a.b(.2f, (org.andengine.f.d.a.b_3), (org.andengine.f.d.a.e)),
	           				  new org.andengine.c.a.b(.2f, (org.andengine.f.d.a.e), (org.andengine.f.d.a.b_3)),
	           				  new org.andengine.c.a.b(.2f, (org.andengine.f.d.a.b_3), (org.andengine.f.d.a.e))
	           				  ));
	     		  }
	     	  }
	     	  else
	     	  {
	     		  for (int counter = 0; counter < targetRow.cells.length;counter++)
	     		  {
	     	 		  this.targetRow.hints[counter].a(false);
	     			  this.targetRow.cells[counter].a(true);
	     			  this.targetRow.cells[counter].a(new SecondRollEnd( 
	     					  this,
	     					  new org.andengine.c.a.c(0.1f),
	         				  new org.andengine.c.a.a(.2f,1f, 0.35f),
	         				  new org.andengine.c.a.a(.2f,0.35f, 1f),
	           				  new org.andengine.c.a.a(.2f,1f, 0.35f),
	           				  new org.andengine.c.a.a(.2f,0.35f, 1f),
	           				  new org.andengine.c.a.a(.2f,1f, 0.35f),
	           				  new org.andengine.c.a.a(.2f,0.35f, 1f),
	           				  new org.andengine.c.a.a(.2f,1f, 0.35f),
	           				  new org.andengine.c.a.a(.2f,0.35f, 1f)));	     		
	     		  }
	     	  }
	}

	
/**
 * Builds the target row, then the twelve cards, adding each entity both to sprites and to scene.
 * The index is countX * 2 + countY, so card 7 is countX 3, countY 1. Card cells and captions are
 * also passed to scene.a, and advanceRound later passes a scored caption to scene.b.
 */
public void createRows(org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.opengl.a.e mFont,
			org.andengine.opengl.c.c.d mScreenBackgroundTR,
			int screenWidth,
 			org.andengine.opengl.c.c.b mPanelBlueTR,
			org.andengine.opengl.c.c.b mBadgeRedTR,
			org.andengine.opengl.c.c.c mCellWhiteTR)
{
		sizeLevel = screenWidth;
		
		/*  The target line */
		targetRow = new LevelPanel(mPanelBlueTR,mCellWhiteTR, vertexBufferObjectManager, mFont, screenWidth);
		sprites.add(targetRow.frame);
		scene.b((c_2) targetRow.frame);
		for (int counter = 0; counter < targetRow.cells.length; counter++)
		{
			sprites.add(targetRow.cells[counter]);
			scene.b((c_2) targetRow.cells[counter]);
			sprites.add(targetRow.hints[counter]);
			scene.b((c_2) targetRow.hints[counter]);
		}
        
        /* The cards */
		int boardPanelCount = 0;
        cards = new LevelPanel[12];
        for (int countX = 0; countX < 6; countX++)
        {
	        for (int countY = 0; countY < 2; countY++)
	        {
	        	cards[boardPanelCount] = new LevelPanel(mPanelBlueTR, mBadgeRedTR,mCellWhiteTR, countX, countY, vertexBufferObjectManager, mFont, mScreenBackgroundTR, screenWidth);
	    		sprites.add(cards[boardPanelCount].numberLabel);
	    		scene.b((c_2) cards[boardPanelCount].numberLabel);
	    		sprites.add(cards[boardPanelCount].frame);
	    		scene.b((c_2) cards[boardPanelCount].frame);
	    		sprites.add(cards[boardPanelCount].badge);
	    		scene.b((c_2) cards[boardPanelCount].badge);
	    		
	    		for (int counter = 0; counter < cards[boardPanelCount].cells.length; counter++)
	    		{
	    			sprites.add(cards[boardPanelCount].cells[counter]);
	    			scene.b((c_2) cards[boardPanelCount].cells[counter]);    			
	    			scene.a((org.andengine.c.d.d) cards[boardPanelCount].cells[counter]);
	    		}
	    		for (int counter = 0; counter < cards[boardPanelCount].dots.length; counter++)
	    		{
	    			sprites.add(cards[boardPanelCount].dots[counter]);	    			
	    			scene.b((c_2) cards[boardPanelCount].dots[counter]);    			
	    		}
         		cards[boardPanelCount].caption = new TileTapArea(this, 0, 0, mFont, "OK", vertexBufferObjectManager);
         		cards[boardPanelCount].caption.e(0,0);
         		cards[boardPanelCount].caption.f(ScreenScaling.scaleForScreen(screenWidth, 0.3f));
         		cards[boardPanelCount].caption.j(0f);
         		cards[boardPanelCount].caption.e(ScreenScaling.scaleForScreen(screenWidth, 0.4f));
         		// Caption x is badge.n() plus 20 for even indices and plus 5 for odd ones, and y
         		// is badge.p() plus 9; card 4 gets n() + 20, card 5 n() + 5.
         		cards[boardPanelCount].caption.b(cards[boardPanelCount].badge.n()+((boardPanelCount%2==0)?20:5),cards[boardPanelCount].badge.p()+9);
	    		sprites.add(cards[boardPanelCount].caption);
	    		scene.b((c_2) cards[boardPanelCount].caption);    
	    		scene.a((org.andengine.c.d.d) cards[boardPanelCount].caption);
	    		boardPanelCount++;
        	}
        }
}


public GuessGame()
{

}

/**
 * The flags are set first because loadMusic reads musicOn, and scene, sprites and the two lists
 * must exist before the background, createRows and createCounter add to them. The last
 * updateCounter replaces the 0 that createCounter wrote with cellCount.
 */
public void initialize(
		org.andengine.opengl.c.e textureManager,
		org.andengine.opengl.d.e vertexBufferObjectManager,
		org.andengine.opengl.a.a_2 mFont,
		org.andengine.b.a.c camera,
		AssetManager assetsManager,
		org.andengine.opengl.a.c fontManager,
		org.andengine.d.a.a.d physicsWorld,
		org.andengine.opengl.c.c.d mChronoBackTR,
		Context context,
		org.andengine.opengl.c.c.d mScreenBackgroundTR,
		int screenWidth,
		org.andengine.a.b.c musicManager,
		boolean musicActivated,
		boolean soundActivated,
		org.andengine.a.c.c soundManager,
		org.andengine.opengl.c.c.b mPatternTR,
		org.andengine.opengl.c.c.b mPanelBlueTR,
		org.andengine.opengl.c.c.b mBadgeRedTR,
		org.andengine.opengl.c.c.c mCellWhiteTR,
		org.andengine.a.c.a_2 lowSound,
		org.andengine.a.c.a_2 midSound,
		org.andengine.a.c.a_2 highSound)
{
	musicOn = musicActivated;
	soundOn = soundActivated;
	
	/* Sounds */
	loadMusic(musicManager,context);	
	loadSoundEffects(soundManager, context, lowSound, midSound, highSound);
	
	/* Tables */
	scene = new org.andengine.c.d.e();
	sprites = new ArrayList();	
	matchedIndices = new ArrayList();	
	remainingValues = new ArrayList();	
	
	cards = new LevelPanel[12];

	/* Background */
    org.andengine.c.f.e background = new org.andengine.c.f.e(0, 0, mPatternTR, vertexBufferObjectManager);
    background.e(0,0);
    background.g(ScreenScaling.scaleForPhone(screenWidth, 1f));
    scene.b((c_2) background);
	sprites.add(background);
	
	/* Screen area */
	createRows(vertexBufferObjectManager,mFont, mScreenBackgroundTR,screenWidth, mPanelBlueTR, mBadgeRedTR,mCellWhiteTR);	
	createCounter(mChronoBackTR, vertexBufferObjectManager,mFont,screenWidth);	
	updateCounter(cellCount,screenWidth);
}

/**
 * Must follow initialize. pulse gets slot / 2, the card's countX: cards 0 and 1 get 0, cards 10
 * and 11 get 5. highlightColor is copied from card 0's numberLabel before highlightRound(1)
 * applies it to card 0.
 */
public void start()
{
	layoutRows();
	highlightColor = new org.andengine.f.d.a(cards[0].numberLabel.y().a(), cards[0].numberLabel.y().b(), cards[0].numberLabel.y().c());
	randomizeTargetColors();
	highlightRound(1);
	
}

 private void layoutRows() {
     int slot = 0;
     for (; slot < cards.length; slot++) {
         cards[slot].pulse(slot / 2);
     }
 }

 /**
  * Each target cell gets nextInt(4), a value from 0 to 3 with repeats allowed, from a new Random
  * each call.
  */
 private void randomizeTargetColors() {
     random = new Random();
     for (int counter = 0; counter < targetRow.cells.length; counter++) {
    	 targetRow.cells[counter].b(random.nextInt(4));
     }
 }
 
 final void resumeMusic() {
     if (musicOn && music != null && !music.k()) {
         music.e();
     }
 }
 
 public void pauseMusic()
 {
     if (musicOn && music != null && music.k()) {
         music.h();
     }     	
 }

 public void stopMusic()
 {
     if (musicOn && music != null && music.k()) {
         music.f();
     }
 }

 public void startMusic()
 {
     if (musicOn && music != null && !music.k()) {
         music.g();
     }
 }

/**
 * Stops the mid, high and low slots before dropping the references; afterwards playSound and
 * stopSound skip every slot on their null checks.
 */
private void releaseSounds() {
	stopSound(midSlot);
	stopSound(highSlot);
	stopSound(lowSlot);

	lowSound = null;
	midSound = null;
	highSound = null;
}
 
public void showResultPanel(
		short style,
		org.andengine.opengl.d.e vertexBuffer,
		org.andengine.opengl.a.a_2 font,
		org.andengine.opengl.c.c.d popupPanelTextureAtlas,
		org.andengine.opengl.c.c.c pressButtonTextureAtlas,
		org.andengine.opengl.c.c.c releaseButtonTextureAtlas,
		org.andengine.opengl.c.c.c hoverButtonTextureAtlas,
		org.andengine.opengl.c.c.c backButtonTextureAtlas,
		org.andengine.f.d.a mColor,
		org.andengine.opengl.c.c.d mScreenBackgroundTextureRegion,
		String mPopupTitle,
		String mPopupDescription,
		String mPopupButtonText,
		org.andengine.b.a.c camera,
		int screenWidth,
		org.andengine.a.c.a_2 lowSound,
		org.andengine.a.c.a_2 midSound,
		org.andengine.a.c.a_2 highSound
		) {
	
	// The popup is built only once. Later calls only pass its existing scene to camera.a
	// again.
	if (!resultPanelCreated)
	{
		resultPanelCreated = true;
		resultPanel = new CoinsPopup();
		resultPanel.show(
				style,
				vertexBuffer,
				font,
				popupPanelTextureAtlas, 
				pressButtonTextureAtlas, 
				releaseButtonTextureAtlas,
				hoverButtonTextureAtlas,
				backButtonTextureAtlas,
				mColor,
				mScreenBackgroundTextureRegion,
				mPopupTitle,
				mPopupDescription,
				mPopupButtonText,
				cellCount,
				0,
				100,
				screenWidth,
				lowSound,
				soundOn,
				midSound, highSound);
		}
	camera.a(resultPanel.scene);	        	      
    }
	

public void showPauseMenu(short style,
		org.andengine.opengl.c.c.d mScreenAtlasTR,
		org.andengine.opengl.c.c.d mPopupBackTR,
		org.andengine.opengl.c.c.c mPressedButtonTextureRegionLibrary,
		org.andengine.opengl.c.c.c mReleasedButtonTextureRegionLibrary,
		org.andengine.opengl.c.c.c mHoverButtonTextureRegionLibrary,
		org.andengine.opengl.c.c.c mBackButtonTR,
		org.andengine.opengl.c.c.c mLabelButtonTR,
		org.andengine.opengl.d.e vertexBufferObjectManager,
		org.andengine.b.a.c camera,
		int screenWidth,
		org.andengine.a.c.a_2 mButtonSound) {
	
	// The panel is built only once. Later calls reuse it and only pass its scene to camera.a.
	if (!pauseMenuCreated)
	{
		pauseMenuCreated = true;
		pauseMenu = new PauseMenuScene();
		pauseMenu.buildLayout(style,
					mScreenAtlasTR,
					mPopupBackTR,
					mPressedButtonTextureRegionLibrary,
					mReleasedButtonTextureRegionLibrary,
					mHoverButtonTextureRegionLibrary,
					mBackButtonTR,
					mLabelButtonTR,
					vertexBufferObjectManager,
					camera,
					0.5f,
					screenWidth,
					mButtonSound, soundOn);		
		}
	camera.a(pauseMenu.scene);
}

 
/**
 * Sets interactive and highlightColor only on card round - 1; every other card is made
 * non-interactive and given 16/255, 19/255, 40/255 through a(). Both loops run in createRows'
 * order, so the counter equals the card index. A value outside 1 to 12, such as 13 after the last
 * advanceRound, leaves every card non-interactive. The parameter shadows the field round.
 */
public void highlightRound(int round)
{
	int boardPanelCount = 0;
	for (int countX = 0; countX < 6; countX++)
	{
		 for (int countY = 0; countY < 2; countY++)
	     {
			 if (boardPanelCount+1 == round)
			 {
				 cards[boardPanelCount].interactive = true;
	    		 cards[boardPanelCount].numberLabel.a(highlightColor);
	       		 cards[boardPanelCount].caption.a(highlightColor);
			 }
			 else
			 {
				 cards[boardPanelCount].interactive = false;
	    		 cards[boardPanelCount].numberLabel.a(16f/255f,19f/255f,40f/255f);
	       		 cards[boardPanelCount].caption.a(16f/255f,19f/255f,40f/255f);
			 }
			 boardPanelCount++;
		  }
	   }
}

/**
 * Checks the card the current round points at, with the mapping highlightRound uses: round 3 gives
 * 3 * 2 - 1 - 1 = 4 and round 8 gives (8 - 6) * 2 - 1 = 3. The loop stops at the first cell that
 * lacks j() or differs from the target, so the result is true only when every cell matches. round
 * must be 1 to 12, since round 13 maps to index 13.
 */
public boolean isSolved()
{
	boolean result = true;
	int cardIndex = (this.round * 2 < 13? this.round * 2 - 1 :(this.round-6) * 2 )-1;
	int counter = 0;
	while (counter < cards[cardIndex].cells.length)
	{
		if ((cards[cardIndex].cells[counter].Y() == this.targetRow.cells[counter].Y()) && (cards[cardIndex].cells[counter].j()))
			counter++;
		else
		{
			result = false;
			break;
		}
	}
	return result;
}

/**
 * The cardIndex < 12 check skips round 13, which maps to index 13; rounds 1 to 12 map to 0 through
 * 11. A tapped card has its flag cleared and plays the mid slot at pitch 1, so the sound comes
 * once until tapped is set again.
 */
public void expireRound()
{
	int cardIndex = (this.round * 2 < 13? this.round * 2 - 1 :(this.round-6) * 2 )-1;

	if (cardIndex < 12)
	{
		if (cards[(this.round * 2 < 13? this.round * 2 - 1 :(this.round-6) * 2 )-1].tapped)
		{
			cards[(this.round * 2 < 13? this.round * 2 - 1 :(this.round-6) * 2 )-1].tapped = false;
			playSound(midSlot,1f);
		}
	}
}
}
