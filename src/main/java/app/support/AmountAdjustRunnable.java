/*
 * Steps a decimal amount in an EditText by 0.5, then posts the activity's increase or decrease
 * repeater on its handler after 300 ms. When that repeater field holds this runnable, the step
 * repeats every 300 ms until it is removed from the handler.
 */
package app.support;

import android.widget.EditText;

import com.evneno.challenge.SportActivity;

import java.util.Locale;

public final class AmountAdjustRunnable implements Runnable {
	public final int index;
	public final SportActivity  activity;
	public final EditText amountField;
	public AmountAdjustRunnable(SportActivity activity, EditText editText, int index){
		this.index=index;
		this.activity=activity;
		this.amountField=editText;
	}
	@Override
	public final void run() {
		// Index 0 adds 0.5. Any other index subtracts 0.5 but clamps at zero: "2.5" becomes "2.0",
		// "0.7" becomes "0.0", and text that cannot be parsed resets to "0.0".
		switch(index){
		case 0:

			try {
				// Locale.US keeps a dot as the decimal mark, so Float.parseFloat can read the text
				// back on the next step.
				amountField.setText(String.format(Locale.US,
						"%.01f", Float.parseFloat(amountField.getText().toString()) + 0.5));

			} catch (Exception e) {
				amountField.setText("0.0");
			}

			activity.handler.postDelayed(activity.increaseRepeater, 300);
			break;
		default:
			double sv = -0.5;

			try {
				if (Float.parseFloat(amountField.getText()
						.toString()) >= 1.0F) {
					sv = Float.parseFloat(amountField.getText()
							.toString())
							+ sv;

					amountField.setText(String.format(
							Locale.US, "%.01f", sv));
				} else {
					amountField.setText("0.0");
				}
			} catch (Exception e) {
				amountField.setText("0.0");
			}

			activity.handler.postDelayed(activity.decreaseRepeater, 300);
		}
	}

}
