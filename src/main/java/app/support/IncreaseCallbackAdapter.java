package app.support;

import com.evneno.challenge.IncreaseActivity;

import guideview.GuideBuilder;
import guideview.GuideListener;

/**
 * Options 0 and 1 behave the same: a tap on the target or the close mark shows the next bubble,
 * and a tap on the background ends the tour. Any other option finishes the activity and then
 * shows the next bubble on each of these taps.
 */
public final class IncreaseCallbackAdapter implements GuideListener {

    public final int option;
    public final IncreaseActivity activity;

    public IncreaseCallbackAdapter(IncreaseActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onTargetClick(GuideBuilder.Bubble bubble) {
        switch (option) {
            case 0: {
                bubble.dismiss();
                break;
            }
            case 1: {
                bubble.dismiss();
                break;
            }
            default: {
                activity.finish();
                bubble.dismiss();
                break;
            }
        }
    }

    @Override
    public final void onCloseClick(GuideBuilder.Bubble bubble) {
        switch (option) {
            case 0: {
                bubble.dismiss();
                break;
            }
            case 1: {
                bubble.dismiss();
                break;
            }
            default: {
                activity.finish();
                bubble.dismiss();
                break;
            }
        }
    }

    @Override
    public final void onBackgroundClick(GuideBuilder.Bubble bubble) {
        switch (option) {
            case 0: {
                bubble.finishSequence();
                break;
            }
            case 1: {
                bubble.finishSequence();
                break;
            }
            // finish() only schedules the activity to close, so dismiss() still runs afterwards.
            default: {
                activity.finish();
                bubble.dismiss();
                break;
            }
        }
    }

    /**
     * A tap on the bubble itself needs no action here.
     */
    @Override
    public final void onBubbleClick() {

    }
}
