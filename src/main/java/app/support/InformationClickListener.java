package app.support;

import androidx.appcompat.app.AlertDialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.evneno.challenge.R;

//--------------------------------------------------------------------------------
/**
 * Click listener used inside {@link com.evneno.challenge.InformationActivity}
 * to handle information-related actions.
 *
 * <p>
 * Instead of implementing all click behavior directly inside the activity,
 * this class delegates event handling based on the provided {@code mode}
 * value and performs the corresponding action.
 * </p>
 *
 * <p>
 * The listener supports navigation, dialog display, and data reset
 * operations.
 * </p>
 *
 * @see com.evneno.challenge.InformationActivity
 */
public final class InformationClickListener implements View.OnClickListener {
//--------------------------------------------------------------------------------
// Event mode and parent activity reference
//--------------------------------------------------------------------------------
public final int mode;
public final com.evneno.challenge.InformationActivity activity;
//--------------------------------------------------------------------------------
/**
 * Creates a new {@code InformationClickListener} instance.
 *
 * @param activity reference to the {@link com.evneno.challenge.InformationActivity}
 * @param mode operation mode that determines which click action to perform
 */
public InformationClickListener(final com.evneno.challenge.InformationActivity activity, final int mode) {
    this.mode = mode;
    this.activity = activity;
}
//--------------------------------------------------------------------------------
@Override
public final void onClick(final View v) {
    // Any mode other than 0, 1 and 2 resets stored data.
    switch (mode) {

        case 0: // Navigate back to the previous activity
            activity.finish();
            break;


        case 1: // Display acting information dialog

            AlertDialog.Builder actingBuilder = new AlertDialog.Builder(activity);

            LayoutInflater actingInflater = activity.getLayoutInflater();
            View actingView = actingInflater.inflate(R.layout.dialog_actinginfo, null);
            Button buttonDoneActing = actingView.findViewById(R.id.button_dialogacting_done);

            // The inflated view becomes the dialog content, so the done button already exists
            // before the dialog is created.
            actingBuilder.setView(actingView);

            AlertDialog actingDialog = actingBuilder.create();

            // The listener is attached after the dialog is created because it needs the dialog
            // instance.
            buttonDoneActing.setOnClickListener(new DialogDismissListener(actingDialog, 6));

            actingDialog.setCanceledOnTouchOutside(true);
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            actingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            actingDialog.show();
            break;


        case 2: // Display thyroid information dialog

            AlertDialog.Builder thyroidBuilder = new AlertDialog.Builder(activity);

            LayoutInflater thyroidInflater = activity.getLayoutInflater();
            View thyroidView = thyroidInflater.inflate(R.layout.dialog_tyroidinfo, null);
            Button buttonDoneThyroid = thyroidView.findViewById(R.id.button_tyroidinfo_done);

            thyroidBuilder.setView(thyroidView);

            AlertDialog thyroidDialog = thyroidBuilder.create();

            // Same pattern as the acting dialog, with a different code passed to the listener.
            buttonDoneThyroid.setOnClickListener(new DialogDismissListener(thyroidDialog, 8));

            thyroidDialog.setCanceledOnTouchOutside(true);
            thyroidDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            thyroidDialog.show();
            break;


        default: // Reset app data and close all activities

            // Age, weight and height are reset to the text "false", not a number. Code that parses
            // them as integers must expect that to fail.
            activity.preferencesEditor.putBoolean("firstlaunch", true);
            activity.preferencesEditor.putString("age", "false");
            activity.preferencesEditor.putString("weight", "false");
            activity.preferencesEditor.putString("height", "false");
            activity.preferencesEditor.putBoolean("heart", false);
            activity.preferencesEditor.putInt("dayIndex", 9);
            activity.preferencesEditor.putBoolean("breastfeeding", false);
            activity.preferencesEditor.putBoolean("thyroidH", false);
            activity.preferencesEditor.putBoolean("thyroidL", false);
            activity.preferencesEditor.putInt("radiostate", 2);
            // apply() writes in the background; the changes are visible in memory right away.
            activity.preferencesEditor.apply();

            // The second editor is wiped completely rather than key by key.
            activity.tempEditor.clear();
            activity.tempEditor.apply();

            // Closes this activity and every activity below it in the same task.
            activity.finishAffinity();

            break;

    }
}
//--------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------
