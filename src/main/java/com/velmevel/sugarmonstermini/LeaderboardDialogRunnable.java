package com.velmevel.sugarmonstermini;

import android.app.Dialog;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

/**
 * Builds and shows the yes/no leaderboard dialog. It creates Android views, so run it on the UI
 * thread.
 */
class LeaderboardDialogRunnable
        implements Runnable
{
    final MainActivity activity;

    LeaderboardDialogRunnable(MainActivity paramMainActivity)
    {
        this.activity = paramMainActivity;
    }

    @Override
    public void run()
    {
        Dialog localDialog = new Dialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Feature 1 is Window.FEATURE_NO_TITLE. Android requires window features before
        // setContentView, so keep this order.
        localDialog.requestWindowFeature(1);
        // Cancelable, so Back ends the dialog through cancel(), the same call the No button makes.
        localDialog.setCancelable(true);
        localDialog.setContentView(R.layout.dialog_box_layout);
        Button localButton1 = (Button)localDialog.findViewById(R.id.btn_popup_NO);
        Button localButton2 = (Button)localDialog.findViewById(R.id.btn_popup_YES);
        Typeface localTypeface1 ;
        // languageIndex 1 picks arabicTypeface and any other value picks spicyTypeface. The same
        // test repeats for all four views, so keep them in step.
        if (this.activity.languageIndex == 1) {
            localTypeface1 = this.activity.arabicTypeface;
        }else{
            localTypeface1 = this.activity.spicyTypeface;
        }
        localButton1.setTypeface(localTypeface1);
        localButton1.setOnClickListener(new DialogNoClickListener(this, localDialog));
        // No keeps its label from the layout. Only Yes has its text set below.
        localButton1.setVisibility(0);
        Typeface localTypeface2;
        if(this.activity.languageIndex == 1){
            localTypeface2 = this.activity.arabicTypeface;
        }else{
            localTypeface2 = this.activity.spicyTypeface;
        }
        localButton2.setTypeface(localTypeface2);
        localButton2.setOnClickListener(new DialogYesClickListener(this, localDialog));
        String str1 = this.activity.getResources().getString(R.string.yes_string);
        localButton2.setText(str1);
        TextView localTextView1 = (TextView)localDialog.findViewById(R.id.dialog_title);
        Typeface localTypeface3;
        if(this.activity.languageIndex == 1) {
            localTypeface3 = this.activity.arabicTypeface;
        }else{
            localTypeface3 = this.activity.spicyTypeface;
        }
        localTextView1.setTypeface(localTypeface3);
        String str2 = "";
        localTextView1.setText(str2);
        // The title is emptied and set to 8 (GONE), so only the description shows.
        localTextView1.setVisibility(8);
        TextView localTextView2 = (TextView)localDialog.findViewById(R.id.dialog_desc);
        String str3 = this.activity.getResources().getString(R.string.leaderboard);
        localTextView2.setText(str3);
        Typeface localTypeface4;
        if(this.activity.languageIndex == 1) {
            localTypeface4 = this.activity.arabicTypeface;
        }else{
            localTypeface4 = this.activity.spicyTypeface;
        }
        localTextView2.setTypeface(localTypeface4);
        localDialog.show();
    }
}
