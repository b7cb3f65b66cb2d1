// Stand-in for the chart library's utilities (not served): dp to pixels on this device.
package chartutil;

import android.content.res.Resources;

public final class ChartUtils {
    public static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }
}
