/*
 * Tests MainActivity's dashboard under Robolectric: the figures shown for a day, the day buttons
 * and weekday picker, the buttons that start other screens, the update and support dialogs, the
 * drawer with its theme switch and double back, and the first-launch guided tour. Day data is
 * seeded in the "info" preferences, and server flags and texts in "dbServer". The helpers read a
 * view's text, the resource a background came from, and the gap between a label and its value.
 * They also walk the bubble layers a tour adds on top of the content view.
 */
package com.evneno.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final SharedPreferences info =
            RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE);
    private final SharedPreferences server =
            RuntimeEnvironment.getApplication().getSharedPreferences("dbServer", Context.MODE_PRIVATE);

    // a saved male profile on day 3 with 1500 kcal eaten, 300 burnt and 2.5 glasses of water
    private MainActivity start() {
        // DayTemp 3 and dayIndex 2, with the day's calories, sport, sugar and water stored under
        // the day-3 keys.
        info.edit().putBoolean("firstlaunch", false).putBoolean("gender", true).putInt("targetCalorie", 2000)
                .putInt("Day", 3).putInt("DayTemp", 3).putInt("dayIndex", 2).putInt("dailyCalorie3", 1500)
                .putInt("dailySportCalorie3", 300).putInt("dailySugar3", 10).putString("water3", "2.5").apply();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int drawable(MainActivity activity, int id) {
        // Returns the drawable resource Robolectric records as the source of the ImageView's
        // background.
        return shadowOf(((ImageView) activity.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    // the room between the drawn texts of a row's label and its value
    private static float gap(MainActivity activity, int label, int value) {
        TextView left = activity.findViewById(label), right = activity.findViewById(value);
        // Each text edge is the view's left plus its total left padding plus its first line's
        // extent. A positive result means the label's text ends before the value's text begins.
        return right.getLeft() + right.getTotalPaddingLeft() + right.getLayout().getLineLeft(0)
                - left.getLeft() - left.getTotalPaddingLeft() - left.getLayout().getLineRight(0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dashboardShowsTheDay() {
        MainActivity activity = start();
        assertEquals("2000", text(activity, R.id.textview_main_targetcalorie));
        assertEquals("1500", text(activity, R.id.textview_main_dailycalorie));
        assertEquals("300", text(activity, R.id.textview_main_sportcalorie));
        // 1500 eaten minus 300 burnt gives 1200.
        assertEquals("1200", text(activity, R.id.textview_main_allcalorie));
        assertEquals("3", text(activity, R.id.textview_main_day));
        // dayIndex 2 selects the weekday shown.
        assertEquals("دوشنبه", text(activity, R.id.textview_main_week));
        // the weekday reads on one line, and a row's label stands apart from its value
        assertEquals(1, ((TextView) activity.findViewById(R.id.textview_main_week)).getLineCount());
        assertTrue(gap(activity, R.id.text_main_targetcalorie, R.id.textview_main_targetcalorie) > 0);
        // 2.5 glasses draw glass 2 with the icon glass 6 gets at 6.0 later, and glasses 3 and 4
        // with two other icons, so the half glass has its own look.
        assertEquals(R.drawable.ic_main_waterc, drawable(activity, R.id.imageview_main_water2));
        assertEquals(R.drawable.ic_main_waterh, drawable(activity, R.id.imageview_main_water3));
        assertEquals(R.drawable.ic_main_waterb, drawable(activity, R.id.imageview_main_water4));
        // targets come from targetCalorie once: sugar 10% / 4 kcal per gram
        assertEquals(50, RuntimeEnvironment.getApplication().getSharedPreferences("sharedTemp", Context.MODE_PRIVATE)
                .getInt("limitSugar", 0));
        String tip = text(activity, R.id.textview_main_randomtext);
        // The tip must come from the database: neither left blank nor the database error text.
        assertNotEquals(" ", tip);
        assertNotEquals("خطا در دیتابیس", tip);
        // the page labels follow the carousel: the next page is sugar
        activity.pager.setCurrentItem(activity.pager.getCurrentItem() + 1, false);
        // Idles so the page change reaches the listener that rewrites the labels.
        ShadowLooper.idleMainLooper();
        assertEquals("قند", text(activity, R.id.text_main_targetcalorie));
        // The value field now shows the day's 10 g of sugar.
        assertEquals("10", text(activity, R.id.textview_main_allcalorie));
    }

    @Test
    public void theServerTipReplacesTheRandomOne() {
        // With mainKey "true", the stored mainText is shown instead of a tip from the database.
        server.edit().putString("mainKey", "true").putString("mainText", "پیام سرور").apply();
        assertEquals("پیام سرور", text(start(), R.id.textview_main_randomtext));
    }

    @Test
    public void daysMoveForwardAndBack() {
        MainActivity activity = start();
        // Moving forward advances Day, DayTemp and dayIndex together and shows the new day, which
        // has no calories yet.
        activity.findViewById(R.id.button_main_dayincrease).performClick();
        assertEquals(4, info.getInt("Day", 0));
        assertEquals(4, info.getInt("DayTemp", 0));
        assertEquals(3, info.getInt("dayIndex", 0));
        assertEquals("0", text(activity, R.id.textview_main_dailycalorie));
        activity.findViewById(R.id.button_main_daydecrease).performClick();
        activity.findViewById(R.id.button_main_daydecrease).performClick();
        // Two steps back from 4 reach DayTemp 2, and dayIndex follows to 1.
        assertEquals(2, info.getInt("DayTemp", 0));
        assertEquals(1, info.getInt("dayIndex", 0));

        activity.findViewById(R.id.textview_main_week).performClick();
        // Picking a weekday in the dialog sets dayIndex to its position, 6 here, and shows its
        // name.
        Pick.pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.spinner_dialogWeek_day, "جمعه");
        assertEquals(6, info.getInt("dayIndex", 0));
        assertEquals("جمعه", text(activity, R.id.textview_main_week));

        info.edit().putInt("DayTemp", 39).apply();
        // Reloads the day after the preference was changed outside the screen.
        activity.updateDayInfo();
        activity.findViewById(R.id.button_main_dayincrease).performClick();
        // From DayTemp 39, one more press makes the day button's label read the finish word.
        assertEquals("اتمام", text(activity, R.id.textview_main_dayplus));
    }

    @Test
    public void buttonsOpenTheirScreensAndComeBackEnabled() {
        MainActivity activity = start();
        activity.increaseButton.performClick();
        // The food screen is started for a result, so its intent can be handed back later.
        Intent food = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(IncreaseActivity.class.getName(), food.getComponent().getClassName());
        assertFalse(activity.increaseButton.isEnabled());
        // The button is disabled by the press and comes back enabled after 350 ms of idle time.
        ShadowLooper.idleMainLooper(350, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(activity.increaseButton.isEnabled());

        activity.sportButton.performClick();
        // The sport screen is started for a result with request code 2.
        assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.waterButton.performClick();
        assertEquals(WaterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        server.edit().putBoolean("premium", true).apply();
        // With premium set, the same water button starts the chart screen instead of the water
        // screen.
        activity.waterButton.performClick();
        assertEquals(ChartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a result from the food screen refreshes the figures
        info.edit().putInt("dailyCalorie3", 1800).apply();
        // A result, even code 0 with no data, reloads the figures from the preferences.
        shadowOf(activity).receiveResult(food, 0, null);
        assertEquals("1800", text(activity, R.id.textview_main_dailycalorie));
        info.edit().putString("water3", "6.0").apply();
        shadowOf(activity).receiveResult(new Intent(activity, WaterActivity.class), 0, null);
        // 6.0 glasses give glass 6 the same icon that glass 2 had at 2.5.
        assertEquals(R.drawable.ic_main_waterc, drawable(activity, R.id.imageview_main_water6));
    }

    @Test
    public void theUpdateAndSupportDialogs() throws Exception {
        // versionKey "true" with a versionText makes the screen show the update dialog when it
        // starts.
        server.edit().putString("versionKey", "true").putString("versionText", "2.0").apply();
        MainActivity activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_update_yes).performClick();
        // Yes opens the store page for the app's package.
        assertEquals("https://myket.ir/app/com.evneno.challenge", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.supportButton.performClick();
        android.app.Dialog support = ShadowDialog.getLatestDialog();
        // The premium button only shows a toast, and the top button starts TopUsersActivity.
        support.findViewById(R.id.button_dialogsupport_premium).performClick();
        assertEquals("در حال ساخت پرداخت مایکت هستیم", ShadowToast.getTextOfLatestToast());
        support.findViewById(R.id.button_dialogsupport_top).performClick();
        assertEquals(TopUsersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDrawerSwitchesTheThemeAndLeavesOnTheSecondBack() {
        MainActivity activity = start();
        // The theme item toggles darktheme and sets the app-wide default night mode to match.
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.button_drawermain_theme));
        assertTrue(info.getBoolean("darktheme", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // a second tap turns the light theme back on
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.button_drawermain_theme));
        assertFalse(info.getBoolean("darktheme", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.button_drawermain_history));
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The first back press does not finish the screen; the second one does.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // the shown bubble's layer over the screen: the target area, then the bubble (close, title, text)
    private static android.view.ViewGroup bubble(android.app.Activity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view's last child is the newest layer added.
        return (android.view.ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    // walks a tour: each bubble shows its title by a laid-out target, and a tap on the target goes on
    private static void walk(android.app.Activity activity, String... titles) {
        for (String title : titles) {
            // Child 1 of the layer is the bubble, and its child 1 holds the title.
            android.view.ViewGroup text = (android.view.ViewGroup) bubble(activity).getChildAt(1);
            assertEquals(title, ((TextView) text.getChildAt(1)).getText().toString());
            // The target area must have a height, so the target was laid out before the bubble was
            // placed.
            assertTrue(bubble(activity).getChildAt(0).getLayoutParams().height > 0);
            bubble(activity).getChildAt(0).performClick();
        }
    }

    @Test
    public void theFirstLaunchOffersTheGuidedTour() {
        // firstlaunch true brings up the tour offer and is cleared at once.
        info.edit().putBoolean("firstlaunch", true).putInt("targetCalorie", 2000).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(info.getBoolean("firstlaunch", true));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialogalert_yes).performClick();
        // Holds the latest drawer state, with -1 meaning none seen yet.
        int[] drawerState = {-1};
        activity.drawerLayout.addDrawerListener(new androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });

        walk(activity, "کالری هدف", "کالری خوراکی ها", "کالری فعالیت ها", "کالری امروز", "افزودن کالری",
                "افزودن فعالیت", "افزودن آب", "حمایت از ما", "نمودار پیشرفت", "روز چالش");
        // the days step opens the drawer for the theme step; its close mark goes into the food tour
        assertEquals(androidx.drawerlayout.widget.DrawerLayout.STATE_SETTLING, drawerState[0]);
        ((android.view.ViewGroup) bubble(activity).getChildAt(1)).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IncreaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("keybubble", false));

        // the food screen's tour waits for its targets' layout
        IncreaseActivity food = Robolectric.buildActivity(IncreaseActivity.class, next).setup().get();
        walk(food, "لیست خوراکی ها", "کادر جستجو", "لیست خوراکی های امروز");
        // The food tour ends by finishing the screen.
        assertTrue(food.isFinishing());
    }
}
