package app.support;

import android.content.Intent;

import androidx.core.view.GravityCompat;

import c7.g_2;
import c7.j_2;

import com.evneno.challenge.IncreaseActivity;
import com.evneno.challenge.MainActivity;

/**
 * Callback from the main screen that reacts by action code. Most codes only call navigator.a().
 */
public final class TutorialClickListener implements j_2 {
    public final int action;
    public final MainActivity activity;

    public TutorialClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    /**
     * a() and b() behave identically. Code 4 and code 3 are the only ones with side effects, and
     * every code ends in navigator.a().
     */
    @Override
    public final void a(g_2 navigator) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            default: {
                navigator.a();
                return;
            }
            case 9: {
                navigator.a();
                return;
            }
            case 8: {
                navigator.a();
                return;
            }
            case 7: {
                navigator.a();
                return;
            }
            case 6: {
                navigator.a();
                return;
            }
            case 5: {
                navigator.a();
                return;
            }
            // IncreaseActivity is started with the "keybubble" extra set to true, and not for a
            // result.
            case 4: {
                Intent intent = new Intent(mainActivity.getApplicationContext(), IncreaseActivity.class);
                intent.putExtra("keybubble", true);
                mainActivity.startActivity(intent);
                navigator.a();
                return;
            }
            // drawerLayout.t() runs before navigator.a().
            case 3: {
                mainActivity.drawerLayout.openDrawer(GravityCompat.START);
                navigator.a();
                return;
            }
            case 2: {
                navigator.a();
                return;
            }
            case 1: {
                navigator.a();
                return;
            }
            case 0: 
        }
        navigator.a();
    }

    @Override
    public final void b(g_2 navigator) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        switch (action) {
            default: {
                navigator.a();
                return;
            }
            case 9: {
                navigator.a();
                return;
            }
            case 8: {
                navigator.a();
                return;
            }
            case 7: {
                navigator.a();
                return;
            }
            case 6: {
                navigator.a();
                return;
            }
            case 5: {
                navigator.a();
                return;
            }
            case 4: {
                Intent intent = new Intent(mainActivity.getApplicationContext(), IncreaseActivity.class);
                intent.putExtra("keybubble", true);
                mainActivity.startActivity(intent);
                navigator.a();
                return;
            }
            case 3: {
                mainActivity.drawerLayout.openDrawer(GravityCompat.START);
                navigator.a();
                return;
            }
            case 2: {
                navigator.a();
                return;
            }
            case 1: {
                navigator.a();
                return;
            }
            case 0: 
        }
        navigator.a();
    }

    /**
     * Every action code reaches the same navigator.b() call, so c() ignores action.
     */
    @Override
    public final void c(g_2 navigator) {
        switch (this.action) {
            default: {
                navigator.b();
                return;
            }
            case 9: {
                navigator.b();
                return;
            }
            case 8: {
                navigator.b();
                return;
            }
            case 7: {
                navigator.b();
                return;
            }
            case 6: {
                navigator.b();
                return;
            }
            case 5: {
                navigator.b();
                return;
            }
            case 4: {
                navigator.b();
                return;
            }
            case 3: {
                navigator.b();
                return;
            }
            case 2: {
                navigator.b();
                return;
            }
            case 1: {
                navigator.b();
                return;
            }
            case 0: 
        }
        navigator.b();
    }

    /**
     * This method intentionally does nothing.
     */
    @Override
    public final void d() {
    }
}
