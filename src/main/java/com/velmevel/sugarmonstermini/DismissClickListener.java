/*
 * Click handler that dismisses the given dialog, then sets the game's playing flag and starts its
 * music, so play resumes after the popup.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
	
	DismissClickListener(ElecRingMiniGame elecRingMiniGame, Dialog dialog) {
		game = elecRingMiniGame;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(final View view) {
		this.dialog.dismiss();
		game.playing = true;
		game.startMusic();
	}
	
	final ElecRingMiniGame game;
	private final Dialog dialog;
	
}
