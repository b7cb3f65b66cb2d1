package app.calorie.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evneno.challenge.R;

import java.util.Locale;

import androidx.core.content.ContextCompat;

/**
 * Click handler for one of six unit buttons. It highlights the button chosen by caseCount and
 * recomputes the adapter's multiplier, per-gram nutrients and the shown quantity for that unit.
 */
public final class UnitSelectListener implements
        View.OnClickListener {

    public final ItemClickListener2 dialog;
    public final ImageButton mainButton;
    /**
     * Only the reference is stored, and it is read on every click, so later changes to the array
     * affect later clicks. Indices up to 15 are read, so it needs at least 16 entries or the click
     * throws ArrayIndexOutOfBoundsException.
     */
    public final int[] nutritionValues;
    public final TextView inputLabel;
    public final TextView outputLabel;
    public final EditText mealValue;
    public final ImageButton buttonTwo;
    public final ImageButton buttonThree;
    public final ImageButton buttonFour;
    public final ImageButton buttonFive;
    public final ImageButton buttonSix;
    public final TextView iMain;
    public final TextView iOne;
    public final TextView iTwo;
    public final TextView iThree;
    public final TextView iFour;
    public final TextView iFive;
    /**
     * Fixed at construction, so each button needs its own instance. Values 0 to 4 select the first
     * five buttons and any other value selects the sixth.
     */
    public final int caseCount;

    public UnitSelectListener(ItemClickListener2 dialog, ImageButton mainButton,
                              ImageButton buttonTwo, ImageButton buttonThree,
                              ImageButton buttonFour, ImageButton buttonFive,
                              ImageButton buttonSix, TextView iMain,
                              TextView iOne, TextView iTwo,
                              TextView iThree, TextView iFour,
                              TextView iFive, TextView outputLabel,
                              int[] nutritionValues, EditText mealValue,
                              TextView inputLabel, int caseCount) {

        this.dialog = dialog;
        this.mainButton = mainButton;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.iMain = iMain;
        this.iOne = iOne;
        this.iTwo = iTwo;
        this.iThree = iThree;
        this.iFour = iFour;
        this.iFive = iFive;
        this.outputLabel = outputLabel;
        this.nutritionValues = nutritionValues;
        this.mealValue = mealValue;
        this.inputLabel = inputLabel;
        this.caseCount = caseCount;
    }

    /**
     * The view argument is not used; the result depends only on caseCount and the current field
     * contents.
     */
    @Override
    public void onClick(View view) {

        // scale of the selected unit relative to the base portion
        float ratio;

        switch(caseCount) {
            case 0:
                // Every case repaints all six buttons and labels, so exactly one shows as selected
                // no matter which was highlighted before. The selected button gets the
                // dialog_click drawable and the rest a plain color resource.
                mainButton.setImageResource(R.drawable.dialog_click);
                buttonTwo.setImageResource(R.color.imageDialogClick);
                buttonThree.setImageResource(R.color.imageDialogClick);
                buttonFour.setImageResource(R.color.imageDialogClick);
                buttonFive.setImageResource(R.color.imageDialogClick);
                buttonSix.setImageResource(R.color.imageDialogClick);

                iMain.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialogClick));
                iOne.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iTwo.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iThree.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iFour.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iFive.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                // outputLabel mirrors the text of the selected unit's label.
                outputLabel.setText(iMain.getText());

                // counter records the chosen unit as 1 to 6: one more than caseCount for cases 0
                // to 4, and 6 for everything else.
                dialog.adapter.counter = 1;
                // Both operands are cast before dividing so the fraction survives; integer
                // division would turn 250 / 100 into 2 instead of 2.5. Case 0 needs no ratio
                // because its per-gram values are the stored amounts themselves.
                dialog.adapter.multiplier = (float) nutritionValues[0] / (float) 100;

                // nutrition facts are stored in thousandths
                dialog.adapter.sugarPerGram = (float) nutritionValues[11] / (float) 1000;
                dialog.adapter.fiberPerGram = (float) nutritionValues[14] / (float) 1000;
                dialog.adapter.fatPerGram = (float) nutritionValues[15] / (float) 1000;
                dialog.adapter.proteinPerGram = (float) nutritionValues[12] / (float) 1000;
                dialog.adapter.carbsPerGram = (float) nutritionValues[13] / (float) 1000;

                // The amount in inputLabel is turned into a count of the selected unit, e.g. 150 /
                // 2.5 gives "60.0". Locale.US keeps the decimal separator a dot whatever the
                // device locale. An empty or non-numeric inputLabel makes parseFloat throw
                // NumberFormatException. A zero multiplier gives "Infinity" or "NaN" instead of an
                // exception.
                mealValue.setText(
                        String.format(Locale.US,"%.01f",
                                (Float.parseFloat(inputLabel.getText().toString()) / dialog.adapter.multiplier)));

                break;
            case 1:
                mainButton.setImageResource(R.color.imageDialogClick);
                buttonTwo.setImageResource(R.drawable.dialog_click);
                buttonThree.setImageResource(R.color.imageDialogClick);
                buttonFour.setImageResource(R.color.imageDialogClick);
                buttonFive.setImageResource(R.color.imageDialogClick);
                buttonSix.setImageResource(R.color.imageDialogClick);

                iMain.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iOne.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialogClick));
                iTwo.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iThree.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iFour.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iFive.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                outputLabel.setText(iOne.getText());

                dialog.adapter.counter = 2;
                // multiplier must be written before the ratio and mealValue lines, since both read
                // it back from the adapter. The other units take the odd slots 1, 3, 5, 7 and 9.
                dialog.adapter.multiplier = (float) nutritionValues[1];
                // Dividing by the base multiplier rescales the stored nutrients to this unit. For
                // example, nutritionValues[0] = 250 and nutritionValues[1] = 5 give 5 / 2.5 = 2,
                // so 1200 thousandths of sugar become 1.2 * 2 = 2.4. A zero in nutritionValues[0]
                // makes the ratio infinite or NaN rather than throwing.
                ratio = dialog.adapter.multiplier / (((float) nutritionValues[0]) / (float) 100);

                // nutrition facts are stored in thousandths
                dialog.adapter.sugarPerGram = ((float) nutritionValues[11] / (float) 1000) * ratio;
                dialog.adapter.fiberPerGram = ((float) nutritionValues[14] / (float) 1000) * ratio;
                dialog.adapter.fatPerGram = ((float) nutritionValues[15] / (float) 1000) * ratio;
                dialog.adapter.proteinPerGram = ((float) nutritionValues[12] / (float) 1000) * ratio;
                dialog.adapter.carbsPerGram = ((float) nutritionValues[13] / (float) 1000) * ratio;

                mealValue.setText(
                        String.format(Locale.US,"%.01f",
                                (Float.parseFloat(inputLabel.getText().toString()) / dialog.adapter.multiplier)));

                break;
            case 2:
                mainButton.setImageResource(R.color.imageDialogClick);
                buttonTwo.setImageResource(R.color.imageDialogClick);
                buttonThree.setImageResource(R.drawable.dialog_click);
                buttonFour.setImageResource(R.color.imageDialogClick);
                buttonFive.setImageResource(R.color.imageDialogClick);
                buttonSix.setImageResource(R.color.imageDialogClick);

                iMain.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iOne.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iTwo.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialogClick));
                iThree.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iFour.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iFive.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                outputLabel.setText(iTwo.getText());

                dialog.adapter.counter = 3;
                dialog.adapter.multiplier = (float) nutritionValues[3];
                ratio = dialog.adapter.multiplier / (((float) nutritionValues[0]) / (float) 100);

                // nutrition facts are stored in thousandths
                dialog.adapter.sugarPerGram = ((float) nutritionValues[11] / (float) 1000) * ratio;
                dialog.adapter.fiberPerGram = ((float) nutritionValues[14] / (float) 1000) * ratio;
                dialog.adapter.fatPerGram = ((float) nutritionValues[15] / (float) 1000) * ratio;
                dialog.adapter.proteinPerGram = ((float) nutritionValues[12] / (float) 1000) * ratio;
                dialog.adapter.carbsPerGram = ((float) nutritionValues[13] / (float) 1000) * ratio;

                mealValue.setText(
                        String.format(Locale.US,"%.01f",
                                (Float.parseFloat(inputLabel.getText().toString()) / dialog.adapter.multiplier)));

                break;
            case 3:
                mainButton.setImageResource(R.color.imageDialogClick);
                buttonTwo.setImageResource(R.color.imageDialogClick);
                buttonThree.setImageResource(R.color.imageDialogClick);
                buttonFour.setImageResource(R.drawable.dialog_click);
                buttonFive.setImageResource(R.color.imageDialogClick);
                buttonSix.setImageResource(R.color.imageDialogClick);

                iMain.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iOne.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iTwo.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iThree.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialogClick));
                iFour.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iFive.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                outputLabel.setText(iThree.getText());

                dialog.adapter.counter = 4;
                dialog.adapter.multiplier = (float) nutritionValues[5];
                ratio = dialog.adapter.multiplier / (((float) nutritionValues[0]) / (float) 100);

                // nutrition facts are stored in thousandths
                dialog.adapter.sugarPerGram = ((float) nutritionValues[11] / (float) 1000) * ratio;
                dialog.adapter.fiberPerGram = ((float) nutritionValues[14] / (float) 1000) * ratio;
                dialog.adapter.fatPerGram = ((float) nutritionValues[15] / (float) 1000) * ratio;
                dialog.adapter.proteinPerGram = ((float) nutritionValues[12] / (float) 1000) * ratio;
                dialog.adapter.carbsPerGram = ((float) nutritionValues[13] / (float) 1000) * ratio;

                mealValue.setText(
                        String.format(Locale.US,"%.01f",
                                (Float.parseFloat(inputLabel.getText().toString()) / dialog.adapter.multiplier)));

                break;
            case 4:
                mainButton.setImageResource(R.color.imageDialogClick);
                buttonTwo.setImageResource(R.color.imageDialogClick);
                buttonThree.setImageResource(R.color.imageDialogClick);
                buttonFour.setImageResource(R.color.imageDialogClick);
                buttonFive.setImageResource(R.drawable.dialog_click);
                buttonSix.setImageResource(R.color.imageDialogClick);

                iMain.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iOne.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iTwo.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iThree.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iFour.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialogClick));
                iFive.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                outputLabel.setText(iFour.getText());

                dialog.adapter.counter = 5;
                dialog.adapter.multiplier = (float) nutritionValues[7];
                ratio = dialog.adapter.multiplier / (((float) nutritionValues[0]) / (float) 100);

                // nutrition facts are stored in thousandths
                dialog.adapter.sugarPerGram = ((float) nutritionValues[11] / (float) 1000) * ratio;
                dialog.adapter.fiberPerGram = ((float) nutritionValues[14] / (float) 1000) * ratio;
                dialog.adapter.fatPerGram = ((float) nutritionValues[15] / (float) 1000) * ratio;
                dialog.adapter.proteinPerGram = ((float) nutritionValues[12] / (float) 1000) * ratio;
                dialog.adapter.carbsPerGram = ((float) nutritionValues[13] / (float) 1000) * ratio;

                mealValue.setText(
                        String.format(Locale.US,"%.01f",
                                (Float.parseFloat(inputLabel.getText().toString()) / dialog.adapter.multiplier)));

                break;
            // default catches caseCount 5 and every other value, negatives included, so an
            // out-of-range count still selects the sixth button.
            default:
                mainButton.setImageResource(R.color.imageDialogClick);
                buttonTwo.setImageResource(R.color.imageDialogClick);
                buttonThree.setImageResource(R.color.imageDialogClick);
                buttonFour.setImageResource(R.color.imageDialogClick);
                buttonFive.setImageResource(R.color.imageDialogClick);
                buttonSix.setImageResource(R.drawable.dialog_click);

                iMain.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iOne.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iTwo.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iThree.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iFour.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialog));
                iFive.setTextColor(ContextCompat.getColor(dialog.adapter.context, R.color.textDialogClick));
                outputLabel.setText(iFive.getText());

                dialog.adapter.counter = 6;
                dialog.adapter.multiplier = (float) nutritionValues[9];
                ratio = dialog.adapter.multiplier / (((float) nutritionValues[0]) / (float) 100);

                // nutrition facts are stored in thousandths
                dialog.adapter.sugarPerGram = ((float) nutritionValues[11] / (float) 1000) * ratio;
                dialog.adapter.fiberPerGram = ((float) nutritionValues[14] / (float) 1000) * ratio;
                dialog.adapter.fatPerGram = ((float) nutritionValues[15] / (float) 1000) * ratio;
                dialog.adapter.proteinPerGram = ((float) nutritionValues[12] / (float) 1000) * ratio;
                dialog.adapter.carbsPerGram = ((float) nutritionValues[13] / (float) 1000) * ratio;

                mealValue.setText(
                        String.format(Locale.US,"%.01f",
                                (Float.parseFloat(inputLabel.getText().toString()) / dialog.adapter.multiplier)));

        }

    }

}
