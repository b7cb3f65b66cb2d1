package app.support;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.evneno.challenge.R;

/**
 * Click handler for the sport screen. Option 0 opens the missing-sport dialog, and any other value
 * opens the sport info dialog.
 */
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
                e.l_2 dialogBuilder = new e.l_2(activity);
                View view2 = activity.getLayoutInflater().inflate(R.layout.dialog_missing_sport, null);

                Button infoButton0 = (Button) view2.findViewById(R.id.button_missingsport_close);
                Button infoButton1 = (Button) view2.findViewById(R.id.button_missingsport_instagram);

                dialogBuilder.f(view2);

                // The dialog is built before the button listeners are set because the close
                // listener needs a reference to it.
                final e.m_2 alertDialog = dialogBuilder.c();
                infoButton0.setOnClickListener(new DialogDismissListener(alertDialog, 15));

                infoButton1.setOnClickListener(new com.google.android.material.datepicker.m_2(this, 6));

                alertDialog.setCanceledOnTouchOutside(true);
                Window window0 = alertDialog.getWindow();
                // Color 0 is fully transparent, so only the inflated layout's own background shows
                // around the content.
                window0.setBackgroundDrawable(new ColorDrawable(0));
                alertDialog.show();
                break;
            }
            default: {
                // Keep the info button disabled for a moment to avoid opening the dialog twice
                activity.infoButton.setEnabled(false);
                // new Handler() uses the looper of the clicking thread, so the delayed task runs
                // on the main thread after 350 ms.
                new Handler().postDelayed(new androidx.activity.k_2(this, 25), 350L);

                e.l_2 dialogBuilder = new e.l_2(activity);
                View view2 = activity.getLayoutInflater().inflate(R.layout.dialog_info_sport, null);

                Button infoButton = (Button) view2.findViewById(R.id.button_infosport_done);

                dialogBuilder.f(view2);

                final e.m_2 alertDialog = dialogBuilder.c();
                infoButton.setOnClickListener(new DialogDismissListener(alertDialog, 16));

                alertDialog.setCanceledOnTouchOutside(true);
                Window window = alertDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(0));
                alertDialog.show();
                break;
            }
        }
    }
}
