/*
 * Cancelling the dialog marks the race scene dismissed, which lets its touch areas react, then
 * starts the race music.
 */
package com.velmevel.sugarmonstermini;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnCancelListener{
	final RaceScene scene;

	CancelDialogListener(RaceScene raceScene) {
		this.scene = raceScene;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		
		scene.dismissed = true;
		scene.startRaceMusic();
	}
}
