/*
 * Shows a leaderboard read only from the private "dbServer" preferences file. On creation it sets
 * up a toolbar whose navigation button closes the screen, then looks up one headline name/money
 * pair and ten ranked name/money pairs of text views and fills each with the string stored under
 * its key. The keys follow one pattern, topName/topMoney for the headline and topNameN/topMoneyN
 * for ranks 1 to 10. Values are read once in onCreate, so changes saved while the screen is open
 * appear only when it is created again.
 */
package com.evneno.challenge;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

//Activity ناظر Top User

public class TopUsersActivity extends AppCompatActivity {

    //متغیر مرجع برای دیتابیس
    public SharedPreferences prefs;

    /**
     * Declared final, so subclasses cannot replace this setup.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //بارگیری محتوی
        setContentView(R.layout.activity_top_users);

        //کنترل کنند ظاهری
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        // The navigation listener is set after setSupportActionBar, which installs its own
        // navigation handling on the toolbar.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());

        //هدایت متغیر به واسط دیتابیس محلی
        prefs = getSharedPreferences("dbServer", MODE_PRIVATE);

        //بارگیری نواحی متنی
        TextView textViewTopGlobalName = findViewById(R.id.textview_top_name);
        // Every lookup expects its id in activity_top_users; a missing id gives null here and a
        // NullPointerException at the later setText call.
        TextView textViewTopGlobalMoney = findViewById(R.id.textview_top_money);

        TextView textViewTop1Name = findViewById(R.id.textview_top_name1);
        TextView textViewTop1Money = findViewById(R.id.textview_top_money1);

        TextView textViewTop2Name = findViewById(R.id.textview_top_name2);
        TextView textViewTop2Money = findViewById(R.id.textview_top_money2);

        TextView textViewTop3Name = findViewById(R.id.textview_top_name3);
        TextView textViewTop3Money = findViewById(R.id.textview_top_money3);

        TextView textViewTop4Name = findViewById(R.id.textview_top_name4);
        TextView textViewTop4Money = findViewById(R.id.textview_top_money4);

        TextView textViewTop5Name = findViewById(R.id.textview_top_name5);
        TextView textViewTop5Money = findViewById(R.id.textview_top_money5);

        TextView textViewTop6Name = findViewById(R.id.textview_top_name6);
        TextView textViewTop6Money = findViewById(R.id.textview_top_money6);

        TextView textViewTop7Name = findViewById(R.id.textview_top_name7);
        TextView textViewTop7Money = findViewById(R.id.textview_top_money7);

        TextView textViewTop8Name = findViewById(R.id.textview_top_name8);
        TextView textViewTop8Money = findViewById(R.id.textview_top_money8);

        TextView textViewTop9Name = findViewById(R.id.textview_top_name9);
        TextView textViewTop9Money = findViewById(R.id.textview_top_money9);

        TextView textViewTop10Name = findViewById(R.id.textview_top_name10);
        TextView textViewTop10Money = findViewById(R.id.textview_top_money10);

        //نمایش اطلاعات
        textViewTopGlobalName.setText(prefs.getString("topName", "تاریخ بروزرسانی"));
        // getString returns the fallback text only when the key is absent; a value of another type
        // under the same key throws ClassCastException.
        textViewTopGlobalMoney.setText(prefs.getString("topMoney", "خطا در بروزرسانی"));
        // Each rank's name falls back to one shared text, so several unfilled ranks show the same
        // line.
        textViewTop1Name.setText(prefs.getString("topName1", "عدم اتصال به سرور"));
        // Money is shown exactly as stored, with no parsing or formatting, and reads "0" when the
        // key is missing.
        textViewTop1Money.setText(prefs.getString("topMoney1", "0"));
        textViewTop2Name.setText(prefs.getString("topName2", "عدم اتصال به سرور"));
        textViewTop2Money.setText(prefs.getString("topMoney2", "0"));
        textViewTop3Name.setText(prefs.getString("topName3", "عدم اتصال به سرور"));
        textViewTop3Money.setText(prefs.getString("topMoney3", "0"));
        textViewTop4Name.setText(prefs.getString("topName4", "عدم اتصال به سرور"));
        textViewTop4Money.setText(prefs.getString("topMoney4", "0"));
        textViewTop5Name.setText(prefs.getString("topName5", "عدم اتصال به سرور"));
        textViewTop5Money.setText(prefs.getString("topMoney5", "0"));
        textViewTop6Name.setText(prefs.getString("topName6", "عدم اتصال به سرور"));
        textViewTop6Money.setText(prefs.getString("topMoney6", "0"));
        textViewTop7Name.setText(prefs.getString("topName7", "عدم اتصال به سرور"));
        textViewTop7Money.setText(prefs.getString("topMoney7", "0"));
        textViewTop8Name.setText(prefs.getString("topName8", "عدم اتصال به سرور"));
        textViewTop8Money.setText(prefs.getString("topMoney8", "0"));
        textViewTop9Name.setText(prefs.getString("topName9", "عدم اتصال به سرور"));
        textViewTop9Money.setText(prefs.getString("topMoney9", "0"));
        textViewTop10Name.setText(prefs.getString("topName10", "عدم اتصال به سرور"));
        // Rank 10 is the last slot; an eleventh stored entry would need both a new layout view and
        // a new key read here.
        textViewTop10Money.setText(prefs.getString("topMoney10", "0"));

    }//End of onCreate

}//End of Activity
