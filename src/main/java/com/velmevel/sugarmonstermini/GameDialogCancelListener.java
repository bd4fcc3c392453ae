package com.velmevel.sugarmonstermini;

import android.content.DialogInterface;

class GameDialogCancelListener implements android.content.DialogInterface.OnCancelListener {
	final HeliMiniGame scene;

	GameDialogCancelListener(HeliMiniGame mainScene) {
		scene = mainScene;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnCancelListener#onCancel(android.content.DialogInterface)
	 */
	@Override
	public void onCancel(DialogInterface pDialog) {
		// Cancelling sets dismissed just as the button does in GameDialogClickListener.
		scene.dismissed = true;
	}

}
