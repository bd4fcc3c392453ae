package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements android.view.View.OnClickListener {

	final GuessGame scene;
	private final Dialog dialog;
	
	DialogDismissListener(GuessGame mainGuessGame, Dialog pDialog) {
		this.scene = mainGuessGame;
		this.dialog=pDialog;
	}

	/**
	 * The dialog is dismissed before the scene state changes. The dismissed flag and music resume
	 * match the cancel path.
	 */
	@Override
	public void onClick(final View v) {
		dialog.dismiss();
		scene.dismissed = true;
		scene.resumeMusic();
	}
	
}
