// Stand-in for the chart library's animator (not served): the share of the chart drawn in x and y,
// and the listener that redraws the chart while they animate.
package chartanim;

import android.animation.ValueAnimator;

public class PhaseAnimator {
    public float phaseX = 1f;
    public float phaseY = 1f;
    public final ValueAnimator.AnimatorUpdateListener updateListener;

    public PhaseAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public void setPhaseX(float phase) {
        phaseX = phase;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }
}
