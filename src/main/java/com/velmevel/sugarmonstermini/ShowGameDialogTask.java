/*
 * Builds and shows a full-screen translucent dialog from dialog_box_layout with the main_game
 * text. NO is wired to CancelDialogListener4, which cancels and plays sound 17. YES is wired to
 * ConfirmDialogListener, which plays sound 19, opens the more-games listing and dismisses. Every
 * button and text view gets arabicTypeface when languageIndex is 1 and spicyTypeface otherwise.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class ShowGameDialogTask implements Runnable {

    ShowGameDialogTask(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;


    @Override
    public void run() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key can cancel the dialog too. It takes the same cancel path as NO but plays no
        // sound.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_box_layout);
        Button noButton = dialog.findViewById(R.id.btn_popup_NO);
        Button yesButton = dialog.findViewById(R.id.btn_popup_YES);
        noButton.setTypeface(activity.languageIndex == 1 ? activity.arabicTypeface : activity.spicyTypeface);
        noButton.setOnClickListener(new CancelDialogListener4(this, dialog));
        yesButton.setTypeface(activity.languageIndex == 1 ? activity.arabicTypeface : activity.spicyTypeface);
        yesButton.setOnClickListener(new ConfirmDialogListener(this, dialog));
        // Only YES gets its text set here; NO keeps the label from the layout.
        yesButton.setText(activity.getResources().getString(R.string.yes_string));
        TextView titleView = dialog.findViewById(R.id.dialog_title);
        titleView.setTypeface(activity.languageIndex == 1 ? activity.arabicTypeface : activity.spicyTypeface);
        // The title is emptied and set to GONE, so it takes no space and only the description
        // shows.
        titleView.setText("");
        titleView.setVisibility(View.GONE);
        TextView descriptionView = dialog.findViewById(R.id.dialog_desc);
        descriptionView.setText(activity.getResources().getString(R.string.main_game));
        descriptionView.setTypeface(activity.languageIndex == 1 ? activity.arabicTypeface : activity.spicyTypeface);
        dialog.show();
    }
}
