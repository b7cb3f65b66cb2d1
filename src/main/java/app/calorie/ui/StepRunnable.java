/*
 * Performs one step of a hold-to-repeat counter on a text field. Mode 0 adds 0.5; any other mode
 * subtracts 0.5 but never goes below 0.0. Each run posts the adapter's matching task again after
 * 300 ms, so stepping continues until StepTouchListener removes that callback.
 */
package app.calorie.ui;

import android.widget.EditText;

import java.util.Locale;

public final class StepRunnable implements Runnable {
    public final DailyEntryClickListener dialog;
    public final EditText input;

    public StepRunnable(DailyEntryClickListener dialog, EditText input, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                try {
                    // Unparsable or empty text resets the field to 0.0. Otherwise the result is
                    // shown with one decimal in US format, so 2.5 becomes 3.0.
                    double currentValue = Float.parseFloat(input.getText().toString());
                    currentValue   += 0.5;
                    final var formattedResult = String.format(Locale.US, "%.01f", currentValue);
                    input.setText(formattedResult);
                } catch (Exception e) {
                    input.setText("0.0");
                }
                dialog.adapter.handler.postDelayed(dialog.adapter.incrementTask, 300);
                break;
            }
            default: {
                try {
                    // Values under 1 jump straight to 0.0 instead of stepping, so 0.7 becomes 0.0
                    // rather than 0.2.
                    if (Float.parseFloat(input.getText().toString()) >= 1) {
                        double currentValue  = Float.parseFloat(input.getText().toString());
                        currentValue   -= 0.5;
                        final var formattedResult = String.format(Locale.US, "%.01f", currentValue);
                        input.setText(formattedResult);
                    } else {
                        input.setText("0.0");
                    }
                } catch (Exception e) {
                    input.setText("0.0");
                }
                dialog.adapter.handler.postDelayed(dialog.adapter.decrementTask, 300);
                break;
            }
        }

}

    public final int mode;
}
