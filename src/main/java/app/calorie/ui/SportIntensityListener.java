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

/**
 * Click handler used by two dialogs, chosen by mode. Modes 0, 1 and 2 are the low, medium and high
 * intensity buttons of the sport dialog. Any other mode saves a food entry from the
 * IncreaseActivity dialog. The fields are typed loosely so both constructors fit, and each branch
 * casts them back.
 */
public final class SportIntensityListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final TextView minuteView;
    public final TextView calorieView;
    public final TextView proteinView;
    public final TextView minuteInput;
    public final View lowButton;
    public final View mediumButton;
    public final View highButton;
    public final Serializable extra;
    public final KeyEvent.Callback dialog;

    /**
     * Food-save constructor. It always sets mode 3, so clicks take the default branch. The three
     * button fields hold two more nutrient texts and the food name, and extra holds the date
     * string.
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
     * Intensity constructor. mode must be 0, 1 or 2, since any other value reaches the default
     * branch and its casts fail. extra must be an int[] of at least 4 values, dialog is the minute
     * EditText and minuteInput is the text the quotient is computed from.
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
        int mode = this.mode;
        TextView minuteInput = this.minuteInput;
        TextView proteinView = this.proteinView;
        TextView calorieView = this.calorieView;
        TextView minuteView = this.minuteView;
        KeyEvent.Callback dialog = this.dialog;
        Serializable extra = this.extra;
        View highButton = this.highButton;
        View mediumButton = this.mediumButton;
        View lowButton = this.lowButton;
        Object target = this.target;
        switch (mode) {
            case 0: {
                SportItemClickListener gramEditor = (SportItemClickListener) target;
                ImageView lowIcon = (ImageButton) lowButton;
                ImageView mediumIcon = (ImageButton) mediumButton;
                ImageView highIcon = (ImageButton) highButton;
                int[] extraValues = (int[]) extra;
                EditText minuteEdit = (EditText) dialog;
                // getClass() only throws NullPointerException when the owner is null. The chosen
                // button then gets the highlight drawable and the other two the plain color.
                gramEditor.getClass();
                ((ImageView) lowIcon).setImageResource(R.drawable.dialog_click);
                mediumIcon.setImageResource(R.color.imageDialogClick);
                highIcon.setImageResource(R.color.imageDialogClick);
                SportAdapter state = gramEditor.adapter;
                minuteView.setTextColor(ContextCompat.getColor((Context)state.context, R.color.textDialogClick));
                Context context = state.context;
                calorieView.setTextColor(ContextCompat.getColor(context, R.color.textDialog));
                proteinView.setTextColor(ContextCompat.getColor(context, R.color.textDialog));
                // Each branch stores its intensity level (1, 2 or 3), its own divisor column and a
                // scaled rate.
                state.intensity = 1;
                state.caloriePerMinute = extraValues[0];
                // Low rate is half of column 3 per minute; for example 120 / 60 * 0.5 = 1.0,
                // against 2.0 for medium and 3.0 for high.
                state.minuteRate = (float)extraValues[3] / 60f * 0.5f;
                Locale locale = Locale.US;
                // Empty or non-numeric text makes parseFloat throw NumberFormatException.
                float minutes = Float.parseFloat(minuteInput.getText().toString());
                Object[] args = new Object[1];
                // For example 300 / 8 = 37.5, shown as "37.5"; a divisor of 0 gives Infinity or
                // NaN under float division.
                args[0] = minutes / (float)state.caloriePerMinute;
                // "%.01f" always gives one decimal, and Locale.US keeps the dot separator whatever
                // the device locale is, e.g. 100 / 3 becomes "33.3".
                String str = String.format(locale, "%.01f", args);
                ((EditText)minuteEdit).setText((CharSequence)str);
                return;
            }
            // Same steps as low, with divisor column 1 and the unscaled rate column 3 / 60.
            case 1: {
                SportItemClickListener sm = (SportItemClickListener) target;
                ImageView lb = (ImageButton) lowButton;
                ImageView mb = (ImageButton) mediumButton;
                ImageView hb = (ImageButton) highButton;
                int[] intArray = (int[]) extra;
                EditText minuteEdit = (EditText) dialog;
                sm.getClass();
                lb.setImageResource(R.color.imageDialogClick);
                mb.setImageResource(R.drawable.dialog_click);
                hb.setImageResource(R.color.imageDialogClick);
                SportAdapter sh = sm.adapter;
                minuteView.setTextColor(ContextCompat.getColor((Context)sh.context, R.color.textDialog));
                Context sc = sh.context;
                calorieView.setTextColor(ContextCompat.getColor(sc, R.color.textDialogClick));
                proteinView.setTextColor(ContextCompat.getColor(sc, R.color.textDialog));
                sh.intensity = 2;
                sh.caloriePerMinute = intArray[1];
                sh.minuteRate = (float)intArray[3] / 60f;
                Locale mediumLocale = Locale.US;
                Object[] hl = new Object[1];
                hl[0] = Float.parseFloat(minuteInput.getText().toString()) / (float)sh.caloriePerMinute;
                String mediumText = String.format(mediumLocale, "%.01f", hl);
                ((EditText)minuteEdit).setText((CharSequence)mediumText);
                return;
            }
            // Same steps as low, with divisor column 2 and the rate scaled by 1.5.
            case 2: {
                SportItemClickListener gramEditor = (SportItemClickListener) this.target;
                ImageView lowIcon = (ImageButton) lowButton;
                ImageView mediumIcon = (ImageButton) mediumButton;
                ImageView highIcon = (ImageButton) highButton;
                int[] extraValues = (int[]) extra;
                EditText minuteEdit = (EditText) dialog;
                gramEditor.getClass();
                lowIcon.setImageResource(R.color.imageDialogClick);
                mediumIcon.setImageResource(R.color.imageDialogClick);
                highIcon.setImageResource(R.drawable.dialog_click);
                SportAdapter state = gramEditor.adapter;
                TextView textView = (TextView)this.minuteView;
                Context context = state.context;
                textView.setTextColor(ContextCompat.getColor((Context)context, R.color.textDialog));
                Context context2 = state.context;
                this.calorieView.setTextColor(ContextCompat.getColor(context2, R.color.textDialog));
                this.proteinView.setTextColor(ContextCompat.getColor(context2, R.color.textDialogClick));
                state.intensity = 3;
                state.caloriePerMinute = extraValues[2];
                state.minuteRate = (float)extraValues[3] / 60f * 1.5f;
                Locale locale = Locale.US;
                float minutes = Float.parseFloat(minuteInput.getText().toString());
                Object[] args = new Object[1];
                args[0] = minutes / (float)state.caloriePerMinute;
                String str = String.format(locale, "%.01f", args);
                ((EditText)minuteEdit).setText((CharSequence)str);
                return;
            }
            default: {
                IncreaseActivity increaseActivity = (IncreaseActivity) target;
                TextView fiber = (TextView) lowButton;
                TextView fat = (TextView) mediumButton;
                TextView foodName = (TextView) highButton;
                String formattedDate = (String) extra;
                AlertDialog baseDialog = (AlertDialog) dialog;
                increaseActivity.getClass();
                // Entries of 0 calories or less are refused with a toast. Text that is not an
                // integer makes parseInt throw.
                if (Integer.parseInt(((TextView) this.minuteView).getText().toString()) > 0) {
                    int calorie = CalorieUtils.readInt(this.minuteView);
                    int protein = CalorieUtils.readInt(this.calorieView);
                    int carbs = CalorieUtils.readInt(this.proteinView);
                    int fats = CalorieUtils.readInt(this.minuteInput);
                    int fiberVal = CalorieUtils.readInt(fiber);
                    int fatVal = CalorieUtils.readInt(fat);
                    // Totals are added first so the cap test below sees the day total including
                    // this entry.
                    increaseActivity.spareInt1 += calorie;
                    increaseActivity.spareInt2 += protein;
                    increaseActivity.spareInt3 += carbs;
                    increaseActivity.spareInt4 += fats;
                    increaseActivity.spareInt5 += fiberVal;
                    increaseActivity.spareInt6 += fatVal;
                    // Saves only while the new day total stays under 10000. For example 9800 + 300
                    // = 10100 is refused and nothing is written.
                    if (increaseActivity.spareInt1 < 10000) {
                        ArrayList data = increaseActivity.myDatabase.getFoodDao().getAll();
                        // New id is the current row count plus one, e.g. 4 rows give id 5. Ids
                        // stay unique only while rows are numbered 1..n with no gaps.
                        DailyFoodEntry entry = new DailyFoodEntry(data.size() + 1, foodName.getText().toString(), formattedDate, calorie,
                                increaseActivity.spareInt0, protein, carbs, fats, fiberVal, fatVal);
                        increaseActivity.myDatabase.getFoodDao().insert(entry);
                        increaseActivity.setupDailyFoods();
                        // Keys carry the day number as a suffix, e.g. "dailyCalorie3" for day 3;
                        // apply() writes them asynchronously.
                        increaseActivity.preferencesEditor.putInt("dailyCalorie" + increaseActivity.day, increaseActivity.spareInt1);
                        increaseActivity.preferencesEditor.putInt("dailySugar" + increaseActivity.day, increaseActivity.spareInt2);
                        increaseActivity.preferencesEditor.putInt("dailyProtein" + increaseActivity.day, increaseActivity.spareInt3);
                        increaseActivity.preferencesEditor.putInt("dailyCarbohydrates" + increaseActivity.day, increaseActivity.spareInt4);
                        increaseActivity.preferencesEditor.putInt("dailyFiber" + increaseActivity.day, increaseActivity.spareInt5);
                        increaseActivity.preferencesEditor.putInt("dailyFat" + increaseActivity.day, increaseActivity.spareInt6);
                        increaseActivity.preferencesEditor.apply();
                    } else {
                        Toast.makeText(increaseActivity.getApplicationContext(), "\u0630\u062e\u06cc\u0631\u0647 \u0646\u0634\u062f\u060c\u0633\u0642\u0641 \u06a9\u0627\u0644\u0631\u06cc \u0631\u0648\u0632\u0627\u0646\u0647 \u062f\u0647 \u0647\u0632\u0627\u0631 \u0645\u06cc\u0628\u0627\u0634\u062f", 0).show();
                    }
                } else {
                    Toast.makeText(increaseActivity.getApplicationContext(), "\u0630\u062e\u06cc\u0631\u0647 \u0646\u0634\u062f\u060c\u06a9\u0627\u0644\u0631\u06cc \u0628\u0627\u06cc\u062f \u0627\u0632 \u0635\u0641\u0631 \u0628\u06cc\u0634\u062a\u0631 \u0628\u0627\u0634\u062f", 0).show();
                }
                // The dialog closes in all three outcomes.
                baseDialog.dismiss();
                return;
            }
        }
    }
}
