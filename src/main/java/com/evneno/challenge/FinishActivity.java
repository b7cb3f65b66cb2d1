/*
 * Builds the end-of-challenge summary screen in one pass of onCreate. It reads the starting
 * weight, height, calorie target and goal type from the "info" preferences and the new weight from
 * the launching intent. From these it derives the weight change and a healthy range for body mass
 * index 18.5 to 25. It also counts the days, out of the last forty, whose net calories fell on the
 * wrong side of the target for the goal type. The results go into one description text and a
 * disabled seek bar that places the new weight inside a padded copy of that range, while the two
 * buttons hand this activity to FinishClickListener.
 */
package com.evneno.challenge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.support.FinishClickListener;

import androidx.room.Room;

public class FinishActivity extends AppCompatActivity {
    //Preference
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    //SharedTemp
    public SharedPreferences.Editor tempEditor;
    //Variables
    public int startWeight = 1;
    public float heightMeters = 1;
    public int goalType = 1;
    public int newWeight = 1;
    /**
     * Absolute gap between start and new weight, so it is never negative; it stays 0 when the two
     * are equal.
     */
    public int weightDiff = 0;
    public float minWeight = 1;
    public float maxWeight = 1;
    public int day;
    /**
     * For goal type 1 this counts days whose net intake went over targetCalorie, for goal type 3
     * days that stayed under it; other goal types leave it at 0.
     */
    public int belowTargetDays = 0;
    /**
     * Days in the forty-day window whose food minus sport calories exceeded 300, tallied for every
     * goal type.
     */
    public int overLimitDays = 0;
    public int dailyNetCalorie;
    public boolean finished = false;
    public int targetCalorie = 1;
    public String diffText;
    public String weightStatus;
    public String advice;
    public SeekBar rangeSeekBar;

    public FinishActivity activity;
    public HistoryRoomdb db;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        //Getting SharedPref
        prefs = getSharedPreferences("info", Context.MODE_PRIVATE) ;
        editor = prefs.edit();
        //Getting SharedTemp
        SharedPreferences prefsTemp = getSharedPreferences("sharedTemp", 0);
        tempEditor = prefsTemp.edit();
        super.onCreate(savedInstanceState);

        //Finish Activity
        setContentView(R.layout.activity_finish);
        // Any exception while styling the status bar is swallowed, leaving the default bar and
        // letting the screen still open.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        } catch (Exception ignored){}

        activity = this;

        //DB Initialize
        db = Room.databaseBuilder(this, HistoryRoomdb.class, "HistoryDB").allowMainThreadQueries().build();

        rangeSeekBar = findViewById(R.id.rangeSeekBar_finish);
        TextView textView_leftText = findViewById(R.id.textview_finish_lefttext);
        TextView textView_rightText = findViewById(R.id.textview_finish_righttext);

        // A missing newWeight extra makes Integer.parseInt(null) throw, and the catch then resets
        // all five values, including any already read successfully.
        try {
            startWeight = Integer.parseInt(prefs.getString("weight", "1"));
            heightMeters = Integer.parseInt(prefs.getString("height", "1"));
            targetCalorie = prefs.getInt("targetCalorie", 1);
            goalType = prefs.getInt("fat", 2);
            newWeight = Integer.parseInt(getIntent().getStringExtra("newWeight"));
        } catch (Exception e){
            startWeight = 1;
            heightMeters = 1;
            targetCalorie = 1;
            goalType = 2;
            newWeight = 0;
        }

        //Task each time when opening this activity
        //Weight Change Log Text
        TextView textView_description = findViewById(R.id.textview_finish_description);
        // For start 80 and new 76 the last branch sets weightDiff to 4; equal weights keep
        // weightDiff at 0 and use the no-change text.
        if (newWeight == startWeight)
            diffText = " \u062a\u063a\u06cc\u06cc\u0631\u06cc \u0646\u06a9\u0631\u062f\u0647 ";
        else if (newWeight > startWeight) {
            weightDiff = newWeight - startWeight;
            diffText = weightDiff + " \u06a9\u06cc\u0644\u0648 \u06af\u0631\u0645 \u0632\u06cc\u0627\u062f \u0634\u062f\u0647 ";
        }
        else {
            weightDiff = startWeight - newWeight;
            diffText = weightDiff + " \u06a9\u06cc\u0644\u0648 \u06af\u0631\u0645 \u06a9\u0645 \u0634\u062f\u0647 ";
        }

        //Find Weight Status and Acceptable Range (Body Mass Index)
        heightMeters = heightMeters / 100;
        // heightMeters held centimetres until the division above; each bound is BMI times height
        // squared, so 150 cm gives 2.25, min 41.625 and max 56.25.
        minWeight = (18.5f * (heightMeters * heightMeters));
        maxWeight = ((heightMeters * heightMeters) * 25f);
        // Rounds to one decimal: 416.25 rounds to 416, giving 41.6, and 562.5 rounds to 563,
        // giving 56.3.
        minWeight = (float) Math.round(minWeight * 10) / 10;
        maxWeight = (float) Math.round(maxWeight * 10) / 10;

        //Status
        weightStatus = "\u0645\u0646\u0627\u0633\u0628";
        // The whole-kilogram newWeight is compared against the one-decimal bounds; a weight equal
        // to a bound keeps the in-range status set just above.
        if(newWeight < minWeight)
            weightStatus = "\u06a9\u0645";
        else if (newWeight > maxWeight)
            weightStatus = "\u0632\u06cc\u0627\u062f";

        //Advice Log Text
        day = prefs.getInt("Day", 1);
        // Each loop walks forty day indexes from day-39 up to day; when day is below 40 some
        // indexes are zero or negative, their keys are absent and read as 0 calories.
        if (goalType == 1){
            for (int x = 39; x>=0; x--){
                int addedCalorie = prefs.getInt("dailyCalorie" + (day - x), 0);
                int sportCalorie = prefs.getInt("dailySportCalorie" + (day - x), 0);
                dailyNetCalorie = addedCalorie - sportCalorie;

                // The 300 check sees the raw net value, before the clamp below, so only the target
                // comparison treats a negative day as 0.
                if (dailyNetCalorie > 300)
                    overLimitDays++;
                if (dailyNetCalorie < 0)
                    dailyNetCalorie = 0;
                // Goal type 1 counts a day when its net intake is above the target.
                if (targetCalorie < dailyNetCalorie)
                    belowTargetDays++;
            }
        }
        else if (goalType == 3){
            for (int x = 39; x>=0; x--){
                int addedCalorie = prefs.getInt("dailyCalorie" + (day - x), 0);
                int sportCalorie = prefs.getInt("dailySportCalorie" + (day - x), 0);
                dailyNetCalorie = addedCalorie - sportCalorie;

                if (dailyNetCalorie > 300)
                    overLimitDays++;
                if (dailyNetCalorie < 0)
                    dailyNetCalorie = 0;
                // Goal type 3 counts a day when its net intake is below the target; an unlogged
                // day nets 0 and is counted whenever targetCalorie is positive.
                if (targetCalorie > dailyNetCalorie)
                    belowTargetDays++;
            }
        }else {
            // Every other goal type, 2 included, only tallies overLimitDays, so belowTargetDays
            // stays 0.
            for (int x = 39; x>=0; x--){
                int addedCalorie = prefs.getInt("dailyCalorie" + (day - x), 0);
                int sportCalorie = prefs.getInt("dailySportCalorie" + (day - x), 0);
                dailyNetCalorie = addedCalorie - sportCalorie;

                if (dailyNetCalorie > 300)
                    overLimitDays++;
            }
        }

        if (goalType == 2)
            advice = "\u06a9\u0647 \u0628\u0631\u0627\u06cc \u062d\u0641\u0638 \u0648\u0632\u0646 \u0641\u0639\u0644\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u06cc\u0632\u06cc \u06a9\u0631\u062f\u06cc \u0645\u0647\u0645\u0647 \u06a9\u0647 \u062e\u06cc\u0644\u06cc \u0628\u06cc\u0634\u062a\u0631 \u06cc\u0627 \u06a9\u0645\u062a\u0631 \u0627\u0632 \u06a9\u0627\u0644\u0631\u06cc \u062a\u0639\u06cc\u06cc\u0646 \u0634\u062f\u0647 \u0645\u0635\u0631\u0641 \u0646\u06a9\u0646\u06cc.";
        else {
            // A goal type other than 1, 2 or 3 arrives here with belowTargetDays at 0 and so gets
            // this zero-count text.
            if (belowTargetDays == 0)
                advice = "\u062a\u0645\u0627\u0645\u06cc \u0631\u0648\u0632\u0647\u0627 \u0645\u0642\u062f\u0627\u0631 \u06a9\u0627\u0644\u0631\u06cc \u0645\u0635\u0631\u0641\u06cc \u0631\u0627 \u0635\u062d\u06cc\u062d \u0645\u0635\u0631\u0641 \u06a9\u0631\u062f\u06cc \u06a9\u0647 \u0627\u0645\u06cc\u062f\u0648\u0627\u0631\u06cc\u0645 \u0628\u0647 \u0646\u062a\u06cc\u062c\u0647 \u062f\u0644\u062e\u0648\u0627\u0647 \u0631\u0633\u06cc\u062f\u0647 \u0628\u0627\u0634\u06cc";
            else if (goalType == 1)
                advice = belowTargetDays + " \u0631\u0648\u0632 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u06a9\u0627\u0644\u0631\u06cc \u062a\u0639\u06cc\u06cc\u0646 \u0634\u062f\u0647 \u0645\u0635\u0631\u0641 \u06a9\u0631\u062f\u06cc \u06a9\u0647 " +
                        " \u0628\u0627 \u0631\u0639\u0627\u06cc\u062a \u0627\u06cc\u0646 \u0645\u0648\u0631\u062f \u062f\u0631 \u0686\u0627\u0644\u0634 \u0628\u0639\u062f\u06cc \u0645\u06cc\u062a\u0648\u0646\u06cc \u0646\u062a\u06cc\u062c\u0647 \u0628\u0647\u062a\u0631\u06cc \u0628\u062f\u0633\u062a \u0628\u06cc\u0627\u0631\u06cc.";
            else
                advice = belowTargetDays + " \u0631\u0648\u0632 \u06a9\u0645\u062a\u0631 \u0627\u0632 \u06a9\u0627\u0644\u0631\u06cc \u062a\u0639\u06cc\u06cc\u0646 \u0634\u062f\u0647 \u0645\u0635\u0631\u0641 \u06a9\u0631\u062f\u06cc \u06a9\u0647 " +
                        " \u0628\u0627 \u0631\u0639\u0627\u06cc\u062a \u0627\u06cc\u0646 \u0645\u0648\u0631\u062f \u062f\u0631 \u0686\u0627\u0644\u0634 \u0628\u0639\u062f\u06cc \u0645\u06cc\u062a\u0648\u0646\u06cc \u0646\u062a\u06cc\u062c\u0647 \u0628\u0647\u062a\u0631\u06cc \u0628\u062f\u0633\u062a \u0628\u06cc\u0627\u0631\u06cc.";
        }


        //Showing Final Text
        textView_description.setText("\u0628\u0631\u0627\u06cc \u0642\u062f \u0634\u0645\u0627" + " \u0648\u0632\u0646 \u0645\u0646\u0627\u0633\u0628 \u0628\u06cc\u0646 " + minWeight + " \u0648 " + maxWeight +
                " \u0647\u0633\u062a\u0634 \u06a9\u0647 \u0646\u0633\u0628\u062a \u0628\u0647 \u0634\u0631\u0648\u0639 \u0686\u0627\u0644\u0634 " + diffText +
                "\u0648 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0648\u0632\u0646\u062a " + weightStatus + " \u0647\u0633\u062a.\n" +
                "\u062f\u0631 \u0686\u0627\u0644\u0634 \u0686\u0647\u0644 \u0631\u0648\u0632\u0647 " + advice);

        //Range SeekBar Set Data
        int roundedMinWeight = Math.round(minWeight);
        // The labels show whole kilograms, so 41.6 and 56.3 appear as 42 and 56, while the
        // description keeps one decimal.
        int roundedMaxWeight = Math.round(maxWeight);
        textView_leftText.setText("\u062d\u062f\u0627\u0642\u0644 \u0648\u0632\u0646 " + roundedMinWeight);
        textView_rightText.setText("\u062d\u062f\u0627\u06a9\u062b\u0631 \u0648\u0632\u0646 " + roundedMaxWeight);
        try {
            float getAllWeight = maxWeight - minWeight;
            // Pads each end by 11/78 of the healthy span, so the band fills about 78 percent of
            // the bar; for 41.6 to 56.3, plus is about 2.07, and truncation gives min 39 and max
            // 58.
            float plus = (getAllWeight / 78) * 11;

            // setMin exists only from API 26, so older devices keep a minimum of 0 and the band
            // shifts along the bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                rangeSeekBar.setMin((int)(minWeight - plus));
            rangeSeekBar.setMax((int)(maxWeight + plus));
            // SeekBar clamps a progress outside its min and max to the nearer end.
            rangeSeekBar.setProgress(newWeight);
        }catch (Exception e){
            // If any step above throws, the bar shows 50 instead.
            rangeSeekBar.setProgress(50);
        }
        // Disabled so the bar only displays the weight and cannot be dragged.
        rangeSeekBar.setEnabled(false);

        //Buttons
        Button backButton = findViewById(R.id.button_finish_back);
        Button resetButton = findViewById(R.id.button_finish_reset);

        // Both buttons share FinishClickListener and are told apart only by the integer, 0 for
        // back and 1 for reset.
        backButton.setOnClickListener(new FinishClickListener(this, 0));
        resetButton.setOnClickListener(new FinishClickListener(this, 1));
    }

}
