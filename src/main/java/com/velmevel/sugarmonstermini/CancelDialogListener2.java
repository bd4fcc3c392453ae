/*
 * When the dialog is cancelled, sets the scene's gameStarted flag and plays sound 5 with a 1.0
 * argument; the dialog itself is not touched here.
 */
package com.velmevel.sugarmonstermini;

import android.content.DialogInterface;

class CancelDialogListener2
        implements DialogInterface.OnCancelListener
{
    final InvadersMiniGame scene;

    CancelDialogListener2(InvadersMiniGame invadersMiniGame)
    {
        this.scene = invadersMiniGame;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        this.scene.gameStarted = true;
        this.scene.playSound((short)5, 1.0F);
    }
}
