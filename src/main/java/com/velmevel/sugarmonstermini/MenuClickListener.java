package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class MenuClickListener implements View.OnClickListener {
	final ClimbMiniGame owner;
	private final Dialog dialog;

	/**
	 * @param dialog
	 */
	MenuClickListener(ClimbMiniGame owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View pView) {
		// Dismiss first; dismissed then lets the left, right and release touch listeners act.
		dialog.dismiss();
		owner.dismissed = true;
		owner.startRingMusic();
	}	

}
