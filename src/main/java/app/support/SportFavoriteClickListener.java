/*
 * Click handler for SportActivity, with its action fixed by kind at construction. Kind 0 closes
 * the activity, kind 1 lists saved favorites in a dialog, and any other kind shows a long toast.
 * The favorites path matches IncreaseClickListener kind 2 but reads SportActivity's own fields. It
 * also posts a SportDelayedTask that re-enables the favorite button 350 ms after disabling it.
 */
package app.support;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calorie.ui.FavoriteAdapter;
import app.model.FavoriteItem;

import com.evneno.challenge.FavoriteRoomdb;
import com.evneno.challenge.R;
import com.evneno.challenge.SportActivity;

import java.util.ArrayList;

// kind 0: close, kind 1: favorites dialog, otherwise: payment notice
public final class SportFavoriteClickListener implements View.OnClickListener {
    public final int kind;
    public final SportActivity activity;

    public SportFavoriteClickListener(SportActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // favoriteNames is reset before the empty check, so an empty favorites table still
                // leaves a fresh empty list on the activity.
                activity.favoriteNames = new ArrayList();
                ArrayList entries = activity.favoriteDb.favoriteDao().getAllFavorites();
                if (entries.isEmpty()) {
                    // Returning here leaves the favorite button enabled and builds no dialog.
                    Toast.makeText(activity.self,
                            "\u0647\u06cc\u0686 \u0622\u06cc\u062a\u0645\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.onQueryTextChange("");
                // Taps in the 350 ms before SportDelayedTask kind 0 re-enables the button do
                // nothing, so a quick double tap opens only one dialog.
                activity.favoriteButton.setEnabled(false);
                new Handler().postDelayed(new SportDelayedTask(activity, 0), 350L);
                // Each entry gives one FavoriteItem built from its name only, in DAO order.
                // Duplicates are kept.
                for (int i = 0; i < entries.size(); i++) {
                    String label = ((Entry) entries.get(i)).name;
                    FavoriteItem item = new FavoriteItem(label);
                    activity.favoriteNames.add(item);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_favorite, null);
                // Taken from the inflated dialog view and kept on the activity, so favoriteList
                // always points at the list in the most recently built dialog.
                activity.favoriteList = (RecyclerView) dialogView.findViewById(R.id.recyclerview_favorite);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                // A transparent window, so only the inflated layout's own background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                SportActivity context = activity.self;
                ArrayList pending = activity.favoriteNames;
                ExpandableListView expandable = activity.expandableList;
                ArrayList groups = activity.allGroups;
                FavoriteRoomdb database = activity.favoriteDb;
                // The adapter gets the dialog, the favorites database and the activity's
                // expandable list and groups as they stand right now.
                FavoriteAdapter adapter = new FavoriteAdapter(context, pending, expandable, groups, dialog, database);
                activity.favoriteList.setAdapter(adapter);
                RecyclerView recycler = activity.favoriteList;
                Context appContext = activity.getApplicationContext();
                // A layout manager is required before any rows appear, so it is attached before
                // show().
                recycler.setLayoutManager(new LinearLayoutManager(appContext));
                dialog.show();
                return;
            default:
                Toast.makeText(activity.getApplicationContext(),
                        "\u062f\u0631 \u062d\u0627\u0644 \u0633\u0627\u062e\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0627\u06cc\u06a9\u062a \u0647\u0633\u062a\u06cc\u0645",
                        Toast.LENGTH_LONG).show();
                return;
        }
    }
}
