/*
 * No button of the dialog built by LeaderboardDialogRunnable: it cancels the dialog and plays
 * effect 17 through the runnable's activity.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class DialogNoClickListener
        implements View.OnClickListener
{
    final LeaderboardDialogRunnable runnable;
    private final Dialog dialog;

    DialogNoClickListener(LeaderboardDialogRunnable runnable, Dialog dialog)
    {
        this.runnable = runnable;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // Unlike dismiss(), cancel() also fires any cancel listener set on the dialog.
        this.dialog.cancel();
        this.runnable.activity.playEffect((short)17);
    }
}
