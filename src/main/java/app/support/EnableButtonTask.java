/*
 * Re-enables one control of MainActivity, picked by action, when run. MainClickListener disables
 * that control, opens a screen or dialog, and posts this task on a Handler 350 ms later. Action 0
 * instead clears backPressed.
 */
package app.support;

import com.evneno.challenge.MainActivity;

public final class EnableButtonTask implements Runnable {
    public final int action;
    public final MainActivity activity;

    public EnableButtonTask(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (action) {
            // Any action outside 0 to 5 lands here, including the 6 posted after opening the
            // increase screen, and enables increaseButton.
            default: {
                activity.increaseButton.setEnabled(true);
                return;
            }
            case 5: {
                activity.waterLayout.setEnabled(true);
                return;
            }
            case 4: {
                activity.waterButton.setEnabled(true);
                return;
            }
            case 3: {
                activity.dayIncreaseButton.setEnabled(true);
                return;
            }
            case 2: {
                activity.sportButton.setEnabled(true);
                return;
            }
            case 1: {
                activity.supportButton.setEnabled(true);
                return;
            }
            case 0: 
        }
        activity.backPressed = false;
    }
}
