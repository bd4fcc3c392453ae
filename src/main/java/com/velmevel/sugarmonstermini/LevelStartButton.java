/*
 * Grid cell handler for MiniGame that acts only while hintShown is false. After clearMatch, it
 * calls dropTiles() until hasGaps() is false, then collapseColumns() until hasGapInBottomRow() is
 * false.
 */
package com.velmevel.sugarmonstermini;

import org.andengine.input.a.a_2;

/**
 * Grid cell button. On f() it passes its gridX and gridY to clearMatch and then settles
 * the board.
 */
class LevelStartButton extends org.andengine.c.f.f {
  private final int gridX;
  private final int gridY;
  final MiniGame owner;
  LevelStartButton(MiniGame owner, float x, float y,org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vbo, int gridX, int gridY) {
    super(x, y, textureRegion, vbo);
    this.owner = owner;
    this.gridX = gridX;
    this.gridY = gridY;
  }
  @Override
     public boolean a(a_2 pSceneTouchEvent,
                              float pTouchAreaLocalX,
                              float pTouchAreaLocalY) {

         if(owner.hintShown == false ) {
           if(pSceneTouchEvent.f()) {
             if(owner.hintShown == false) {
             	owner.clearMatch(gridX,gridY);

             	// The order matters: drops run first, and columns collapse only afterward.
             	// hasGaps() is not rechecked after collapsing, and each loop ends only when its
             	// own check turns false.
             	while(owner.hasGaps()) {
             		owner.dropTiles();
             	}
             	while(owner.hasGapInBottomRow()) {
             		owner.collapseColumns();
             	}
             	return true;
             }
           }
         }
         // Reached when a hint is shown or the event is not f(); the touch is left unconsumed.
         return false;
       } 

}
