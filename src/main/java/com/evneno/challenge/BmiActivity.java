/*
 * Builds a body-mass summary from the "info" preferences: a daily calorie estimate by the
 * Mifflin-St Jeor formula with activity and condition adjustments, the healthy weight range for
 * the stored height, and a disabled seek bar marking the current weight. On first launch the user
 * picks a diet through the thin, normal and fat buttons and the two-option radio group. On later
 * launches the saved choice is restored, every input is locked, and an info dialog opens. Clicks
 * go to listener objects that are handed this activity.
 */
package com.evneno.challenge;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.support.ActivityLevelListener;
import app.support.BmiBodyTypeListener;
import app.support.BmiButtonClickListener;
import app.support.DialogDismissListener;
import app.support.FavoriteClickListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class BmiActivity extends AppCompatActivity {


    public RadioGroup dietGroup;
    public SharedPreferences preferences;
    public SeekBar weightSeekBar;
    public SharedPreferences.Editor preferencesEditor;

    /**
     * These are public so code holding this activity can reach them. Height stays in centimetres
     * until it is converted to metres further down.
     */
    public int weight, dailyCalories, age, dietType;
    public float activityLevel, height, minWeight, maxWeight;
    public boolean dietSelected, initialized, male;
    public String weightStatus;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        preferences = getSharedPreferences("info", MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);

        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        } catch (Exception ignored) {
        }

        weightSeekBar = (SeekBar) findViewById(R.id.rangeSeekBar_bmi);

        boolean flagHeart = preferences.getBoolean("heart", false);

        boolean isBreastfeed = preferences.getBoolean("breastfeeding", false);
        boolean isThyroidH = preferences.getBoolean("thyroidH", false);
        boolean isThyroidL = preferences.getBoolean("thyroidL", false);

        dietType = 0;
        dietSelected = false;
        boolean firstlaunch = preferences.getBoolean("firstlaunch", true);

        TextView description = (TextView) findViewById(R.id.textview_bmi_description);
        TextView heartTip = (TextView) findViewById(R.id.textview_bmi_heart);
        TextView leftText = (TextView) findViewById(R.id.textview_bmi_lefttext);
        TextView rightText = (TextView) findViewById(R.id.textview_bmi_righttext);
        dietGroup = (RadioGroup) findViewById(R.id.radiogroup_bmi_diet);
        Button doneButton = (Button) findViewById(R.id.button_bmi_done);
        Button back = (Button) findViewById(R.id.button_bmi_back);

        initialized = true;

        // With the heart flag set, the first diet option is forced and the radio group is locked
        // before any listener is attached.
        if (flagHeart) {
            heartTip.setVisibility(View.VISIBLE);
            selectDefaultDiet();
        }

        // Every value is stored as a string. If any parse fails, weight and height fall back to 1,
        // while the fields after the failing call keep what they held, so a missing age also
        // leaves gender and activity level unread.
        try {
            weight = Integer.parseInt(preferences.getString("weight", "1"));
            height = Integer.parseInt(preferences.getString("height", "1"));
            preferences.getString("name", "");
            age = Integer.parseInt(preferences.getString("age", "false"));
            male = preferences.getBoolean("gender", false);
            activityLevel = preferences.getFloat("active", 1.0f);
        } catch (Exception err) {
            weight = 1;
            height = 1;
        }

        // For a man of 80 kg, 180 cm, age 30 and activity 1.2, this gives (800 + 1125 - 150 + 5) *
        // 1.2 = 2136, truncated by the int cast. Women use -161 in place of +5.
        if (male)
            dailyCalories = (int) ((10 * weight + 6.25 * height - 5 * age + 5) * activityLevel);
        else
            dailyCalories = (int) ((10 * weight + 6.25 * height - 5 * age - 161) * activityLevel);

        // The fixed adjustments stack, so the two thyroid flags together cancel out.
        if (isBreastfeed)
            dailyCalories += 400;

        if (isThyroidH)
            dailyCalories += 300;

        if (isThyroidL)
            dailyCalories -= 300;

        // Height becomes metres. At 1.8 m the bounds are 18.5 * 3.24 = 59.94 and 25 * 3.24 = 81.0,
        // which the rounding below turns into 59.9 and 81.0.
        height = (height / 100f);
        minWeight = 18.5f * (height * height);
        maxWeight = 25 * (height * height);

        maxWeight = (float) Math.round(maxWeight * 10) / 10;
        minWeight = (float) Math.round(minWeight * 10) / 10;

        // The integer weight is compared against the one-decimal bounds, so a weight exactly on a
        // bound counts as suitable.
        weightStatus = weight < minWeight ? "کم" : weight > maxWeight ? "زیاد" : "مناسب";

        // The side labels show whole numbers (60 and 81 in the example), while the description
        // keeps one decimal.
        int minWeightID = Math.round(minWeight), maxWeightID = Math.round(maxWeight);

        leftText.setText("حداقل وزن " + minWeightID);
        rightText.setText("حداکثر وزن " + maxWeightID);

        try {
            // The bar extends past the healthy range by 11/78 of its width on each side. For 59.9
            // to 81.0 the margin is about 2.98, giving 56 to 83 after truncation.
            float val = (maxWeight - minWeight) / 78f;
            val *= 11;

            // setMin exists only from API 26, so on older devices the bar starts at 0 and only its
            // maximum changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                weightSeekBar.setMin((int) (minWeight - val));

            weightSeekBar.setMax((int) (maxWeight + val));
            weightSeekBar.setProgress(weight);
        } catch (Exception err) {
            weightSeekBar.setProgress(50);
        }

        // The bar only shows where the weight falls, and disabling it stops the user from dragging
        // it.
        weightSeekBar.setEnabled(false);

        String msg = "برای قد شما وزن مناسب بین " + minWeight + " و " + maxWeight + " هستش پس وزنت " + weightStatus + " هست.\nبدنت برای ثابت موندن توی وزن فعلی به " + dailyCalories + " کالری نیاز داره اگر کالری مصرفیت همین مقدار باشه توی وزن فعلی باقی میمونی ولی اگر از این مقدار بیشتر باشه باعث افزایش وزن و اگر کمتر باشه باعث کاهش وزنت میشه.\n " +
                "با توجه به مطالبی که خوندی گزینه زیر رو انتخاب کن قسمت توضیحات رو هم بخونی بهتر متوجه تفاوتشون میشی.";

        description.setText(msg);

        Button thinDiet = (Button) findViewById(R.id.button_bmi_thin),
                fatDiet = (Button) findViewById(R.id.button_bmi_fat),
                normalDiet = (Button) findViewById(R.id.button_bmi_normal);

        // After the first launch, the stored choice is shown read-only and the done button is
        // replaced by back. Under key "fat", 1 means thin, 2 (also the default) means normal, and
        // any other value means fat.
        if (!firstlaunch) {
            dietType = preferences.getInt("fat", 2);

            if (dietType == 1) {
                thinDiet.setBackgroundResource(R.drawable.ic_thin_enable);
                normalDiet.setBackgroundResource(R.drawable.ic_normal_disable);
                fatDiet.setBackgroundResource(R.drawable.ic_fat_disable);
            } else {
                thinDiet.setBackgroundResource(R.drawable.ic_thin_disable);
                if (dietType == 2) {
                    normalDiet.setBackgroundResource(R.drawable.ic_normal_enable);
                    fatDiet.setBackgroundResource(R.drawable.ic_fat_disable);
                } else {
                    normalDiet.setBackgroundResource(R.drawable.ic_normal_disable);
                    fatDiet.setBackgroundResource(R.drawable.ic_fat_enable);
                }
            }

            back.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);

            thinDiet.setEnabled(false);
            normalDiet.setEnabled(false);
            fatDiet.setEnabled(false);


            // A true or missing flag checks the first option, and false checks the second.
            if (preferences.getBoolean("radioStateDiet", true))
                ((RadioButton) dietGroup.getChildAt(0)).setChecked(true);
            else
                ((RadioButton) dietGroup.getChildAt(1)).setChecked(true);

            for (int i = 0; i < 2; i++)
                dietGroup.getChildAt(i).setEnabled(false);

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            View popup = getLayoutInflater().inflate(R.layout.dialog_info_bmi, null);
            Button btn = (Button) popup.findViewById(R.id.button_infobmi_done);
            dialog.setView(popup);
            AlertDialog showDialog = dialog.create();
            // The dismiss listener holds the created dialog so its done button can close it, and a
            // tap outside also closes it.
            btn.setOnClickListener(new DialogDismissListener(showDialog, 1));
            showDialog.setCanceledOnTouchOutside(true);
            showDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            showDialog.show();
        }

        back.setOnClickListener(new BmiButtonClickListener(this, 0));

        // Thin and fat share BmiBodyTypeListener, told apart by the last argument and also given
        // the heart flag. Normal uses a different listener class. Each listener receives all three
        // buttons.
        thinDiet.setOnClickListener(new BmiBodyTypeListener(this, thinDiet, normalDiet, fatDiet, flagHeart, 0));
        normalDiet.setOnClickListener(new FavoriteClickListener(this, thinDiet, normalDiet, fatDiet, 0));
        fatDiet.setOnClickListener(new BmiBodyTypeListener(this, thinDiet, normalDiet, fatDiet, flagHeart, 1));
        // This listener is registered after every programmatic setChecked call above, so those
        // selections are not reported to it.
        dietGroup.setOnCheckedChangeListener(new ActivityLevelListener(this, 0));

        Button dietInfo = (Button) findViewById(R.id.button_bmi_daietinfo);
        dietInfo.setOnClickListener(new BmiButtonClickListener(this, 1));

        doneButton.setOnClickListener(new BmiButtonClickListener(this, 2));
    }

    // checks the first diet option and locks the choice, used when the heart flag is set
    public final void selectDefaultDiet() {
        ((RadioButton) dietGroup.getChildAt(0)).setChecked(true);
        // Only the first two children are locked, matching the two options read by index in
        // onCreate.
        for (int i = 0; i < 2; i++)
            dietGroup.getChildAt(i).setEnabled(false);
    }

}
