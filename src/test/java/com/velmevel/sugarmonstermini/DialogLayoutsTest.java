/*
 * Inflates each dialog layout into a full-screen translucent Dialog on a plain Robolectric
 * Activity, then checks that each view id the game looks up is present, with the view type it is
 * cast to.
 */
package com.velmevel.sugarmonstermini;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each dialog layout builds as the code builds it and holds the views the code looks up. */
@RunWith(RobolectricTestRunner.class)
public class DialogLayoutsTest {

    private Dialog dialog(int layout) {
        // A new plain Activity for each call keeps these checks apart from MainActivity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(layout);
        return dialog;
    }

    @Test
    public void miniGameLayoutHoldsTitleDescriptionAndThreeButtons() {
        Dialog d = dialog(R.layout.mini_game);
        // Casting to Button and setting a background throws, failing the test, if an id is missing
        // or names another view type.
        for (int id : new int[] {R.id.btn_popup_1, R.id.btn_popup_2, R.id.btn_popup_3}) {
            ((Button) d.findViewById(id)).setBackgroundResource(R.drawable.button_sprint);
        }
        // The casts fail on a view of the wrong type, and assertNotNull fails on a missing one.
        assertNotNull((TextView) d.findViewById(R.id.dialog_mini_game_title));
        assertNotNull((TextView) d.findViewById(R.id.dialog_mini_game_desc));
    }

    @Test
    public void yesNoLayoutsHoldTitleDescriptionAndBothButtons() {
        // Both yes/no layouts must carry the same four ids.
        for (int layout : new int[] {R.layout.dialog_box_layout, R.layout.fb_dialog}) {
            Dialog d = dialog(layout);
            assertNotNull((Button) d.findViewById(R.id.btn_popup_NO));
            assertNotNull((Button) d.findViewById(R.id.btn_popup_YES));
            assertNotNull((TextView) d.findViewById(R.id.dialog_title));
            assertNotNull((TextView) d.findViewById(R.id.dialog_desc));
        }
    }

    @Test
    public void adsLayoutHoldsImageAndBothButtons() {
        Dialog d = dialog(R.layout.ads);
        assertNotNull((ImageView) d.findViewById(R.id.image_view_ad_77));
        assertNotNull((Button) d.findViewById(R.id.btn_popup_NO));
        assertNotNull((Button) d.findViewById(R.id.btn_popup_YES));
    }
}
