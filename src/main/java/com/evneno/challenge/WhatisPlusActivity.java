package com.evneno.challenge;

import android.os.Bundle;
import android.widget.Button;

import androidx.core.view.WindowCompat;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

//Activity توضیح مفاهیم

public class WhatisPlusActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window setup runs after super.onCreate and before setContentView, and that order is kept.
        super.onCreate(savedInstanceState);
        //پیکربندی Activity توسط androidx.activity
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        //بارگذاری Layout
        setContentView(R.layout.activity_whatis_plus);

        //کنترل کنند ظاهری
        Toolbar toolbar = findViewById(R.id.toolbar_whatisplus_header);
        // Both the navigation icon and the back button close this screen. The cast fails if that
        // id is not a Button.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());

        //ارسال فانکشن به عنصر
        ((Button) findViewById(R.id.button_whatisplus_back)).setOnClickListener(view -> finish());

    }//End of onCreate

}//End of Activity
