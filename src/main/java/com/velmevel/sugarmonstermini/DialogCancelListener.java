package com.velmevel.sugarmonstermini;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

	final GuessGame scene;
	
	DialogCancelListener(GuessGame mainGuessGame) {
		this.scene = mainGuessGame;
	}

	/**
	 * Sets the same dismissed flag and music resume as DialogDismissListener's click.
	 */
	@Override
	public void onCancel(final DialogInterface dialog) {
		scene.dismissed = true;
		scene.resumeMusic();
	}

}
