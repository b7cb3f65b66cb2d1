/*
 * Recomputes an exercise entry's calories and protein, and the day's running totals, whenever the
 * minutes text changes. The minutes are multiplied by the host's per-minute rates and written as
 * whole numbers to two views. Each value is then added to the host's daily figure and shown in two
 * total views. Option 0 reads everything from a SportActivity, and any other value reads from a
 * SportItemClickListener's adapter. Entries over 5000 are rewritten to 5000, which runs the
 * watcher again, and a toast shows only while the host's dataLoaded flag is true, clearing it when
 * shown.
 */
package app.support;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.util.CalorieUtils;

public final class WeightInputWatcher implements TextWatcher {

    public final EditText minuteInput;
    public final TextView caloriesView;
    public final TextView proteinView;
    public final TextView totalCaloriesView;
    public final TextView totalProteinView;
    public final int option;
    /**
     * Cast on each use to the type chosen by option; a mismatched host makes the cast throw.
     */
    public final Object host;

    public WeightInputWatcher(Object host, EditText minuteInput, TextView caloriesView,
                              TextView proteinView, TextView totalCaloriesView, TextView totalProteinView, int option) {
        this.option = option;
        this.host = host;
        this.minuteInput = minuteInput;
        this.caloriesView = caloriesView;
        this.proteinView = proteinView;
        this.totalCaloriesView = totalCaloriesView;
        this.totalProteinView = totalProteinView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Reads minuteInput directly rather than the Editable passed in.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        switch (option) {
            case 0: {
                try {
                    // Amounts above 5000 are capped
                    if (Float.parseFloat(minuteInput.getText().toString()) <= 5000) {
                        // Precision zero rounds half up to a whole number: 30 minutes times a
                        // caloriePerMinute of 7.5 = 225.0 prints as 225.
                        caloriesView.setText(String.format(java.util.Locale.US, "%.00f", Float.parseFloat(minuteInput.getText().toString()) * ((com.evneno.challenge.SportActivity) host).caloriePerMinute));
                        proteinView.setText(String.format(java.util.Locale.US, "%.00f", Float.parseFloat(minuteInput.getText().toString()) * ((com.evneno.challenge.SportActivity) host).proteinPerMinute));
                    } else {
                        // setText re-enters this watcher with 5000, which fills both views before
                        // this call moves on to the totals.
                        minuteInput.setText("5000");
                        // Showing the toast clears dataLoaded, so later over-limit edits stay
                        // silent while it is false.
                        if (((com.evneno.challenge.SportActivity) host).dataLoaded) {
                            android.widget.Toast.makeText(((com.evneno.challenge.SportActivity) host).getApplicationContext(), "واحد نمیتواند از 5 هزار بیشتر باشد", android.widget.Toast.LENGTH_SHORT).show();
                            ((com.evneno.challenge.SportActivity) host).dataLoaded = false;
                        }
                    }
                } catch (Exception ignored) {
                    // Empty or unparsable minuteInput, such as a lone "." or "-", zeroes both values.
                    caloriesView.setText("0");
                    proteinView.setText("0");
                }

                // The total is this entry plus the stored daily figure: 225 with dailyCalorie 1500
                // shows 1725.
                int calorieValue = CalorieUtils.readInt(caloriesView);
                totalCaloriesView.setText(String.valueOf(calorieValue + ((com.evneno.challenge.SportActivity)host).dailyCalorie));
                // Integer.parseInt succeeds because proteinView holds either a formatted whole
                // number or the fallback 0.
                totalProteinView.setText(String.valueOf(Integer.parseInt(proteinView.getText().toString()) + ((com.evneno.challenge.SportActivity)host).dailyProtein));
                break;
            }
            default: {
                // Same flow, with rates, daily figures, the dataLoaded flag and the toast context
                // all taken from the listener's adapter.
                try {
                    if (Float.parseFloat(minuteInput.getText().toString()) <= 5000) {
                        caloriesView.setText(String.format(java.util.Locale.US, "%.00f", Float.parseFloat(minuteInput.getText().toString()) * ((app.calorie.ui.SportItemClickListener) host).adapter.caloriePerMinute));
                        proteinView.setText(String.format(java.util.Locale.US, "%.00f", Float.parseFloat(minuteInput.getText().toString()) * ((app.calorie.ui.SportItemClickListener) host).adapter.proteinPerMinute));
                    } else {
                        minuteInput.setText("5000");
                        if (((app.calorie.ui.SportItemClickListener) host).adapter.dataLoaded) {
                            android.widget.Toast.makeText(((app.calorie.ui.SportItemClickListener) host).adapter.context, "واحد نمیتواند از 5 هزار بیشتر باشد", android.widget.Toast.LENGTH_SHORT).show();
                            ((app.calorie.ui.SportItemClickListener) host).adapter.dataLoaded = false;
                        }
                    }
                } catch (Exception ignored) {
                    caloriesView.setText("0");
                    proteinView.setText("0");
                }

                int calorieValue = CalorieUtils.readInt(caloriesView);
                totalCaloriesView.setText(String.valueOf(calorieValue + ((app.calorie.ui.SportItemClickListener) host).adapter.dailyCalorie));
                totalProteinView.setText(String.valueOf(Integer.parseInt(proteinView.getText().toString()) + ((app.calorie.ui.SportItemClickListener) host).adapter.dailyProtein));

                break;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
