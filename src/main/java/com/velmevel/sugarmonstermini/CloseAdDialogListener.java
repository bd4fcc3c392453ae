package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class CloseAdDialogListener implements View.OnClickListener {

    final ShowAdDialogTask adTask;
    private final Dialog dialog;

    CloseAdDialogListener(ShowAdDialogTask adTask, Dialog dialog) {
        this.adTask = adTask;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Uses cancel rather than dismiss, then plays sound 17, the same as the game dialog's
        // NO button.
        dialog.cancel();
        adTask.activity.playEffect((short) 17);
    }
}
