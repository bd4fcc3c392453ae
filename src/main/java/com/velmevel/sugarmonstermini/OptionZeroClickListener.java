/*
 * Closes its dialog, then sets scene.paused with level 0, the same state a cancel outside a race
 * produces in DialogCancelListener3.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class OptionZeroClickListener implements View.OnClickListener {

	final SprintRaceScreen scene;
	private final Dialog dialog;

	/**
	 * @param dialog
	 */
	OptionZeroClickListener(SprintRaceScreen mainScene, Dialog dialog) {
		scene = mainScene;
		this.dialog = dialog;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		scene.paused = true;
		scene.currentLevel = 0;
	}

}
