/*
 * Reacts to a tap on one of six unit choices in a dialog. It restyles all six icons and labels so
 * only the chosen pair looks selected, and copies the chosen label's text into a summary label. It
 * then writes a unit number, a calorie factor and five per-gram nutrient values into the adapter
 * reached through the dialog. Last, it turns the amount in resultView into a quantity of the new
 * unit and writes it to valueInput. The listener keeps no state of its own; everything it computes
 * lands in the adapter or in the views it was given.
 */
package app.calorie.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evneno.challenge.R;

import java.util.Locale;

import androidx.core.content.ContextCompat;

/**
 * Click handler for one of six unit buttons. It highlights the button chosen by option and
 * recomputes the adapter's calorieFactor, per-gram nutrients and the shown quantity for that unit.
 */
public final class UnitSelectListener implements
        View.OnClickListener {

    /**
     * Reached only through its adapter field, which supplies the context for color lookups and
     * receives unit, calorieFactor and the five nutrient fields on every click.
     */
    public final DailyEntryClickListener dialog;
    /**
     * optionIcon1 to optionIcon6 pair with optionLabel1 to optionLabel6 by position: option n
     * highlights icon n+1 and label n+1 and resets the other five, with the default branch taking
     * the sixth pair.
     */
    public final ImageButton optionIcon1;
    /**
     * Read by index only: slot 0 gives the base factor, slots 1, 3, 5, 7 and 9 give the other
     * units' factors, and slots 11 to 15 give the nutrients; the remaining slots are not read
     * here.
     */
    public final int[] nutritionValues;
    /**
     * Its text is the amount that is converted into the selected unit; it must parse as a float
     * when a click arrives.
     */
    public final TextView resultView;
    public final TextView selectedLabel;
    /**
     * Receives the converted quantity, formatted to one decimal place.
     */
    public final EditText valueInput;
    public final ImageButton optionIcon2;
    public final ImageButton optionIcon3;
    public final ImageButton optionIcon4;
    public final ImageButton optionIcon5;
    public final ImageButton optionIcon6;
    public final TextView optionLabel1;
    public final TextView optionLabel2;
    public final TextView optionLabel3;
    public final TextView optionLabel4;
    public final TextView optionLabel5;
    public final TextView optionLabel6;
    /**
     * Chooses the switch branch; it is fixed at construction, so one listener always selects the
     * same unit.
     */
    public final int option;

    /**
     * Stores every argument without checking it; a null view or dialog fails only when onClick
     * dereferences it, as a NullPointerException.
     */
    public UnitSelectListener(DailyEntryClickListener dialog, ImageButton optionIcon1,
                              ImageButton optionIcon2, ImageButton optionIcon3,
                              ImageButton optionIcon4, ImageButton optionIcon5,
                              ImageButton optionIcon6, TextView optionLabel1,
                              TextView optionLabel2, TextView optionLabel3,
                              TextView optionLabel4, TextView optionLabel5,
                              TextView optionLabel6, TextView selectedLabel,
                              int[] nutritionValues, EditText valueInput,
                              TextView resultView, int option) {

        this.dialog = dialog;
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
        // The array reference is kept rather than copied, so changes made to it elsewhere are seen
        // on the next click.
        this.nutritionValues = nutritionValues;
        this.valueInput = valueInput;
        this.resultView = resultView;
        this.option = option;
    }

    /**
     * The view argument is not used; the result depends only on option and the current field
     * contents.
     */
    @Override
    public void onClick(View view) {

        // scale of the selected unit relative to the base portion
        float ratio;

        // Each branch does the same four steps in the same order (icons, labels, adapter state,
        // valueInput) and differs only in which pair it highlights and which factor slot it reads.
        switch(option) {
            case 0:
                // Every branch sets all six icons, not just the new one, so whichever unit was
                // highlighted before is cleared. The chosen icon gets the drawable and the rest
                // get a color resource, which shows as a plain fill.
                optionIcon1.setImageResource(R.drawable.dialog_click);
                optionIcon2.setImageResource(R.color.imageDialogClick);
                optionIcon3.setImageResource(R.color.imageDialogClick);
                optionIcon4.setImageResource(R.color.imageDialogClick);
                optionIcon5.setImageResource(R.color.imageDialogClick);
                optionIcon6.setImageResource(R.color.imageDialogClick);

                // ContextCompat.getColor resolves each color resource to an ARGB int against the
                // adapter's context; all six labels are recolored for the same reason as the
                // icons.
                optionLabel1.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialogClick));
                optionLabel2.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel3.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel4.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel5.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel6.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                // selectedLabel mirrors the text of the selected unit's label.
                selectedLabel.setText(optionLabel1.getText());

                // unit records the chosen unit as 1 to 6: one more than option for cases 0
                // to 4, and 6 for everything else.
                dialog.adapter.unit = 1;
                // The base unit uses slot 0 divided by 100, so 250 gives 2.5. No ratio is computed
                // here, because for this unit it would be calorieFactor over itself, which is 1.
                // As a result the nutrients stay finite even when slot 0 is zero, unlike in the
                // other branches.
                dialog.adapter.calorieFactor = (float) nutritionValues[0] / (float) 100;

                // nutrition facts are stored in thousandths
                dialog.adapter.sugarPerGram = (float) nutritionValues[11] / (float) 1000;
                // Slots map to nutrients as 11 sugar, 12 protein, 13 carbs, 14 fiber and 15 fat;
                // the assignments are not written in slot order, so match them by index rather
                // than by position.
                dialog.adapter.fiberPerGram = (float) nutritionValues[14] / (float) 1000;
                dialog.adapter.fatPerGram = (float) nutritionValues[15] / (float) 1000;
                dialog.adapter.proteinPerGram = (float) nutritionValues[12] / (float) 1000;
                dialog.adapter.carbsPerGram = (float) nutritionValues[13] / (float) 1000;

                // The amount in resultView is turned into a count of the selected unit, e.g. 150 /
                // 2.5 gives "60.0". Locale.US keeps the decimal separator a dot whatever the
                // device locale. An empty or non-numeric resultView makes parseFloat throw
                // NumberFormatException. A zero calorieFactor gives "Infinity" or "NaN" instead of an
                // exception.
                valueInput.setText(
                        String.format(Locale.US,"%.01f",
                                (Float.parseFloat(resultView.getText().toString()) / dialog.adapter.calorieFactor)));

                // Without this break, option 0 would fall through into case 1 and overwrite unit,
                // calorieFactor and the nutrients with the second unit's values.
                break;
            case 1:
                optionIcon1.setImageResource(R.color.imageDialogClick);
                optionIcon2.setImageResource(R.drawable.dialog_click);
                optionIcon3.setImageResource(R.color.imageDialogClick);
                optionIcon4.setImageResource(R.color.imageDialogClick);
                optionIcon5.setImageResource(R.color.imageDialogClick);
                optionIcon6.setImageResource(R.color.imageDialogClick);

                optionLabel1.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel2.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialogClick));
                optionLabel3.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel4.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel5.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel6.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                selectedLabel.setText(optionLabel2.getText());

                dialog.adapter.unit = 2;
                // calorieFactor must be written before the ratio and valueInput lines, since both read
                // it back from the adapter. The other units take the odd slots 1, 3, 5, 7 and 9.
                dialog.adapter.calorieFactor = (float) nutritionValues[1];
                // Dividing by the base calorieFactor rescales the stored nutrients to this unit. For
                // example, nutritionValues[0] = 250 and nutritionValues[1] = 5 give 5 / 2.5 = 2,
                // so 1200 thousandths of sugar become 1.2 * 2 = 2.4. A zero in nutritionValues[0]
                // makes the ratio infinite or NaN rather than throwing.
                ratio = dialog.adapter.calorieFactor / (((float) nutritionValues[0]) / (float) 100);

                // nutrition facts are stored in thousandths
                dialog.adapter.sugarPerGram = ((float) nutritionValues[11] / (float) 1000) * ratio;
                dialog.adapter.fiberPerGram = ((float) nutritionValues[14] / (float) 1000) * ratio;
                dialog.adapter.fatPerGram = ((float) nutritionValues[15] / (float) 1000) * ratio;
                dialog.adapter.proteinPerGram = ((float) nutritionValues[12] / (float) 1000) * ratio;
                dialog.adapter.carbsPerGram = ((float) nutritionValues[13] / (float) 1000) * ratio;

                // Here the divisor is the raw slot value, not a value divided by 100. Slot 1 = 80
                // with resultView "200" gives 2.5, shown as "2.5"; 200 / 30 = 6.666… is rounded to
                // "6.7".
                valueInput.setText(
                        String.format(Locale.US,"%.01f",
                                (Float.parseFloat(resultView.getText().toString()) / dialog.adapter.calorieFactor)));

                break;
            case 2:
                optionIcon1.setImageResource(R.color.imageDialogClick);
                optionIcon2.setImageResource(R.color.imageDialogClick);
                optionIcon3.setImageResource(R.drawable.dialog_click);
                optionIcon4.setImageResource(R.color.imageDialogClick);
                optionIcon5.setImageResource(R.color.imageDialogClick);
                optionIcon6.setImageResource(R.color.imageDialogClick);

                optionLabel1.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel2.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel3.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialogClick));
                optionLabel4.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel5.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel6.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                selectedLabel.setText(optionLabel3.getText());

                dialog.adapter.unit = 3;
                // Example with slot 3 = 100 and slot 0 = 250: ratio = 100 / 2.5 = 40, so 500
                // thousandths of fat become 0.5 * 40 = 20.
                dialog.adapter.calorieFactor = (float) nutritionValues[3];
                ratio = dialog.adapter.calorieFactor / (((float) nutritionValues[0]) / (float) 100);

                // nutrition facts are stored in thousandths
                dialog.adapter.sugarPerGram = ((float) nutritionValues[11] / (float) 1000) * ratio;
                dialog.adapter.fiberPerGram = ((float) nutritionValues[14] / (float) 1000) * ratio;
                dialog.adapter.fatPerGram = ((float) nutritionValues[15] / (float) 1000) * ratio;
                dialog.adapter.proteinPerGram = ((float) nutritionValues[12] / (float) 1000) * ratio;
                dialog.adapter.carbsPerGram = ((float) nutritionValues[13] / (float) 1000) * ratio;

                // Float.parseFloat ignores leading and trailing whitespace, so " 120 " still
                // converts, but an empty string throws.
                valueInput.setText(
                        String.format(Locale.US,"%.01f",
                                (Float.parseFloat(resultView.getText().toString()) / dialog.adapter.calorieFactor)));

                break;
            case 3:
                optionIcon1.setImageResource(R.color.imageDialogClick);
                optionIcon2.setImageResource(R.color.imageDialogClick);
                optionIcon3.setImageResource(R.color.imageDialogClick);
                optionIcon4.setImageResource(R.drawable.dialog_click);
                optionIcon5.setImageResource(R.color.imageDialogClick);
                optionIcon6.setImageResource(R.color.imageDialogClick);

                optionLabel1.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel2.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel3.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel4.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialogClick));
                optionLabel5.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel6.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                selectedLabel.setText(optionLabel4.getText());

                dialog.adapter.unit = 4;
                // If slot 5 is zero while slot 0 is not, ratio becomes 0 and every nutrient field
                // is set to 0 for this unit.
                dialog.adapter.calorieFactor = (float) nutritionValues[5];
                ratio = dialog.adapter.calorieFactor / (((float) nutritionValues[0]) / (float) 100);

                // nutrition facts are stored in thousandths
                dialog.adapter.sugarPerGram = ((float) nutritionValues[11] / (float) 1000) * ratio;
                dialog.adapter.fiberPerGram = ((float) nutritionValues[14] / (float) 1000) * ratio;
                dialog.adapter.fatPerGram = ((float) nutritionValues[15] / (float) 1000) * ratio;
                dialog.adapter.proteinPerGram = ((float) nutritionValues[12] / (float) 1000) * ratio;
                dialog.adapter.carbsPerGram = ((float) nutritionValues[13] / (float) 1000) * ratio;

                valueInput.setText(
                        String.format(Locale.US,"%.01f",
                                (Float.parseFloat(resultView.getText().toString()) / dialog.adapter.calorieFactor)));

                break;
            case 4:
                optionIcon1.setImageResource(R.color.imageDialogClick);
                optionIcon2.setImageResource(R.color.imageDialogClick);
                optionIcon3.setImageResource(R.color.imageDialogClick);
                optionIcon4.setImageResource(R.color.imageDialogClick);
                optionIcon5.setImageResource(R.drawable.dialog_click);
                optionIcon6.setImageResource(R.color.imageDialogClick);

                optionLabel1.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel2.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel3.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel4.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel5.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialogClick));
                optionLabel6.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                selectedLabel.setText(optionLabel5.getText());

                dialog.adapter.unit = 5;
                // The int slots are cast to float. Values above 16,777,216 can lose precision in
                // that cast before any division happens.
                dialog.adapter.calorieFactor = (float) nutritionValues[7];
                ratio = dialog.adapter.calorieFactor / (((float) nutritionValues[0]) / (float) 100);

                // nutrition facts are stored in thousandths
                dialog.adapter.sugarPerGram = ((float) nutritionValues[11] / (float) 1000) * ratio;
                dialog.adapter.fiberPerGram = ((float) nutritionValues[14] / (float) 1000) * ratio;
                dialog.adapter.fatPerGram = ((float) nutritionValues[15] / (float) 1000) * ratio;
                dialog.adapter.proteinPerGram = ((float) nutritionValues[12] / (float) 1000) * ratio;
                dialog.adapter.carbsPerGram = ((float) nutritionValues[13] / (float) 1000) * ratio;

                valueInput.setText(
                        String.format(Locale.US,"%.01f",
                                (Float.parseFloat(resultView.getText().toString()) / dialog.adapter.calorieFactor)));

                break;
            // default catches option 5 and every other value, negatives included, so an
            // out-of-range count still selects the sixth button.
            default:
                // The default branch follows the same pattern as the numbered cases, with icon 6
                // and label 6 as the selected pair.
                optionIcon1.setImageResource(R.color.imageDialogClick);
                optionIcon2.setImageResource(R.color.imageDialogClick);
                optionIcon3.setImageResource(R.color.imageDialogClick);
                optionIcon4.setImageResource(R.color.imageDialogClick);
                optionIcon5.setImageResource(R.color.imageDialogClick);
                optionIcon6.setImageResource(R.drawable.dialog_click);

                optionLabel1.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel2.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel3.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel4.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel5.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                optionLabel6.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialogClick));
                selectedLabel.setText(optionLabel6.getText());

                dialog.adapter.unit = 6;
                // Slot 9 supplies the sixth unit's factor, and the ratio is still taken against
                // slot 0 divided by 100 as in the other non-base branches.
                dialog.adapter.calorieFactor = (float) nutritionValues[9];
                ratio = dialog.adapter.calorieFactor / (((float) nutritionValues[0]) / (float) 100);

                // nutrition facts are stored in thousandths
                dialog.adapter.sugarPerGram = ((float) nutritionValues[11] / (float) 1000) * ratio;
                dialog.adapter.fiberPerGram = ((float) nutritionValues[14] / (float) 1000) * ratio;
                dialog.adapter.fatPerGram = ((float) nutritionValues[15] / (float) 1000) * ratio;
                dialog.adapter.proteinPerGram = ((float) nutritionValues[12] / (float) 1000) * ratio;
                dialog.adapter.carbsPerGram = ((float) nutritionValues[13] / (float) 1000) * ratio;

                // This conversion runs after the adapter has been updated. If parseFloat throws,
                // unit, calorieFactor and the nutrients already hold the new unit's values while
                // valueInput keeps its old text. No break is needed because nothing follows this
                // branch.
                valueInput.setText(
                        String.format(Locale.US,"%.01f",
                                (Float.parseFloat(resultView.getText().toString()) / dialog.adapter.calorieFactor)));

        }

    }

}
