package com.evneno.challenge;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.jaredrummler.materialspinner.MaterialSpinner;

/** Test helpers for the spinners: a pick as a tap in the list does it, and their words on the white box. */
final class Pick {
    private Pick() {
    }

    static void pick(View root, int spinnerId, String value) {
        ListView list = ((MaterialSpinner) root.findViewById(spinnerId)).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (value.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + value);
    }

    // the spinner's words and each entry of its list stand out from white
    static void readsOnWhite(View root, int spinnerId) {
        MaterialSpinner spinner = root.findViewById(spinnerId);
        readsOnWhite(spinner);
        ListView list = spinner.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            readsOnWhite((TextView) list.getAdapter().getView(i, null, list));
        }
    }

    private static void readsOnWhite(TextView text) {
        if (ColorUtils.calculateContrast(text.getCurrentTextColor(), Color.WHITE) < 4.5) {
            throw new AssertionError(Integer.toHexString(text.getCurrentTextColor()) + " on white: " + text.getText());
        }
    }
}
