/*
 * Reacts to clicks on the main screen's guide bubbles, choosing what to do from the action code it
 * was built with. Target clicks and close clicks both dismiss the current bubble, and codes 3 and
 * 4 first open the drawer or start IncreaseActivity. A background click calls finishSequence on
 * the bubble instead of dismissing it. The listener holds no state beyond the code and the
 * activity.
 */
package app.support;

import android.content.Intent;

import androidx.core.view.GravityCompat;

import com.evneno.challenge.IncreaseActivity;
import com.evneno.challenge.MainActivity;

import guideview.GuideBuilder;
import guideview.GuideListener;

/**
 * Callback from the main screen that reacts by action code. Most codes only call bubble.dismiss().
 */
public final class TutorialClickListener implements GuideListener {
    /**
     * Picks the branch in each callback; only 3 and 4 change anything, and values outside 0 to 9
     * go to default.
     */
    public final int action;
    /**
     * Serves as the starting point for IncreaseActivity and as the owner of drawerLayout for code
     * 3.
     */
    public final MainActivity activity;

    public TutorialClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    /**
     * onTargetClick and onCloseClick behave identically. Code 4 and code 3 are the only ones with
     * side effects, and every code ends in bubble.dismiss().
     */
    @Override
    public final void onTargetClick(GuideBuilder.Bubble bubble) {
        // Case 0 has no body, so it falls out of the switch to the dismiss call after it and ends
        // the same way as every other code.
        switch (action) {
            default: {
                bubble.dismiss();
                return;
            }
            case 9: {
                bubble.dismiss();
                return;
            }
            case 8: {
                bubble.dismiss();
                return;
            }
            case 7: {
                bubble.dismiss();
                return;
            }
            case 6: {
                bubble.dismiss();
                return;
            }
            case 5: {
                bubble.dismiss();
                return;
            }
            // IncreaseActivity is started with the "keybubble" extra set to true, and not for a
            // result.
            case 4: {
                // The activity starts the intent rather than the application context, so
                // FLAG_ACTIVITY_NEW_TASK is not needed.
                Intent intent = new Intent(activity.getApplicationContext(), IncreaseActivity.class);
                intent.putExtra("keybubble", true);
                activity.startActivity(intent);
                bubble.dismiss();
                return;
            }
            // The drawer opens before the bubble is dismissed.
            case 3: {
                // drawerLayout is read straight from MainActivity, so it must already be set
                // whenever a code 3 bubble can be clicked.
                activity.drawerLayout.openDrawer(GravityCompat.START);
                bubble.dismiss();
                return;
            }
            case 2: {
                bubble.dismiss();
                return;
            }
            case 1: {
                bubble.dismiss();
                return;
            }
            case 0: 
        }
        bubble.dismiss();
    }

    @Override
    public final void onCloseClick(GuideBuilder.Bubble bubble) {
        // The branches match onTargetClick, so closing a code 3 or code 4 bubble also opens the
        // drawer or IncreaseActivity instead of only hiding the bubble.
        switch (action) {
            default: {
                bubble.dismiss();
                return;
            }
            case 9: {
                bubble.dismiss();
                return;
            }
            case 8: {
                bubble.dismiss();
                return;
            }
            case 7: {
                bubble.dismiss();
                return;
            }
            case 6: {
                bubble.dismiss();
                return;
            }
            case 5: {
                bubble.dismiss();
                return;
            }
            case 4: {
                // Changing this step here without the same change in onTargetClick would make
                // close clicks and target clicks behave differently.
                Intent intent = new Intent(activity.getApplicationContext(), IncreaseActivity.class);
                intent.putExtra("keybubble", true);
                activity.startActivity(intent);
                bubble.dismiss();
                return;
            }
            case 3: {
                activity.drawerLayout.openDrawer(GravityCompat.START);
                bubble.dismiss();
                return;
            }
            case 2: {
                bubble.dismiss();
                return;
            }
            case 1: {
                bubble.dismiss();
                return;
            }
            // Falls through to the dismiss below, as in onTargetClick.
            case 0: 
        }
        bubble.dismiss();
    }

    /**
     * Every action code reaches the same bubble.finishSequence() call, so the action is ignored
     * here.
     */
    @Override
    public final void onBackgroundClick(GuideBuilder.Bubble bubble) {
        switch (this.action) {
            default: {
                // finishSequence is called instead of dismiss, so a background tap takes a
                // different path from target taps and close taps.
                bubble.finishSequence();
                return;
            }
            case 9: {
                bubble.finishSequence();
                return;
            }
            case 8: {
                bubble.finishSequence();
                return;
            }
            case 7: {
                bubble.finishSequence();
                return;
            }
            case 6: {
                bubble.finishSequence();
                return;
            }
            case 5: {
                bubble.finishSequence();
                return;
            }
            case 4: {
                bubble.finishSequence();
                return;
            }
            case 3: {
                bubble.finishSequence();
                return;
            }
            case 2: {
                bubble.finishSequence();
                return;
            }
            case 1: {
                bubble.finishSequence();
                return;
            }
            case 0: 
        }
        // Reached only by code 0, which has no case body.
        bubble.finishSequence();
    }

    /**
     * This method intentionally does nothing.
     */
    @Override
    public final void onBubbleClick() {
    }
}
