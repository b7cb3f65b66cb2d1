package app.support;

import com.evneno.challenge.SportActivity;

// Re-enables a control after a short delay: kind 0 the favorite button, otherwise the list
public final class SportDelayedTask implements Runnable {
    public final int kind;
    public final SportActivity activity;

    public SportDelayedTask(SportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                // Posted through a Handler created on the click thread, so this runs on the main
                // thread, where view changes are allowed.
                activity.favoriteButton.setEnabled(true);
                return;
            default:
                // Any kind other than 0 re-enables the list instead of the button.
                activity.expandableList.setEnabled(true);
                return;
        }
    }
}
