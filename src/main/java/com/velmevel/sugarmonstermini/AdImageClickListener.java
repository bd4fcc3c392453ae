/*
 * Handles a tap on the ad image: plays sound effect 19, opens the ad listing through the task's
 * activity, then closes the dialog with dismiss, so no cancel listener fires.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class AdImageClickListener implements View.OnClickListener {

    final ShowAdDialogTask adTask;
    private final Dialog dialog;

    AdImageClickListener(ShowAdDialogTask adTask, Dialog dialog) {
        this.adTask = adTask;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        adTask.activity.playEffect((short) 19);
        adTask.activity.openAdListing();
        dialog.dismiss();

    }
}
