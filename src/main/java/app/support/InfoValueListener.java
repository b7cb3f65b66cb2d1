package app.support;

import com.evneno.challenge.InformationActivity;

import app.value.ValueCallback;

/**
 * Stores a picked String in one profile field: option 0 sets the first, 1 the second, and any
 * other value the third. whenShift is unused, and a non-String value makes the cast throw.
 */
public final class InfoValueListener implements ValueCallback {

    public final InformationActivity activity;
    public final int option;

    public InfoValueListener(InformationActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(long whenShift, Object value) {
        switch(option) {
            case 0: {
                String selected = (String) value;
                activity.profile.firstValue = selected;
                break;
            }
            case 1: {
                String selected = (String) value;
                activity.profile.secondValue = selected;
                break;
            }
            default: {
                String selected = (String) value;
                activity.profile.thirdValue = selected;
                break;
            }
        }
    }
}
