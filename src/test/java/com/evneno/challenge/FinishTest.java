/*
 * Covers the end of a challenge: the day-40 prompt on MainActivity that asks for the new weight,
 * the report FinishActivity writes from the stored days, and the reset that files the challenge in
 * history and clears the rest. profile() seeds the "info" preferences all three read. finish()
 * starts FinishActivity with the new weight as the newWeight extra.
 */
package com.evneno.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.room.Room;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.support.HistoryRecord;

@RunWith(RobolectricTestRunner.class)
public class FinishTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences info = app.getSharedPreferences("info", Context.MODE_PRIVATE);

    // a man of 80 kg and 175 cm who chose to lose weight, on the 40th day of his first challenge
    private void profile() {
        info.edit().putBoolean("firstlaunch", false).putString("weight", "80").putString("height", "175")
                .putInt("targetCalorie", 2000).putInt("fat", 1).putInt("Day", 40).putInt("DayTemp", 40).apply();
    }

    /**
     * The screen is built from an explicit intent because the new weight reaches it only as an
     * extra.
     */
    private FinishActivity finish(String newWeight) {
        Intent intent = new Intent(app, FinishActivity.class).putExtra("newWeight", newWeight);
        return Robolectric.buildActivity(FinishActivity.class, intent).setup().get();
    }

    @Test
    public void dayFortyAsksForTheNewWeight() {
        profile();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With DayTemp at 40, the day button opens the finish dialog.
        main.findViewById(R.id.button_main_dayincrease).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing done before any weight is picked is refused with a toast and starts nothing.
        dialog.findViewById(R.id.button_dialogfinish_done).performClick();
        assertEquals("وزن را انتخاب کنید", ShadowToast.getTextOfLatestToast());
        Pick.pick(dialog.getWindow().getDecorView(), R.id.spinner_dialogfinish_weight, "72");
        dialog.findViewById(R.id.button_dialogfinish_done).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("72", next.getStringExtra("newWeight"));
        // DayTemp stays 40, so asking for the weight does not move the day.
        assertEquals(40, info.getInt("DayTemp", 0));
    }

    @Test
    public void theReportCountsTheDaysAboveTheTarget() {
        profile();
        // Days 1 to 5 each eat 2600 against a 2000 target. Day 2 burns 700 in sport, leaving 1900,
        // so four days count as over.
        for (int day = 1; day <= 5; day++) info.edit().putInt("dailyCalorie" + day, 2600).apply();
        info.edit().putInt("dailySportCalorie2", 700).apply();
        String report = ((TextView) finish("72").findViewById(R.id.textview_finish_description)).getText().toString();
        // For 175 cm the range is 18.5 and 25 times 1.75 squared: 56.66 and 76.56, shown as 56.7
        // and 76.6. 80 down to 72 is 8 kg lost.
        assertTrue(report, report.contains("56.7 و 76.6"));
        assertTrue(report, report.contains("8 کیلو گرم کم شده"));
        assertTrue(report, report.contains("وزنت مناسب هست"));
        // day 2 burnt its extra calories away
        assertTrue(report, report.contains("4 روز بیشتر از کالری تعیین شده"));
    }

    @Test
    public void aNewChallengeKeepsTheHistoryAndResetsTheRest() {
        profile();
        app.getSharedPreferences("sharedTemp", Context.MODE_PRIVATE).edit().putBoolean("oneTimeCalculate", true).apply();
        MyRoomdb day = Room.databaseBuilder(app, MyRoomdb.class, "RoomDB7").allowMainThreadQueries().build();
        // Room opens its database lazily, so this query makes the RoomDB7 file exist before the
        // reset. The test can then see it removed.
        day.getFoodDao().getAll();
        day.close();
        FinishActivity activity = finish("72");
        activity.findViewById(R.id.button_finish_reset).performClick();
        // Confirming the reset dialog files the challenge and clears the day data.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_reset_done).performClick();

        HistoryRoomdb db = Room.databaseBuilder(app, HistoryRoomdb.class, "HistoryDB").allowMainThreadQueries().build();
        ArrayList<HistoryRecord> history = db.historyDao().loadHistory();
        assertEquals(1, history.size());
        assertEquals("80", history.get(0).begin);
        assertEquals("72", history.get(0).end);
        // change is begin minus end, 80 - 72 = 8, stored as text, and medal stays false for this
        // loss.
        assertEquals("8", history.get(0).change);
        assertFalse(history.get(0).medal);
        assertFalse(app.getDatabasePath("RoomDB7").exists());
        // Day keeps counting, 40 to 41, while DayTemp restarts at 1. firstlaunch and weight are
        // reset so the profile is asked for again.
        assertEquals(41, info.getInt("Day", 0));
        assertEquals(1, info.getInt("DayTemp", 0));
        assertTrue(info.getBoolean("firstlaunch", false));
        assertEquals("false", info.getString("weight", null));
        assertFalse(app.getSharedPreferences("sharedTemp", Context.MODE_PRIVATE).contains("oneTimeCalculate"));
        assertTrue(activity.isFinishing());
    }
}
