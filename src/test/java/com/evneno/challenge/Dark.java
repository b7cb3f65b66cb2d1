package com.evneno.challenge;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: starts a screen in the dark theme that the drawer's theme item turns on. The mode is set on the
 * screen alone, so the app-wide mode that other tests' Splash and drawer set neither turns it light nor is changed.
 */
final class Dark {
    private Dark() {
    }

    static <T extends AppCompatActivity> T start(ActivityController<T> screen) {
        screen.get().getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        return screen.setup().get();
    }
}
