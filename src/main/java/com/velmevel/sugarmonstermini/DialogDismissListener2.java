/*
 * Click handler that restarts the host's music, closes the dialog it was built with, and then sets
 * the host's dismissed flag.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener
{
	private final Dialog dialog;
	final MiniGame host;

	DialogDismissListener2(MiniGame host, Dialog dialog)
	{
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		this.host.playMusic();
		this.dialog.dismiss();
		this.host.dismissed = true;
	}
}
