package app.support;

import com.evneno.challenge.IncreaseActivity;

import app.navigation.Navigator;
import app.navigation.ResultCallback;

/**
 * Options 0 and 1 behave the same: they advance on the first two steps and stop on the third. Any
 * other option finishes the activity and then advances at every step.
 */
public final class IncreaseCallbackAdapter implements ResultCallback {

    public final int option;
    public final IncreaseActivity activity;

    public IncreaseCallbackAdapter(IncreaseActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onStepOne(Navigator navigator) {
        switch (option) {
            case 0: {
                navigator.advance();
                break;
            }
            case 1: {
                navigator.advance();
                break;
            }
            default: {
                activity.finish();
                navigator.advance();
                break;
            }
        }
    }

    @Override
    public final void onStepTwo(Navigator navigator) {
        switch (option) {
            case 0: {
                navigator.advance();
                break;
            }
            case 1: {
                navigator.advance();
                break;
            }
            default: {
                activity.finish();
                navigator.advance();
                break;
            }
        }
    }

    @Override
    public final void onStepThree(Navigator navigator) {
        switch (option) {
            case 0: {
                navigator.stop();
                break;
            }
            case 1: {
                navigator.stop();
                break;
            }
            // finish() only schedules the activity to close, so advance() still runs afterwards.
            default: {
                activity.finish();
                navigator.advance();
                break;
            }
        }
    }

    /**
     * Reset needs no action here.
     */
    @Override
    public final void onReset() {

    }
}
