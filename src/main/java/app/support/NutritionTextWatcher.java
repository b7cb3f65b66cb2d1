/*
 * Recomputes a food entry's six nutrient values, and the day's running totals, each time the
 * amount text changes. afterTextChanged parses amountInput and multiplies it by the host's
 * per-unit factor for each nutrient. It writes the rounded products to the six value views, then
 * adds each to the host's stored daily figure and writes the sum to the matching total view.
 * Amounts over 5000 are replaced by 5000 in the input, which fires this watcher again with the
 * capped value. The host's dataLoaded flag is shared state: the over-limit toast shows only while
 * it is true, and showing it clears the flag.
 */
package app.support;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.calorie.ui.DailyEntryClickListener;

import app.util.CalorieUtils;

import java.util.Locale;

/**
 * Six-nutrient counterpart of WeightInputWatcher. Option 0 reads per-unit factors and stored
 * totals from an IncreaseActivity host, and any other value reads them from an
 * DailyEntryClickListener's adapter. The host must match the option or the casts throw.
 */
public final class NutritionTextWatcher implements TextWatcher {

    /**
     * Read again on every change instead of using the Editable passed in, and rewritten to 5000
     * when the amount is too large.
     */
    public final EditText amountInput;
    public final TextView calorieView;
    public final TextView sugarView;
    public final TextView fiberView;
    public final TextView fatView;
    public final TextView proteinView;
    public final TextView carbohydratesView;
    /**
     * Each of the six total views shows one nutrient's value plus the host's stored daily amount
     * for it.
     */
    public final TextView totalCalorieView;
    public final TextView totalSugarView;
    public final TextView totalProteinView;
    public final TextView totalCarbohydratesView;
    public final TextView totalFiberView;
    public final TextView totalFatView;
    public final int option;
    /**
     * Kept as Object and cast on each use, because option 0 and the other options pass unrelated
     * types.
     */
    public final Object host;

    public NutritionTextWatcher(Object host, EditText amountInput, TextView calorieView, TextView sugarView, TextView fiberView,
                                TextView fatView, TextView proteinView, TextView carbohydratesView,
                                TextView totalCalorieView, TextView totalSugarView, TextView totalProteinView, TextView totalCarbohydratesView,
                                TextView totalFiberView, TextView totalFatView, int option) {
        this.option = option;
        this.host = host;
        this.amountInput = amountInput;
        this.calorieView = calorieView;
        this.sugarView = sugarView;
        this.fiberView = fiberView;
        this.fatView = fatView;
        this.proteinView = proteinView;
        this.carbohydratesView = carbohydratesView;
        this.totalCalorieView = totalCalorieView;
        this.totalSugarView = totalSugarView;
        this.totalProteinView = totalProteinView;
        this.totalCarbohydratesView = totalCarbohydratesView;
        this.totalFiberView = totalFiberView;
        this.totalFatView = totalFatView;

    }

    /**
     * Only afterTextChanged does work. This method and onTextChanged are required by TextWatcher
     * and left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (option) {
            case 0: {
                try {
                    // Amounts above 5000 are capped
                    if (Float.parseFloat(amountInput.getText().toString()) <= 5000) {
                        // %.00f has precision zero, so each product prints as a whole number
                        // rounded half up: 150 times 0.52 = 78.0 gives 78. Locale.US keeps the
                        // digits ASCII, which lets Integer.parseInt read them back below.
                        calorieView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(amountInput.getText().toString()) * (((com.evneno.challenge.IncreaseActivity) host).calorieFactor)));
                        sugarView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(amountInput.getText().toString()) * ((com.evneno.challenge.IncreaseActivity) host).sugarFactor));
                        fiberView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(amountInput.getText().toString()) * ((com.evneno.challenge.IncreaseActivity) host).fiberFactor));
                        fatView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(amountInput.getText().toString()) * ((com.evneno.challenge.IncreaseActivity) host).fatFactor));
                        proteinView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(amountInput.getText().toString()) * ((com.evneno.challenge.IncreaseActivity) host).proteinFactor));
                        carbohydratesView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(amountInput.getText().toString()) * ((com.evneno.challenge.IncreaseActivity) host).carbohydratesFactor));
                    } else {
                        // setText fires this watcher again at once with 5000, which takes the
                        // first branch and fills the six views; this call then goes on to the
                        // totals.
                        amountInput.setText("5000");
                        // The toast shows only while dataLoaded is true, and showing it sets the
                        // flag to false, so repeated over-limit edits stay silent.
                        if (((com.evneno.challenge.IncreaseActivity) host).dataLoaded) {
                            Toast.makeText(((com.evneno.challenge.IncreaseActivity) host).getApplicationContext(), "واحد نمیتواند از 5 هزار بیشتر باشد", Toast.LENGTH_SHORT).show();
                            ((com.evneno.challenge.IncreaseActivity) host).dataLoaded = false;
                        }
                    }
                } catch (Exception ignored) {
                    // Reached when parsing fails, such as on empty text or a lone "." or "-". All
                    // six values fall back to 0 so the totals below still parse.
                    calorieView.setText("0");
                    sugarView.setText("0");
                    proteinView.setText("0");
                    carbohydratesView.setText("0");
                    fatView.setText("0");
                    fiberView.setText("0");
                }
                // Totals are this entry's value plus the host's daily figure: a calorie view of 78
                // with dailyCalorie 1200 shows 1278. The calorie view goes through
                // CalorieUtils.readInt, and the other five go through Integer.parseInt.
                int calorieValue = CalorieUtils.readInt(calorieView);
                totalCalorieView.setText(String.valueOf(calorieValue + ((com.evneno.challenge.IncreaseActivity) host).dailyCalorie));

                // Integer.parseInt can read each view because it holds either a whole number
                // formatted above or the fallback "0".
                totalSugarView.setText(String.valueOf(Integer.parseInt(sugarView.getText().toString()) + ((com.evneno.challenge.IncreaseActivity) host).dailySugar));

                // Each view feeds the total of its own nutrient. Change a view, its total and its
                // stored field together.
                totalProteinView.setText(String.valueOf(Integer.parseInt(proteinView.getText().toString()) + ((com.evneno.challenge.IncreaseActivity) host).dailyProtein));

                totalCarbohydratesView.setText(String.valueOf(Integer.parseInt(carbohydratesView.getText().toString()) + ((com.evneno.challenge.IncreaseActivity) host).dailyCarbohydrates));

                totalFiberView.setText(String.valueOf(Integer.parseInt(fiberView.getText().toString()) + ((com.evneno.challenge.IncreaseActivity) host).dailyFiber));

                totalFatView.setText(String.valueOf(Integer.parseInt(fatView.getText().toString()) + ((com.evneno.challenge.IncreaseActivity) host).dailyFat));
                break;
            }
            // Same flow against a DailyEntryClickListener. Factors, daily totals, the toast
            // context and the dataLoaded flag all come from its adapter.
            default: {
                try {
                    if (Float.parseFloat(amountInput.getText().toString()) <= 5000) {
                        calorieView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(amountInput.getText().toString()) * ((DailyEntryClickListener) host).adapter.calorieFactor));
                        sugarView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(amountInput.getText().toString()) * ((DailyEntryClickListener) host).adapter.sugarPerGram));
                        // Fat is written before fiber here, the reverse of option 0. Each line
                        // only touches its own view, so the order has no effect.
                        fatView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(amountInput.getText().toString()) * ((DailyEntryClickListener) host).adapter.fatPerGram));
                        fiberView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(amountInput.getText().toString()) * ((DailyEntryClickListener) host).adapter.fiberPerGram));
                        proteinView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(amountInput.getText().toString()) * ((DailyEntryClickListener) host).adapter.proteinPerGram));
                        carbohydratesView.setText(String.format(Locale.US, "%.00f", Float.parseFloat(amountInput.getText().toString()) * ((DailyEntryClickListener) host).adapter.carbsPerGram));
                    } else {
                        // As in option 0, this setText re-enters the watcher with the capped
                        // amount.
                        amountInput.setText("5000");
                        if (((DailyEntryClickListener) host).adapter.dataLoaded) {
                            Toast.makeText(((DailyEntryClickListener) host).adapter.context, "واحد نمیتواند از 5 هزار بیشتر باشد", Toast.LENGTH_SHORT).show();
                            ((DailyEntryClickListener) host).adapter.dataLoaded = false;
                        }
                    }
                } catch (Exception ignored) {
                    // Any parse failure zeroes the six views, as in option 0.
                    calorieView.setText("0");
                    sugarView.setText("0");
                    proteinView.setText("0");
                    carbohydratesView.setText("0");
                    fatView.setText("0");
                    fiberView.setText("0");
                }
                int calorieValue = CalorieUtils.readInt(calorieView);
                // Same pairing as option 0: each view feeds the total of its own nutrient.
                totalCalorieView.setText(String.valueOf(calorieValue + ((DailyEntryClickListener) host).adapter.calorieTotal));

                totalSugarView.setText(String.valueOf(Integer.parseInt(sugarView.getText().toString()) + ((DailyEntryClickListener) host).adapter.sugarTotal));

                totalProteinView.setText(String.valueOf(Integer.parseInt(proteinView.getText().toString()) + ((DailyEntryClickListener) host).adapter.proteinTotal));

                totalCarbohydratesView.setText(String.valueOf(Integer.parseInt(carbohydratesView.getText().toString()) + ((DailyEntryClickListener) host).adapter.carbsTotal));

                totalFiberView.setText(String.valueOf(Integer.parseInt(fiberView.getText().toString()) + ((DailyEntryClickListener) host).adapter.fiberTotal));

                totalFatView.setText(String.valueOf(Integer.parseInt(fatView.getText().toString()) + ((DailyEntryClickListener) host).adapter.fatTotal));
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
