package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class ConfirmDialogListener implements View.OnClickListener {

    final ShowGameDialogTask popupTask;
    private final Dialog dialog;

    ConfirmDialogListener(ShowGameDialogTask popupTask, Dialog dialog) {
        this.popupTask = popupTask;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {


        // The sound and the listing run before dismiss(). Unlike cancel(), dismiss() fires no
        // cancel listener.
        popupTask.activity.playEffect((short) 19);
        popupTask.activity.openMoreGamesListing();

        // Dismiss the dialog
        dialog.dismiss();
    }
}
