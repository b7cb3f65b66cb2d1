// Stand-in for the chart library's easing function (not served).
package chartanim;

import android.animation.TimeInterpolator;

public interface EaseCurve extends TimeInterpolator {
}
