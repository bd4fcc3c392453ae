package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener  {

	 	private final Dialog dialog;
	    final RaceScene scene;

		DismissDialogListener(RaceScene raceScene, Dialog dialog) {
			this.scene = raceScene;
			this.dialog = dialog;
		}
	 
	     public void onClick(View v) {

	        // The dialog is dismissed first, then dismissed opens the touch areas and race
	        // music starts, as on cancel.
	        dialog.dismiss();
	        
	        scene.dismissed = true;
	        scene.startRaceMusic();
	    }

}
