/*
 * Handles a click on one of six unit options in an IncreaseActivity dialog, and the listener's
 * mode fixes which option it selects. On click it highlights that option and copies the option's
 * label into selectedLabel. It then writes the activity's unit, calorieFactor and five nutrient
 * factors from valueTable. Finally it turns the number shown in resultView back into an amount of
 * the new unit and writes that into valueInput. All results go into the activity's fields, so the
 * latest click decides the state.
 */
package app.support;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evneno.challenge.IncreaseActivity;
import com.evneno.challenge.R;

import java.util.Locale;

public final class IncreaseOptionClickListener implements View.OnClickListener {

    public final IncreaseActivity activity;

    /**
     * Icons and labels are ordered by option position, 1 to 6, and each branch highlights the pair
     * at its option's position.
     */
    public final ImageButton optionIcon1, optionIcon2, optionIcon3, optionIcon4, optionIcon5, optionIcon6;

    public final TextView optionLabel1, optionLabel2, optionLabel3, optionLabel4, optionLabel5, optionLabel6;

    /**
     * selectedLabel shows the chosen option's name. resultView is read as the number to convert
     * and is never written here.
     */
    public final TextView selectedLabel, resultView;

    /**
     * Receives the converted amount as text with one decimal place.
     */
    public final EditText valueInput;

    /**
     * Index 0 is a base scale read as hundredths. Indexes 1, 3, 5, 7 and 9 are the scales of
     * options 2 to 6. Indexes 11 to 15 are sugar, protein, carbohydrates, fiber and fat, read as
     * thousandths. The remaining indexes are not read here.
     */
    public final int[] valueTable;


    /**
     * 3 selects option 1, 4 option 2, 0 option 4, 1 option 5 and 2 option 6. Every other value, 5
     * included, selects option 3.
     */
    public final int mode;


    /**
     * Stores references only and reads nothing until a click, so valueTable and the views must be
     * filled in by then.
     */
    public IncreaseOptionClickListener(
            IncreaseActivity activity,

            ImageButton optionIcon1, ImageButton optionIcon2, ImageButton optionIcon3,
            ImageButton optionIcon4, ImageButton optionIcon5, ImageButton optionIcon6,

            TextView optionLabel1, TextView optionLabel2, TextView optionLabel3,
            TextView optionLabel4, TextView optionLabel5, TextView optionLabel6,

            TextView selectedLabel, int[] valueTable,

            EditText valueInput, TextView resultView, int mode) {


        this.activity = activity;

        this.optionIcon1 = optionIcon1;
        this.optionIcon2 = optionIcon2;
        this.optionIcon3 = optionIcon3;
        this.optionIcon4 = optionIcon4;
        this.optionIcon5 = optionIcon5;
        this.optionIcon6 = optionIcon6;

        this.optionLabel1 = optionLabel1;
        this.optionLabel2 = optionLabel2;
        this.optionLabel3 = optionLabel3;
        this.optionLabel4 = optionLabel4;
        this.optionLabel5 = optionLabel5;
        this.optionLabel6 = optionLabel6;

        this.selectedLabel = selectedLabel;

        this.valueTable = valueTable;

        this.valueInput = valueInput;
        this.resultView = resultView;

        this.mode = mode;

    }


    /**
     * Every branch marks one option as selected and greys the other five. It then writes the
     * option's number (1 to 6) to unit and its scale to calorieFactor. It rescales sugarFactor
     * to fatFactor and rewrites valueInput as resultView divided by calorieFactor. calorieFactor
     * must be set before the factor and the division, since both read it.
     */
    @Override
    public final void onClick(View view) {

        switch (mode) {

            case 3: {

                // Every icon and label is reset, not just the one selected before, so no record of
                // the previous selection is needed.
                optionIcon1.setImageResource(R.drawable.dialog_click);
                optionIcon2.setImageResource(R.color.imageDialogClick);
                optionIcon3.setImageResource(R.color.imageDialogClick);
                optionIcon4.setImageResource(R.color.imageDialogClick);
                optionIcon5.setImageResource(R.color.imageDialogClick);
                optionIcon6.setImageResource(R.color.imageDialogClick);

                optionLabel1.setTextColor(activity.getResources().getColor(R.color.textDialogClick));
                optionLabel2.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel3.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel4.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel5.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel6.setTextColor(activity.getResources().getColor(R.color.textDialog));

                // selectedLabel takes the chosen option's current label text, so it follows
                // whatever the labels show.
                selectedLabel.setText(optionLabel1.getText());

                // Option 1 is the base option. Its scale is valueTable[0] / 100, and entries 11 to
                // 15 are used as thousandths with no extra factor. For example, valueTable[0] =
                // 200 gives a scale of 2.0, and valueTable[11] = 500 gives sugarFactor = 0.5.
                activity.unit = 1;

                // The nutrient factors here take no ratio. This matches the other branches: for
                // option 1 their ratio would be valueTable[0] / 100 divided by itself, which is 1.
                activity.calorieFactor = valueTable[0] / 100.0F;
                activity.sugarFactor = valueTable[11] / 1000.0F;
                activity.fiberFactor = valueTable[14] / 1000.0F;
                activity.fatFactor = valueTable[15] / 1000.0F;
                activity.proteinFactor = valueTable[12] / 1000.0F;
                activity.carbohydratesFactor = valueTable[13] / 1000.0F;

                // resultView must hold text that Float.parseFloat accepts. With valueTable[0] =
                // 200 the scale is 2.0, so a resultView of "300" writes 150.0.
                float amount = Float.parseFloat(resultView.getText().toString()) / activity.calorieFactor;

                // Locale.US keeps a dot as the decimal separator whatever the device locale, so
                // the text stays readable by Float.parseFloat. %.01f gives one decimal place, so
                // 150 is written "150.0".
                valueInput.setText(String.format(Locale.US, "%.01f", amount));

                break;

            }

            case 4: {

                optionIcon1.setImageResource(R.color.imageDialogClick);
                optionIcon2.setImageResource(R.drawable.dialog_click);
                optionIcon3.setImageResource(R.color.imageDialogClick);
                optionIcon4.setImageResource(R.color.imageDialogClick);
                optionIcon5.setImageResource(R.color.imageDialogClick);
                optionIcon6.setImageResource(R.color.imageDialogClick);

                optionLabel1.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel2.setTextColor(activity.getResources().getColor(R.color.textDialogClick));
                optionLabel3.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel4.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel5.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel6.setTextColor(activity.getResources().getColor(R.color.textDialog));

                selectedLabel.setText(optionLabel2.getText());

                activity.unit = 2;

                // Unlike option 1, this scale is the raw valueTable[1], with no division by 100.
                activity.calorieFactor = valueTable[1];

                // factor of the selected value against valueTable[0] / 100
                float ratio = activity.calorieFactor / ((float) valueTable[0] / 100);

                // For example, valueTable[1] = 150 and valueTable[0] = 200 give a factor of 150 /
                // 2.0 = 75. With valueTable[11] = 500 that makes sugarFactor = 0.5 * 75 = 37.5,
                // and resultView "300" writes "2.0".
                activity.sugarFactor = valueTable[11] / 1000.0F * ratio;
                activity.fiberFactor = valueTable[14] / 1000.0F * ratio;
                activity.fatFactor = valueTable[15] / 1000.0F * ratio;
                activity.proteinFactor = valueTable[12] / 1000.0F * ratio;
                activity.carbohydratesFactor = valueTable[13] / 1000.0F * ratio;

                // If calorieFactor is 0, float division gives Infinity, or NaN when resultView is
                // also 0, and that text is written.
                float amount = Float.parseFloat(resultView.getText().toString()) / activity.calorieFactor;

                valueInput.setText(String.format(Locale.US, "%.01f", amount));

                break;

            }

            // Java picks a case by value, not by position. This default in the middle is therefore
            // reached only when mode is none of 0 to 4, and it selects option 3.
            default: {

                optionIcon1.setImageResource(R.color.imageDialogClick);
                optionIcon2.setImageResource(R.color.imageDialogClick);
                optionIcon3.setImageResource(R.drawable.dialog_click);
                optionIcon4.setImageResource(R.color.imageDialogClick);
                optionIcon5.setImageResource(R.color.imageDialogClick);
                optionIcon6.setImageResource(R.color.imageDialogClick);

                optionLabel1.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel2.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel3.setTextColor(activity.getResources().getColor(R.color.textDialogClick));
                optionLabel4.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel5.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel6.setTextColor(activity.getResources().getColor(R.color.textDialog));

                selectedLabel.setText(optionLabel3.getText());

                activity.unit = 3;

                // Option 3 reads valueTable[3] and skips index 2, because the option scales sit at
                // odd indexes.
                activity.calorieFactor = valueTable[3];

                // If valueTable[0] is 0, the divisor is 0 and ratio becomes Infinity (or NaN when
                // this scale is also 0), which then flows into every nutrient factor.
                float ratio = activity.calorieFactor / ((float) valueTable[0] / 100);

                // For example, valueTable[3] = 50 and valueTable[0] = 200 give a ratio of 25, and
                // valueTable[15] = 100 gives fatFactor = 0.1 * 25 = 2.5.
                activity.sugarFactor = valueTable[11] / 1000.0F * ratio;
                activity.fiberFactor = valueTable[14] / 1000.0F * ratio;
                activity.fatFactor = valueTable[15] / 1000.0F * ratio;
                activity.proteinFactor = valueTable[12] / 1000.0F * ratio;
                activity.carbohydratesFactor = valueTable[13] / 1000.0F * ratio;

                float amount = Float.parseFloat(resultView.getText().toString()) / activity.calorieFactor;

                valueInput.setText(String.format(Locale.US, "%.01f", amount));

                break;

            }

            // Mode 0 selects the fourth option, not the first. unit comes from the option's
            // position, so here it becomes 4.
            case 0: {

                optionIcon1.setImageResource(R.color.imageDialogClick);
                optionIcon2.setImageResource(R.color.imageDialogClick);
                optionIcon3.setImageResource(R.color.imageDialogClick);
                optionIcon4.setImageResource(R.drawable.dialog_click);
                optionIcon5.setImageResource(R.color.imageDialogClick);
                optionIcon6.setImageResource(R.color.imageDialogClick);

                optionLabel1.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel2.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel3.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel4.setTextColor(activity.getResources().getColor(R.color.textDialogClick));
                optionLabel5.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel6.setTextColor(activity.getResources().getColor(R.color.textDialog));

                selectedLabel.setText(optionLabel4.getText());

                activity.unit = 4;

                // valueTable[5] is the option 4 scale, and the int widens to float on assignment.
                activity.calorieFactor = valueTable[5];

                float ratio = activity.calorieFactor / ((float) valueTable[0] / 100);

                activity.sugarFactor = valueTable[11] / 1000.0F * ratio;
                activity.fiberFactor = valueTable[14] / 1000.0F * ratio;
                activity.fatFactor = valueTable[15] / 1000.0F * ratio;
                activity.proteinFactor = valueTable[12] / 1000.0F * ratio;
                activity.carbohydratesFactor = valueTable[13] / 1000.0F * ratio;

                float amount = Float.parseFloat(resultView.getText().toString()) / activity.calorieFactor;

                valueInput.setText(String.format(Locale.US, "%.01f", amount));

                break;

            }

            // Mode 1 selects option 5, whose scale is at valueTable[7].
            case 1: {

                optionIcon1.setImageResource(R.color.imageDialogClick);
                optionIcon2.setImageResource(R.color.imageDialogClick);
                optionIcon3.setImageResource(R.color.imageDialogClick);
                optionIcon4.setImageResource(R.color.imageDialogClick);
                optionIcon5.setImageResource(R.drawable.dialog_click);
                optionIcon6.setImageResource(R.color.imageDialogClick);

                optionLabel1.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel2.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel3.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel4.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel5.setTextColor(activity.getResources().getColor(R.color.textDialogClick));
                optionLabel6.setTextColor(activity.getResources().getColor(R.color.textDialog));

                selectedLabel.setText(optionLabel5.getText());

                activity.unit = 5;

                activity.calorieFactor = valueTable[7];

                float ratio = activity.calorieFactor / ((float) valueTable[0] / 100);

                activity.sugarFactor = valueTable[11] / 1000.0F * ratio;
                activity.fiberFactor = valueTable[14] / 1000.0F * ratio;
                activity.fatFactor = valueTable[15] / 1000.0F * ratio;
                activity.proteinFactor = valueTable[12] / 1000.0F * ratio;
                activity.carbohydratesFactor = valueTable[13] / 1000.0F * ratio;

                // For example, valueTable[7] = 250 and a resultView of "500" write "2.0".
                float amount = Float.parseFloat(resultView.getText().toString()) / activity.calorieFactor;

                valueInput.setText(String.format(Locale.US, "%.01f", amount));

                break;
            }

            // Mode 2 selects option 6, the last one, whose scale is at valueTable[9].
            case 2: {

                optionIcon1.setImageResource(R.color.imageDialogClick);
                optionIcon2.setImageResource(R.color.imageDialogClick);
                optionIcon3.setImageResource(R.color.imageDialogClick);
                optionIcon4.setImageResource(R.color.imageDialogClick);
                optionIcon5.setImageResource(R.color.imageDialogClick);
                optionIcon6.setImageResource(R.drawable.dialog_click);

                optionLabel1.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel2.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel3.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel4.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel5.setTextColor(activity.getResources().getColor(R.color.textDialog));
                optionLabel6.setTextColor(activity.getResources().getColor(R.color.textDialogClick));

                selectedLabel.setText(optionLabel6.getText());

                // unit 6 matches this option's position, not the mode value 2.
                activity.unit = 6;

                activity.calorieFactor = valueTable[9];

                // The nutrient factors use the same ratio form as options 2 to 5, so each non-base
                // option's factors grow in proportion to its calorie scale.
                float ratio = activity.calorieFactor / ((float) valueTable[0] / 100);

                activity.sugarFactor = valueTable[11] / 1000.0F * ratio;
                activity.fiberFactor = valueTable[14] / 1000.0F * ratio;
                activity.fatFactor = valueTable[15] / 1000.0F * ratio;
                activity.proteinFactor = valueTable[12] / 1000.0F * ratio;
                activity.carbohydratesFactor = valueTable[13] / 1000.0F * ratio;

                // valueInput is rewritten last, after all the factors, so any reader triggered by
                // that text change sees the new factors.
                float amount = Float.parseFloat(resultView.getText().toString()) / activity.calorieFactor;

                valueInput.setText(String.format(Locale.US, "%.01f", amount));

                break;
            }

        }

    }

}
