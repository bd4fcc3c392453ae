/*
 * Closes its dialog, then sets scene.paused and stores level 2 in scene.currentLevel, mirroring
 * the Zero and One listeners except for that number.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class OptionTwoClickListener implements View.OnClickListener {

	final SprintRaceScreen scene;
	private final Dialog dialog;

	/**
	 * @param dialog
	 */
	OptionTwoClickListener(SprintRaceScreen mainScene, Dialog dialog) {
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
		scene.currentLevel = 2;
	}

}
