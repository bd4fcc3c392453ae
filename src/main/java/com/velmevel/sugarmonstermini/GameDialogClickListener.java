package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;

class GameDialogClickListener implements View.OnClickListener {

	final HeliMiniGame scene;
	private final Dialog dialog;

	/**
	 * @param dialog
	 */
	GameDialogClickListener(HeliMiniGame mainScene, Dialog dialog) {
		scene = mainScene;
		this.dialog = dialog;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View pView) {
		// Dismisses first, then sets dismissed; the cancel path sets only the flag because a
		// cancelled dialog is already closed.
		dialog.dismiss();
		scene.dismissed = true;
	}
}
