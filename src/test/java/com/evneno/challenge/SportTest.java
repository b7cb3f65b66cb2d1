/*
 * Robolectric tests of SportActivity. Before each test starts the activity, it seeds the info
 * preferences with Day 3. It then drives the sport dialog by tapping a row of the expandable list,
 * typing minutes and pressing its buttons. Afterwards it checks the stored SportRecord rows, the
 * daily totals in info under keys ending in 3, the toasts and the lists. FoodTest supplies the
 * helpers for tapping, reading text and touch handling. The favourites test turns premium on in
 * dbServer before it starts.
 */
package com.evneno.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.support.Entry;
import app.support.SportRecord;

@RunWith(RobolectricTestRunner.class)
public class SportTest {
    /**
     * Used both to seed the day before start and to read the daily totals back.
     */
    private final SharedPreferences info =
            RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE);

    private SportActivity start() {
        // Day 3 is the day whose keys the tests read back (dailySportCalorie3,
        // dailySportProtein3); DayTemp is set to 2 alongside it.
        info.edit().putInt("Day", 3).putInt("DayTemp", 2).apply();
        return Robolectric.buildActivity(SportActivity.class).setup().get();
    }

    private static Dialog open(SportActivity activity, String sport) {
        return FoodTest.tap(activity.expandableList, sport);
    }

    /**
     * Opens the sport's dialog, types the minutes and presses done, with whatever intensity the
     * dialog starts on.
     */
    private static void add(SportActivity activity, String sport, String minutes) {
        Dialog dialog = open(activity, sport);
        ((EditText) dialog.findViewById(R.id.edittext_dialogsport_minute)).setText(minutes);
        dialog.findViewById(R.id.button_dialogsport_done).performClick();
    }

    /**
     * Measures the list and lays it out in a 1000 × 1000 box so that its rows exist as child views
     * for getChildAt. Without a layout pass, a RecyclerView has no children.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void searchFiltersTheSports() {
        SportActivity activity = start();
        assertEquals(3, activity.adapter.getGroupCount());
        assertEquals(0, FoodTest.leftOpen("queryDatabase"));
        // A query cuts the three groups to two, and an empty query brings all three back.
        activity.onQueryTextChange("دو");
        assertEquals(2, activity.adapter.getGroupCount());
        activity.onQueryTextChange("");
        assertEquals(3, activity.adapter.getGroupCount());
    }

    @Test
    public void addingASportStoresItAndAddsToTheDay() {
        SportActivity activity = start();
        Dialog dialog = open(activity, "دویدن");
        ((EditText) dialog.findViewById(R.id.edittext_dialogsport_minute)).setText("30");
        // medium first: 10 kcal and 12 / 60 g protein a minute
        assertEquals("300", FoodTest.text(dialog, R.id.textview_dialogsport_calorie));
        dialog.findViewById(R.id.imagebutton_dialogsport_choose3).performClick();
        // Picking the third intensity recomputes at once: 390 = 30 minutes × 13 kcal, and protein
        // becomes 9 g, which is 0.3 g a minute.
        assertEquals("390", FoodTest.text(dialog, R.id.textview_dialogsport_calorie));
        assertEquals("9", FoodTest.text(dialog, R.id.textview_dialogsport_protein));
        dialog.findViewById(R.id.button_dialogsport_done).performClick();

        // The totals go under day 3's keys, the Day set in start().
        assertEquals(390, info.getInt("dailySportCalorie3", 0));
        assertEquals(9, info.getInt("dailySportProtein3", 0));
        SportRecord row = activity.sportDb.sportDao().findById(1);
        assertEquals("دویدن", row.food);
        assertEquals("Running", row.parentName);
        // model keeps the chosen intensity, 3 for choose3.
        assertEquals(3, row.model);
        assertEquals(1, activity.dailySportsList.getAdapter().getItemCount());
    }

    @Test
    public void zeroAndTheCapsAreRefused() {
        SportActivity activity = start();
        // Zero minutes gives zero calories, so the save is refused with a toast.
        add(activity, "پیاده روی", "0");
        assertEquals("ذخیره نشد،کالری باید از صفر بیشتر باشد", ShadowToast.getTextOfLatestToast());
        Dialog dialog = open(activity, "دویدن");
        ((EditText) dialog.findViewById(R.id.edittext_dialogsport_minute)).setText("9000");
        // A value past 5000 minutes is clamped back to 5000 in the field, with a toast. Pressing
        // done then refuses the save: 5000 minutes of running at 10 kcal a minute is 50000 kcal,
        // over the daily cap. The table therefore stays empty.
        assertEquals("5000", FoodTest.text(dialog, R.id.edittext_dialogsport_minute));
        assertEquals("واحد نمیتواند از 5 هزار بیشتر باشد", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.button_dialogsport_done).performClick();
        assertEquals("ذخیره نشد،سقف کالری روزانه ده هزار میباشد", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.sportDb.sportDao().findAll().isEmpty());
    }

    @Test
    public void holdingMinusRepeatsTheStep() {
        SportActivity activity = start();
        Dialog dialog = open(activity, "شنا");
        ((EditText) dialog.findViewById(R.id.edittext_dialogsport_minute)).setText("3.0");
        View minus = dialog.findViewById(R.id.button_dialogsport_minutedecrease);
        long now = SystemClock.uptimeMillis();
        // Both events carry the same times. The hold comes from idling the looper for 650 ms
        // between ACTION_DOWN and ACTION_UP, and the button's repeats run in that time.
        minus.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper.idleMainLooper(650, TimeUnit.MILLISECONDS);
        minus.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // Idling a further second after ACTION_UP lets any repeat still queued show in the value,
        // so the 1.5 also checks that repeating stopped on release.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1.5", FoodTest.text(dialog, R.id.edittext_dialogsport_minute));
        FoodTest.pressAndCancel(dialog.findViewById(R.id.button_dialogsport_minuteincrease), dialog.findViewById(R.id.edittext_dialogsport_minute));
    }

    @Test
    public void editUpdatesTheEntryAndDeleteRenumbers() {
        SportActivity activity = start();
        add(activity, "پیاده روی", "10");
        add(activity, "فوتبال", "20");
        add(activity, "شنا", "30");
        // Walking 10 min = 40, football 20 min = 180 and swimming 30 min = 240 give rates of 4, 9
        // and 8 kcal a minute at the starting intensity, 460 in all.
        assertEquals(40 + 180 + 240, info.getInt("dailySportCalorie3", 0));
        RecyclerView list = laidOut(activity.dailySportsList);

        // football at low intensity for the same calories, then 35 minutes of it
        list.getChildAt(1).findViewById(R.id.button_rcitem_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The minute field reopens with the saved 20 minutes, written as a decimal.
        assertEquals("20.0", FoodTest.text(dialog, R.id.edittext_dialogsport_minute));
        dialog.findViewById(R.id.imagebutton_dialogsport_choose1).performClick();
        ((EditText) dialog.findViewById(R.id.edittext_dialogsport_minute)).setText("35");
        dialog.findViewById(R.id.button_dialogsport_done).performClick();
        SportRecord edited = activity.sportDb.sportDao().findById(2);
        // 35 minutes at intensity 1 gives 245, which is 7 kcal a minute. The day's total swaps 180
        // for 245, so 460 becomes 525.
        assertEquals(245, edited.calorie);
        assertEquals(1, edited.model);
        assertEquals(40 + 245 + 240, info.getInt("dailySportCalorie3", 0));

        // Trashing the first row, walking, takes its 40 off the total (525 → 485). It also
        // renumbers the rest: football moves from id 2 to 1 and swimming from 3 to 2.
        list.getChildAt(0).findViewById(R.id.button_rcitem_trash).performClick();
        assertEquals(245 + 240, info.getInt("dailySportCalorie3", 0));
        ArrayList<SportRecord> rows = activity.sportDb.sportDao().findAll();
        assertEquals(2, rows.size());
        assertEquals("فوتبال", rows.get(0).food);
        assertEquals(1, rows.get(0).id);
        assertEquals(2, rows.get(1).id);
    }

    @Test
    public void missingSportInfoAndOffer() {
        SportActivity activity = start();
        activity.findViewById(R.id.button_sport_missingsport).performClick();
        // The missing-sport dialog's button starts an intent whose data string is the account's
        // web address.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_missingsport_instagram).performClick();
        assertEquals("https://www.instagram.com/example_account", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.infoButton.performClick();
        // Pressing the info button disables it, and it is enabled again within 350 ms of looper
        // time.
        assertFalse(activity.infoButton.isEnabled());
        ShadowLooper.idleMainLooper(350, TimeUnit.MILLISECONDS);
        assertTrue(activity.infoButton.isEnabled());
        // The offer button only shows a toast here.
        open(activity, "شنا").findViewById(R.id.button_dialogsport_offer).performClick();
        assertEquals("در حال ساخت پرداخت مایکت هستیم", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteSportsWhenPremium() {
        // Premium is set before the activity is built, which is the case this test covers.
        RuntimeEnvironment.getApplication().getSharedPreferences("dbServer", Context.MODE_PRIVATE)
                .edit().putBoolean("premium", true).apply();
        SportActivity activity = start();
        for (String sport : new String[]{"شنا", "والیبال"}) {
            open(activity, sport).findViewById(R.id.imagebutton_dialogsport_favorite).performClick();
        }
        // a second tap on the star takes it off again
        open(activity, "شنا").findViewById(R.id.imagebutton_dialogsport_favorite).performClick();
        // Starring swimming and volleyball, then unstarring swimming, leaves only volleyball, and
        // it has id 1 even though it was starred second.
        ArrayList<Entry> favorites = activity.favoriteDb.favoriteDao().getAllFavorites();
        assertEquals(1, favorites.size());
        assertEquals("والیبال", favorites.get(0).name);
        assertEquals(1, favorites.get(0).id);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.favoriteButton.performClick();
        RecyclerView list = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_favorite));
        // Tapping the first favourite card opens the sport dialog for that sport.
        list.getChildAt(0).findViewById(R.id.cardview_rcfavorite).performClick();
        assertEquals("والیبال", FoodTest.text(ShadowDialog.getLatestDialog(), R.id.textview_dialogsport_sportname));
    }
}
