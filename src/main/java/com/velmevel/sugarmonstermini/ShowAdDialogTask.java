/*
 * Builds and shows a full-screen translucent ad dialog from R.layout.ads. Its NO button gets
 * CloseAdDialogListener, which cancels and plays sound 17. The YES button and the ad image get
 * listeners that play sound 19, open the ad listing and dismiss. It creates Android views, so it
 * runs as a Runnable on the UI thread.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

class ShowAdDialogTask implements Runnable {
    ShowAdDialogTask(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    @Override
    public void run() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setCancelable(true) lets the back key cancel the dialog, the same close as NO but
        // without the sound.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.ads);
        Button noButton = dialog.findViewById(R.id.btn_popup_NO);
        Button downloadButton = dialog.findViewById(R.id.btn_popup_YES);
        // languageIndex 1 selects arabicTypeface; any other value uses spicyTypeface, for both
        // buttons.
        noButton.setTypeface(activity.languageIndex == 1 ? activity.arabicTypeface : activity.spicyTypeface);
        noButton.setOnClickListener(new CloseAdDialogListener(this, dialog));
        downloadButton.setTypeface(activity.languageIndex == 1 ? activity.arabicTypeface : activity.spicyTypeface);
        downloadButton.setOnClickListener(new DownloadAdListener(this, dialog));
        downloadButton.setText(activity.getResources().getString(R.string.down_string));
        ImageView adImageView = dialog.findViewById(R.id.image_view_ad_77);
        adImageView.setOnClickListener(new AdImageClickListener(this, dialog));
        dialog.show();
    }
}
