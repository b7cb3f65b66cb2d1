package com.evneno.challenge;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.o_2;

import app.support.ResponseHandler;
import app.support.MainTextService;
import app.support.SplashCoroutine;
import app.support.VersionService;
import app.support.RetrofitClient;

import e.p_2;
import e.w_2;

import e8.m0_2;
import e8.q1_2;
import e8.y1_2;

import h8.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import n7.j_2;

import u7.b_2;

public final class Splash extends p_2 {
    public List pendingItems = new ArrayList<>();
    public List loadedItems = new ArrayList<>();
    public TextView numberView1, numberView2, numberView3;
    public Animation anim1, anim2, anim3;
    public MainTextService firstApi;
    public VersionService versionApi;
    public SharedPreferences.Editor serverEditor;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final SharedPreferences info = getSharedPreferences("info", MODE_PRIVATE);

        // 2 = night mode, 1 = day mode
        if (info.getBoolean("darktheme", false)) {
            w_2.m(2);
        } else {
            w_2.m(1);
        }

        final SharedPreferences dbServer = getSharedPreferences("dbServer", MODE_PRIVATE);

        // Every launch resets these server values before the requests below go out. A request that
        // fails or never answers leaves premium false and both keys "false".
        serverEditor = dbServer.edit();
        serverEditor.putString("premium30", "");
        serverEditor.putString("premium90", "");
        serverEditor.putString("premium180", "");
        serverEditor.putString("premiumdestext", "");
        serverEditor.putBoolean("premium", false);
        serverEditor.putBoolean("bazaarStatus", false);
        serverEditor.putString("mainKey", "false");
        serverEditor.putString("versionKey", "false");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads in this process already see the defaults.
        serverEditor.apply();


        setContentView(R.layout.activity_splash);
        try {
            firstApi = RetrofitClient.getRetrofit().create(MainTextService.class);
            // Enqueued asynchronously. Failure to create or enqueue is ignored, leaving the reset
            // values in place.
            firstApi.getData().enqueue(new ResponseHandler(this, 0));
        } catch (final Exception ignored) {

        }

        try {
            versionApi = RetrofitClient.getRetrofit().create(VersionService.class);
            // The second handler argument tells this response apart from the one above.
            versionApi.getData().enqueue(new ResponseHandler(this, 1));
        } catch (final Exception ignored) {

        }

        numberView1 = findViewById(R.id.textview_splash_number1);
        numberView2 = findViewById(R.id.textview_splash_number2);
        numberView3 = findViewById(R.id.textview_splash_number3);

        anim1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim1);
        anim2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim2);
        anim3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim3);

        // Each number view gets its own animation loaded from the application context.
        numberView1.startAnimation(anim1);
        numberView2.startAnimation(anim2);
        numberView3.startAnimation(anim3);

        // obtain the lifecycle coroutine scope, creating and registering it on first use
        final o_2 lifecycle = a;
        LifecycleCoroutineScopeImpl scope;
        outer:
        while (true) {
            final AtomicReference scopeRef = lifecycle.a;
            scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (scope != null) {
                break;
            }
            final q1_2 job = new y1_2(null);
            final d_2 mainDispatcher = m0_2.a;
            final j_2 context = job.plus(((f8.d_2) g8.p_2.a).f);
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            do {
                // compareAndSet lets only one scope be stored. A thread that loses keeps looping
                // until it reads the stored scope and drops its own.
                if (scopeRef.compareAndSet(null, scope)) {
                    final d_2 registerDispatcher = m0_2.a;
                    b_2.X(scope, ((f8.d_2) g8.p_2.a).f, new androidx.lifecycle.p_2(scope, null), 2);
                    break outer;
                }
            } while (scopeRef.get() == null);
        }

        // Started only after a scope is obtained. It runs in the lifecycle scope, so it is
        // cancelled when the activity is destroyed.
        b_2.X(scope, null, new SplashCoroutine(this, null), 3);
    }

}
