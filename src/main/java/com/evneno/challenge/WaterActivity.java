package com.evneno.challenge;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.support.ButtonTouchListener;
import app.support.ValueStepper;

//Activity شمارش لیوان های آب

@SuppressLint({"ApplySharedPref", "ClickableViewAccessibility"}) //عدم نمایش هشدارهای مربوطه
public class WaterActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    // Each value goes to both a ValueStepper and a ButtonTouchListener, so a button must use the
    // same constant for both.
    private static final int INCREASE = 0;
    private static final int DECREASE = 1;

    //متغیر مرجع برای دیتابیس
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    //متغیر حفظ روز
    public int day;

    //معکمه برای افزایش و کاهش تعداد لیوان ها
    public Handler handler;
    public ValueStepper increaseRepeater;
    public ValueStepper decreaseRepeater;

    //نواحی محتوا
    public Button increaseButton; //کلید افزایش
    public Button decreaseButton; //کلید کاهش
    public Button backButton;//کلید بازگشت
    public TextView counterView; //ناحیه تعداد لیوان ها

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //بارگیری محتوی
        setContentView(R.layout.activity_water);

        //یافتن ناحیه هر دکمه
        increaseButton = findViewById(R.id.button_water_increase);
        decreaseButton = findViewById(R.id.button_water_decrease);
        backButton = findViewById(R.id.button_water_back);
        counterView = findViewById(R.id.textview_water_counter);

        //هدایت متغیر به واسط دیتابیس محلی
        prefs = getSharedPreferences("info", MODE_PRIVATE);
        editor = prefs.edit();
        // Day defaults to 1 when unset. The count key is "water" plus the day, e.g. day 3 reads
        // "water3". Day is read only here, so a later change is not seen until recreation.
        day = prefs.getInt("Day", 1);
        //خواندن از دیتابیس
        String counterText = prefs.getString("water" + day, "0.0");
        //ثبت در ناحیه
        counterView.setText(counterText);

        //ساخت Handler
        handler = new Handler();

        //ساخت اجرا کننده های افزایش و کاهش
        increaseRepeater = new ValueStepper(this, INCREASE);
        // The shared fields are all assigned before the touch listeners below are attached, so no
        // touch finds them null.
        decreaseRepeater = new ValueStepper(this, DECREASE);

        //هدایت فانکشن به عنصر
        increaseButton.setOnTouchListener(new ButtonTouchListener(this, INCREASE));

        //هدایت فانکشن به عنصر
        decreaseButton.setOnTouchListener(new ButtonTouchListener(this, DECREASE));

        //هدایت فانکشن به عنصر
        backButton.setOnClickListener(view -> finish());

    }//End of onCreate


}//End of Activity
