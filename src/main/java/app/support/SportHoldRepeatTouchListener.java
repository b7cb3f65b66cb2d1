/*
 * Gives SportActivity's add button (mode 0) and subtract button (any other mode) the same
 * press-and-hold pattern. A press shows the clicked image and posts the activity's
 * increaseRepeater or decreaseRepeater on its handler. A release or cancel removes that repeater
 * and restores the normal image.
 */
package app.support;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.evneno.challenge.R;
import com.evneno.challenge.SportActivity;

public final class SportHoldRepeatTouchListener implements View.OnTouchListener {

    public final SportActivity activity;

    public final Button button;

    public final int mode;

    public SportHoldRepeatTouchListener(SportActivity activity, Button button, int mode) {

        this.activity = activity;

        this.button = button;

        this.mode = mode;

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        switch (mode) {

            case 0: {

                handleReplicateTouch(
                        button,
                        R.drawable.ic_dialogincrease_add,
                        R.drawable.ic_dialogincrease_add_clicked,
                        activity.increaseRepeater,
                        event
                );

                break;

            }
            default: {

                handleReplicateTouch(
                        button,
                        R.drawable.ic_dialogincrease_neg,
                        R.drawable.ic_dialogincrease_neg_clicked,
                        activity.decreaseRepeater,
                        event
                );

                break;

            }

        }

        // Returning false keeps the event unconsumed, so the button still gets its normal touch
        // handling.
        return false;

    }


    // starts the repeating command on press and stops it on release
    private void handleReplicateTouch(

            View button,

            int normalImgId,
            int clickedImgId,

            Runnable command,
            MotionEvent event) {


        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            button.setBackgroundResource(clickedImgId);

            // Posting with a delay of 0 starts the first step from the handler's queue rather than
            // inside onTouch.
            activity.handler.postDelayed(command, 0);

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            // Removing the pending callback ends the repeat. Other actions, such as moves, leave
            // it running.
            activity.handler.removeCallbacks(command);

            button.setBackgroundResource(normalImgId);

        }

    }

}
