/*
 * Saves the sport edit dialog: it reads the two result texts, adds them to the adapter's day
 * totals, rewrites the Room row and the list item, stores the totals in preferences and closes the
 * dialog. It relies on the click that opened the dialog having already subtracted the record's old
 * calorie and protein from those totals, so the sum replaces the old values instead of adding to
 * them.
 */
package app.calorie.ui;

import android.view.View;
import android.widget.TextView;

import app.util.CalorieUtils;

import app.support.SportDao;
import app.support.SportRecord;

import androidx.appcompat.app.AlertDialog;

import app.model.DailyFoodItem;

import java.util.List;

public final class SportEditListener implements View.OnClickListener {
    public final SportItemClickListener owner;
    public final TextView minuteView;
    public final TextView proteinView;
    public final SportRecord record;
    public final int position;
    public final AlertDialog dialog;

    public SportEditListener(SportItemClickListener owner, TextView minuteView, TextView proteinView, SportRecord record, int position, AlertDialog dialog) {
        this.owner = owner;
        this.minuteView = minuteView;
        this.proteinView = proteinView;
        this.record = record;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int minute = CalorieUtils.readInt(this.minuteView);
        int protein = CalorieUtils.readInt(this.proteinView);
        SportAdapter adapter = owner.adapter;
        adapter.dailyCalorie += minute;
        adapter.dailyProtein += protein;
        // The new value goes in the calorie slot, and id, food and table name are kept so the
        // update hits the same row. Intensity comes from the last intensity button clicked.
        SportRecord updated = new SportRecord(this.record.id, this.record.food, this.record.parentName, minute, adapter.intensity, protein);
        SportDao dao = adapter.database.sportDao();
        dao.update(updated);
        List sports = adapter.sports;
        DailyFoodItem item = (DailyFoodItem) sports.get(this.position);
        item.calorie = String.valueOf(minute);
        // Only this row is rebound, since no position has moved.
        adapter.notifyItemChanged(this.position);
        adapter.editor = adapter.prefs.edit();
        int dayInt = adapter.day;
        adapter.editor.putInt("dailySportCalorie" + dayInt, adapter.dailyCalorie);
        adapter.editor.putInt(CalorieUtils.keyFor("dailySportProtein", dayInt), adapter.dailyProtein);
        adapter.editor.apply();
        dialog.dismiss();
    }
}
