/*
 * Saves an edited food entry from a popup. It reads six nutrient fields and adds them to the
 * running daily totals on the owning adapter. It then writes the entry back to the database,
 * refreshes that row and stores the new totals in SharedPreferences under keys for the adapter's
 * day. Finally it closes the popup. All shared state lives on the adapter reached through dialog.
 */
package app.calorie.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.support.DailyFoodEntry;

import app.model.DailyFoodItem;

import app.util.CalorieUtils;

import androidx.appcompat.app.AlertDialog;

public final class SaveClickListener implements View.OnClickListener {

    public final DailyEntryClickListener dialog;
    public final TextView calorieView;
    public final TextView sugarView;
    public final TextView proteinView;
    public final TextView carbsView;
    public final TextView fiberView;
    public final TextView fatView;
    public final DailyFoodEntry entry;
    public final AlertDialog popup;

    public SaveClickListener(DailyEntryClickListener dialog, TextView calorieView, TextView sugarView, TextView proteinView, TextView carbsView, TextView fiberView, TextView fatView, DailyFoodEntry entry, int position, AlertDialog popup) {
        super();
        this.dialog = dialog;
        this.calorieView = calorieView;
        this.sugarView = sugarView;
        this.proteinView = proteinView;
        this.carbsView = carbsView;
        this.fiberView = fiberView;
        this.fatView = fatView;
        this.entry = entry;
        this.position = position;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        // Read input fields
        final var calorie = CalorieUtils.readInt(calorieView);
        final var sugar = CalorieUtils.readInt(sugarView);
        final var protein = CalorieUtils.readInt(proteinView);
        final var carbs = CalorieUtils.readInt(carbsView);
        final var fiber = CalorieUtils.readInt(fiberView);
        final var fat = CalorieUtils.readInt(fatView);
        // Update running totals
        final var adapter = dialog.adapter;
        // The new values are added to the totals; the entry's earlier values are not subtracted.
        // Example: a day total of 500 and a save of 200 gives 700, whatever the entry held before.
        adapter.calorieTotal += calorie;
        adapter.sugarTotal += sugar;
        adapter.proteinTotal += protein;
        adapter.carbsTotal += carbs;
        adapter.fiberTotal += fiber;
        adapter.fatTotal += fat;
        // Save to database
        final var updatedEntry = new DailyFoodEntry(entry.id, entry.name, entry.tableName, calorie, adapter.unit, sugar, protein, carbs, fiber, fat);
        final var dao = adapter.database.getFoodDao();
        dao.update(updatedEntry);
        // Update RecyclerView item and SharedPreferences
        ((DailyFoodItem) adapter.items.get(position)).calorie = String.valueOf(calorie);
        adapter.notifyItemChanged(position);
        adapter.prefsEditor = adapter.prefs.edit();
        // The calorie key is the prefix joined directly to the day, while the other five keys go
        // through CalorieUtils.keyFor. Readers must build each key the same way.
        adapter.prefsEditor.putInt("dailyCalorie" + adapter.day, adapter.calorieTotal);
        adapter.prefsEditor.putInt(CalorieUtils.keyFor("dailySugar", adapter.day), adapter.sugarTotal);
        adapter.prefsEditor.putInt(CalorieUtils.keyFor("dailyProtein", adapter.day), adapter.proteinTotal);
        adapter.prefsEditor.putInt(CalorieUtils.keyFor("dailyCarbohydrates", adapter.day), adapter.carbsTotal);
        adapter.prefsEditor.putInt(CalorieUtils.keyFor("dailyFiber", adapter.day), adapter.fiberTotal);
        adapter.prefsEditor.putInt(CalorieUtils.keyFor("dailyFat", adapter.day), adapter.fatTotal);
        // apply writes asynchronously, so the popup closes without waiting for storage.
        adapter.prefsEditor.apply();

        popup.dismiss();
    }

    /**
     * Index in adapter.items of the row being edited.
     */
    public final int position;
}
