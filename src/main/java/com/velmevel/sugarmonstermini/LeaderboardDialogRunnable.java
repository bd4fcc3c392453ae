/*
 * Builds and shows a full-screen translucent dialog from dialog_box_layout whose message is the
 * leaderboard string, with No and Yes buttons wired to DialogNoClickListener and
 * DialogYesClickListener. Every text view takes the activity's arabicTypeface when languageIndex
 * is 1 and spicyTypeface otherwise. A new dialog is built on every run, so each call shows a
 * separate instance. It creates and shows views, so it must run on the UI thread.
 */
package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class LeaderboardDialogRunnable
        implements Runnable
{
    final MainActivity activity;

    LeaderboardDialogRunnable(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Android requires window features before setContentView, so keep this order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so a back press cancels the dialog the same way the No button does.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_box_layout);
        // findViewById returns null if the layout lacks these ids, and the setTypeface calls below
        // would then throw.
        Button noButton = dialog.findViewById(R.id.btn_popup_NO);
        Button yesButton = dialog.findViewById(R.id.btn_popup_YES);
        Typeface noTypeface ;
        // The same choice repeats for each view: index 1 picks arabicTypeface, and any other
        // value, including 0, picks spicyTypeface.
        if (this.activity.languageIndex == 1) {
            noTypeface = this.activity.arabicTypeface;
        }else{
            noTypeface = this.activity.spicyTypeface;
        }
        noButton.setTypeface(noTypeface);
        noButton.setOnClickListener(new DialogNoClickListener(this, dialog));
        noButton.setVisibility(View.VISIBLE);
        Typeface yesTypeface;
        if(this.activity.languageIndex == 1){
            yesTypeface = this.activity.arabicTypeface;
        }else{
            yesTypeface = this.activity.spicyTypeface;
        }
        yesButton.setTypeface(yesTypeface);
        yesButton.setOnClickListener(new DialogYesClickListener(this, dialog));
        // Only the Yes text is set here; the No button keeps the text from the layout.
        yesButton.setText(this.activity.getResources().getString(R.string.yes_string));
        TextView titleView = dialog.findViewById(R.id.dialog_title);
        Typeface titleTypeface;
        if(this.activity.languageIndex == 1) {
            titleTypeface = this.activity.arabicTypeface;
        }else{
            titleTypeface = this.activity.spicyTypeface;
        }
        titleView.setTypeface(titleTypeface);
        titleView.setText("");
        // The title is emptied and hidden, so only the description shows.
        titleView.setVisibility(View.GONE);
        TextView descView = dialog.findViewById(R.id.dialog_desc);
        // The description carries the whole message, since the title is hidden.
        descView.setText(this.activity.getResources().getString(R.string.leaderboard));
        Typeface descTypeface;
        if(this.activity.languageIndex == 1) {
            descTypeface = this.activity.arabicTypeface;
        }else{
            descTypeface = this.activity.spicyTypeface;
        }
        descView.setTypeface(descTypeface);
        // show() comes last, so the dialog appears with its listeners and fonts already in place.
        dialog.show();
    }
}
