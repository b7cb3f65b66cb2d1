/*
 * Drives the press-and-hold stepper buttons. On press it shows the pressed image and posts the
 * adapter's increment or decrement task at once. On release or cancel it removes that task and
 * restores the normal image. StepRunnable posts the same task again every 300 ms, so the removal
 * here is what ends the repeat.
 */
package app.calorie.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.evneno.challenge.R;

// Mode 0 repeats the increment while pressed, any other mode the decrement.
public final class StepTouchListener implements View.OnTouchListener {
    public final DailyEntryClickListener dialog;
    public final Button button;

    public StepTouchListener(DailyEntryClickListener dialog, Button button, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A press starts the repeat at once. Release or cancel removes any pending run and
        // restores the normal button image.
        switch (mode) {
            case 0: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    button.setBackgroundResource(R.drawable.ic_dialogincrease_add_clicked);
                    // A delay of 0 queues the first step on the handler instead of running it
                    // inside the touch callback.
                    dialog.adapter.handler.postDelayed(dialog.adapter.incrementTask, 0);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    dialog.adapter.handler.removeCallbacks(dialog.adapter.incrementTask);
                    button.setBackgroundResource(R.drawable.ic_dialogincrease_add);
                }
                // Returning false leaves the event unconsumed, so the button's own press and click
                // handling still run.
                return false;
            }
            default: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    button.setBackgroundResource(R.drawable.ic_dialogincrease_neg_clicked);
                    dialog.adapter.handler.postDelayed(dialog.adapter.decrementTask, 0);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    dialog.adapter.handler.removeCallbacks(dialog.adapter.decrementTask);
                    button.setBackgroundResource(R.drawable.ic_dialogincrease_neg);
                }
                return false;
            }
        }

}

    public final int mode;

}
