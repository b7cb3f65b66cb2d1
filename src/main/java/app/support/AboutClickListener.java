/*
 * Click handler for the about screen, with its action fixed by kind at construction. Kind 0 asks
 * the system to view a web page, and any other kind closes the activity.
 */
package app.support;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.evneno.challenge.AboutAppActivity;

// kind 0: open Instagram page, otherwise: close
public final class AboutClickListener implements View.OnClickListener {
    public final int kind;
    public final AboutAppActivity activity;

    public AboutClickListener(AboutAppActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // startActivity throws when no installed app can handle the view intent. The catch
                // shows a short toast instead, so the click cannot crash the screen.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.instagram.com/example_account"));
                    activity.startActivity(intent);
                    return;
                } catch (Exception ex) {
                    Toast.makeText(activity.getApplicationContext(),
                            "\u0628\u0631\u0646\u0627\u0645\u0647 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
            default:
                activity.finish();
                return;
        }
    }
}
