/*
 * When its dialog is cancelled, this listener sets the MiniGame's dismissed flag and then calls
 * playMusic on that same MiniGame.
 */
package com.velmevel.sugarmonstermini;

import android.content.DialogInterface;

class CancelDialogListener3 implements DialogInterface.OnCancelListener {
	
	final MiniGame activity;
	
	CancelDialogListener3(final MiniGame act) {
        activity = act;
    }
	
    public void onCancel(final DialogInterface dialog){
    		activity.dismissed=true;
    		activity.playMusic();
        }

}
