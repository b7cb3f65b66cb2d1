package app.support;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.evneno.challenge.InformationActivity;
import com.evneno.challenge.R;

//--------------------------------------------------------------------------------
/**
 * Click listener used inside {@link InformationActivity}
 * to handle gender selection interactions.
 *
 * <p>
 * Instead of implementing the entire logic inline inside the activity,
 * this class routes click events based on the {@code mode}
 * and updates internal state and UI accordingly.
 * </p>
 *
 * <p>
 * Supported actions include:
 * </p>
 * <ul>
 *     <li>Selecting male gender.</li>
 *     <li>Selecting female gender.</li>
 * </ul>
 *
 */
public final class GenderClickListener implements View.OnClickListener {
//--------------------------------------------------------------------------------
// Event mode and UI references
//--------------------------------------------------------------------------------
public final int mode;
public final ImageButton maleButton;
public final ImageButton femaleButton;
public final CheckBox checkBox;
//--------------------------------------------------------------------------------
// Parent activity reference
//--------------------------------------------------------------------------------
public final InformationActivity activity;
//--------------------------------------------------------------------------------
public GenderClickListener(final InformationActivity activity, final ImageButton maleButton, final ImageButton femaleButton, final CheckBox checkBox, final int mode) {
    this.mode = mode;
    this.activity = activity;
    this.maleButton = maleButton;
    this.femaleButton = femaleButton;
    this.checkBox = checkBox;
}
//--------------------------------------------------------------------------------
@Override
public final void onClick(final View v) {
    // Any mode other than 0 is treated as male.
    switch (mode) {

        case 0: // Female
            activity.profile.gender = false;

            maleButton.setBackgroundResource(R.drawable.maleoff_button);
            femaleButton.setBackgroundResource(R.drawable.female_button);

            // The checkbox is shown only for female; the male branch hides it again.
            checkBox.setVisibility(View.VISIBLE);

            activity.genderSelected = true;

            break;

        default: // Male
            activity.profile.gender = true;

            maleButton.setBackgroundResource(R.drawable.male_button);
            femaleButton.setBackgroundResource(R.drawable.femaleoff_button);

            // Unchecked before hiding, so no checked state is left on a box that is no longer
            // visible.
            checkBox.setChecked(false);
            checkBox.setVisibility(View.GONE);

            // Set by both branches, so it marks that a choice was made, not which one.
            activity.genderSelected = true;

            break;

    }
}
//--------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------
