/*
 * Drives press-and-hold on the water screen's two step buttons. On press it shows the pressed
 * background and posts the matching repeater at once; on release or cancel it removes that
 * repeater and restores the normal background. Mode 0 handles the increase button and mode 1 the
 * decrease button, and both cast target to WaterActivity.
 */
package app.support;

import android.view.MotionEvent;
import android.view.View;

import com.evneno.challenge.R;
import com.evneno.challenge.WaterActivity;

public final class ButtonTouchListener implements View.OnTouchListener {
   public final int mode;
   public final Object target;

   public ButtonTouchListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch(this.mode) {
         case 0: {
            WaterActivity activity = (WaterActivity)target;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               activity.increaseButton.setBackgroundResource(R.drawable.ic_dialogincrease_add_clicked);
               activity.handler.postDelayed(activity.increaseRepeater, 0L);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
               // Removing the callback here is what ends the held-button repeat, so a missed up or
               // cancel would leave it running.
               activity.handler.removeCallbacks(activity.increaseRepeater);
               activity.increaseButton.setBackgroundResource(R.drawable.ic_dialogincrease_add);
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
         }
         case 1: {
            WaterActivity activity = (WaterActivity)target;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               activity.decreaseButton.setBackgroundResource(R.drawable.ic_dialogincrease_neg_clicked);
               activity.handler.postDelayed(activity.decreaseRepeater, 0L);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
               activity.handler.removeCallbacks(activity.decreaseRepeater);
               activity.decreaseButton.setBackgroundResource(R.drawable.ic_dialogincrease_neg);
            }
            return false;
         }
         default:
            return false;
      }
   }
}
