/*
 * Runs one step of a held add or subtract button in IncreaseActivity. Mode 0 adds 0.5 to the
 * number in input and any other mode subtracts 0.5. The activity's matching repeater is then
 * posted again 300 ms later.
 */
package app.support;

import android.widget.EditText;

import com.evneno.challenge.IncreaseActivity;

import java.util.Locale;

public final class IncreaseRepeatRunnable implements Runnable {

    public final IncreaseActivity activity;

    public final EditText input;

    public final int mode;


    public IncreaseRepeatRunnable(IncreaseActivity activity, EditText input, int mode) {

        this.activity = activity;

        this.input = input;

        this.mode = mode;

    }


    @Override
    public final void run() {

        switch (mode) {

            case 0: {

                try {

                    double result = Float.parseFloat(input.getText().toString()) + 0.5;

                    input.setText(String.format(Locale.US, "%.01f", result));

                } catch (Exception e) {

                    // Text that is empty or not a number resets to 0.0 instead of stopping the
                    // repeat.
                    input.setText("0.0");

                }

                // Posts activity.increaseRepeater again after 300 ms. IncreaseHoldTouchListener
                // removes it on release.
                activity.handler.postDelayed(activity.increaseRepeater, 300);

                break;

            }
            default: {

                try {

                    float result = Float.parseFloat(input.getText().toString());

                    // Values below 1.0 go straight to 0.0 rather than down by 0.5, so the number
                    // never goes negative: 1.2 becomes 0.7, but 0.7 becomes 0.0.
                    if (result >= 1.0F)
                        input.setText(String.format(Locale.US, "%.01f", result - 0.5));
                    else
                        input.setText("0.0");

                } catch (Exception e) {

                    input.setText("0.0");

                }

                activity.handler.postDelayed(activity.decreaseRepeater, 300);

                break;

            }

        }

    }

}
