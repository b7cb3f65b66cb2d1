/*
 * Holds view references from activity_chart in final fields, so code can reach them without
 * repeated lookups. The constructor is its only logic: it stores each of its nineteen arguments as
 * given, with no null check or view lookup of its own.
 */
package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.LineChart;

/**
 * The views of activity_chart that ChartActivity and its listeners use, found by ChartActivity.
 */
public final class ActivityChartBinding {
    /**
     * The layout's root view, as passed in; nothing here checks that it contains the other views.
     */
    public final RelativeLayout rootLayout;
    public final Button showChartButton;
    public final Button shareButton;
    /**
     * The ten check boxes are separate fields of one type, so the constructor takes ten CheckBox
     * arguments in a row, and a swapped pair would still compile.
     */
    public final CheckBox allCheckBox;
    public final CheckBox energyCheckBox;
    public final CheckBox carbohydrateCheckBox;
    public final CheckBox fatCheckBox;
    public final CheckBox fiberCheckBox;
    public final CheckBox proteinCheckBox;
    public final CheckBox sportEnergyCheckBox;
    public final CheckBox sugarCheckBox;
    public final CheckBox waterCheckBox;
    public final CheckBox weightCheckBox;
    /**
     * fromInput and toInput are both EditText, so their order in the constructor call matters just
     * as much.
     */
    public final EditText fromInput;
    public final EditText toInput;
    public final LineChart lineChart;
    public final TextView countView;
    public final TextView summaryLabel;
    public final Toolbar toolbar;

    /**
     * Each argument is assigned once and never replaced, so a binding keeps the same views for its
     * whole life.
     */
    public ActivityChartBinding(RelativeLayout rootLayout, Button showChartButton, Button shareButton,
            CheckBox allCheckBox, CheckBox energyCheckBox, CheckBox carbohydrateCheckBox, CheckBox fatCheckBox,
            CheckBox fiberCheckBox, CheckBox proteinCheckBox, CheckBox sportEnergyCheckBox, CheckBox sugarCheckBox,
            CheckBox waterCheckBox, CheckBox weightCheckBox, EditText fromInput, EditText toInput, LineChart lineChart,
            TextView countView, TextView summaryLabel, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.showChartButton = showChartButton;
        this.shareButton = shareButton;
        this.allCheckBox = allCheckBox;
        this.energyCheckBox = energyCheckBox;
        this.carbohydrateCheckBox = carbohydrateCheckBox;
        this.fatCheckBox = fatCheckBox;
        this.fiberCheckBox = fiberCheckBox;
        this.proteinCheckBox = proteinCheckBox;
        this.sportEnergyCheckBox = sportEnergyCheckBox;
        this.sugarCheckBox = sugarCheckBox;
        this.waterCheckBox = waterCheckBox;
        this.weightCheckBox = weightCheckBox;
        this.fromInput = fromInput;
        this.toInput = toInput;
        this.lineChart = lineChart;
        this.countView = countView;
        this.summaryLabel = summaryLabel;
        this.toolbar = toolbar;
    }
}
