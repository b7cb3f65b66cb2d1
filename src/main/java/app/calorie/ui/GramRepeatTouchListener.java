/*
 * Uses the SportAdapter reached through SportItemClickListener, and its shared handler and step
 * tasks. Mode 0 drives the increase task and any other mode the decrease task. Pressing down posts
 * the task with no delay, so the first step runs on the next pass of the handler's loop;
 * GramStepRunnable then reposts it itself. onTouch returns false, so the event is not consumed and
 * the button's own touch handling still runs.
 */
package app.calorie.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.evneno.challenge.R;

/**
 * Starts the repeating minute step when the button is pressed and stops it on release, swapping the
 * pressed and normal icons.
 */
public final class GramRepeatTouchListener implements View.OnTouchListener {
    public final SportItemClickListener owner;
    public final Button button;
    public final int mode;//0:increase
                          //1:decrease
    public GramRepeatTouchListener(SportItemClickListener owner, Button button, int mode){
        this.mode = mode;
        this.owner=owner;
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Mode 0 increases the minutes; every other value decreases them.
        switch (mode) {
            case 0: increase(event);
                break;
            default: decrease(event);
                break;
        }

        return false;

    }

    private void decrease(MotionEvent event){
        SportAdapter host = owner.adapter;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            button.setBackgroundResource(R.drawable.ic_dialogincrease_neg_clicked);
            host.handler.postDelayed(host.decrementTask, 0);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Removing the pending callback breaks the repost chain. Release or cancel stops it.
            host.handler.removeCallbacks(host.decrementTask);
            button.setBackgroundResource(R.drawable.ic_dialogincrease_neg);
        }
    }
    private void increase(MotionEvent event){
        SportAdapter host = owner.adapter;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            button.setBackgroundResource(R.drawable.ic_dialogincrease_add_clicked);
            host.handler.postDelayed(host.incrementTask, 0);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Removing the pending increment ends its repost chain, as for decrement.
            host.handler.removeCallbacks(host.incrementTask);
            button.setBackgroundResource(R.drawable.ic_dialogincrease_add);
        }
    }
}
