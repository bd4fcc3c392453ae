package com.velmevel.sugarmonstermini;

import android.content.DialogInterface;

class MenuCancelListener implements android.content.DialogInterface.OnCancelListener {
	final ClimbMiniGame owner;

	MenuCancelListener(ClimbMiniGame owner) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnCancelListener#onCancel(android.content.DialogInterface)
	 */
	@Override
	public void onCancel(DialogInterface pDialog) {
		// Same effect as MenuClickListener: dismissed lets the left, right and release touch
		// listeners act, then ring music starts.
		owner.dismissed = true;
		owner.startRingMusic();
	}

}
