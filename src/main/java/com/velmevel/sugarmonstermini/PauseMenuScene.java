/*
 * Builds and tears down an overlay scene on an 800 by 480 layout: a full-screen blocker, five
 * touch buttons, and four background tiles placed beside them. Each button sets its own public
 * pressed flag on g(), and playClickSound gives all of them shared click feedback. buildLayout
 * creates everything once and records each entity in sprites. dispose walks that list, detaches
 * every entity and nulls all references, after which buildLayout can build again.
 */
package com.velmevel.sugarmonstermini;

import java.util.ArrayList;
import java.util.List;

import org.andengine.a.c.a_2;
import org.andengine.c.c_2;

public class PauseMenuScene {
	  org.andengine.b.a.c camera;
	  /**
	   * Each pressed flag is set by its matching button class and is never reset in this class.
	   */
	  public boolean playPressed;
	  public boolean helpPressed;
	  public boolean menuPressed;
	  public boolean exitPressed;
	  public boolean replayPressed;
	  /**
	   * Raw List of every entity buildLayout creates, in creation order; it is null before a build
	   * and after dispose.
	   */
	  List sprites;
	  org.andengine.c.c.g blocker;
	  a_2 clickSound;
	  org.andengine.c.f.e playButton;
	  org.andengine.c.f.e helpButton;
	  org.andengine.c.f.e menuButton;
	  org.andengine.c.f.e exitButton;
	  org.andengine.c.f.e replayButton;
	  /**
	   * Copied in buildLayout; when false, playClickSound does nothing.
	   */
	  private boolean soundEnabled;
	  /**
	   * Non-null exactly while a layout exists; both buildLayout and dispose branch on it.
	   */
	  org.andengine.b.a.a.a_2 scene = null;
	  private final short state = 0;
	  public PauseMenuScene() {
	  }
	  /**
	   * Only state 0 does anything. It calls clickSound.a(1.0f) then e(), and only when sound is
	   * enabled, a clickSound was given and clickSound.a() is false.
	   */
	  final void playClickSound(short state) {
	    switch (state) {
	      case 0:
	        if(soundEnabled && clickSound != null && !clickSound.a()) {
	          clickSound.a(1.0f);
	          clickSound.e();
	        }
	        break;
	    }
	  }
	  /**
	   * Does nothing unless a layout exists. Each recorded entity gets D(), C() and M(), then is
	   * removed with scene.c and scene.b before the scene itself is torn down.
	   */
	  public void dispose() {
	    if(scene!= null) {
	      for(org.andengine.c.e.d sprite:(List<org.andengine.c.e.d>) sprites) {
	        sprite.D();
	        sprite.C();
	        sprite.M();
	        scene.c(sprite);
	        scene.b((org.andengine.c.d.d) sprite);
	      }
	      // sprites is cleared and then nulled, so a second dispose sees scene as null and returns
	      // without touching the list.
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
	      // Setting scene to null lets a later buildLayout run again.
	      scene = null;
	      playButton = null;
	      helpButton = null;
	      menuButton = null;
	      exitButton = null;
	      replayButton = null;
	      blocker = null;
	      clickSound = null;
	    }
	  }
	  /**
	   * Each button is scaled by ScreenScaling.scaleForScreen(screenType, ...) and then placed 150
	   * units from (400, 240): help on the left, menu on the right, exit at +150 on the second
	   * coordinate and replay at -150. Example: if helpButton.e() returns 100 after scaling, its
	   * first coordinate is 400 - 50 - 150 = 200.
	   */
	  public void buildLayout(short tileIndex, org.andengine.opengl.c.c.d playTexture,org.andengine.opengl.c.c.d buttonTexture, org.andengine.opengl.c.c.c bottomTexture,
	  							org.andengine.opengl.c.c.c rightTexture, org.andengine.opengl.c.c.c leftTexture, org.andengine.opengl.c.c.c topTexture,
	  							org.andengine.opengl.c.c.c scoreTexture, org.andengine.opengl.d.e vbo,
	                         org.andengine.b.a.c camera, float alpha, int screenType, a_2 clickSound,
	                         boolean soundEnabled) {
	    // Builds only once. While scene is non-null, later calls are ignored, along with their
	    // textures, alpha, screenType and clickSound.
	    if(scene == null) {
	      // These are stored before any button exists, so playClickSound already has its inputs
	      // when the first touch arrives.
	      this.soundEnabled = soundEnabled;
	      this.clickSound = clickSound; 
	      scene = new org.andengine.b.a.a.a_2();
	      sprites = new ArrayList();
	      this.camera = camera;
	      blocker = new TouchBlockerRectangle(this, 0,0,800,480,vbo);
	      // The blocker color is 0, 0, 0 with the caller's alpha as the fourth component.
	      blocker.a(0.0f,0.0f,0.0f, alpha);
	      scene.b((c_2) blocker);
	      sprites.add(blocker);
	      playButton = new PlayButton(this, 0,0,playTexture,vbo);
	      playButton.e(0,0);
	      // The play button uses factor 0.67, while every other entity uses 0.667.
	      playButton.g(ScreenScaling.scaleForScreen(screenType, 0.67f));
	      playButton.b(400 - playButton.e()/2, 240 - playButton.f()/2);
	      // set the center for rotation / scaling
	      playButton.c(playButton.e()/2,playButton.f()/2);
	      scene.b((c_2) playButton);
	      sprites.add(playButton);
	      org.andengine.c.f.f scoreBackground = new org.andengine.c.f.f(0,0,scoreTexture,vbo);
	      scoreBackground.e(0,0);
	      scoreBackground.g(ScreenScaling.scaleForScreen(screenType,  0.667f));
	      // Backgrounds show tile tileIndex-1, one less than the index passed in.
	      scoreBackground.b(tileIndex-1);
	      // The score background is set 10 units past the play button's centered position on the
	      // first coordinate.
	      scoreBackground.b(400 - scoreBackground.e()/2 + 10, 240 - scoreBackground.f()/2);
	      scene.b((c_2) scoreBackground);
	      sprites.add(scoreBackground);
	      helpButton = new HelpButton(this, 0,0,buttonTexture,vbo);
	      helpButton.e(0,0);
	      helpButton.g(ScreenScaling.scaleForScreen(screenType, 0.667f));
	      helpButton.b(400 - helpButton.e()/2 - 150, 240 - helpButton.f()/2);
	      // set the center for rotation / scaling
	      helpButton.c(helpButton.e()/2,helpButton.f()/2);
	      scene.b((c_2) helpButton);
	      sprites.add(helpButton);
	      org.andengine.c.f.f leftBackground = new org.andengine.c.f.f(0,0,leftTexture,vbo);
	      leftBackground.e(0,0);
	      leftBackground.g(ScreenScaling.scaleForScreen(screenType,  0.667f));
	      leftBackground.b(tileIndex-1);
	      // leftBackground is centered on helpButton through helpButton.n() + e()/2, so helpButton
	      // must already be positioned.
	      leftBackground.b(helpButton.n()+helpButton.e()/2-leftBackground.e()/2, 240 - leftBackground.f()/2);
	      scene.b((c_2) leftBackground);
	      sprites.add(leftBackground);
	      menuButton = new MenuButton(this, 0,0,buttonTexture,vbo);
	      menuButton.e(0,0);
	      menuButton.g(ScreenScaling.scaleForScreen(screenType, 0.667f));
	      // menuButton sets c(...) before b(...), unlike the other buttons. c uses only e() and
	      // f(), so the values are the same either way.
	      menuButton.c(menuButton.e()/2,menuButton.f()/2);
	      menuButton.b(400 - menuButton.e()/2+150, 240 - menuButton.f()/2);
	      scene.b((c_2) menuButton);
	      sprites.add(menuButton);
	      org.andengine.c.f.f rightBackground = new org.andengine.c.f.f(0,0,rightTexture,vbo);
	      rightBackground.e(0,0);
	      rightBackground.g(ScreenScaling.scaleForScreen(screenType,  0.667f));
	      rightBackground.b(tileIndex-1);
	      // rightBackground is centered on menuButton in the same way that leftBackground is
	      // centered on helpButton.
	      rightBackground.b(menuButton.n()+menuButton.e()/2-rightBackground.e()/2, 240 - rightBackground.f()/2);
	      scene.b((c_2) rightBackground);
	      sprites.add(rightBackground);
	      exitButton = new ExitButton(this, 0,0,buttonTexture,vbo);
	      exitButton.e(0,0);
	      exitButton.g(ScreenScaling.scaleForScreen(screenType, 0.667f));
	      exitButton.b(400 - exitButton.e()/2, 240 - exitButton.f()/2+150);
	      // set the center for rotation / scaling
	      exitButton.c(exitButton.e()/2,exitButton.f()/2);
	      scene.b((c_2) exitButton);
	      sprites.add(exitButton);
	      org.andengine.c.f.f topBackground = new org.andengine.c.f.f(0,0,topTexture,vbo);
	      topBackground.e(0,0);
	      topBackground.g(ScreenScaling.scaleForScreen(screenType,  0.667f));
	      topBackground.b(tileIndex-1);
	      // topBackground is centered on exitButton's p() + f()/2 on the second coordinate.
	      topBackground.b(400 - topBackground.e()/2, exitButton.p()+exitButton.f()/2-topBackground.f()/2);
	      scene.b((c_2) topBackground);
	      sprites.add(topBackground);
	      replayButton = new ReplayButton(this, 0,0,buttonTexture,vbo);
	      replayButton.e(0,0);
	      replayButton.g(ScreenScaling.scaleForScreen(screenType, 0.667f));
	      replayButton.b(400 - replayButton.e()/2, 240 - replayButton.f()/2-150);
	      // set the center for rotation / scaling
	      replayButton.c(replayButton.e()/2,replayButton.f()/2);
	      scene.b((c_2) replayButton);
	      sprites.add(replayButton);
	      org.andengine.c.f.f bottomBackground = new org.andengine.c.f.f(0,0,bottomTexture,vbo);
	      bottomBackground.e(0,0);
	      bottomBackground.g(ScreenScaling.scaleForScreen(screenType,  0.667f));
	      bottomBackground.b(tileIndex-1);
	      // bottomBackground is centered on replayButton like topBackground is on exitButton, but
	      // with an extra -3 offset.
	      bottomBackground.b(400 - bottomBackground.e()/2, replayButton.p()+replayButton.f()/2-bottomBackground.f()/2-3);
	      scene.b((c_2) bottomBackground);
	      sprites.add(bottomBackground);
	      // Only the five buttons and the blocker are registered through scene.a; the four
	      // backgrounds get no touch handling.
	      scene.a((org.andengine.c.d.d) replayButton);
	      scene.a((org.andengine.c.d.d) exitButton);
	      scene.a((org.andengine.c.d.d) menuButton);
	      scene.a((org.andengine.c.d.d) playButton);
	      scene.a((org.andengine.c.d.d) helpButton);
	      // The blocker is registered after the buttons, and its handler returns true for every
	      // event.
	      scene.a((org.andengine.c.d.d) blocker);
	    }
	  }
	}
