package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class DialogNoClickListener
        implements View.OnClickListener
{
    final LeaderboardDialogRunnable runnable;
    private final Dialog dialog;

    DialogNoClickListener(LeaderboardDialogRunnable paramLeaderboardDialogRunnable, Dialog paramDialog)
    {
        this.runnable = paramLeaderboardDialogRunnable;
        this.dialog = paramDialog;
    }

    @Override
    public void onClick(View paramView)
    {
        // cancel() matches what Back does on this cancelable dialog. Effect 17 is the code every
        // button here plays.
        this.dialog.cancel();
        this.runnable.activity.playEffect((short)17);
    }
}
