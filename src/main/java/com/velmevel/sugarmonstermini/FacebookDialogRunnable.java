/*
 * Builds and shows a full-screen translucent dialog from the fb_dialog layout, with the unlock
 * title and the facebook_msg text. The No button gets a DialogCancelListener2, which cancels the
 * dialog and plays effect 17. The Like button gets a DialogLikeListener, which plays effect 19,
 * dismisses the dialog and calls openFacebookPage. Every button and text view uses the Arabic
 * typeface when languageIndex is 1 and the spicy typeface otherwise.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

class FacebookDialogRunnable implements Runnable {
	
	final MainActivity activity;
	
	FacebookDialogRunnable(final MainActivity a){
		activity=a;
	}

	public void run(){
			
		Dialog dialog = new Dialog(activity,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		// Android requires requestWindowFeature to run before setContentView, so this call has to
		// stay above it.
		dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        // A back press cancels without either button, so the No button's playEffect(17) is
        // skipped on that path.
        dialog.setCancelable(true);
		dialog.setContentView(R.layout.fb_dialog);
		
		// The findViewById lookups depend on setContentView having inflated the layout first, so
		// they must stay below it.
		Button noButton = dialog.findViewById(R.id.btn_popup_NO);
		Button likeButton = dialog.findViewById(R.id.btn_popup_YES);
		noButton.setTypeface((activity.languageIndex==1)?activity.arabicTypeface:activity.spicyTypeface);
		noButton.setText(activity.getResources().getString(R.string.no_string));
		noButton.setOnClickListener(new DialogCancelListener2(this,dialog));
		likeButton.setTypeface((activity.languageIndex==1)?activity.arabicTypeface:activity.spicyTypeface);
		likeButton.setText(activity.getResources().getString(R.string.btn_like));
		likeButton.setOnClickListener(new DialogLikeListener(this,dialog));
		
		TextView title = dialog.findViewById(R.id.dialog_title);
		title.setTypeface((activity.languageIndex==1)?activity.arabicTypeface:activity.spicyTypeface);
		title.setText(activity.getResources().getString(R.string.unlock));
		title.setTextColor(Color.argb(255,67,96,156));
		TextView text = dialog.findViewById(R.id.dialog_desc);
		text.setText(activity.getResources().getString(R.string.facebook_msg));
		text.setTypeface((activity.languageIndex==1)?activity.arabicTypeface:activity.spicyTypeface);
	
        // Dialogs must be shown from a thread with a Looper, normally the UI thread.
        dialog.show(); 
    }
}
