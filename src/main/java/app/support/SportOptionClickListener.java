/*
 * Handles a click on one of three intensity options in SportActivity. It highlights the chosen
 * icon and label, sets the activity's intensity to 1, 2 or 3, and sets caloriePerMinute and
 * proteinPerMinute from values. It then writes input's own text back into it so that anything
 * watching the field recomputes with the new rates.
 */
package app.support;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evneno.challenge.R;
import com.evneno.challenge.SportActivity;

public final class SportOptionClickListener implements View.OnClickListener {

    public final SportActivity activity;

    /**
     * Icons and labels are ordered by option, and each branch highlights the pair at its position
     * and resets the other two.
     */
    public final ImageButton icon1, icon2, icon3;

    public final TextView label1, label2, label3;

    /**
     * Indexes 0 to 2 give the per-option caloriePerMinute. Index 3 is divided by 60 and scaled by
     * the option to give proteinPerMinute.
     */
    public final int[] values;

    public final EditText input;


    /**
     * 0 selects option 1 and 1 selects option 2. Every other value selects option 3.
     */
    public final int mode;


    public SportOptionClickListener(
            SportActivity activity,

            ImageButton icon1, ImageButton icon2, ImageButton icon3,
            TextView label1, TextView label2, TextView label3, int[] values,
            EditText input,

            int mode) {


        this.activity = activity;

        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;

        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;

        this.values = values;

        this.input = input;

        this.mode = mode;

    }


    @Override
    public final void onClick(View v) {

        switch (mode) {

            case 0: {

                icon1.setImageResource(R.drawable.dialog_click);
                icon2.setImageResource(R.color.imageDialogClick);
                icon3.setImageResource(R.color.imageDialogClick);

                label1.setTextColor(activity.getResources().getColor(R.color.textDialogClick));
                label2.setTextColor(activity.getResources().getColor(R.color.textDialog));
                label3.setTextColor(activity.getResources().getColor(R.color.textDialog));

                activity.intensity = 1;

                // The calorie rate is copied unchanged from values[0]; only the protein rate is
                // scaled.
                activity.caloriePerMinute = values[0];
                // proteinPerMinute is values[3] / 60 times 0.5, 1 or 1.5 for options 1, 2 or 3. For
                // example, values[3] = 120 gives 1.0, 2.0 or 3.0.
                activity.proteinPerMinute = (values[3] / 60.0F) * 0.5F;

                // Calling setText with the current text changes nothing visible, but any
                // TextWatcher on input runs again with the new rates.
                input.setText(input.getText());

                break;

            }
            case 1: {

                icon1.setImageResource(R.color.imageDialogClick);
                icon2.setImageResource(R.drawable.dialog_click);
                icon3.setImageResource(R.color.imageDialogClick);

                label1.setTextColor(activity.getResources().getColor(R.color.textDialog));
                label2.setTextColor(activity.getResources().getColor(R.color.textDialogClick));
                label3.setTextColor(activity.getResources().getColor(R.color.textDialog));

                activity.intensity = 2;

                // Option 2 uses values[3] / 60 unscaled, so for example values[3] = 90 gives 1.5.
                activity.caloriePerMinute = values[1];
                activity.proteinPerMinute = (values[3] / 60.0F);

                input.setText(input.getText());

                break;

            }
            // Any mode other than 0 or 1 lands here and selects option 3.
            default: {

                icon1.setImageResource(R.color.imageDialogClick);
                icon2.setImageResource(R.color.imageDialogClick);
                icon3.setImageResource(R.drawable.dialog_click);

                label1.setTextColor(activity.getResources().getColor(R.color.textDialog));
                label2.setTextColor(activity.getResources().getColor(R.color.textDialog));
                label3.setTextColor(activity.getResources().getColor(R.color.textDialogClick));

                activity.intensity = 3;

                activity.caloriePerMinute = values[2];
                activity.proteinPerMinute = (values[3] / 60.0F) * 1.5F;

                // This rewrite must come after the rate updates so that watchers see the new
                // values.
                input.setText(input.getText());

                break;

            }

        }

    }

}
