package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener2 implements View.OnClickListener{

    final FacebookDialogRunnable owner;

    private final Dialog dialog;

    DialogCancelListener2(final FacebookDialogRunnable fbDialogRunnable, final Dialog d) {
        owner = fbDialogRunnable;
    	dialog = d;
    }

    @Override
    public void onClick(final View v) {
        // cancel() also triggers any cancel listener, unlike the Like button's dismiss(). Sound 17
        // plays afterwards.
        dialog.cancel();
		owner.activity.playEffect((short) 17);
	}
}
