/*
 * Changes a minute field in steps of 0.5. Mode 0 increases it and any other mode decreases it.
 * Each run then reposts the SportAdapter's matching task after 300 ms, even when parsing failed,
 * so a held button keeps stepping until GramRepeatTouchListener removes the task. Locale.US keeps
 * the decimal point as '.', which Float.parseFloat reads back on the next step.
 */
package app.calorie.ui;

import android.widget.EditText;

import java.util.Locale;

/**
 * One 0.5 minute step per run. Each run reposts its host's task after 300 ms, so steps repeat until
 * that task is removed from the handler.
 */
public final class GramStepRunnable implements Runnable{
    public final EditText minuteField;
    public final SportItemClickListener owner;
    public final int mode;//0:increase
                           //1:decrease
    public GramStepRunnable(SportItemClickListener owner,EditText minuteField,int mode){
        this.mode = mode;
        this.owner = owner;
        this.minuteField = minuteField;
    }
    @Override
    public void run() {
        switch (mode) {
            case 0: increase();
                break;
            default: decrease();
                break;
        }
    }

    private void decrease(){
            try {

                // Values of 1 or more step down by 0.5, for example "1.0" becomes "0.5". Smaller
                // values, for example "0.5" or "0.7", become "0.0", so the field never goes below
                // zero.
                if (Float.parseFloat(minuteField.getText().toString()) >= 1) {

                    minuteField.setText((String.format(Locale.US, "%.01f", Float.parseFloat(minuteField.getText().toString()) - 0.5)));
                }else
                    minuteField.setText("0.0");
            }catch (Exception e){
                    // Empty or unparsable text is reset to "0.0".
                    minuteField.setText("0.0");
            }

            SportAdapter host = owner.adapter;
            host.handler.postDelayed(host.decrementTask, 300);


    }

    private void increase(){
        try {
            // For example "2.0" becomes "2.5". Empty or unparsable text becomes "0.0", with no
            // step on that run.
            minuteField.setText((String.format(Locale.US, "%.01f", Float.parseFloat(minuteField.getText().toString()) + 0.5)));

        }catch (Exception e){
            minuteField.setText("0.0");

        }

        SportAdapter host = owner.adapter;
        host.handler.postDelayed(host.incrementTask, 300);


    }
}
