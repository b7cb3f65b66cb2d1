/*
 * Turns a RadioGroup selection into state on the hosting screen. The option given at construction
 * picks the host type and cast: 0 expects a BmiActivity and sets its initialized flag from the
 * chosen button's position, and any other value expects an InformationActivity and sets its
 * activityFactor and radioState together. The position is the group's child index, so the layout
 * order of the radio buttons decides the result.
 */
package app.support;

import androidx.appcompat.app.AppCompatActivity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evneno.challenge.BmiActivity;
import com.evneno.challenge.InformationActivity;

public final class ActivityLevelListener implements RadioGroup.OnCheckedChangeListener {

    public final AppCompatActivity host;
    public final int option;

    public ActivityLevelListener(AppCompatActivity host, int option) {
        this.option = option;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (option) {
            case 0: {
                BmiActivity activityRef = (BmiActivity)host;

                // An index with no case, such as -1 when the id matches no child of this group,
                // leaves initialized as it was.
                int index = group.indexOfChild((RadioButton) activityRef.findViewById(checkedId));
                switch (index) {
                    case 0:
                        activityRef.initialized = true;
                        break;
                    case 1:
                        activityRef.initialized = false;
                        break;
                }
                break;
            }
            default: {
                InformationActivity activityRef = (InformationActivity)host;

                RadioButton checkedButton = (RadioButton) activityRef.findViewById(checkedId);
                int indexOfChild = group.indexOfChild(checkedButton);
                // Each option sets its activity multiplier and the index of the chosen level
                switch (indexOfChild) {
                    // The factors rise by 0.175 per step, from 1.2 at index 0 to 1.9 at index 4.
                    // Any other index keeps both previous values.
                    case 0:
                        activityRef.activityFactor = 1.2F;
                        activityRef.radioState = 0;
                        break;
                    case 1:
                        activityRef.activityFactor = 1.375F;
                        activityRef.radioState = 1;
                        break;
                    case 2:
                        activityRef.activityFactor = 1.55F;
                        activityRef.radioState = 2;
                        break;
                    case 3:
                        activityRef.activityFactor = 1.725F;
                        activityRef.radioState = 3;
                        break;
                    case 4:
                        activityRef.activityFactor = 1.9F;
                        activityRef.radioState = 4;
                        break;
                }
                break;
            }
        }
    }
}
