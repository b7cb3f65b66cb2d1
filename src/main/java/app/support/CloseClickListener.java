/*
 * Finishes the WhatisPlusActivity it holds when clicked. Both branches of onClick do the same
 * thing, so the action code has no effect on the result.
 */
package app.support;

import android.view.View;

import com.evneno.challenge.WhatisPlusActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final int action;
    public final WhatisPlusActivity activity;

    public CloseClickListener(WhatisPlusActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any action value, including 0, ends in finish().
        switch (action) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                activity.finish();
                break;
            }
        }
    }
}
