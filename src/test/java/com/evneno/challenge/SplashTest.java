package com.evneno.challenge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.support.RetrofitClient;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        System.clearProperty("server.url");
        RetrofitClient.retrofit = null;
    }

    private SharedPreferences dbServer() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dbServer", Context.MODE_PRIVATE);
    }

    private Splash startSplash(String url) throws Exception {
        System.setProperty("server.url", url);
        RetrofitClient.retrofit = null;
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        // the answers come on the network threads
        for (int i = 0; i < 50 && !"true".equals(dbServer().getString("versionKey", "false")); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return controller.get();
    }

    @Test
    public void storesTheServerTextsAndHandsOnToTheProfileScreen() throws Exception {
        server = StubServer.start(0, Path.of("stubs/server/data.properties"));
        Splash splash = startSplash("http://localhost:" + server.getAddress().getPort() + "/");
        for (int i = 0; i < 50 && !"true".equals(dbServer().getString("mainKey", "false")); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("true", dbServer().getString("mainKey", null));
        assertEquals("امروز را با یک لیوان آب و یک صبحانه سبک شروع کن.", dbServer().getString("mainText", null));
        assertEquals("true", dbServer().getString("versionKey", null));
        assertEquals("1.0", dbServer().getString("versionText", null));
        ShadowLooper.idleMainLooper(SplashCoroutineDelay(), java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(InformationActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static long SplashCoroutineDelay() {
        return app.support.SplashCoroutine.DELAY_MILLIS;
    }
}
