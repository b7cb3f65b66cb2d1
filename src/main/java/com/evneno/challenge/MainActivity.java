/*
 * Drives a home screen that tracks intake for a numbered day. onCreate binds the views, derives
 * nutrient limits once from the target calorie, then fills the day, calorie and water displays
 * from preference keys ending in the current day number. Three SharedPreferences files are shared
 * state: "info" holds user data and daily intake, "dbServer" holds server-set flags and texts, and
 * "sharedTemp" caches the derived limits. updateCalorieViews turns the intake into six percentages
 * that feed a looping ViewPager2 and its page callback, and it runs again after results for
 * request codes 1 and 2. Drawer items, a two-press back exit and a random tip read from SQLite in
 * onResume make up the rest of the screen.
 */
package com.evneno.challenge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

import app.calorie.ui.CalorieAdapter;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AlertDialog.Builder;


import app.pager.PageStatePresenter;

import app.support.ActionClickListener;
import app.support.DbHelper;
import app.support.DialogDismissListener;
import app.support.EnableButtonTask;
import app.support.MainClickListener;
import app.support.TopUsersService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * The activity is its own drawer listener; every drawer tap and the first-launch guide go through
 * onDrawerItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Default for the per-day intake reads, so a day with nothing logged shows 0 everywhere.
     */
    public static final int ZERO = 0;
    /**
     * Intake totals are reloaded for the current day by updateCalorieViews; the normal and limit
     * targets are read from tempPrefs in onCreate, and fiberLimit is fixed at 70 there. day is
     * shown in totalDayText and dayTemp in dayText.
     */
    public int day, dayIndex, dayTemp, dailyCalorie, dailySportCalorie, dailyProtein, dailySportProtein,
            dailyFat, limitFat, dailyFiber, fiberLimit, dailySugar, remainingCalorie,
            dailyCarbohydrates, normalProtein, limitProtein, normalCarbohydrates, normalSugar,
            limitSugar, limitCarbohydrates, targetCalorie, normalFiber, normalFat;
    /**
     * The two links are set in onCreate and opened by the update and rating drawer items;
     * weekdayName holds the label last shown in weekText.
     */
    public String newWeight, appUrl, ratingUrl, weekdayName = "";
    /**
     * Set by the first back press; while it is true, the next press goes to the default back
     * handling.
     */
    public boolean backPressed = false;
    public boolean breastfeeding;

    /**
     * info holds user settings plus per-day intake under keys such as dailyCalorie3 for day 3;
     * dbServer holds server-set flags and texts; sharedTemp caches the nutrient limits computed
     * once in onCreate.
     */
    public SharedPreferences infoPrefs, serverPrefs, tempPrefs;
    public SharedPreferences.Editor serverEditor, tempEditor, infoEditor;

    public Toolbar toolbar;
    public Button instagramButton, dayIncreaseButton,
            waterButton, increaseButton,
            sportButton, supportButton, dayDecreaseButton;

    public ImageView waterImage1, waterImage2, waterImage3, waterImage4, waterImage5, waterImage6, icStatusImage;
    public LinearLayout waterLayout;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public TextView dayText, totalDayText, weekText, targetCalorieText, dailyCalorieText,
            sportCalorieText, allCalorieText, dailyCalorieLabel, targetCalorieLabel,
            sportCalorieLabel, allCalorieLabel, randomText,
            dayPlusText;


    public CardView targetCalorieCard;

    public ViewPager2 pager;
    public PageStatePresenter pagePresenter;
    public int currentPage = 1;
    public Handler delayHandler;

    // swipe-only pager bound to the main pager, paging disabled
    public NonScrollableViewPager progressPager;
    public TopUsersService topUsersService;
    public List<TopUsers> topUsers = new ArrayList<>();


    /**
     * Static helper for callers that hold the activity: it hides the target-calorie value and its
     * card and gives the label the border_swipe background.
     */
    public static void resetCalorieCard(MainActivity activity) {
        activity.targetCalorieLabel.setBackgroundResource(R.drawable.border_swipe);
        activity.targetCalorieText.setVisibility(View.GONE);
        activity.targetCalorieCard.setVisibility(View.GONE);
    }

    /**
     * Water for the current day is stored as a float string under "water" + day and spread over
     * six glass icons, each icon getting the amount minus its index. For 2.5 the icons get 2.5,
     * 1.5, 0.5, -0.5, -1.5 and -2.5, which gives two full, one half and three empty. A missing key
     * reads as 0.0, and every icon shows empty.
     */
    public final void updateWaterIcons(){
        float water;
        water = Float.parseFloat(infoPrefs.getString("water" + day, "0.0"));
        setWaterIcon(waterImage1, water);
        setWaterIcon(waterImage2, water - 1.0F);
        setWaterIcon(waterImage3, water - 2.0F);
        setWaterIcon(waterImage4, water - 3.0F);
        setWaterIcon(waterImage5, water - 4.0F);
        setWaterIcon(waterImage6, water - 5.0F);
    }

    /**
     * 1 or more picks ic_main_waterc, 0.5 up to 1 picks ic_main_waterh, and anything lower,
     * negatives included, picks ic_main_waterb.
     */
    public static void setWaterIcon(ImageView imageView, float state) {
        if(state>= 1.0F) imageView.setBackgroundResource(R.drawable.ic_main_waterc);
        else if(state >= 0.5) imageView.setBackgroundResource(R.drawable.ic_main_waterh);
        else imageView.setBackgroundResource(R.drawable.ic_main_waterb);
    }


    @Override
    public final void onBackPressed() {
        // Two-press exit: the first press only sets the flag, closes the drawer and shows a toast
        // asking for a second press. A press while the flag is still set takes the normal back
        // path.
        if (backPressed) {
            super.onBackPressed();
            return;
        }
        this.backPressed = true;


        drawerLayout.closeDrawers();
        Toast.makeText(this, "برای خروج دوبار بازگشت رو بزن", Toast.LENGTH_SHORT).show();
        // backPressed is not reset anywhere in this file, so the exit window ends only through
        // EnableButtonTask, which runs 2000 ms later with this activity and code 0.
        new Handler().postDelayed(new EnableButtonTask(this, 0), 2000);
    }





    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The preference files are opened before super.onCreate so they are ready for everything
        // below; the editors are kept for all later writes.
        infoPrefs = getSharedPreferences("info", MODE_PRIVATE);
        infoEditor = infoPrefs.edit();
        serverPrefs = getSharedPreferences("dbServer", MODE_PRIVATE);
        serverEditor = serverPrefs.edit();
        tempPrefs = getSharedPreferences("sharedTemp", MODE_PRIVATE);
        tempEditor = tempPrefs.edit();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawerlayout_main);

        // Status-bar colouring is best effort: any Exception from these window calls is swallowed,
        // and the screen goes on with the default bar.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        } catch (Exception ex) { }

        int fat = infoPrefs.getInt("fat", 2);
        breastfeeding = infoPrefs.getBoolean("breastfeeding", false);

        drawerLayout = findViewById(R.id.drawer_layout);
        dayIncreaseButton = findViewById(R.id.button_main_dayincrease);

        dayText = findViewById(R.id.textview_main_day);
        totalDayText = findViewById(R.id.textview_main_totalDay);
        weekText = findViewById(R.id.textview_main_week);
        targetCalorieText = findViewById(R.id.textview_main_targetcalorie);
        targetCalorieLabel = findViewById(R.id.text_main_targetcalorie);
        dailyCalorieText = findViewById(R.id.textview_main_dailycalorie);
        dailyCalorieLabel = findViewById(R.id.text_main_dailycalorie);
        sportCalorieText = findViewById(R.id.textview_main_sportcalorie);
        sportCalorieLabel = findViewById(R.id.text_main_sportcalorie);
        allCalorieText = findViewById(R.id.textview_main_allcalorie);
        allCalorieLabel = findViewById(R.id.text_main_allcalorie);
        TextView percentCalorieText = findViewById(R.id.textview_main_percentcalorie);
        randomText = findViewById(R.id.textview_main_randomtext);
        TextView waterText = findViewById(R.id.textView_main_water);
        dayPlusText = findViewById(R.id.textview_main_dayplus);
        targetCalorieCard = findViewById(R.id.cardview_main_targetcalorie);

        waterButton = findViewById(R.id.button_main_water);
        increaseButton = findViewById(R.id.button_main_increase);
        sportButton = findViewById(R.id.button_main_sport);
        supportButton = findViewById(R.id.button_main_support);
        dayDecreaseButton = findViewById(R.id.button_main_daydecrease);
        navigationView = findViewById(R.id.navigationview_drawermain);
        instagramButton = findViewById(R.id.button_main_instagram);
        waterLayout = findViewById(R.id.linear_main_water);
        toolbar = findViewById(R.id.toolbar_main);

        waterImage1 = findViewById(R.id.imageview_main_water1);
        waterImage2 = findViewById(R.id.imageview_main_water2);
        waterImage3 = findViewById(R.id.imageview_main_water3);
        waterImage4 = findViewById(R.id.imageview_main_water4);
        waterImage5 = findViewById(R.id.imageview_main_water5);
        waterImage6 = findViewById(R.id.imageview_main_water6);
        icStatusImage = findViewById(R.id.imageView_main_icstatus);

         ImageView waterImage = findViewById(R.id.imageView_main_water);
         ImageView miniWaterImage = findViewById(R.id.imageView_main_miniWater);
         ImageView swipeImage = findViewById(R.id.imageView_main_swipe);

        pager = findViewById(R.id.viewPager_main);
        progressPager = findViewById(R.id.framelayout_main_progress);
        pager = findViewById(R.id.viewPager_main);
        progressPager.setViewPager(pager);
        progressPager.setPagingEnabled(false);


        // The toolbar has to be the support action bar before ActionBarDrawerToggle is built on
        // it, so that the toggle's icon shows there and controls drawerLayout.
        setSupportActionBar(toolbar);

        // here is our DrawerToggle
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar, R.string.drawer_open, R.string.drawer_close);

        // add it as a listener to the DrawerLayout
        drawerLayout.addDrawerListener(toggle);

        // sync the toggle's indicator with the current drawer state
        toggle.syncState();


        // Drawer taps arrive at onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);


        //premium update
        if (serverPrefs.getBoolean("premium", false) == false && serverPrefs.getBoolean("premiumCheck", false)) {
            // This branch runs only when premium is false and premiumCheck is true. The handler is
            // held in a field so that onDestroy can drop the 100 ms write if the activity ends
            // first.
            delayHandler = new Handler();
            // Billing is not part of this app: the check answers unpaid, so premium stays false.
            delayHandler.postDelayed(() -> serverEditor.putBoolean("premium", false).apply(), 100);
        }


        // This must run before the calorie and water views, because it loads day, the suffix of
        // every per-day key they read.
        updateDayInfo();


        // Default 1, so with no saved target the calorie percentage below divides by 1 and not by
        // 0.
        targetCalorie = infoPrefs.getInt("targetCalorie", 1);

        // One-time derivation: each limit is grams from a share of calories, at 4 kcal per gram
        // for sugar, protein and carbohydrates and 9 for fat, truncated by the int cast. With
        // targetCalorie 2000 this gives sugar 25/50, protein 100/175, carbohydrates 250/325 and
        // fat 66/77. Once oneTimeCalculate is set, later starts reuse these stored numbers even if
        // targetCalorie changes.
        if (!tempPrefs.getBoolean("oneTimeCalculate", false)) {

            tempEditor.putInt("normalSugar", (int) (targetCalorie * 0.05F / 4.0F));

            tempEditor.putInt("limitSugar", (int) (targetCalorie * 0.1F / 4.0F));

            tempEditor.putInt("normalProtein", (int) (targetCalorie * 0.2F / 4.0F));

            tempEditor.putInt("limitProtein", (int) (targetCalorie * 0.35F / 4.0F));

            tempEditor.putInt("normalCarbohydrates", (int) (targetCalorie * 0.5F / 4.0F));

            tempEditor.putInt("limitCarbohydrates", (int) (targetCalorie * 0.65F / 4.0F));

            // Fiber is a flat 30 when the "gender" flag is true and 25 otherwise, independent of
            // calories.
            if (infoPrefs.getBoolean("gender", false)) tempEditor.putInt("normalFiber", 30);
            else tempEditor.putInt("normalFiber", 25);

            tempEditor.putInt("normalFat", (int) (targetCalorie * 0.3F / 9.0F));

            tempEditor.putInt("limitFat", (int) (targetCalorie * 0.35F / 9.0F));

            // The flag and the values go out in the same apply, so they are saved together.
            tempEditor.putBoolean("oneTimeCalculate", true);
            tempEditor.apply();
        }

        // Defaults of 1 keep the divisions in updateCalorieViews away from zero if the one-time
        // block never saved.
        normalSugar = tempPrefs.getInt("normalSugar", 1);

        limitSugar = tempPrefs.getInt("limitSugar", 1);

        normalProtein = tempPrefs.getInt("normalProtein", 1);


        limitProtein = tempPrefs.getInt("limitProtein", 1);


        normalCarbohydrates = tempPrefs.getInt("normalCarbohydrates", 1);


        limitCarbohydrates = tempPrefs.getInt("limitCarbohydrates", 1);

        normalFiber = tempPrefs.getInt("normalFiber", 1);
        // Fiber percentages are taken against this fixed 70, not against normalFiber.
        fiberLimit = 70;


        normalFat = tempPrefs.getInt("normalFat", 1);


        limitFat = tempPrefs.getInt("limitFat", 1);


        // Every limit must be loaded before this call, because it divides by them.
        updateCalorieViews();

        updateWaterIcons();


        this.appUrl = "https://myket.ir/app/com.evneno.challenge";
        // This link uses a store-specific scheme; the rating item falls back to appUrl when no app
        // can open it.
        this.ratingUrl = "myket://comment?id=com.evneno.challenge";


        // Update prompt: it shows only when the server's versionKey string parses as true
        // (case-insensitive "true") and versionText differs from this build's version_name.
        // Touching outside does not dismiss it, so the user must pick a button.
        if (Boolean.parseBoolean(serverPrefs.getString("versionKey", "false")) && !getString(R.string.version_name).equals(serverPrefs.getString("versionText", "1"))) {
            Builder dialogBuilder = new Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.dialog_update, null);
            Button updateButton = (Button) dialogView.findViewById(R.id.button_update_yes);
            Button cancelButton = (Button) dialogView.findViewById(R.id.button_update_no);
            dialogBuilder.setView(dialogView);
            final AlertDialog dialog = dialogBuilder.create();
            dialog.setCanceledOnTouchOutside(false);
            // Cancel goes through DialogDismissListener with code 10. Update uses
            // MainClickListener code 1, which no other control on this screen gets.
            cancelButton.setOnClickListener(new DialogDismissListener(dialog, 10));
            updateButton.setOnClickListener(new MainClickListener(this, 1));
            // A transparent window background lets the dialog layout's own shape show without the
            // default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        }

        // The flag is cleared before the guide opens, so the guide appears by itself only on the
        // first launch; it reuses the drawer path by passing the guide menu item.
        if (infoPrefs.getBoolean("firstlaunch", true)){
            infoEditor.putBoolean("firstlaunch", false);
            infoEditor.apply();
            MenuItem item = navigationView.getMenu().findItem(R.id.button_drawermain_guide);
            onDrawerItemSelected(item);
        }



        // Each control gets a MainClickListener with this activity and its own code, 0 and 2 to 9
        // here. The controls differ only in that code, so a new control needs one that is not
        // already used.
        weekText.setOnClickListener(new MainClickListener(this, 2));


        dayIncreaseButton.setOnClickListener(new MainClickListener(this, 3));


        dayDecreaseButton.setOnClickListener(new MainClickListener(this, 4));


        waterButton.setOnClickListener(new MainClickListener(this, 5));


        waterLayout.setOnClickListener(new MainClickListener(this, 6));


        increaseButton.setOnClickListener(new MainClickListener(this, 7));


        sportButton.setOnClickListener(new MainClickListener(this, 8));


        supportButton.setOnClickListener(new MainClickListener(this, 9));


        instagramButton.setOnClickListener(new MainClickListener(this, 0));





    }



    @Override
    public final void onResume() {
        super.onResume();
        // Server text wins when mainKey parses as true. Otherwise a random tip is read from SQLite
        // on every resume, so it changes each time the screen comes back.
        if (Boolean.parseBoolean(serverPrefs.getString("mainKey", "false")))
            randomText.setText(serverPrefs.getString("mainText", "کلم پیچ"));
        else {
            Context context = this;
            int ID;
            Random random = new Random();
            // Both ranges are inclusive: nextInt(80) + 89 gives 89–168 when breastfeeding, and
            // nextInt(121) + 1 gives 1–121 otherwise. The two ranges overlap on 89–121.
            if (breastfeeding) ID = random.nextInt(168 - 89 + 1) + 89;
            else ID = random.nextInt(121 - 1 + 1) + 1;
            try {
                DbHelper myDBHelper = new DbHelper(context, 0);
                String query = "SELECT Text FROM RandomTexts Where ID = " + ID;
                SQLiteDatabase db = myDBHelper.getReadableDatabase();
                Cursor cursor = db.rawQuery(query, null);
                // If no row matches, the text stays a single space; if several match, the last one
                // wins. Any failure, such as a missing table, shows the error text instead.
                String output = " ";
                while (cursor.moveToNext())
                    output = cursor.getString(0);
                cursor.close();
                db.close();
                randomText.setText(output);
            } catch (Exception exception) { randomText.setText("خطا در دیتابیس"); }
        }
        }





    public final void updateDayInfo() {
        // day comes from "Day" with a default of 1; dayTemp comes from "DayTemp", where 0 means
        // not yet stored.
        day = infoPrefs.getInt("Day", 1);

        dayTemp = infoPrefs.getInt("DayTemp", 0);

        // An unset dayTemp is seeded from day and saved, so later starts read the stored value.
        if (dayTemp == 0) {
            dayTemp = day;
            infoEditor.putInt("DayTemp", dayTemp);
            infoEditor.apply();
        }
        dayText.setText(String.valueOf(dayTemp));
        totalDayText.setText(String.valueOf(day));
        // Day 40 swaps the increase button for the finish icon and label; any other value keeps
        // the layout's defaults.
        if (dayTemp == 40) {
            dayIncreaseButton.setBackgroundResource(R.drawable.ic_main_finish);
            dayPlusText.setText("اتمام");
        }


        // 9 marks that no weekday is stored yet. The first run records today's
        // Calendar.DAY_OF_WEEK, and every later run reuses it, so the label stays on that first
        // weekday unless dayIndex is changed elsewhere.
        dayIndex = infoPrefs.getInt("dayIndex", 9);
        if (dayIndex == 9) {
            try {
                Calendar calendar = Calendar.getInstance();
                dayIndex = calendar.get(Calendar.DAY_OF_WEEK);
            } catch (Exception exception) { }
            infoEditor.putInt("dayIndex", dayIndex);
            infoEditor.apply();
        }
        try {
            // Calendar numbers the days from 1 = Sunday to 7 = Saturday, and each number maps to
            // its Persian name; any other stored value shows a blank.
            switch (dayIndex) {
                case 1:
                    weekdayName = "یکشنبه";
                    break;
                case 2:
                    weekdayName = "دوشنبه";
                    break;
                case 3:
                    weekdayName = "سه\u200cشنبه";
                    break;
                case 4:
                    weekdayName = "چهارشنبه";
                    break;
                case 5:
                    weekdayName = "پنج\u200cشنبه";
                    break;
                case 6:
                    weekdayName = "جمعه";
                    break;
                case 7:
                    weekdayName = "شنبه";
                    break;
                default:
                    weekdayName = " ";
                    break;
            }
        } catch (Exception exception) { }
        weekText.setText(weekdayName);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the tapped item as the selected one in the drawer.
        onDrawerItemSelected(item);
        return true;
    }

    public final void onDrawerItemSelected(MenuItem item) {
        // The checks are separate ifs, not a chain; each id is distinct, so at most one branch
        // runs for an item. This method also serves the first-launch guide from onCreate.
        int itemClick = item.getItemId();

        if (itemClick == R.id.button_drawermain_home) {
            drawerLayout.closeDrawers();
        }
        if (itemClick == R.id.button_drawermain_update) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(appUrl));
                startActivity(intent);
            } catch (Exception exception) { Toast.makeText(getApplicationContext(), "خطایی رخ داده است", Toast.LENGTH_SHORT).show(); }
        }
        // Flips the saved darktheme flag and applies the matching night mode; AppCompat then
        // recreates the running activities to show it.
        if (itemClick == R.id.button_drawermain_theme) {
            if (infoPrefs.getBoolean("darktheme", false)) {
                infoEditor.putBoolean("darktheme", false);
                infoEditor.apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
            else {
                infoEditor.putBoolean("darktheme", true);
                infoEditor.apply();
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }
        }
        if (itemClick == R.id.button_drawermain_userinfo) {
            Intent intent = new Intent(getApplicationContext(), InformationActivity.class);
            intent.putExtra("key", false);
            startActivity(intent);
        }

        if (itemClick == R.id.button_drawermain_bmi) {
            Context context = getApplicationContext();
            Class<?> bmiClass = BmiActivity.class;
            Intent intent = new Intent(context, bmiClass);
            startActivity(intent);
        }
        if (itemClick == R.id.button_drawermain_history) {
            Context context = getApplicationContext();
            Class<?> historyClass = HistoryActivity.class;
            Intent intent = new Intent(context, historyClass);
            startActivity(intent);
        }
        if (itemClick == R.id.button_drawermain_study) {
            Context context = getApplicationContext();
            Class<?> studyClass = StudyActivity.class;
            Intent intent = new Intent(context, studyClass);
            startActivity(intent);
        }
        // Same dialog pattern as the update prompt: touching outside does not dismiss it, "no"
        // dismisses through code 9, and "yes" goes to ActionClickListener code 0 with both the
        // activity and the dialog.
        if (itemClick == R.id.button_drawermain_guide) {
            Builder dialogBuilder = new Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.dialog_alert, null);
            Button yesButton = (Button) dialogView.findViewById(R.id.button_dialogalert_yes);
            Button noButton = (Button) dialogView.findViewById(R.id.button_dialogalert_no);
            dialogBuilder.setView(dialogView);
            final AlertDialog dialog = dialogBuilder.create();
            dialog.setCanceledOnTouchOutside(false);
            noButton.setOnClickListener(new DialogDismissListener(dialog, 9));
            yesButton.setOnClickListener(new ActionClickListener(this, dialog, 0));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        }
        if (itemClick == R.id.button_drawermain_aboutapp) {
            Context context = getApplicationContext();
            Class<?> appAboutClass = AboutAppActivity.class;
            Intent intent = new Intent(context, appAboutClass);
            startActivity(intent);
        }
        // The rating link may have no handler; when starting it throws, the plain web link is
        // opened instead.
        if (itemClick == R.id.button_drawermain_rating) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ratingUrl));
                startActivity(intent);
            } catch (Exception exception) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(appUrl));
                startActivity(intent);
            }
        }
        if (itemClick == R.id.button_drawermain_note) {
            Context context = getApplicationContext();
            Class<?> noteClass = NoteActivity.class;
            Intent intent = new Intent(context, noteClass);
            startActivity(intent);
        }

        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        if (itemClick == R.id.button_drawermain_exit) {
            finishAffinity();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request codes 1 and 2 reload the intake and rebuild the pager; code 3 only redraws the
        // water icons.
        if (requestCode == 1 || requestCode == 2) {
            updateCalorieViews();
            if (serverPrefs.getBoolean("premium", false)) {
            }
        }

        if (requestCode == 3) updateWaterIcons();
        if (requestCode == 4) {
            if (serverPrefs.getBoolean("premium", false)) {
            }
        }
    }

    public final void updateCalorieViews() {
        // Every read is keyed by the current day, for example dailyCalorie5 on day 5; absent keys
        // give ZERO.
        dailyCalorie = infoPrefs.getInt("dailyCalorie" + day, ZERO);

        dailySportCalorie = infoPrefs.getInt("dailySportCalorie" + day, ZERO);

        // Sport calories are subtracted and the result is clamped at 0: 1800 and 300 give 1500,
        // while 200 and 500 give 0.
        remainingCalorie = dailyCalorie - dailySportCalorie;
        if (remainingCalorie < 0) remainingCalorie = 0;

        dailySugar = infoPrefs.getInt("dailySugar" + day, ZERO);


        dailyProtein = infoPrefs.getInt("dailyProtein" + day, ZERO);

        dailySportProtein = infoPrefs.getInt("dailySportProtein" + day, ZERO);


        dailyCarbohydrates = infoPrefs.getInt("dailyCarbohydrates" + day, ZERO);

        dailyFiber = infoPrefs.getInt("dailyFiber" + day, ZERO);


        dailyFat = infoPrefs.getInt("dailyFat" + day, ZERO);

        targetCalorieText.setText(String.valueOf(targetCalorie));
        dailyCalorieText.setText(String.valueOf(dailyCalorie));
        sportCalorieText.setText(String.valueOf(dailySportCalorie));
        allCalorieText.setText(String.valueOf(remainingCalorie));

        // Six integer percentages in this order: calories, sugar, fiber, fat, protein,
        // carbohydrates. Each is truncated and none is capped at 100. With 1500 of a 2000 target
        // the first is 75; protein's cap grows by dailySportProtein, so 90 against 175 + 5 gives
        // 50.
        List<Integer> umm = Arrays.asList(100 * remainingCalorie / targetCalorie,
                100 * dailySugar / limitSugar,
                100 * dailyFiber / fiberLimit,
                100 * dailyFat / limitFat,
                100 * dailyProtein / (limitProtein + dailySportProtein),
                100 * dailyCarbohydrates / limitCarbohydrates);

        CalorieAdapter calorieAdapter;
        // Breastfeeding takes precedence over gender: mode 2, then mode 1 when gender is true, and
        // mode 0 otherwise.
        if (infoPrefs.getBoolean("breastfeeding", false)) calorieAdapter = new CalorieAdapter(umm, infoPrefs, 2);
        else if (infoPrefs.getBoolean("gender", false)) calorieAdapter = new CalorieAdapter(umm, infoPrefs, 1);
        else calorieAdapter = new CalorieAdapter(umm, infoPrefs, 0);

        // A new adapter is set on every call. The start item is 1073741823 minus 1073741823 %
        // size; with six entries that is 1073741823 - 3 = 1073741820, a multiple of 6, so the
        // first page shown is position 0 modulo the list.
        pager.setAdapter(calorieAdapter);
        // start near the middle of a large range so the pages can be swiped both ways
        pager.setCurrentItem(1073741823 - 1073741823 % umm.size(), false);

        // The callback of an earlier call is dropped, so a page change updates the card once.
        if (pagePresenter != null) pager.unregisterOnPageChangeCallback(pagePresenter);
        // The presenter gets the same list as the adapter, so both work from the same percentages.
        pagePresenter = new PageStatePresenter(this, umm);
        pager.registerOnPageChangeCallback(pagePresenter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes any premium write still pending from onCreate; delayHandler is null when that
        // branch did not run.
        if (delayHandler != null)
            delayHandler.removeCallbacksAndMessages(null);
    }

    }
