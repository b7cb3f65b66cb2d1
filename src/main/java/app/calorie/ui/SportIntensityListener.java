/*
 * Serves two dialogs with one click listener, chosen by mode. Modes 0, 1 and 2 are the low, medium
 * and high intensity buttons of the sport edit dialog. Each of these highlights its own button and
 * label, stores intensity 1 to 3 and the matching rates in the shared adapter, then rewrites the
 * EditText held in dialog from the number shown in minuteInput. Mode 3 adds a food's nutrients to
 * the activity's day totals, saves the food to the food table and to preferences if the calorie
 * cap allows, and closes the dialog.
 */
package app.calorie.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.evneno.challenge.IncreaseActivity;
import com.evneno.challenge.R;

import app.util.CalorieUtils;

import app.support.DailyFoodEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public final class SportIntensityListener implements View.OnClickListener {
    /**
     * 0, 1 or 2 selects an intensity branch; any other value runs the food-save branch.
     */
    public final int mode;
    /**
     * A SportItemClickListener in the intensity modes and an IncreaseActivity in the food-save
     * mode; each branch casts it accordingly.
     */
    public final Object target;
    public final TextView minuteView;
    public final TextView calorieView;
    public final TextView proteinView;
    public final TextView minuteInput;
    public final View lowButton;
    public final View mediumButton;
    public final View highButton;
    /**
     * Either the int[4] of per-intensity calorie rates plus a protein base, or the food's table
     * name as a String.
     */
    public final Serializable extra;
    /**
     * Typed as KeyEvent.Callback because it must hold either the EditText that receives the
     * computed value or the AlertDialog to dismiss, and both implement that interface.
     */
    public final KeyEvent.Callback dialog;

    /**
     * Food-save constructor. It always sets mode 3, so clicks take the default branch. The four
     * text fields hold the calorie, sugar, protein and carbohydrate texts, the three button fields
     * the fiber and fat texts and the food name, and extra holds the food's table name.
     */
    public SportIntensityListener(IncreaseActivity target, TextView minuteView, TextView calorieView,
            TextView proteinView, TextView minuteInput, TextView lowButton, TextView mediumButton,
            TextView highButton, String extra, AlertDialog dialog) {
        this.mode = 3;
        this.target = target;
        this.minuteView = minuteView;
        this.calorieView = calorieView;
        this.proteinView = proteinView;
        this.minuteInput = minuteInput;
        this.lowButton = lowButton;
        this.mediumButton = mediumButton;
        this.highButton = highButton;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * Intensity constructor. In the sport dialog, minuteView, calorieView and proteinView receive
     * the low, medium and high labels, dialog receives the minute EditText, and minuteInput
     * receives the calorie display.
     */
    public SportIntensityListener(SportItemClickListener target, ImageButton lowButton, ImageButton mediumButton, ImageButton highButton, TextView minuteView, TextView calorieView, TextView proteinView, int[] extra, EditText dialog, TextView minuteInput, int mode) {
        this.mode = mode;
        this.target = target;
        this.lowButton = lowButton;
        this.mediumButton = mediumButton;
        this.highButton = highButton;
        this.minuteView = minuteView;
        this.calorieView = calorieView;
        this.proteinView = proteinView;
        this.extra = extra;
        this.dialog = dialog;
        this.minuteInput = minuteInput;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SportAdapter state = ((SportItemClickListener) target).adapter;
                int[] extraValues = (int[]) extra;
                // The chosen button gets the highlight drawable and the other two the plain color.
                ((ImageView) lowButton).setImageResource(R.drawable.dialog_click);
                ((ImageView) mediumButton).setImageResource(R.color.imageDialogClick);
                ((ImageView) highButton).setImageResource(R.color.imageDialogClick);
                Context context = state.context;
                // Only the chosen intensity's label gets the click color and the other two are
                // reset, so switching intensity leaves exactly one label highlighted.
                minuteView.setTextColor(ContextCompat.getColor(context, R.color.textDialogClick));
                calorieView.setTextColor(ContextCompat.getColor(context, R.color.textDialog));
                proteinView.setTextColor(ContextCompat.getColor(context, R.color.textDialog));
                // This is the intensity SportEditListener writes into the record on save.
                state.intensity = 1;
                state.caloriePerMinute = extraValues[0];
                // Low intensity uses half the per-minute protein base: with extraValues[3] = 120,
                // 120 / 60 × 0.5 = 1.0, against 2.0 for medium and 3.0 for high.
                state.proteinPerMinute = extraValues[3] / 60f * 0.5f;
                // Text that is not a number throws NumberFormatException. When this runs from the
                // performClick calls in the edit dialog setup, that exception lands in the setup's
                // catch block.
                float minutes = Float.parseFloat(minuteInput.getText().toString());
                // For example 300 / 8 = 37.5, shown as "37.5"; a divisor of 0 gives Infinity or
                // NaN under float division. "%.01f" always gives one decimal, and Locale.US keeps
                // the dot separator whatever the device locale is, e.g. 100 / 3 becomes "33.3".
                ((EditText) dialog).setText(String.format(Locale.US, "%.01f", minutes / state.caloriePerMinute));
                return;
            }
            case 1: {
                SportAdapter state = ((SportItemClickListener) target).adapter;
                int[] extraValues = (int[]) extra;
                ((ImageView) lowButton).setImageResource(R.color.imageDialogClick);
                ((ImageView) mediumButton).setImageResource(R.drawable.dialog_click);
                ((ImageView) highButton).setImageResource(R.color.imageDialogClick);
                Context context = state.context;
                minuteView.setTextColor(ContextCompat.getColor(context, R.color.textDialog));
                calorieView.setTextColor(ContextCompat.getColor(context, R.color.textDialogClick));
                proteinView.setTextColor(ContextCompat.getColor(context, R.color.textDialog));
                state.intensity = 2;
                // Medium takes the second rate and the unscaled protein base.
                state.caloriePerMinute = extraValues[1];
                state.proteinPerMinute = extraValues[3] / 60f;
                float minutes = Float.parseFloat(minuteInput.getText().toString());
                ((EditText) dialog).setText(String.format(Locale.US, "%.01f", minutes / state.caloriePerMinute));
                return;
            }
            case 2: {
                SportAdapter state = ((SportItemClickListener) target).adapter;
                int[] extraValues = (int[]) extra;
                ((ImageView) lowButton).setImageResource(R.color.imageDialogClick);
                ((ImageView) mediumButton).setImageResource(R.color.imageDialogClick);
                ((ImageView) highButton).setImageResource(R.drawable.dialog_click);
                Context context = state.context;
                minuteView.setTextColor(ContextCompat.getColor(context, R.color.textDialog));
                calorieView.setTextColor(ContextCompat.getColor(context, R.color.textDialog));
                proteinView.setTextColor(ContextCompat.getColor(context, R.color.textDialogClick));
                state.intensity = 3;
                // High takes the third rate and one and a half times the protein base.
                state.caloriePerMinute = extraValues[2];
                state.proteinPerMinute = extraValues[3] / 60f * 1.5f;
                float minutes = Float.parseFloat(minuteInput.getText().toString());
                ((EditText) dialog).setText(String.format(Locale.US, "%.01f", minutes / state.caloriePerMinute));
                return;
            }
            default: {
                IncreaseActivity increaseActivity = (IncreaseActivity) target;
                String tableName = (String) extra;
                // Integer.parseInt throws on empty or non-numeric text, so the calorie field must
                // hold a whole number here. Zero or a negative value only shows a toast.
                if (Integer.parseInt(minuteView.getText().toString()) > 0) {
                    int calorie = CalorieUtils.readInt(minuteView);
                    int sugar = CalorieUtils.readInt(calorieView);
                    int protein = CalorieUtils.readInt(proteinView);
                    int carbohydrates = CalorieUtils.readInt(minuteInput);
                    int fiber = CalorieUtils.readInt((TextView) lowButton);
                    int fat = CalorieUtils.readInt((TextView) mediumButton);
                    // Totals grow before the cap test, so the test below sees the day's sum
                    // including this food.
                    increaseActivity.dailyCalorie += calorie;
                    increaseActivity.dailySugar += sugar;
                    increaseActivity.dailyProtein += protein;
                    increaseActivity.dailyCarbohydrates += carbohydrates;
                    increaseActivity.dailyFiber += fiber;
                    increaseActivity.dailyFat += fat;
                    // For example, a 9,800 total plus a 300 food gives 10,100, which is not under
                    // 10,000, so nothing is inserted and a toast is shown instead.
                    if (increaseActivity.dailyCalorie < 10000) {
                        ArrayList data = increaseActivity.myDatabase.getFoodDao().getAll();
                        // The new id is one past the current row count, which keeps ids
                        // consecutive from 1 as long as rows are only added this way.
                        DailyFoodEntry entry = new DailyFoodEntry(data.size() + 1, ((TextView) highButton).getText().toString(),
                                tableName, calorie, increaseActivity.unit, sugar, protein, carbohydrates, fiber, fat);
                        increaseActivity.myDatabase.getFoodDao().insert(entry);
                        increaseActivity.setupDailyFoods();
                        // Each total is stored under its name plus the day index, e.g.
                        // dailyCalorie3 for day 3.
                        increaseActivity.preferencesEditor.putInt("dailyCalorie" + increaseActivity.day, increaseActivity.dailyCalorie);
                        increaseActivity.preferencesEditor.putInt("dailySugar" + increaseActivity.day, increaseActivity.dailySugar);
                        increaseActivity.preferencesEditor.putInt("dailyProtein" + increaseActivity.day, increaseActivity.dailyProtein);
                        increaseActivity.preferencesEditor.putInt("dailyCarbohydrates" + increaseActivity.day, increaseActivity.dailyCarbohydrates);
                        increaseActivity.preferencesEditor.putInt("dailyFiber" + increaseActivity.day, increaseActivity.dailyFiber);
                        increaseActivity.preferencesEditor.putInt("dailyFat" + increaseActivity.day, increaseActivity.dailyFat);
                        increaseActivity.preferencesEditor.apply();
                    } else {
                        Toast.makeText(increaseActivity.getApplicationContext(), "\u0630\u062e\u06cc\u0631\u0647 \u0646\u0634\u062f\u060c\u0633\u0642\u0641 \u06a9\u0627\u0644\u0631\u06cc \u0631\u0648\u0632\u0627\u0646\u0647 \u062f\u0647 \u0647\u0632\u0627\u0631 \u0645\u06cc\u0628\u0627\u0634\u062f", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(increaseActivity.getApplicationContext(), "\u0630\u062e\u06cc\u0631\u0647 \u0646\u0634\u062f\u060c\u06a9\u0627\u0644\u0631\u06cc \u0628\u0627\u06cc\u062f \u0627\u0632 \u0635\u0641\u0631 \u0628\u06cc\u0634\u062a\u0631 \u0628\u0627\u0634\u062f", Toast.LENGTH_SHORT).show();
                }
                ((AlertDialog) dialog).dismiss();
                return;
            }
        }
    }
}
