/*
 * Yes button of the dialog built by LeaderboardDialogRunnable: it plays effect 19, opens the
 * more-games listing through the activity, then dismisses the dialog.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class DialogYesClickListener
        implements View.OnClickListener
{
    final LeaderboardDialogRunnable runnable;
    private final Dialog dialog;

    DialogYesClickListener(LeaderboardDialogRunnable runnable, Dialog dialog)
    {
        this.runnable = runnable;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        this.runnable.activity.playEffect((short)19);
        this.runnable.activity.openMoreGamesListing();
        // dismiss() rather than cancel(), so no cancel listener fires for a Yes tap.
        this.dialog.dismiss();
    }
}
