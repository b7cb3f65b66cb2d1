/*
 * Swaps the button's image while it is held and ties the activity's repeater to the gesture. A
 * press shows the clicked image and posts the repeater on activity.handler. A release or cancel
 * removes the repeater and restores the normal image. Both modes share handleReplicateTouch and
 * differ only in the two drawables and the repeater passed in.
 */
package app.support;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.evneno.challenge.IncreaseActivity;
import com.evneno.challenge.R;

/**
 * Touch handler for the add (mode 0) or subtract (any other mode) button on IncreaseActivity.
 * Holding it runs increaseRepeater or decreaseRepeater; IncreaseRepeatRunnable keeps reposting
 * those every 300 ms.
 */
public final class IncreaseHoldTouchListener implements View.OnTouchListener {

    public final IncreaseActivity activity;

    public final Button button;

    public final int mode;


    public IncreaseHoldTouchListener(IncreaseActivity activity, Button button, int mode) {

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

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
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

            // A delay of 0 runs the first step on the handler's next pass instead of inside this
            // touch callback.
            activity.handler.postDelayed(command, 0);

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            // removeCallbacks drops the pending repost. ACTION_CANCEL is included so the repeat
            // also stops when the gesture is taken from the button. Other actions, such as
            // ACTION_MOVE, change nothing.
            activity.handler.removeCallbacks(command);

            button.setBackgroundResource(normalImgId);

        }

    }

}
