/*
 * Exercises IncreaseActivity, the food screen: search over the grouped list, the add dialog with
 * its units and limits, edit and delete in the day's list, favourites for premium users,
 * dark-theme colours and the guided tour. start() puts the screen on Day 3 with DayTemp 2, and the
 * figures it stores are read back under the day-3 keys. The static helpers tap(), open(), text(),
 * pressAndCancel() and leftOpen() drive dialogs and lists the way a user does, and every test
 * builds on them.
 */
package com.evneno.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.support.DailyFoodEntry;
import app.support.Entry;
import app.support.FoodGroup;

@RunWith(RobolectricTestRunner.class)
public class FoodTest {
    private final SharedPreferences info =
            RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE);

    private IncreaseActivity start() {
        info.edit().putInt("Day", 3).putInt("DayTemp", 2).apply();
        return Robolectric.buildActivity(IncreaseActivity.class).setup().get();
    }

    // taps the named item in the food or sport list as the user does, and returns the dialog it opens
    static Dialog tap(ExpandableListView list, String name) {
        // Searches every child of every group for an exact match with its TextHolder text. A name
        // that is not found fails with an AssertionError carrying the name.
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (name.equals(((app.support.TextHolder) adapter.getChild(g, c)).text)) {
                    list.expandGroup(g);
                    // The group is expanded first so the child has a place in the flat list that
                    // performItemClick takes; the child index is passed as the id.
                    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), c);
                    // The dialog the click opened is taken as the latest one shown.
                    return ShadowDialog.getLatestDialog();
                }
            }
        }
        throw new AssertionError(name);
    }

    static Dialog open(IncreaseActivity activity, String food) {
        return tap(activity.foodListView, food);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    // a press that a parent takes over ends in a cancel: the value steps once and then stays
    static void pressAndCancel(View button, TextView value) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Running the queued work lets the press take its first step before the cancel arrives.
        ShadowLooper.idleMainLooper();
        String stepped = value.getText().toString();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        // A full second of idle time would let any pending repeat run, so an unchanged value shows
        // that the cancel stopped it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(stepped, value.getText().toString());
    }

    // cursors and databases that the named method opened and nothing closed, as their close guards keep them
    static long leftOpen(String method) {
        // Counts close-guard errors whose stack passes through any method of that name, wherever
        // it sits in the stack.
        return ShadowCloseGuard.getErrors().stream()
                .filter(e -> Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getMethodName().equals(method))).count();
    }

    /**
     * Opens the food's dialog, types the amount in its current unit and presses done, then returns
     * the dialog for further checks.
     */
    private static Dialog add(IncreaseActivity activity, String food, String amount) {
        Dialog dialog = open(activity, food);
        ((EditText) dialog.findViewById(R.id.edittext_dialogincrease_gram)).setText(amount);
        dialog.findViewById(R.id.button_dialogincrease_done).performClick();
        return dialog;
    }

    @Test
    public void searchFiltersTheFoodsAndClearingRestoresThem() {
        IncreaseActivity activity = start();
        assertEquals(4, activity.foodAdapter.getGroupCount());
        // Building the grouped list must close every cursor and database opened in queryDatabase.
        assertEquals(0, leftOpen("queryDatabase"));
        // The query narrows the list to the one matching child and its group; an empty query
        // brings back all four groups.
        activity.onQueryTextChange("اب پرتقال");
        assertEquals(1, activity.foodAdapter.getGroupCount());
        assertEquals("میوه ها", ((FoodGroup) activity.foodAdapter.getGroup(0)).name);
        assertEquals(1, activity.foodAdapter.getChildrenCount(0));
        activity.onQueryTextChange("");
        assertEquals(4, activity.foodAdapter.getGroupCount());
    }

    @Test
    public void addingAFoodStoresItAndAddsToTheDay() {
        IncreaseActivity activity = start();
        Dialog dialog = open(activity, "سیب");
        // only the units the food has show: grams and "number"
        assertEquals("عدد", text(dialog, R.id.textview_dialogincrease_choose2));
        // The apple has no third unit, so that button is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.imagebutton_dialogincrease_choose3).getVisibility());
        ((EditText) dialog.findViewById(R.id.edittext_dialogincrease_gram)).setText("200");
        // 200 g shows 104 kcal, which is 0.52 kcal a gram.
        assertEquals("104", text(dialog, R.id.textview_dialogincrease_totalgram));
        dialog.findViewById(R.id.imagebutton_dialogincrease_choose2).performClick();
        // the calories stay; the amount turns into apples
        assertEquals("1.1", text(dialog, R.id.edittext_dialogincrease_gram));
        ((EditText) dialog.findViewById(R.id.edittext_dialogincrease_gram)).setText("2");
        dialog.findViewById(R.id.button_dialogincrease_done).performClick();

        // Two apples at 95 kcal each add 190 to the day.
        assertEquals(190, info.getInt("dailyCalorie3", 0));
        // 0.104 g sugar per gram, and an apple is 95 / 0.52 g
        assertEquals(38, info.getInt("dailySugar3", 0));
        DailyFoodEntry row = activity.myDatabase.getFoodDao().findById(1);
        assertEquals("سیب", row.name);
        assertEquals("Fruits", row.tableName);
        assertEquals(190, row.calorie);
        // unit records the second unit button, the one picked before saving.
        assertEquals(2, row.unit);
        assertEquals(1, activity.dailyFoodsList.getAdapter().getItemCount());
    }

    @Test
    public void zeroCaloriesAndTheDailyCapAreRefused() {
        IncreaseActivity activity = start();
        // 0 g gives 0 kcal and is refused with a toast.
        add(activity, "سیب", "0");
        assertEquals("ذخیره نشد،کالری باید از صفر بیشتر باشد", ShadowToast.getTextOfLatestToast());
        Dialog dialog = open(activity, "کره");
        ((EditText) dialog.findViewById(R.id.edittext_dialogincrease_gram)).setText("6000");
        // Typing 6000 is clamped to 5000 at once, with a toast, before done is pressed.
        assertEquals("5000", text(dialog, R.id.edittext_dialogincrease_gram));
        assertEquals("واحد نمیتواند از 5 هزار بیشتر باشد", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.button_dialogincrease_done).performClick();
        // Even clamped, this amount of the food would exceed the daily calorie cap. Nothing is
        // stored: the day's total stays 0 and the table stays empty.
        assertEquals("ذخیره نشد،سقف کالری روزانه ده هزار میباشد", ShadowToast.getTextOfLatestToast());
        assertEquals(0, info.getInt("dailyCalorie3", 0));
        assertTrue(activity.myDatabase.getFoodDao().getAll().isEmpty());
    }

    @Test
    public void holdingPlusRepeatsTheStep() {
        IncreaseActivity activity = start();
        Dialog dialog = open(activity, "سیب");
        View plus = dialog.findViewById(R.id.button_dialogincrease_gramincrease);
        long now = SystemClock.uptimeMillis();
        plus.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The press steps once, and holding for 650 ms lets the repeats run; after release the
        // value must read 1.5 and stay there.
        ShadowLooper.idleMainLooper(650, TimeUnit.MILLISECONDS);
        plus.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1.5", text(dialog, R.id.edittext_dialogincrease_gram));
        // A cancelled press steps once and then stops, unlike the hold above.
        pressAndCancel(plus, dialog.findViewById(R.id.edittext_dialogincrease_gram));
    }

    @Test
    public void editAndDeleteCorrectTheDay() {
        IncreaseActivity activity = start();
        add(activity, "نان سنگک", "100");
        add(activity, "ماست", "100");
        add(activity, "سیب", "100");
        // 100 g each of bread, yoghurt and apple give 260, 60 and 52 kcal.
        assertEquals(260 + 60 + 52, info.getInt("dailyCalorie3", 0));
        RecyclerView list = activity.dailyFoodsList;
        // The RecyclerView is measured and laid out by hand so its item views exist for
        // getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        // edit the yoghurt to 200 g: the day gains 60 kcal, and its fiber and fat stay apart
        list.getChildAt(1).findViewById(R.id.button_rcitem_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks that the edit dialog's plus button also stops on a cancelled press, before the
        // amount is typed.
        pressAndCancel(dialog.findViewById(R.id.button_dialogincrease_gramincrease), dialog.findViewById(R.id.edittext_dialogincrease_gram));
        ((EditText) dialog.findViewById(R.id.edittext_dialogincrease_gram)).setText("200.0");
        assertEquals("7", text(dialog, R.id.textview_dialogincrease_fat));
        assertEquals("0", text(dialog, R.id.textview_dialogincrease_fiber));
        dialog.findViewById(R.id.button_dialogincrease_done).performClick();
        // The yoghurt's 60 is replaced by 120, so the day gains only the difference.
        assertEquals(260 + 120 + 52, info.getInt("dailyCalorie3", 0));
        assertEquals(120, activity.myDatabase.getFoodDao().findById(2).calorie);
        assertEquals("Dairy", activity.myDatabase.getFoodDao().findById(2).tableName);
        // The day's fat sums bread 2, yoghurt 7 and apple 0, so the edit replaced the yoghurt's
        // old fat instead of adding to it.
        assertEquals(2 + 7 + 0, info.getInt("dailyFat3", 0));

        // deleting the bread renumbers the rest
        list.getChildAt(0).findViewById(R.id.button_rcitem_trash).performClick();
        // Deleting the bread takes its 260 off the day.
        assertEquals(120 + 52, info.getInt("dailyCalorie3", 0));
        ArrayList<DailyFoodEntry> rows = activity.myDatabase.getFoodDao().getAll();
        assertEquals(2, rows.size());
        assertEquals("ماست", rows.get(0).name);
        // Ids stay 1 to n after a delete, with the remaining rows moved down by one.
        assertEquals(1, rows.get(0).id);
        assertEquals(2, rows.get(1).id);
        list.getChildAt(0).findViewById(R.id.cardview_rcitem_dailyfood).performClick();
        // Tapping a row shows its food name in a toast.
        assertEquals("ماست", ShadowToast.getTextOfLatestToast());

        // the edit dialog draws the matchbox unit as the add dialog does
        add(activity, "پنیر سفید", "30");
        // Laid out again so the newly added third row has a view.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(2).findViewById(R.id.button_rcitem_edit).performClick();
        assertEquals(R.drawable.ic_box, shadowOf(ShadowDialog.getLatestDialog().findViewById(
                R.id.imagebutton_dialogincrease_choose2).getBackground()).getCreatedFromResId());
    }

    @Test
    public void missingFoodAndOffer() {
        IncreaseActivity activity = start();
        activity.missingFoodButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_missingfood_instagram).performClick();
        // The missing-food dialog's button starts a view of a web link, read back as the intent's
        // data.
        assertEquals("https://www.instagram.com/example_account", shadowOf(activity).getNextStartedActivity().getDataString());
        open(activity, "سیب").findViewById(R.id.button_dialogincrease_offer).performClick();
        // The offer button only shows a toast.
        assertEquals("در حال ساخت پرداخت مایکت هستیم", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesWhenPremium() {
        RuntimeEnvironment.getApplication().getSharedPreferences("dbServer", Context.MODE_PRIVATE)
                .edit().putBoolean("premium", true).apply();
        IncreaseActivity activity = start();
        // With no favourites stored yet, the favourites button shows a toast instead of a list.
        activity.favoriteButton.performClick();
        assertEquals("هیچ آیتمی برای نمایش وجود ندارد", ShadowToast.getTextOfLatestToast());
        for (String food : new String[]{"سیب", "ماست", "پیتزا"}) {
            // Each star press stores one favourite, so three foods give three rows.
            open(activity, food).findViewById(R.id.imagebutton_dialogincrease_favorite).performClick();
        }
        assertEquals(3, activity.favoriteDatabase.favoriteDao().getAllFavorites().size());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.favoriteButton.performClick();
        RecyclerView favorites = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_favorite);
        // Laid out by hand so the favourites' item views exist.
        favorites.measure(0, 0);
        favorites.layout(0, 0, 1000, 1000);
        // Removing the first favourite renumbers the other two to ids 1 and 2, as the day's list
        // does.
        favorites.getChildAt(0).findViewById(R.id.button_rcfavorite_trash).performClick();
        ArrayList<Entry> left = activity.favoriteDatabase.favoriteDao().getAllFavorites();
        assertEquals(2, left.size());
        assertEquals("ماست", left.get(0).name);
        assertEquals(1, left.get(0).id);
        assertEquals(2, left.get(1).id);

        // tapping a favourite opens its dialog
        favorites.getChildAt(1).findViewById(R.id.cardview_rcfavorite).performClick();
        assertEquals("پیتزا", text(ShadowDialog.getLatestDialog(), R.id.textview_dialogincrease_foodname));
    }

    @Test
    public void theDialogReadsOnWhiteInTheDarkThemeAndTheStarShowsItsWord() {
        RuntimeEnvironment.getApplication().getSharedPreferences("dbServer", Context.MODE_PRIVATE)
                .edit().putBoolean("premium", true).apply();
        info.edit().putInt("Day", 3).putInt("DayTemp", 2).apply();
        // Dark.start sets night mode on this screen only, so the dialog is drawn in the dark
        // theme.
        Dialog dialog = open(Dark.start(Robolectric.buildActivity(IncreaseActivity.class)), "سیب");
        // Runs the queued main-thread work so the dialog is laid out before colours and widths are
        // read.
        ShadowLooper.idleMainLooper();
        int chosen = ((TextView) dialog.findViewById(R.id.textview_dialogincrease_choose1)).getCurrentTextColor();
        int other = ((TextView) dialog.findViewById(R.id.textview_dialogincrease_choose2)).getCurrentTextColor();
        // The chosen unit and an unchosen one must differ in colour, and both must contrast with
        // white by more than 4.5 to 1.
        assertTrue(chosen != other);
        assertTrue(ColorUtils.calculateContrast(chosen, Color.WHITE) > 4.5 && ColorUtils.calculateContrast(other, Color.WHITE) > 4.5);
        View star = dialog.findViewById(R.id.imagebutton_dialogincrease_favorite);
        // The word is the star's next sibling, and it must be as wide as the star and have a real
        // width.
        TextView word = (TextView) ((ViewGroup) star.getParent()).getChildAt(1);
        assertEquals("علاقه مندی", word.getText().toString());
        assertEquals(star.getWidth(), word.getWidth());
        assertTrue(word.getWidth() > 0);
    }

    @Test
    public void theFoodTourEndsBackOnTheMainScreen() {
        info.edit().putInt("Day", 1).apply();
        // keybubble asks the food screen to run its guided tour.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncreaseActivity.class).putExtra("keybubble", true);
        IncreaseActivity activity = Robolectric.buildActivity(IncreaseActivity.class, intent).setup().get();
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        // Each step taps the target area of the topmost layer over the content view; after three
        // steps the screen finishes.
        for (int step = 0; step < 3; step++) {
            android.view.ViewGroup layer = (android.view.ViewGroup) content.getChildAt(content.getChildCount() - 1);
            layer.getChildAt(0).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
