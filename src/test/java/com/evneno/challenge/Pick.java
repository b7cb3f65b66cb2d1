package com.evneno.challenge;

import android.view.View;
import android.widget.ListView;

import com.jaredrummler.materialspinner.MaterialSpinner;

/** Test helper: picks a value in a spinner as a tap in its list does. */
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
}
