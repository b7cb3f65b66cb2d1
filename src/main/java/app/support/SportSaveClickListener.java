/*
 * Saves one sport entry when the dialog's Done button is clicked. It adds the burnt calories and
 * protein read from the dialog to the activity's daily totals, then inserts a SportRecord,
 * refreshes the daily list and stores the totals under day-keyed names. A non-positive calorie
 * value or a day total of 10000 or more is refused with a toast.
 */
package app.support;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.CalorieUtils;
import com.evneno.challenge.SportActivity;

import androidx.appcompat.app.AlertDialog;

public final class SportSaveClickListener implements View.OnClickListener {
	public final SportActivity activity;
	public final TextView caloriesView, proteinView, nameView;
	public final String tableName;
	public final AlertDialog dialog;

	public SportSaveClickListener(SportActivity activity,
			TextView caloriesView, TextView proteinView, TextView nameView,
			String tableName, AlertDialog dialog) {
		this.activity = activity;
		this.caloriesView = caloriesView;
		this.proteinView = proteinView;
		this.nameView = nameView;
		this.tableName = tableName;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// A calorie value of 0 or less is refused without touching the totals.
		if (CalorieUtils.readInt(caloriesView) > 0) {
			int burnt = CalorieUtils.readInt(caloriesView);

			int protein = CalorieUtils.readInt(proteinView);

			activity.dailyCalorie += burnt;
			activity.dailyProtein += protein;
			// The cap applies to the total after adding: 9800 + 300 = 10100 fails, while 9500 +
			// 300 = 9800 passes.
			if (activity.dailyCalorie < 10000) {
				// The new id is the current row count plus one, so five stored records give id 6.
				int id = activity.sportDb.sportDao().findAll()
						.size() + 1;

				SportRecord todaySport = new SportRecord(id,
						nameView.getText().toString(), tableName, burnt, activity.intensity, protein);

				activity.sportDb.sportDao().insert(todaySport);

				activity.setupDailyList();
				// These are the keys ExpandableChildClickListener reads when it opens the sport
				// dialog, so the next dialog starts from these totals.
				activity.infoEditor.putInt("dailySportCalorie" + activity.day,
						activity.dailyCalorie);
				activity.infoEditor.putInt("dailySportProtein" + activity.day,
						activity.dailyProtein);
				activity.infoEditor.apply();
			} else {
				Toast.makeText(activity.getApplicationContext(),
						"\u0630\u062e\u06cc\u0631\u0647 \u0646\u0634\u062f\u060c\u0633\u0642\u0641 \u06a9\u0627\u0644\u0631\u06cc \u0631\u0648\u0632\u0627\u0646\u0647 \u062f\u0647 \u0647\u0632\u0627\u0631 \u0645\u06cc\u0628\u0627\u0634\u062f",
						Toast.LENGTH_SHORT).show();

			}
		} else {
			Toast.makeText(activity.getApplicationContext(),
					"\u0630\u062e\u06cc\u0631\u0647 \u0646\u0634\u062f\u060c\u06a9\u0627\u0644\u0631\u06cc \u0628\u0627\u06cc\u062f \u0627\u0632 \u0635\u0641\u0631 \u0628\u06cc\u0634\u062a\u0631 \u0628\u0627\u0634\u062f",
					Toast.LENGTH_SHORT).show();
		}

		// The dialog is dismissed on every outcome, saved or refused.
		dialog.dismiss();

	}

}
