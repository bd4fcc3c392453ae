/*
 * Click handler that ShowAdDialogTask puts on the YES button of the ad dialog. It reaches the
 * activity through adTask and closes with dismiss, so unlike the NO button no cancel listener
 * runs.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class DownloadAdListener implements View.OnClickListener {

    final ShowAdDialogTask adTask;
    private final Dialog dialog;

    DownloadAdListener(ShowAdDialogTask adTask, Dialog dialog) {
        this.adTask = adTask;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Same order as AdImageClickListener: play sound 19, open the listing, then dismiss.
        adTask.activity.playEffect((short) 19);
        adTask.activity.openAdListing();
        dialog.dismiss();

    }
}
