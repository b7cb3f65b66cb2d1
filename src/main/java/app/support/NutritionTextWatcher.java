package app.support;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.calorie.ui.ItemClickListener2;

import app.util.CalorieUtils;

import java.util.Locale;

/**
 * Six-nutrient counterpart of WeightInputWatcher. Option 0 reads per-unit factors and stored
 * totals from an IncreaseActivity host, and any other value reads them from an
 * ItemClickListener2's adapter. The host must match the option or the casts throw.
 */
public final class NutritionTextWatcher implements TextWatcher {

    public final EditText weightInput;
    public final TextView caloriesView;
    public final TextView proteinView;
    public final TextView carbsView;
    public final TextView fatView;
    public final TextView fiberView;
    public final TextView sodiumView;
    public final TextView totalCaloriesView;
    public final TextView totalProteinView;
    public final TextView totalCarbsView;
    public final TextView totalFatView;
    public final TextView totalFiberView;
    public final TextView totalSodiumView;
    public final int option;
    public final Object host;

    public NutritionTextWatcher(Object host, EditText weightInput, TextView caloriesView, TextView proteinView, TextView carbsView,
                                TextView fatView, TextView fiberView, TextView sodiumView,
                                TextView totalCaloriesView, TextView totalProteinView, TextView totalCarbsView, TextView totalFatView,
                                TextView totalFiberView, TextView totalSodiumView, int option) {
        this.option = option;
        this.host = host;
        this.weightInput = weightInput;
        this.caloriesView = caloriesView;
        this.proteinView = proteinView;
        this.carbsView = carbsView;
        this.fatView = fatView;
        this.fiberView = fiberView;
        this.sodiumView = sodiumView;
        this.totalCaloriesView = totalCaloriesView;
        this.totalProteinView = totalProteinView;
        this.totalCarbsView = totalCarbsView;
        this.totalFatView = totalFatView;
        this.totalFiberView = totalFiberView;
        this.totalSodiumView = totalSodiumView;

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int mode = option;
        TextView totalSodiumView = this.totalSodiumView;
        TextView totalFiberView = this.totalFiberView;
        TextView totalCarbsView = this.totalCarbsView;
        TextView totalFatView = this.totalFatView;
        TextView totalProteinView = this.totalProteinView;
        TextView totalCaloriesView = this.totalCaloriesView;
        Object host = this.host;

        EditText weightInput = this.weightInput;
        TextView caloriesView = this.caloriesView;
        TextView proteinView = this.proteinView;
        TextView carbsView = this.carbsView;
        TextView fatView = this.fatView;
        TextView fiberView = this.fiberView;
        TextView sodiumView = this.sodiumView;
        switch (mode) {
            case 0: {
                try {
                    // Amounts above 5000 are capped
                    if (Float.parseFloat(weightInput.getText().toString()) <= 5000) {
                        // Each value is amount × factor rounded to a whole number by "%.00f", e.g.
                        // 200 × 0.35 gives "70". Only the upper bound is checked, so negative
                        // amounts are not rejected.
                        caloriesView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(weightInput.getText().toString()) * (((com.evneno.challenge.IncreaseActivity) host).spareFloat0)));
                        proteinView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(weightInput.getText().toString()) * ((com.evneno.challenge.IncreaseActivity) host).spareFloat1));
                        carbsView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(weightInput.getText().toString()) * ((com.evneno.challenge.IncreaseActivity) host).spareFloat4));
                        fatView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(weightInput.getText().toString()) * ((com.evneno.challenge.IncreaseActivity) host).spareFloat5));
                        fiberView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(weightInput.getText().toString()) * ((com.evneno.challenge.IncreaseActivity) host).spareFloat2));
                        sodiumView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(weightInput.getText().toString()) * ((com.evneno.challenge.IncreaseActivity) host).spareFloat3));
                    } else {
                        // This setText fires the watcher again, which recomputes with 5000.
                        // Clearing dataLoaded limits the toast to once until the flag is set
                        // again.
                        weightInput.setText("5000");
                        if (((com.evneno.challenge.IncreaseActivity) host).dataLoaded) {
                            Toast.makeText(((com.evneno.challenge.IncreaseActivity) host).getApplicationContext(), "واحد نمیتواند از 5 هزار بیشتر باشد", Toast.LENGTH_SHORT).show();
                            ((com.evneno.challenge.IncreaseActivity) host).dataLoaded = false;
                        }
                    }
                } catch (Exception ignored) {
                    // Empty or unparsable input, such as "" or ".", zeroes all six values, so the
                    // parseInt calls below read "0".
                    caloriesView.setText("0");
                    proteinView.setText("0");
                    fiberView.setText("0");
                    sodiumView.setText("0");
                    fatView.setText("0");
                    carbsView.setText("0");
                }
                // The parseInt calls sit outside the try, so every per-item view must hold a
                // whole-number string. Formatting any of them with decimals would make these lines
                // throw.
                int calorieValue = CalorieUtils.readInt(caloriesView);
                totalCaloriesView.setText(String.valueOf(calorieValue + ((com.evneno.challenge.IncreaseActivity) host).spareInt1));

                totalProteinView.setText(String.valueOf(Integer.parseInt(proteinView.getText().toString()) + ((com.evneno.challenge.IncreaseActivity) host).spareInt2));

                // Totals are paired by position, not by name. fiberView feeds totalCarbsView,
                // sodiumView feeds totalFatView, carbsView feeds totalFiberView and fatView feeds
                // totalSodiumView. Change a view, its total and its stored field together.
                totalCarbsView.setText(String.valueOf(Integer.parseInt(fiberView.getText().toString()) + ((com.evneno.challenge.IncreaseActivity) host).spareInt3));

                totalFatView.setText(String.valueOf(Integer.parseInt(sodiumView.getText().toString()) + ((com.evneno.challenge.IncreaseActivity) host).spareInt4));

                totalFiberView.setText(String.valueOf(Integer.parseInt(carbsView.getText().toString()) + ((com.evneno.challenge.IncreaseActivity) host).spareInt5));

                totalSodiumView.setText(String.valueOf(Integer.parseInt(fatView.getText().toString()) + ((com.evneno.challenge.IncreaseActivity) host).spareInt6));
                break;
            }
            default: {
                try {
                    if (Float.parseFloat(weightInput.getText().toString()) <= 5000) {
                        // Same steps as option 0, using the adapter's factors. Each factor is tied
                        // to the view it fills, and changing one pairing means changing the
                        // matching total below.
                        caloriesView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(weightInput.getText().toString()) * ((ItemClickListener2) host).adapter.multiplier));
                        proteinView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(weightInput.getText().toString()) * ((ItemClickListener2) host).adapter.sugarPerGram));
                        fatView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(weightInput.getText().toString()) * ((ItemClickListener2) host).adapter.carbsPerGram));
                        carbsView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(weightInput.getText().toString()) * ((ItemClickListener2) host).adapter.proteinPerGram));
                        fiberView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(weightInput.getText().toString()) * ((ItemClickListener2) host).adapter.fiberPerGram));
                        sodiumView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(weightInput.getText().toString()) * ((ItemClickListener2) host).adapter.fatPerGram));
                    } else {
                        weightInput.setText("5000");
                        if (((ItemClickListener2) host).adapter.dataLoaded) {
                            Toast.makeText(((ItemClickListener2) host).adapter.context, "واحد نمیتواند از 5 هزار بیشتر باشد", Toast.LENGTH_SHORT).show();
                            ((ItemClickListener2) host).adapter.dataLoaded = false;
                        }
                    }
                } catch (Exception ignored) {
                    caloriesView.setText("0");
                    proteinView.setText("0");
                    fiberView.setText("0");
                    sodiumView.setText("0");
                    fatView.setText("0");
                    carbsView.setText("0");
                }
                int calorieValue = CalorieUtils.readInt(caloriesView);
                // Same positional pairing as option 0: fiberView, sodiumView, carbsView and
                // fatView feed the carbs, fat, fiber and sodium totals.
                totalCaloriesView.setText(String.valueOf(calorieValue + ((ItemClickListener2) host).adapter.calorieTotal));

                totalProteinView.setText(String.valueOf(Integer.parseInt(proteinView.getText().toString()) + ((ItemClickListener2) host).adapter.sugarTotal));

                totalCarbsView.setText(String.valueOf(Integer.parseInt(fiberView.getText().toString()) + ((ItemClickListener2) host).adapter.proteinTotal));

                totalFatView.setText(String.valueOf(Integer.parseInt(sodiumView.getText().toString()) + ((ItemClickListener2) host).adapter.carbsTotal));

                totalFiberView.setText(String.valueOf(Integer.parseInt(carbsView.getText().toString()) + ((ItemClickListener2) host).adapter.fiberTotal));

                totalSodiumView.setText(String.valueOf(Integer.parseInt(fatView.getText().toString()) + ((ItemClickListener2) host).adapter.fatTotal));
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
