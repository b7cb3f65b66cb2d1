/*
 * Makes a span of text act as a link. The link opens the same dialog_daietinfo dialog that
 * BmiButtonClickListener uses, shown over AboutAppActivity, with DialogDismissListener mode 0 on
 * its done button.
 */
package app.support;

import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;

import com.evneno.challenge.AboutAppActivity;
import com.evneno.challenge.R;

import androidx.appcompat.app.AlertDialog;

public final class DietInfoSpan extends ClickableSpan {

    public final AboutAppActivity activity;


    public DietInfoSpan(AboutAppActivity activity) {

        super();

        this.activity = activity;

    }


    @Override
    public final void onClick(View widget) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_daietinfo, null);

        Button dialogButton_done = dialogView.findViewById(R.id.button_dialogdaiet_done);

        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();


        dialogButton_done.setOnClickListener(new DialogDismissListener(dialog, 0));


        dialog.setCanceledOnTouchOutside(true);

        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.show();

    }


    @Override
    public final void updateDrawState(TextPaint ds) {

        // super runs first so that its link styling is overridden afterwards, drawing the text
        // blue with no underline.
        super.updateDrawState(ds);

        ds.setColor(android.graphics.Color.BLUE);
        ds.setUnderlineText(false);

    }

}
