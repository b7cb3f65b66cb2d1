/*
 * Shows a static information screen. It colors the status bar, shows a paragraph whose closing
 * words become a tappable span handled by DietInfoSpan, and wires two buttons to
 * AboutClickListener instances that differ only by an integer code.
 */
package com.evneno.challenge;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.support.AboutClickListener;
import app.support.DietInfoSpan;

import androidx.appcompat.app.AppCompatActivity;

public class AboutAppActivity extends AppCompatActivity {

    public static final int ABOUT_ZERO = 0;

    /***
     * Shows information about the app
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutapp);

        // These window calls need API 21, and any exception is swallowed, so on devices where they
        // fail the screen keeps the default status bar.
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        } catch (Exception ignored) {
        }

        TextView calorieInfo = (TextView) findViewById(R.id.textview_aboutapp_calorie);

        SpannableString calSpan = new SpannableString("کلم پیچ بر اساس فرمول علمی 'میفلین جوئر' و همچنین میزان فعالیت روزانه شما، کالری مورد نیاز بدن برای وزن فعلی را محاسبه میکنه  و بر اساس نوع رژیمی که انتخاب کردین کالری مورد نیاز را کاهش/افزایش میده که در نهایت باعث کاهش/افزایش وزن میشه. توضیحات بیشتر");
        // The 235 to 250 range (end exclusive) is fixed against the literal above, so editing the
        // text means recomputing it, or setSpan throws once the range runs past the end.
        calSpan.setSpan(new DietInfoSpan(this), 235, 250, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        calorieInfo.setText(calSpan);
        // Without LinkMovementMethod the span would still render, but taps would not reach its
        // click handler.
        calorieInfo.setMovementMethod(LinkMovementMethod.getInstance());

        Button dmsButton = (Button) findViewById(R.id.button_aboutapp_instagram),
                backButton = (Button) findViewById(R.id.button_aboutapp_back);

        // Both buttons use one listener type, and the code (ABOUT_ZERO or 1) is what tells them
        // apart.
        dmsButton.setOnClickListener(new AboutClickListener(this, ABOUT_ZERO));
        backButton.setOnClickListener(new AboutClickListener(this, 1));

    }
}
