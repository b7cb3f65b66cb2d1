/*
 * Drives ChartActivity under Robolectric on a fixed 360x640 dp screen. Day figures come from the
 * "info" preferences and finished challenges from the Room history database. Each test ticks
 * checkboxes and fills ranges on the binding, presses the show button, and reads the plotted y
 * values back through ys(). The cases are daily series over a day range, the weight mode fed from
 * history, and sharing the drawn chart as a PNG through a content URI.
 */
package com.evneno.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.room.Room;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.support.HistoryRecord;
import chartdata.ChartEntry;
import chartdata.LineSeries;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ChartTest {
    private final SharedPreferences info =
            RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE);

    /**
     * Flattens a series into its y values, casting each entry to ChartEntry, so a whole line
     * compares with one list.
     */
    private static List<Float> ys(LineSeries series) {
        List<Float> ys = new ArrayList<>();
        for (Object entry : series.entries) ys.add(((ChartEntry) entry).y);
        return ys;
    }

    @Test
    public void showDrawsALinePerTickedSeries() {
        // Day 3 with calories for days 1 to 3 but water only for day 2, so day 3's water has no
        // stored value.
        info.edit().putInt("Day", 3).putInt("dailyCalorie1", 1000).putInt("dailyCalorie2", 1500)
                .putInt("dailyCalorie3", 2000).putString("water2", "4.5").apply();
        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class).setup().get();
        activity.binding.energyCheckBox.setChecked(true);
        activity.binding.waterCheckBox.setChecked(true);
        activity.binding.fromInput.setText("2");
        activity.binding.toInput.setText("3");
        activity.binding.showChartButton.performClick();

        List<LineSeries> series = activity.binding.lineChart.getData().dataSets;
        assertEquals(2, series.size());
        assertEquals(List.of(1500f, 2000f), ys(series.get(0)));
        assertEquals("کالری", series.get(0).label);
        assertEquals(ContextCompat.getColor(activity, R.color.calorie), (int) series.get(0).colors.get(0));
        // Water "4.5" on day 2 plots as 4, and day 3 with no water key plots as 0.
        assertEquals(List.of(4f, 0f), ys(series.get(1)));
        // x is the day number, so the range starting at 2 gives a first x of 2, not 0.
        assertEquals(2f, ((ChartEntry) series.get(0).entries.get(0)).x, 0);

        // Ticking "all" disables the range inputs, and the next press plots every day from 1 to
        // Day.
        activity.binding.allCheckBox.setChecked(true);
        assertFalse(activity.binding.fromInput.isEnabled());
        activity.binding.showChartButton.performClick();
        assertEquals(List.of(1000f, 1500f, 2000f), ys(activity.binding.lineChart.getData().dataSets.get(0)));
    }

    @Test
    public void weightModePlotsTheChallenges() {
        info.edit().putInt("Day", 45).putString("weight", "70").apply();
        HistoryRoomdb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), HistoryRoomdb.class, "HistoryDB")
                .allowMainThreadQueries().build();
        String[][] challenges = {{"80", "76"}, {"76", "72"}};
        for (int i = 0; i < challenges.length; i++) {
            HistoryRecord record = new HistoryRecord();
            record.historyId = i + 1;
            record.begin = challenges[i][0];
            record.end = challenges[i][1];
            db.historyDao().insert(record);
        }
        // The builder's handle is closed before the screen opens the same named database.
        db.close();
        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class).setup().get();
        activity.binding.energyCheckBox.setChecked(true);
        activity.binding.weightCheckBox.setChecked(true);
        // Turning weight on unticks energy, disables sugar and makes the count show the number of
        // challenges instead of days.
        assertFalse(activity.binding.energyCheckBox.isChecked());
        assertFalse(activity.binding.sugarCheckBox.isEnabled());
        assertEquals("2", activity.binding.countView.getText().toString());
        activity.binding.showChartButton.performClick();
        List<LineSeries> series = activity.binding.lineChart.getData().dataSets;
        assertEquals(1, series.size());
        // Each challenge adds its begin and end weight in order, and the current weight closes the
        // line: 80, 76, 76, 72, then 70.
        assertEquals(List.of(80f, 76f, 76f, 72f, 70f), ys(series.get(0)));

        activity.binding.weightCheckBox.setChecked(false);
        assertTrue(activity.binding.sugarCheckBox.isEnabled());
        assertEquals("45", activity.binding.countView.getText().toString());
    }

    @Test
    public void shareSendsTheChartAsAPicture() {
        info.edit().putInt("Day", 2).putInt("dailyCalorie1", 900).apply();
        // The screen is also made visible, because sharing draws the chart into a picture file.
        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class).setup().visible().get();
        activity.binding.energyCheckBox.setChecked(true);
        activity.binding.allCheckBox.setChecked(true);
        activity.binding.showChartButton.performClick();
        activity.binding.shareButton.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture goes out through the app's file provider as images/chart.png, and the cache
        // file it points to must not be empty.
        assertEquals("content://com.evneno.challenge.fileprovider/images/chart.png", picture.toString());
        assertTrue(new File(activity.getCacheDir(), "images/chart.png").length() > 0);
    }
}
