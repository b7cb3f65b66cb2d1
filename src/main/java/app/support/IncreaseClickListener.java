/*
 * Click handler for IncreaseActivity, with its action fixed by kind at construction. Kind 0 closes
 * the activity, 1 shows a dialog about missing foods, 2 shows saved favorites in a dialog, 3 shows
 * a long toast, and any other kind asks the system to view a web page. Both dialog cases disable
 * their trigger button and post an EnableButtonRunnable to run 350 ms later. The favorites case
 * writes the activity's favoriteNames and favoriteList fields and hands them to a FavoriteAdapter
 * together with the activity's food list.
 */
package app.support;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calorie.ui.FavoriteAdapter;
import app.model.FavoriteItem;

import com.evneno.challenge.FavoriteRoomdb;
import com.evneno.challenge.IncreaseActivity;
import com.evneno.challenge.R;

import java.util.ArrayList;

// kind 0: close, 1: missing food dialog, 2: favorites dialog, 3: payment notice, otherwise: open Instagram page
public final class IncreaseClickListener implements View.OnClickListener {
    public final int kind;
    public final IncreaseActivity activity;

    public IncreaseClickListener(IncreaseActivity activity, int kind) {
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
                {
                    activity.missingFoodButton.setEnabled(false);
                    // new Handler() binds to the calling thread's looper, which for a click is the
                    // UI thread, so the runnable runs there after 350 ms.
                    new Handler().postDelayed(new EnableButtonRunnable(activity, 2), 350L);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_missing_food, null);
                    View closeButton = (Button) dialogView.findViewById(R.id.button_missingfood_close);
                    View instagramButton = (Button) dialogView.findViewById(R.id.button_missingfood_instagram);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    // The first button gets a DialogDismissListener that holds this dialog. The
                    // second reuses this class with kind 4, which falls into the default case and
                    // opens the web page.
                    closeButton.setOnClickListener(new DialogDismissListener(dialog, 5));
                    instagramButton.setOnClickListener(new IncreaseClickListener(activity, 4));
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    return;
                }
            case 2:
                {
                    // favoriteNames is replaced before the empty check, so even when nothing is
                    // saved the activity is left holding a fresh empty list.
                    activity.favoriteNames = new ArrayList();
                    ArrayList entries = activity.favoriteDatabase.favoriteDao().getAllFavorites();
                    if (entries.isEmpty()) {
                        // Returning here leaves the favorite button enabled and builds no
                        // dialog.
                        Toast.makeText(activity.host,
                                "\u0647\u06cc\u0686 \u0622\u06cc\u062a\u0645\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The activity's search handler is run with an empty query before the
                    // favorites are listed.
                    activity.onQueryTextChange("");
                    activity.favoriteButton.setEnabled(false);
                    new Handler().postDelayed(new EnableButtonRunnable(activity, 0), 350L);
                    // Each stored entry becomes one FavoriteItem that carries only its name, in
                    // the order the DAO returned them. Duplicate names stay as separate items.
                    for (int i = 0; i < entries.size(); i++) {
                        String label = ((Entry) entries.get(i)).name;
                        FavoriteItem item = new FavoriteItem(label);
                        activity.favoriteNames.add(item);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_favorite, null);
                    // The RecyclerView is looked up in the freshly inflated dialog view, not in
                    // the activity layout. It is stored on the activity so other code can reach it
                    // after this click returns.
                    activity.favoriteList = (RecyclerView) dialogView.findViewById(R.id.recyclerview_favorite);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    // A transparent window, so only the layout's own background shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    IncreaseActivity context = activity.host;
                    ArrayList pending = activity.favoriteNames;
                    ExpandableListView expandable = activity.foodListView;
                    ArrayList groups = activity.foodGroups;
                    FavoriteRoomdb database = activity.favoriteDatabase;
                    // The adapter is given the dialog, the favorites database and the activity's
                    // expandable food list and groups, all read from the activity at this moment.
                    FavoriteAdapter adapter = new FavoriteAdapter(context, pending, expandable, groups, dialog, database);
                    activity.favoriteList.setAdapter(adapter);
                    RecyclerView recycler = activity.favoriteList;
                    Context appContext = activity.getApplicationContext();
                    // A RecyclerView lays out no rows without a layout manager, so it is set here
                    // before the dialog is shown.
                    recycler.setLayoutManager(new LinearLayoutManager(appContext));
                    dialog.show();
                    return;
                }
            case 3:
                Toast.makeText(activity.getApplicationContext(),
                        "\u062f\u0631 \u062d\u0627\u0644 \u0633\u0627\u062e\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0627\u06cc\u06a9\u062a \u0647\u0633\u062a\u06cc\u0645",
                        Toast.LENGTH_LONG).show();
                return;
            default:
                // As on the about screen, a missing app to handle the view intent makes
                // startActivity throw, and a short toast is shown instead.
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
        }
    }
}
