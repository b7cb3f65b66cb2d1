package app.util;

import android.widget.TextView;

/**
 * Small helpers for the whole-number values the dialogs show and the per-day preference keys.
 */
public final class CalorieUtils {
    private CalorieUtils() {
    }

    // The view must hold a whole number, or parseInt throws.
    public static int readInt(TextView view) {
        return Integer.parseInt(view.getText().toString());
    }

    // The preference key for a value of one day, e.g. "dailySugar3".
    public static String keyFor(String name, int day) {
        return name + day;
    }
}
