package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener4 implements View.OnClickListener {

    final ShowGameDialogTask popupTask;
    private final Dialog dialog;

    CancelDialogListener4(ShowGameDialogTask popupTask, Dialog dialog) {
        this.popupTask = popupTask;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // cancel() also fires any cancel listener, which dismiss() would not. Sound 17 follows
        // the close.
        dialog.cancel();
        popupTask.activity.playEffect((short) 17);
    }
}
