package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class DialogLikeListener implements View.OnClickListener{

    final FacebookDialogRunnable owner;

    private final Dialog dialog;

    DialogLikeListener(final FacebookDialogRunnable fbDialogRunnable, final Dialog d) {
        owner = fbDialogRunnable;
    	dialog = d;
    }

    @Override
    public void onClick(final View v) {
    	// The sound plays first, then the dialog closes without cancel callbacks, then the
    	// page opens.
    	owner.activity.playEffect((short) 19);
	    dialog.dismiss();
		owner.activity.openFacebookPage();
	}
}
