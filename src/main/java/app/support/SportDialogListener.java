/*
 * Builds and shows one of two custom dialogs over a SportActivity when a view is clicked. Option 0
 * shows a dialog whose close button dismisses it and whose second button opens an external
 * Instagram page. Any other option briefly disables the activity's infoButton and shows an info
 * dialog with a done button. Both dialogs are created first, have their buttons wired to that
 * dialog, and are shown with a transparent window that cancels on an outside touch.
 */
package app.support;

import androidx.appcompat.app.AlertDialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.evneno.challenge.R;

public final class SportDialogListener implements View.OnClickListener {

    public final int option;
    public final com.evneno.challenge.SportActivity activity;

    public SportDialogListener(com.evneno.challenge.SportActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (option) {
            case 0: {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                // Inflated with a null parent; the dialog hosts the view once setView is called.
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_missing_sport, null);

                Button closeButton = (Button) dialogView.findViewById(R.id.button_missingsport_close);
                Button instagramButton = (Button) dialogView.findViewById(R.id.button_missingsport_instagram);

                dialogBuilder.setView(dialogView);

                // Created but not yet shown, so the close listener can hold a reference and the
                // window can be styled before show().
                final AlertDialog alertDialog = dialogBuilder.create();
                closeButton.setOnClickListener(new DialogDismissListener(alertDialog, 15));

                instagramButton.setOnClickListener(v -> {
                    // the same page as the missing-food dialog's link
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_account")));
                    } catch (Exception e) {
                        // startActivity throws when no app can open the link. The exception is
                        // caught and a short toast is shown instead.
                        Toast.makeText(activity.getApplicationContext(), "\u0628\u0631\u0646\u0627\u0645\u0647 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f", Toast.LENGTH_SHORT).show();
                    }
                });

                // A touch outside the dialog also cancels it, besides the dialog's own buttons.
                alertDialog.setCanceledOnTouchOutside(true);
                Window window = alertDialog.getWindow();
                // A transparent window, so only the inflated layout's own background shows around
                // the content.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                break;
            }
            default: {
                // Keep the info button disabled for a moment to avoid opening the dialog twice
                activity.infoButton.setEnabled(false);
                // A Handler made without a Looper posts to the current thread, here the UI thread
                // running onClick, so the re-enable runs there after 350 ms.
                new Handler().postDelayed(() -> activity.infoButton.setEnabled(true), 350L);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_info_sport, null);

                Button infoButton = (Button) dialogView.findViewById(R.id.button_infosport_done);

                dialogBuilder.setView(dialogView);

                final AlertDialog alertDialog = dialogBuilder.create();
                infoButton.setOnClickListener(new DialogDismissListener(alertDialog, 16));

                alertDialog.setCanceledOnTouchOutside(true);
                Window window = alertDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                break;
            }
        }
    }
}
