/*
 * Handles taps on the thin and fat body-type buttons of a BmiActivity. It records the chosen type,
 * marks a choice as made and swaps the three button images so only the chosen one shows as
 * enabled. Option 0 selects thin as dietType 1, and any other value selects fat as dietType 3; the
 * normal type, 2, is set in FavoriteClickListener.
 */
package app.support;

import android.view.View;
import android.widget.Button;

import com.evneno.challenge.BmiActivity;
import com.evneno.challenge.R;

public final class BmiBodyTypeListener implements View.OnClickListener {

    /**
     * When true, a tap asks the activity to select its default diet; when false, it only enables
     * the diet choices.
     */
    public final boolean refresh;
    public final Button thinButton;
    public final Button normalButton;
    public final Button fatButton;
    public final BmiActivity activity;
    public final int option;

    public BmiBodyTypeListener(BmiActivity activity, Button thinButton, Button normalButton, Button fatButton, boolean refresh, int option) {
        this.option = option;
        this.activity = activity;
        this.thinButton = thinButton;
        this.normalButton = normalButton;
        this.fatButton = fatButton;
        this.refresh = refresh;
    }

    @Override
    public final void onClick(View v) {
        switch (option) {
            case 0: {
                activity.dietType = 1;
                activity.dietSelected = true;
                thinButton.setBackgroundResource(R.drawable.ic_thin_enable);
                normalButton.setBackgroundResource(R.drawable.ic_normal_disable);
                fatButton.setBackgroundResource(R.drawable.ic_fat_disable);
                if (refresh) {
                    activity.selectDefaultDiet();
                } else {
                    // Enables children 0 and 1 of dietGroup, so the group needs at least two
                    // children; later children are left as they are.
                    for (int i = 0; i < 2; i++) {
                        activity.dietGroup.getChildAt(i).setEnabled(true);
                    }
                }
                break;
            }
            default: {
                activity.dietType = 3;
                activity.dietSelected = true;
                thinButton.setBackgroundResource(R.drawable.ic_thin_disable);
                normalButton.setBackgroundResource(R.drawable.ic_normal_disable);
                fatButton.setBackgroundResource(R.drawable.ic_fat_enable);
                if (refresh) {
                    activity.selectDefaultDiet();
                } else {
                    for (int i = 0; i < 2; i++) {
                        activity.dietGroup.getChildAt(i).setEnabled(true);
                    }
                }
                break;
            }
        }
    }
}
