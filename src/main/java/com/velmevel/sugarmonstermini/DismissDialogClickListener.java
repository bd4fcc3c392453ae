/*
 * Click handler that dismisses its dialog and then sets the scene's gameStarted flag.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener
        implements View.OnClickListener
{
    final InvadersMiniGame scene;
    private final Dialog dialog;

    DismissDialogClickListener(InvadersMiniGame invadersMiniGame, Dialog dialog)
    {
        this.scene = invadersMiniGame;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // Dismissing rather than cancelling means a cancel listener on this dialog does not fire.
        this.dialog.dismiss();
        this.scene.gameStarted = true;
    }
}
