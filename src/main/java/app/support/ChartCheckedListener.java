package app.support;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import java.util.ArrayList;

//--------------------------------------------------------------------------------
/**
 * Checked change listener used in {@link com.evneno.challenge.ChartActivity}
 * to manage interactions between its checkboxes and range inputs.
 *
 * <p>
 * This class handles selection logic, UI state updates, and data preparation
 * for chart generation based on the selected mode.
 * </p>
 *
 * <p>
 * Supported operations include:
 * </p>
 * <ul>
 *     <li>Enable or disable range input fields.</li>
 *     <li>Switch between the daily range mode and the challenge mode.</li>
 *     <li>Load saved challenge records for weight analysis.</li>
 * </ul>
 *
 */
public final class ChartCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
//--------------------------------------------------------------------------------
// Event mode and reference
//--------------------------------------------------------------------------------
public final int mode;
public final KeyEvent.Callback callbackObject;
//--------------------------------------------------------------------------------
/**
 * Creates a new {@code ChartCheckedListener} instance.
 *
 * @param reference reference to the {@link com.evneno.challenge.ChartActivity}
 * @param mode operation mode that determines checked change behavior
 */
public ChartCheckedListener(final KeyEvent.Callback reference, final int mode) {
    this.mode = mode;
    callbackObject = reference;
}
//--------------------------------------------------------------------------------
/**
 * Handles checked change events based on the selected operation mode.
 *
 * <p>
 * Performs actions such as enabling or disabling input fields,
 * toggling dataset selection, and loading saved weight data
 * for chart visualization.
 * </p>
 *
 * @param button the checkbox or chip that triggered the event
 * @param isChecked whether the component is checked or unchecked
 */
@Override
public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
    switch (mode) {

        // Checking "all" disables and clears the range fields, since the chart action reads them
        // only when "all" is unchecked.
        case 0: // Enable or disable range inputs
            View fromInput = ((com.evneno.challenge.ChartActivity) callbackObject).binding.fromInput;

            if (isChecked) {
                fromInput.setEnabled(false);
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.toInput.setEnabled(false);
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.fromInput.setText("");
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.toInput.setText("");
            } else {
                fromInput.setEnabled(true);
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.toInput.setEnabled(true);
            }

            break;


        case 1: // Toggle dataset selection and update UI

            // Entering challenge mode clears every daily series box and forces "all" on, because
            // only the weight series applies here.
            if (isChecked) {

                ((com.evneno.challenge.ChartActivity) callbackObject).setControlsEnabled(true);
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.energyCheckBox.setChecked(false);
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.sportEnergyCheckBox.setChecked(false);
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.sugarCheckBox.setChecked(false);
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.proteinCheckBox.setChecked(false);
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.fatCheckBox.setChecked(false);
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.carbohydrateCheckBox.setChecked(false);
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.fiberCheckBox.setChecked(false);
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.waterCheckBox.setChecked(false);
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.allCheckBox.setChecked(true);
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.fromInput.setHint("از چالش");
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.toInput.setHint("تا چالش");
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.fromInput.setText("");
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.toInput.setText("");
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.allCheckBox.setText("همه چالش\u200cها");
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.summaryLabel.setText("کل چالش\u200c های ثبت \u200cشده:");

                try {

                    ((com.evneno.challenge.ChartActivity) callbackObject).entries = new ArrayList<>();
                    ArrayList<HistoryRecord> recordList = ((com.evneno.challenge.ChartActivity) callbackObject).database.historyDao().loadHistory();
                    ((com.evneno.challenge.ChartActivity) callbackObject).binding.countView.setText(String.valueOf(recordList.size()));

                    // Two entries per record, begin then end, followed by the current weight. Two
                    // records give five entries.
                    for (int w = 0; w < recordList.size(); w++) {
                        ((com.evneno.challenge.ChartActivity) callbackObject).entries.add(Integer.parseInt(recordList.get(w).begin));
                        ((com.evneno.challenge.ChartActivity) callbackObject).entries.add(Integer.parseInt(recordList.get(w).end));
                    }

                    ((com.evneno.challenge.ChartActivity) callbackObject).entries.add(
                            Integer.parseInt(
                                    ((com.evneno.challenge.ChartActivity) callbackObject).preferences.getString(
                                            "weight",
                                            "1"
                                    )
                            )
                    );

                } catch (Exception e) {
                    Toast.makeText(
                            ((com.evneno.challenge.ChartActivity) callbackObject).getApplicationContext(),
                            "خطایی رخ داده است",
                            Toast.LENGTH_SHORT
                    ).show();
                }

            } else {

                ((com.evneno.challenge.ChartActivity) callbackObject).binding.allCheckBox.setChecked(false);
                ((com.evneno.challenge.ChartActivity) callbackObject).setControlsEnabled(false);
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.fromInput.setHint("از روز");
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.toInput.setHint("تا روز");
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.allCheckBox.setText("همه روزها");
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.summaryLabel.setText("کل روزهای ثبت \u200cشده:");
                ((com.evneno.challenge.ChartActivity) callbackObject).binding.countView.setText(
                        String.valueOf(((com.evneno.challenge.ChartActivity) callbackObject).day)
                );

            }

            break;

    }
}
//--------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------
