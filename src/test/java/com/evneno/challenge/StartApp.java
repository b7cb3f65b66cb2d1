/*
 * Runs the app once, from start to finish, as a test. It serves data.properties from StubServer on
 * a free port and starts Splash against it. It then follows Splash's intent to whichever screen
 * Splash chose, prints each visible text of that screen and saves a PNG of it. The server and the
 * server.url property are released in finally, even when a step throws.
 */
package com.evneno.challenge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.support.SplashCoroutine;
import stubs.server.StubServer;

/**
 * Starts the app: the stand-in server, then Splash in Robolectric, which hands on to the next
 * screen. It prints that screen's texts and draws it to target/start.png. Run it with the README's
 * start command; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = StubServer.start(0, Path.of("stubs/server/data.properties"));
        System.setProperty("server.url", "http://localhost:" + server.getAddress().getPort() + "/");
        try {
            Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
            // One second of real time for the answers arriving on the server threads, before the
            // splash delay is run off on the looper.
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper(SplashCoroutine.DELAY_MILLIS, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The next screen is not fixed: its class is loaded from the component name in the
            // intent and checked to be an Activity.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // visible() attaches the window so that the decor view has a measured size for the
            // bitmap below.
            Activity activity = Robolectric.buildActivity(screen, next).setup().visible().get();
            ShadowLooper.idleMainLooper();
            System.out.println("Splash handed on to " + screen.getSimpleName() + ":");
            print(activity.getWindow().getDecorView());
            View root = activity.getWindow().getDecorView();
            // With NATIVE graphics and 360 × 640 dp at xhdpi (2×), the drawing is real and about
            // 720 × 1280 pixels; a width or height of 0 would make createBitmap throw.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: " + png.getAbsolutePath());
        } finally {
            server.stop(0);
            System.clearProperty("server.url");
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree, because the return
        // comes before the recursion.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts print in the order of the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
