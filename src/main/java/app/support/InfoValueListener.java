package app.support;

import com.evneno.challenge.InformationActivity;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Stores a picked String in one profile field: option 0 sets the first, 1 the second, and any
 * other value the third. id is unused, and a non-String value makes the cast throw.
 */
public final class InfoValueListener implements MaterialSpinner.OnItemSelectedListener {

    public final InformationActivity activity;
    public final int option;

    public InfoValueListener(InformationActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(MaterialSpinner view, int position, long id, Object value) {
        switch(option) {
            case 0: {
                String selected = (String) value;
                activity.profile.age = selected;
                break;
            }
            case 1: {
                String selected = (String) value;
                activity.profile.weight = selected;
                break;
            }
            default: {
                String selected = (String) value;
                activity.profile.height = selected;
                break;
            }
        }
    }
}
