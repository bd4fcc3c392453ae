/*
 * When a dialog is cancelled, marks the game as playing again and starts its music, the same
 * effect as the dismiss button.
 */
package com.velmevel.sugarmonstermini;

import android.content.DialogInterface;

class ElecRingCancelListener implements DialogInterface.OnCancelListener {
	
	ElecRingCancelListener(ElecRingMiniGame elecRingMiniGame) {
		game = elecRingMiniGame;
	}
	
	@Override
	public void onCancel(final DialogInterface dialogInterface) {
		game.playing = true;
		game.startMusic();
	}
	
	final ElecRingMiniGame game;
	
}
