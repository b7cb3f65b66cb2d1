/*
 * Start-up screen. It applies the saved day or night choice and resets the premium and server
 * flags in the "dbServer" preferences. It then sends two network requests through Retrofit
 * services, each answered by a ResponseHandler built with this activity and index 0 or 1. Next it
 * starts three staggered animations on the number views. Last, it launches a SplashCoroutine on
 * the activity's lifecycle scope, which cancels it if the activity is destroyed.
 */
package com.evneno.challenge;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.support.ResponseHandler;
import app.support.MainTextService;
import app.support.SplashCoroutine;
import app.support.VersionService;
import app.support.RetrofitClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.List;

public final class Splash extends AppCompatActivity {
    public List mainTexts = new ArrayList<>();
    public List versions = new ArrayList<>();
    public TextView numberView1, numberView2, numberView3;
    public Animation anim1, anim2, anim3;
    public MainTextService mainTextApi;
    public VersionService versionApi;
    public SharedPreferences.Editor serverEditor;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final SharedPreferences info = getSharedPreferences("info", MODE_PRIVATE);

        // 2 = night mode, 1 = day mode
        if (info.getBoolean("darktheme", false)) {
            // Night mode is set for the whole app before setContentView inflates this layout, so
            // the first frame already uses the chosen theme.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        final SharedPreferences dbServer = getSharedPreferences("dbServer", MODE_PRIVATE);

        // Every launch overwrites these entries with defaults: premium off, empty premium texts,
        // and both keys "false". This happens before either request is sent.
        serverEditor = dbServer.edit();
        serverEditor.putString("premium30", "");
        serverEditor.putString("premium90", "");
        serverEditor.putString("premium180", "");
        serverEditor.putString("premiumdestext", "");
        serverEditor.putBoolean("premium", false);
        serverEditor.putBoolean("bazaarStatus", false);
        serverEditor.putString("mainKey", "false");
        serverEditor.putString("versionKey", "false");
        // apply() writes to disk in the background but updates the in-memory values at once, so
        // reads later in this process already see the defaults.
        serverEditor.apply();


        setContentView(R.layout.activity_splash);
        try {
            // Each service is created and called in its own try block, so a failure setting up one
            // request does not stop the other.
            mainTextApi = RetrofitClient.getRetrofit().create(MainTextService.class);
            // enqueue returns at once; the response arrives later on the handler built with index
            // 0.
            mainTextApi.getData().enqueue(new ResponseHandler(this, 0));
        } catch (final Exception ignored) {

        }

        try {
            versionApi = RetrofitClient.getRetrofit().create(VersionService.class);
            // Same flow as the first request, but the handler is built with index 1.
            versionApi.getData().enqueue(new ResponseHandler(this, 1));
        } catch (final Exception ignored) {

        }

        numberView1 = findViewById(R.id.textview_splash_number1);
        numberView2 = findViewById(R.id.textview_splash_number2);
        numberView3 = findViewById(R.id.textview_splash_number3);

        anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim1);
        anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim2);
        anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim3);

        // Each view gets its own animation resource, so the three can run with different timing.
        numberView1.startAnimation(anim1);
        numberView2.startAnimation(anim2);
        numberView3.startAnimation(anim3);

        // obtain the lifecycle coroutine scope, creating and registering it on first use
        final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);

        // CoroutineStart.DEFAULT schedules the coroutine right away on the lifecycle scope, which
        // runs on the main thread.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashCoroutine(this, null));
    }

}
