// Stand-in for the guided-tour library's bubble builder (not served), under the second set of names
// the app uses; it shows and reports like guideview.GuideBuilder.
package guide;

import android.app.Activity;
import android.view.View;

import app.navigation.ResultCallback;

public class GuideBuilder extends guideview.GuideBuilder {
    public int titleSize;
    public int descriptionSize;
    public ResultCallback callback;

    public GuideBuilder(Activity activity) {
        super(activity);
    }

    public void attachTo(View view) {
        setTarget(view);
    }

    @Override
    protected int titleSize() {
        return titleSize;
    }

    @Override
    protected int descriptionSize() {
        return descriptionSize;
    }

    @Override
    protected void report(int tap, Bubble bubble) {
        if (callback == null) return;
        if (tap == 0) callback.onStepOne(bubble);
        else if (tap == 1) callback.onStepTwo(bubble);
        else if (tap == 2) callback.onStepThree(bubble);
        else callback.onReset();
    }
}
