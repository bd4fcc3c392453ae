/*
 * Cancelling the dialog while scene.racing is false sets paused and level 0, the same result as
 * OptionZeroClickListener; during a race a cancel changes nothing.
 */
package com.velmevel.sugarmonstermini;

import android.content.DialogInterface;

class DialogCancelListener3 implements android.content.DialogInterface.OnCancelListener {
	final SprintRaceScreen scene;

	DialogCancelListener3(SprintRaceScreen mainScene) {
		scene = mainScene;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnCancelListener#onCancel(android.content.DialogInterface)
	 */
	@Override
	public void onCancel(DialogInterface pDialog) {
		if (!scene.racing) {
			scene.paused = true;
			scene.currentLevel = 0;
		}
	}

}
