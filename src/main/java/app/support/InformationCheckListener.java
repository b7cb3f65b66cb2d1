package app.support;

//--------------------------------------------------------------------------------
/**
 * Checked change listener used in
 * {@link com.evneno.challenge.InformationActivity}
 * to handle checkbox state changes.
 *
 * <p>
 * Each checkbox is associated with a specific mode value
 * that determines which behavior should be executed when
 * its checked state changes.
 * </p>
 *
 * <p>
 * When a checkbox state changes, this listener updates the
 * corresponding flag inside the activity's profile object.
 * </p>
 *
 * @see com.evneno.challenge.InformationActivity
 */
public final class InformationCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
//--------------------------------------------------------------------------------
// Event mode identifier and parent activity reference
//--------------------------------------------------------------------------------
public final int mode;
public final com.evneno.challenge.InformationActivity activity;
//--------------------------------------------------------------------------------
/**
 * Creates a new {@code InformationCheckListener} instance.
 *
 * @param activity reference to the {@link com.evneno.challenge.InformationActivity}
 * @param mode mode value that identifies which checkbox triggered the event
 */
public InformationCheckListener(final com.evneno.challenge.InformationActivity activity, final int mode) {
    this.mode = mode;
    this.activity = activity;
}
//--------------------------------------------------------------------------------
/**
 * Handles checked state changes for different checkboxes.
 *
 * <p>
 * Updates the corresponding boolean flag inside the
 * activity's profile object.
 * </p>
 *
 * @param button checkbox that triggered the event
 * @param isChecked current checked state of the checkbox
 */
@Override
public final void onCheckedChanged(final android.widget.CompoundButton button, final boolean isChecked) {
    // Only mode 0 writes firstFlag. Every other mode writes secondFlag, so a new checkbox needs
    // its own case.
    switch (mode) {

        case 0: // Update first boolean flag

            // The flag tracks the box directly, so unchecking clears it again.
            activity.profile.heart = isChecked;

            break;


        default: // Update second boolean flag

            activity.profile.breastfeeding = isChecked;

            break;


    }
}
//--------------------------------------------------------------------------------
}
//--------------------------------------------------------------------------------
