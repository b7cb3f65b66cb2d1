/*
 * Shows per-day values such as calories, water and weight as an animated line chart that can be
 * zoomed and dragged, with one colored series for each chosen value type. onCreate must run first.
 * It binds every required view, reads the day count from the "info" preferences and opens the
 * HistoryDB Room database. It also attaches ChartClickListener and ChartCheckedListener, giving
 * each the activity so they can reach its public fields. buildChart turns parallel lists of value
 * arrays and type ids into LineSeries, collects them in a LineSeriesData, sets up axes and
 * gestures, and starts the entry animation.
 */
package com.evneno.challenge;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.LineChart;

import app.support.ChartCheckedListener;
import app.support.ChartClickListener;
import app.support.WholeNumberFormatter;

import androidx.appcompat.app.AppCompatActivity;

import chartanim.EaseCurve;
import chartanim.Easings;
import chartanim.PhaseAnimator;

import chartcomponents.ChartDescription;
import chartcomponents.HorizontalAxis;
import chartcomponents.VerticalAxis;

import chartdata.ChartEntry;
import chartdata.LineSeries;
import chartdata.LineSeriesData;
import chartdata.SeriesData;

import chartformat.AreaFillFormatter;

import databinding.ActivityChartBinding;

import java.util.ArrayList;
import java.util.HashMap;

import chartutil.ChartUtils;
import chartutil.FillFormatter;

import androidx.room.RoomDatabase;

import androidx.room.Room;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

public class ChartActivity extends AppCompatActivity {

    public SharedPreferences preferences;
    /**
     * Built in onCreate with main-thread queries allowed, so DAO calls made from UI callbacks do
     * not trip Room's main-thread check.
     */
    public HistoryRoomdb database;
    public ActivityChartBinding binding;
    public ArrayList<Integer> entries;
    /**
     * Added to each value's index to give its x position in buildChart, so the first value of
     * every series sits at x = xOffset rather than at zero.
     */
    public int xOffset;
    /**
     * Day count read from the preferences key "Day" in onCreate, 1 when the key is absent, and
     * shown as text in countView.
     */
    public int day;
    public int counter;
    public static final int INITIAL_VALUE = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        
        // Inflated with no parent, so the root gets no layout params from a container; the root
        // must be a RelativeLayout for the cast when the binding is built.
        View rootView = getLayoutInflater().inflate(R.layout.activity_chart, null, false);
        // i is set to each id just before its lookup, so when any lookup returns null the nested
        // ifs fall through to the throw with i still naming the missing view.
        int i = R.id.button_chart_showChart;
		Button showChartButton = (Button) ViewBindings.findChildViewById(rootView, i);
		if (showChartButton != null) {
			i = R.id.button_share_chart;
			Button btnShare = (Button) ViewBindings.findChildViewById(rootView, i);
			if (btnShare != null) {
				i = R.id.checkbox_chart_alldays;
				CheckBox allDaysCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, i);
				if (allDaysCheckBox != null) {
					i = R.id.checkbox_chart_calories;
					CheckBox chkCalories = (CheckBox) ViewBindings.findChildViewById(rootView, i);
					if (chkCalories != null) {
						i = R.id.checkbox_chart_carbs;
						CheckBox chkCarbs = (CheckBox) ViewBindings.findChildViewById(rootView, i);
						if (chkCarbs != null) {
							i = R.id.checkbox_chart_fat;
							CheckBox chkFat = (CheckBox) ViewBindings.findChildViewById(rootView, i);
							if (chkFat != null) {
								i = R.id.checkbox_chart_fiber;
								CheckBox chkFiber = (CheckBox) ViewBindings.findChildViewById(rootView, i);
								if (chkFiber != null) {
									i = R.id.checkbox_chart_protein;
									CheckBox chkProtein = (CheckBox) ViewBindings.findChildViewById(rootView, i);
									if (chkProtein != null) {
										i = R.id.checkbox_chart_sport;
										CheckBox chkSport = (CheckBox) ViewBindings.findChildViewById(rootView, i);
										if (chkSport != null) {
											i = R.id.checkbox_chart_sugar;
											CheckBox chkSugar = (CheckBox) ViewBindings.findChildViewById(rootView, i);
											if (chkSugar != null) {
												i = R.id.checkbox_chart_water;
												CheckBox chkWater = (CheckBox) ViewBindings.findChildViewById(rootView, i);
												if (chkWater != null) {
													i = R.id.checkbox_chart_weight;
													CheckBox chkWeight = (CheckBox) ViewBindings.findChildViewById(rootView, i);
													if (chkWeight != null) {
														i = R.id.editText_chart_fromday;
														EditText etFromDay = (EditText) ViewBindings.findChildViewById(rootView, i);
														if (etFromDay != null) {
															i = R.id.editText_chart_today;
															EditText etToday = (EditText) ViewBindings.findChildViewById(rootView, i);
															if (etToday != null) {
																i = R.id.gridlayout_chart_checkBox;
																GridLayout checkBoxContainer = (GridLayout) ViewBindings.findChildViewById(rootView, i);
																if (checkBoxContainer != null) {
																	i = R.id.lineChart_chart;
																	LineChart chart = (LineChart) ViewBindings.findChildViewById(rootView, i);
																	if (chart != null) {
																		i = R.id.textView_chart_totalNumber;
																		TextView txtTotalNumber = (TextView) ViewBindings.findChildViewById(rootView, i);
																		if (txtTotalNumber != null) {
																			i = R.id.textView_chart_totaldays;
																			TextView tvTotalDays = (TextView) ViewBindings.findChildViewById(rootView, i);
																			if (tvTotalDays != null) {
																				i = R.id.toolbar_chart_header;
																				Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
																				if (toolbar != null) {
																					// Reached only when all eighteen views were found;
																					// the binding keeps them under its own field names,
																					// which the rest of the class uses.
																					binding = new ActivityChartBinding((RelativeLayout) rootView, showChartButton, btnShare,
																							allDaysCheckBox, chkCalories, chkCarbs, chkFat, chkFiber,
																							chkProtein, chkSport, chkSugar, chkWater,
																							chkWeight, etFromDay, etToday, chart,
																							txtTotalNumber, tvTotalDays, toolbar);
																					super.onCreate(savedInstanceState);
																					setContentView(binding.rootLayout);
																					
																					// Private preferences file "info"; opening the
																					// database here as well means one is created on
																					// every onCreate.
																					preferences = getSharedPreferences("info", MODE_PRIVATE);
																					day = preferences.getInt("Day", 1);
																					RoomDatabase.Builder<HistoryRoomdb> databaseBuilder = Room.databaseBuilder(this, HistoryRoomdb.class, "HistoryDB");
																					databaseBuilder.allowMainThreadQueries();
																					database = databaseBuilder.build();
																					setSupportActionBar(binding.toolbar);
																					// The navigation icon and both buttons share
																					// ChartClickListener with the integers 0, 1 and 2,
																					// and the two check boxes share ChartCheckedListener
																					// with 0 and 1; each gets this activity as its first
																					// argument.
																					binding.toolbar.setNavigationOnClickListener(new ChartClickListener(this,0));

																					// Persian prompt asking the user to pick a chart
																					// from the menu below; it shows until buildChart
																					// hands the chart data.
																					binding.lineChart.setNoDataText("از منو پایین هر نمودار که نیاز داری انتخاب کن");
																					binding.countView.setText(String.valueOf(day));

																					binding.showChartButton.setOnClickListener(new ChartClickListener(this,1));
																					binding.shareButton.setOnClickListener(new ChartClickListener(this,2));
																					binding.allCheckBox.setOnCheckedChangeListener(new ChartCheckedListener(this,0));
																					binding.weightCheckBox.setOnCheckedChangeListener(new ChartCheckedListener(this,1));
																					// Leaves before the throw, which is reached only
																					// when some required view is absent from the layout.
																					return;
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Turns the failed id into its full resource name for the message; for example, a layout
		// without checkbox_chart_fat yields a message naming that id.
		String missingId = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Passing true disables the series check boxes and the day range inputs.
    public final void setControlsEnabled(boolean enabled) {
        // Every control gets the negation of the argument; the weight box, the buttons and the
        // toolbar are not touched and keep their state.
        binding.energyCheckBox.setEnabled(!enabled);
        binding.sportEnergyCheckBox.setEnabled(!enabled);
        binding.sugarCheckBox.setEnabled(!enabled);
        binding.proteinCheckBox.setEnabled(!enabled);
        binding.fatCheckBox.setEnabled(!enabled);
        binding.carbohydrateCheckBox.setEnabled(!enabled);
        binding.fiberCheckBox.setEnabled(!enabled);
        binding.waterCheckBox.setEnabled(!enabled);
        binding.allCheckBox.setEnabled(!enabled);
        binding.fromInput.setEnabled(!enabled);
        binding.toInput.setEnabled(!enabled);
    }

    /**
     * indexData holds int[] value arrays and dataName holds Integer type ids at matching
     * positions; dataName must be at least as long as indexData, and other element types fail the
     * casts with ClassCastException. Each call rebuilds every series from these arguments alone.
     */
    public final void buildChart(ArrayList indexData, ArrayList dataName) {
        ArrayList dataSets = new ArrayList<>();
        // Type ids 1 to 9 map to their resource colors; the map is rebuilt on every call.
        HashMap colorMap = new HashMap<>();
        colorMap.put(1, ContextCompat.getColor(getApplicationContext(), R.color.calorie));
        colorMap.put(2, ContextCompat.getColor(getApplicationContext(), R.color.sport));
        colorMap.put(3, ContextCompat.getColor(getApplicationContext(), R.color.sugar));
        colorMap.put(4, ContextCompat.getColor(getApplicationContext(), R.color.protein));
        colorMap.put(5, ContextCompat.getColor(getApplicationContext(), R.color.fat));
        colorMap.put(6, ContextCompat.getColor(getApplicationContext(), R.color.carbs));
        colorMap.put(7, ContextCompat.getColor(getApplicationContext(), R.color.fiber));
        colorMap.put(8, ContextCompat.getColor(getApplicationContext(), R.color.water));
        colorMap.put(9, ContextCompat.getColor(getApplicationContext(), R.color.weight));

        for (int i = 0; i < indexData.size(); i++) {
            int[] singleSeries = (int[]) indexData.get(i);
            // The id at the same position decides the color and label of this array's series.
            int seriesId = (int) dataName.get(i);
            ArrayList entries = new ArrayList<>();

            for (int j = 0; j < singleSeries.length; j++) {
                // Example: with xOffset 3 and values {120, 80}, the entries are (3, 120) and (4,
                // 80), one step per array slot.
                float xValue = (float) (xOffset + j);
                float yValue = (float) singleSeries[j];
                ChartEntry chartEntry = new ChartEntry();
                chartEntry.data = null;
                chartEntry.y = yValue;
                chartEntry.x = xValue;
                entries.add(chartEntry);
            }

            int resolvedColor;
            // Ids outside 1 to 9 fall back to black.
            if (colorMap.containsKey(seriesId)) {
				resolvedColor = (int) colorMap.get(seriesId);
			} else {
				resolvedColor = ContextCompat.getColor(getApplicationContext(), R.color.black);
			}

            String title;
            // Labels are the Persian names of the same nine types in the same order as the color
            // map; any other id gets a single space as its label.
            switch (seriesId) {
                case 1:
                    title = "کالری";
                    break;
                case 2:
                    title = "فعالیت";
                    break;
                case 3:
                    title = "قند";
                    break;
                case 4:
                    title = "پروتئین";
                    break;
                case 5:
                    title = "چربی";
                    break;
                case 6:
                    title = "کربوهیدرات";
                    break;
                case 7:
                    title = "فیبر";
                    break;
                case 8:
                    title = "آب";
                    break;
                case 9:
                    title = "وزن";
                    break;
                default:
                    title = " ";
                    break;
            }

            // default state of a new series
            LineSeries dataSet = new LineSeries();
            // Several fields set in this block are overwritten further down: colors, line width,
            // circle radius, value text size, fill and mode. For each field only the last
            // assignment takes effect.
            dataSet.colors = null;
            dataSet.valueColors = null;
            dataSet.label = "DataSet";
            dataSet.axisDependency = 1;
            dataSet.highlightEnabled = true;
            dataSet.form = 3;
            dataSet.formSize = Float.NaN;
            dataSet.formLineWidth = Float.NaN;
            dataSet.drawValues = true;
            dataSet.drawIcons = true;
            dataSet.offset = new FillFormatter(0);
            dataSet.valueTextSize = 17.0F;
            dataSet.visible = true;
            dataSet.colors = new ArrayList<>();
            dataSet.valueColors = new ArrayList<>();
            dataSet.colors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
            dataSet.valueColors.add(Integer.valueOf(Color.BLACK));
            dataSet.label = title;
            // The bounds start inverted so that the first entry sets both min and max. An empty
            // series keeps them inverted.
            dataSet.yMax = -Float.MAX_VALUE;
            dataSet.yMin = Float.MAX_VALUE;
            dataSet.xMax = -Float.MAX_VALUE;
            dataSet.xMin = Float.MAX_VALUE;
            dataSet.entries = entries;
            if (!entries.isEmpty()) {
                dataSet.yMax = -Float.MAX_VALUE;
                dataSet.yMin = Float.MAX_VALUE;
                dataSet.xMax = -Float.MAX_VALUE;
                dataSet.xMin = Float.MAX_VALUE;
                // x range is tracked here, the y range by the series itself
                for (ChartEntry chartEntry : (ArrayList<ChartEntry>) entries) {
                    if (chartEntry == null) {
                        continue;
                    }
                    float currentMinX = dataSet.xMin;
                    float entryX = chartEntry.x;
                    if (entryX < currentMinX) {
                        dataSet.xMin = entryX;
                    }
                    if (entryX > dataSet.xMax) {
                        dataSet.xMax = entryX;
                    }
                    dataSet.calcMinMaxY(chartEntry);
                }
            }
            dataSet.highlightColor = Color.rgb(255, 187, 115);
            dataSet.drawVerticalHighlight = true;
            dataSet.drawHorizontalHighlight = true;
            dataSet.highlightLineWidth = 0.5F;
            dataSet.highlightLineWidth = ChartUtils.dp(0.5F);
            dataSet.fillColor = Color.rgb(140, 234, 255);
            dataSet.fillAlpha = 85;
            dataSet.lineWidth = 2.5F;
            dataSet.drawFilled = false;
            dataSet.mode = 1;
            dataSet.circleColors = null;
            dataSet.circleHoleColor = Color.WHITE;
            dataSet.circleRadius = 8.0F;
            dataSet.circleHoleRadius = 4.0F;
            dataSet.cubicIntensity = 0.2F;
            dataSet.fillFormatter = new AreaFillFormatter(0);
            dataSet.drawCircles = true;
            dataSet.drawCircleHole = true;
            (dataSet.circleColors = new ArrayList<>()).clear();
            dataSet.circleColors.add(Integer.valueOf(Color.rgb(140, 234, 255)));

            // color the series by its type
            if (dataSet.colors == null) {
                dataSet.colors = new ArrayList<>();
            }
            // Clearing before adding leaves exactly one color, so the whole line and its value
            // labels use the type color; for example, id 8 draws everything in R.color.water.
            dataSet.colors.clear();
            dataSet.colors.add(Integer.valueOf(resolvedColor));
            dataSet.valueColors.clear();
            dataSet.valueColors.add(Integer.valueOf(resolvedColor));
            // These replace the 2.5, 8 and 17 set above with values passed through ChartUtils.dp.
            dataSet.lineWidth = ChartUtils.dp(2.0F);
            dataSet.circleRadius = ChartUtils.dp(3.0F);
            dataSet.valueTextSize = ChartUtils.dp(9.0F);
            if (dataSet.circleColors == null) {
                dataSet.circleColors = new ArrayList<>();
            }
            dataSet.circleColors.clear();
            dataSet.circleColors.add(Integer.valueOf(resolvedColor));
            dataSet.drawCircleHole = false;
            // The area under the line is filled in the type color, using the fillAlpha of 85 set
            // in the block above.
            dataSet.drawFilled = true;
            dataSet.fillColor = resolvedColor;
            dataSet.mode = 3;

            dataSet.valueFormatter = new WholeNumberFormatter();

            dataSets.add(dataSet);
        }
        // The totals start inverted, like each series' bounds, so calcMinMax folding in the first
        // series sets them and each later series can only widen them.
        SeriesData lineData = new LineSeriesData();
        lineData.yMax = -Float.MAX_VALUE;
        lineData.yMin = Float.MAX_VALUE;
        lineData.xMax = -Float.MAX_VALUE;
        lineData.xMin = Float.MAX_VALUE;
        lineData.leftAxisMax = -Float.MAX_VALUE;
        lineData.leftAxisMin = Float.MAX_VALUE;
        lineData.rightAxisMax = -Float.MAX_VALUE;
        lineData.rightAxisMin = Float.MAX_VALUE;
        lineData.dataSets = new ArrayList<>();
        for (LineSeries dataSet : (ArrayList<LineSeries>) dataSets) {
            // Null sets are neither measured nor added, so they cannot affect the axis ranges.
            if (dataSet == null) {
                continue;
            }
            lineData.calcMinMax(dataSet);
            lineData.dataSets.add(dataSet);
        }
        // The chart receives a new LineSeriesData built only from this call's series. An empty
        // indexData gives it a data object with no sets.
        binding.lineChart.setData(lineData);

        // Persian note telling the user the chart can be zoomed and moved; its size is then set on
        // the same description object.
        binding.lineChart.getDescription().text = "نمودار قابلیت زوم و جابجایی دارد";
        ChartDescription description = binding.lineChart.getDescription();
        description.textSize = ChartUtils.dp(12.0F);

        // Dragging, scaling and pinch zoom back up the zoom and move note in the description.
        binding.lineChart.setDragEnabled(true);
        binding.lineChart.setScaleEnabled(true);
        binding.lineChart.setPinchZoom(true);

        HorizontalAxis xAxis = binding.lineChart.getXAxis();
        xAxis.position = 2;
        // Granularity 1 keeps label steps at one unit or more, so the whole-number x positions are
        // not labelled with fractions when zoomed in.
        xAxis.granularity = 1.0F;
        xAxis.granularityEnabled = true;
        xAxis.drawGridLines = false;

        VerticalAxis axisLeft = binding.lineChart.getAxisLeft();
        // Same one-unit step on the left axis, matching the whole-number values the series hold.
        axisLeft.granularity = 1.0F;
        axisLeft.granularityEnabled = true;
        axisLeft.drawGridLines = false;

        // Only the left axis is drawn.
        binding.lineChart.getAxisRight().enabled = false;

        // animate both phases over 500 ms; the y animator redraws the chart
        PhaseAnimator animator = binding.lineChart.B;
        EaseCurve easing = Easings.defaultCurve;
        // Both animators run from 0 to 1 with the same curve and the same 500 ms duration, so they
        // finish together. That is why the y animator's redraws also show the x progress.
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(animator, "phaseX", new float[]{0.0F, 1.0F});
        xAnimator.setInterpolator(easing);
        long duration = 500;
        xAnimator.setDuration(duration);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(animator, "phaseY", new float[]{0.0F, 1.0F});
        yAnimator.setInterpolator(easing);
        yAnimator.setDuration(duration);
        yAnimator.addUpdateListener(animator.updateListener);
        xAnimator.start();
        yAnimator.start();
        // Requests a draw at once rather than waiting for the first animation frame.
        binding.lineChart.invalidate();
    }
}
