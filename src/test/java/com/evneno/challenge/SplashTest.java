/*
 * Robolectric tests of how Splash starts up. Each test sets the server.url system property and
 * starts Splash. It lets the network answers land in the dbServer preferences, then moves the main
 * looper on by SplashCoroutine.DELAY_MILLIS and checks which activity Splash started. One test
 * serves answers from StubServer; the other points at localhost port 1 with values already saved
 * and expects them reset.
 */
package com.evneno.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.support.RetrofitClient;
import app.support.SplashCoroutine;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Only the first test starts a server, so this stays null in the other and tearDown checks it
     * before stopping.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        System.clearProperty("server.url");
        // Nulled after each test as well as before each start, so nothing one test left in the
        // static field reaches the next.
        RetrofitClient.retrofit = null;
    }

    private SharedPreferences dbServer() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dbServer", Context.MODE_PRIVATE);
    }

    private Splash startSplash(String url) throws Exception {
        System.setProperty("server.url", url);
        RetrofitClient.retrofit = null;
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    @Test
    public void storesTheServerTextsAndHandsOnToTheProfileScreen() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress().
        server = StubServer.start(0, Path.of("stubs/server/data.properties"));
        Splash splash = startSplash("http://localhost:" + server.getAddress().getPort() + "/");
        // the answers come on the network threads
        for (int i = 0; i < 50 && !(dbServer().contains("mainText") && dbServer().contains("versionText")); i++) {
            // Waits at most 50 × 100 ms = 5 s and stops early once both texts are stored; each
            // pass also runs the tasks queued on the paused main looper.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        assertEquals("true", dbServer().getString("mainKey", null));
        assertEquals("امروز را با یک لیوان آب و یک صبحانه سبک شروع کن.", dbServer().getString("mainText", null));
        assertEquals("true", dbServer().getString("versionKey", null));
        assertEquals("1.0", dbServer().getString("versionText", null));
        // Moving the clock on by the splash delay runs the delayed hand-off, so the next started
        // intent can be checked.
        ShadowLooper.idleMainLooper(SplashCoroutine.DELAY_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(InformationActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withTheServerDownTheResetValuesStayAndTheSavedProfileGoesOnToTheMainScreen() throws Exception {
        dbServer().edit().putString("mainKey", "true").putBoolean("premium", true).apply();
        RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE).edit()
                .putBoolean("firstlaunch", false).putInt("targetCalorie", 2000).apply();
        Splash splash = startSplash("http://localhost:1/");
        // Gives the failing requests real time to come back before the delay is run off.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(SplashCoroutine.DELAY_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals("false", dbServer().getString("mainKey", null));
        assertFalse(dbServer().getBoolean("premium", true));

        Intent next = shadowOf(splash).getNextStartedActivity();
        // InformationActivity is built from the intent Splash sent, with firstlaunch false and a
        // target saved, to see where the saved profile leads.
        InformationActivity information = Robolectric.buildActivity(InformationActivity.class, next).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(information).getNextStartedActivity().getComponent().getClassName());
        assertTrue(information.isFinishing());
    }
}
