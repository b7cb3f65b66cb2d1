/*
 * Tests the app's smaller screens under Robolectric: water counter, note, lessons, about page, top
 * users, history and the plus info page. The tests simulate presses, advance the main looper, and
 * read back text views, SharedPreferences, the clipboard, toasts and started intents. The
 * top-users test starts a local stub HTTP server and points RetrofitClient at it through a system
 * property. It restores both afterwards.
 */
package com.evneno.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.support.HistoryRecord;
import app.support.RetrofitClient;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final SharedPreferences info =
            RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE);

    /**
     * Returns the view's text as a String so it can be compared with assertEquals.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Presses the view, lets the main looper run for millis so that any repeats posted while it is
     * held can fire, then releases it. Passing 0 gives a single short press.
     */
    private static void hold(View button, long millis) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void waterStepsByHalvesBetweenZeroAndTwentyAndIsKeptForTheDay() {
        // Water for a day is stored under "water" plus that day's number, here "water2".
        info.edit().putInt("Day", 2).putString("water2", "19.0").apply();
        WaterActivity activity = Robolectric.buildActivity(WaterActivity.class).setup().get();
        assertEquals("19.0", text(activity, R.id.textview_water_counter));
        hold(activity.increaseButton, 1000);
        // Holding the button for a second steps up by halves from 19.0, but the count stops at
        // 20.0 and that capped value is the one saved.
        assertEquals("20.0", text(activity, R.id.textview_water_counter));
        assertEquals("20.0", info.getString("water2", null));
        hold(activity.decreaseButton, 0);
        // A single short press takes off one step of 0.5.
        assertEquals("19.5", info.getString("water2", null));
        FoodTest.pressAndCancel(activity.decreaseButton, activity.findViewById(R.id.textview_water_counter));
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNoteIsKeptAndCanBeClearedOrCopied() {
        RuntimeEnvironment.getApplication().getSharedPreferences("note", Context.MODE_PRIVATE)
                .edit().putString("note", "خرید میوه").apply();
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        assertEquals("خرید میوه", activity.noteText.getText().toString());
        activity.noteText.setText("خرید سبزی");
        // Runs the work the text change posted, so the new note has been saved before it is read
        // back.
        ShadowLooper.idleMainLooper();
        SharedPreferences note = activity.getSharedPreferences("note", Context.MODE_PRIVATE);
        assertEquals("خرید سبزی", note.getString("note", null));

        activity.saveButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("خرید سبزی", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("یادداشت در حافظه کپی شد", ShadowToast.getTextOfLatestToast());
        activity.saveButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", note.getString("note", null));
        assertEquals("یادداشت پاک شد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lessonsOpenWithTheirText() {
        StudyActivity activity = Robolectric.buildActivity(StudyActivity.class).setup().get();
        assertEquals("کالری چیست؟", text(activity, R.id.textview_study_field1));
        assertEquals("خواب و استرس", text(activity, R.id.textview_study_field11));
        activity.findViewById(R.id.button_study_field11).performClick();
        // The lesson button's Intent is handed to ReadingActivity, so the extras it carries decide
        // the header and the text.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ReadingActivity reading = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
        assertEquals("خواب و استرس", text(reading, R.id.textview_reading_header));
        assertTrue(text(reading, R.id.textview_reading_text).startsWith("کم خوابی و استرس"));
    }

    @Test
    public void aboutHasItsMoreLinkInstagramAndBack() {
        AboutAppActivity activity = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        TextView about = activity.findViewById(R.id.textview_aboutapp_calorie);
        ClickableSpan[] spans = ((Spanned) about.getText()).getSpans(0, about.length(), ClickableSpan.class);
        // Tapping the first clickable span opens the dialog that has the done button.
        spans[0].onClick(about);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.button_dialogdaiet_done));
        activity.findViewById(R.id.button_aboutapp_instagram).performClick();
        assertEquals("https://www.instagram.com/example_account", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.button_aboutapp_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void topUsersComeFromTheServerInOrder() throws Exception {
        // Port 0 lets the system pick a free port, and the server's address gives the chosen one
        // back.
        HttpServer server = StubServer.start(0, Path.of("stubs/server/data.properties"));
        try {
            System.setProperty("server.url", "http://localhost:" + server.getAddress().getPort() + "/");
            // The cached Retrofit instance is cleared, so the next request builds a client from
            // the new server.url.
            RetrofitClient.retrofit = null;
            info.edit().putBoolean("firstlaunch", false).putInt("targetCalorie", 2000).apply();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.supportButton.performClick();
            SharedPreferences dbServer = main.getSharedPreferences("dbServer", Context.MODE_PRIVATE);
            // The fetch runs off the main thread. The loop polls up to 50 times, 100 ms apart,
            // until the tenth name is saved in "dbServer".
            for (int i = 0; i < 50 && !dbServer.contains("topName10"); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            // TopUsersActivity shows the ranking from "dbServer" in order.
            TopUsersActivity activity = Robolectric.buildActivity(TopUsersActivity.class).setup().get();
            assertEquals("بروزرسانی ۱۴۰۵/۰۹/۲۵", text(activity, R.id.textview_top_name));
            assertEquals("علی", text(activity, R.id.textview_top_name1));
            assertEquals("500000", text(activity, R.id.textview_top_money1));
            assertEquals("نرگس", text(activity, R.id.textview_top_name2));
            assertEquals("محمد", text(activity, R.id.textview_top_name10));
        } finally {
            // Stops the server, removes the property and clears the client again, so other tests
            // do not reach a server that is gone.
            server.stop(0);
            System.clearProperty("server.url");
            RetrofitClient.retrofit = null;
        }
    }

    @Test
    public void historyListsTheFinishedChallenges() {
        info.edit().putInt("DayTemp", 5).apply();
        HistoryRoomdb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), HistoryRoomdb.class, "HistoryDB")
                .allowMainThreadQueries().build();
        HistoryRecord record = new HistoryRecord();
        record.historyId = 1;
        record.begin = "80";
        record.end = "74";
        record.change = "6";
        record.medal = true;
        db.historyDao().insert(record);
        // The same object is inserted again under a new id and without a medal, which gives a
        // second row.
        record.historyId = 2;
        record.medal = false;
        db.historyDao().insert(record);
        // Closed so the activity opens the database file on its own.
        db.close();

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertTrue(text(activity, R.id.textview_history).startsWith("تا به امروز 85 روز"));
        RecyclerView list = activity.recyclerView;
        // Measuring and laying the list out is what makes the adapter create and bind the visible
        // rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("80", ((TextView) list.getChildAt(0).findViewById(R.id.textview_rcitem_beginweight)).getText().toString());
        assertEquals("74", ((TextView) list.getChildAt(0).findViewById(R.id.textview_rcitem_endweight)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imageview_reitem_medal).getVisibility());
        // scrolling hands the row without a medal on to the one with it, which shows its medal again
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(1));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.imageview_reitem_medal).getVisibility());
        // Binding row 0 into the holder that showed row 1 must show the medal again. A recycled
        // holder cannot keep the GONE state from its last row.
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.imageview_reitem_medal).getVisibility());
    }

    @Test
    public void whatIsPlusOpensAndCloses() {
        WhatisPlusActivity activity = Robolectric.buildActivity(WhatisPlusActivity.class).setup().get();
        activity.findViewById(R.id.button_whatisplus_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
