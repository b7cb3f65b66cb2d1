/*
 * Each run rewrites the counter text and then saves the shown text to preferences under "water"
 * plus the activity's day. Stepping continues only while the repeater stays posted on the
 * activity's handler.
 */
package app.support;

import android.widget.TextView;

import com.evneno.challenge.WaterActivity;

import java.util.Locale;

/**
 * Steps the water amount by 0.5 (mode 0 up to 20.0, otherwise down to 0.0)
 * and reschedules itself every 300 ms while the button is held.
 */
public final class ValueStepper implements Runnable {
   public final int mode;
   public final WaterActivity activity;

   public ValueStepper(WaterActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void run() {
      WaterActivity activity = this.activity;
      switch(this.mode) {
         case 0:
            try {
               // Values up to 19.0 step normally (19.0 becomes 19.5), while anything above, such
               // as 19.5 or a typed 25, is clamped to 20.0.
               if (Float.parseFloat(activity.counterView.getText().toString()) <= 19.0F) {
                  TextView counterView = activity.counterView;
                  // Locale.US keeps the decimal point a dot, so the next parseFloat can read it
                  // back.
                  counterView.setText(String.format(Locale.US, "%.01f", new Object[]{(double)Float.parseFloat(counterView.getText().toString()) + 0.5D}));
               } else {
                  activity.counterView.setText("20.0");
               }
            } catch (Exception e) {
               // Unparseable text, such as an empty field, resets the counter to 0.0.
               activity.counterView.setText("0.0");
            }

            activity.handler.postDelayed(activity.increaseRepeater, 300L);
            break;
         default:
            try {
               // Values of 1.0 or more step down (1.0 becomes 0.5), and anything below, such as
               // 0.5, floors at 0.0.
               if (Float.parseFloat(activity.counterView.getText().toString()) >= 1.0F) {
                  TextView counterView = activity.counterView;
                  counterView.setText(String.format(Locale.US, "%.01f", new Object[]{(double)Float.parseFloat(counterView.getText().toString()) - 0.5D}));
               } else {
                  activity.counterView.setText("0.0");
               }
            } catch (Exception e) {
               activity.counterView.setText("0.0");
            }

            activity.handler.postDelayed(activity.decreaseRepeater, 300L);
      }
      // The count is kept for the day as it is shown.
      activity.editor.putString("water" + activity.day, activity.counterView.getText().toString()).commit();

   }
}
