/*
 * Closes its dialog, then sets scene.paused and picks level 1; the Zero and Two listeners differ
 * only in the level number they store.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class OptionOneClickListener implements View.OnClickListener {

	final SprintRaceScreen scene;
	private final Dialog dialog;

	/**
	 * @param dialog
	 */
	OptionOneClickListener(SprintRaceScreen mainScene, Dialog dialog) {
		scene = mainScene;
		this.dialog = dialog;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View pView) {
		dialog.dismiss();
		scene.paused = true;
		scene.currentLevel = 1;
	}

}
