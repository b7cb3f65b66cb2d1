/*
 * Handles a tap on one row of one of three adapters, chosen by mode. Mode 0 shows the tapped food
 * item's name in a short toast, and any mode other than 0 or 1 does the same for a sport item.
 * Mode 1 loads the favorite by id and finds its category group and product row in the adapter's
 * expandable list. It then expands that group, simulates a click on the row and closes the
 * favorites dialog. The position is fixed at construction, so the tap acts on whatever row holds
 * that index then.
 */
package app.calorie.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.support.FoodGroup;
import app.support.TextHolder;

import app.model.DailyFoodItem;

import java.util.ArrayList;

// Modes: 0 daily food item, 1 favorite item, any other mode sport item.
public final class ItemClickListener implements View.OnClickListener {

    /**
     * Cast in onClick to the adapter type its mode names, so a mismatched owner and mode fail with
     * ClassCastException.
     */
    public final RecyclerView.Adapter owner; // outer this
    public final int position;

    public ItemClickListener(RecyclerView.Adapter owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0: {
                // Daily food item
                DailyFoodAdapter adapter = (DailyFoodAdapter) owner;
                DailyFoodItem selectedFood = (DailyFoodItem)adapter.items.get(position);
                String itemName = selectedFood.name;
                Toast.makeText(adapter.context, itemName, Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                // Favorite item in browse mode
                FavoriteAdapter adapter = (FavoriteAdapter) owner;
                ExpandableListView expandableListView = adapter.listView;
                ArrayList groups = adapter.groups;
                // Reset before the lookup, so if anything below throws before the group is found,
                // rows stays this empty list.
                adapter.rows = new ArrayList();
                // Any exception in the lookup, search or simulated click is caught below and shown
                // as one generic error toast.
                try {
                    // Item IDs are the position plus one
                    final var selectedItemId = position + 1;
                    // If no favorite comes back, reading its fields throws and the catch shows the
                    // error toast.
                    final var selectedItem   = adapter.favoriteDatabase.favoriteDao().getFavoriteById(selectedItemId);

                    // -1 means no group matched. If it stays -1, groups.get(-1) below throws and
                    // the catch handles it.
                    var parentIndex   = -1;
                    final var categoryName = selectedItem.parent;
                    final var productName  = selectedItem.name;

                    // Find matching group by category name
                    for (int i = 0; i < groups.size(); i++) {
                        if (((FoodGroup)groups.get(i)).name.equals(categoryName)) {
                            parentIndex = i;
                            break;
                        }
                    }
                    // Load child items from the parent group
                    adapter.rows = ((FoodGroup)groups.get(parentIndex)).children;

                    // Stays -1 when the product name is not found among the group's rows.
                    int childIndex = -1;
                    if (parentIndex != -1) {
                        // Find matching item within group
                        for (int i = 0; i < adapter.rows.size(); i++) {
                            if (((TextHolder)adapter.rows.get(i)).text.equals(productName)) {
                                childIndex = i;
                                break;
                            }
                        }
                        // Expand the parent group
                        expandableListView.expandGroup(parentIndex);
                        // Flat list position of the child
                        final var packedPos = ExpandableListView.getPackedPositionForChild(parentIndex, childIndex);
                        // Valid only because the group was just expanded; flat positions count
                        // only the rows currently visible.
                        final var flatPos = expandableListView.getFlatListPosition(packedPos);
                        // The row id is passed along so the list's click listener receives the
                        // same id a real tap would give.
                        final var itemId2 = expandableListView.getItemIdAtPosition(flatPos);
                        // Trigger click and dismiss dialog
                        expandableListView.performItemClick(null, flatPos, itemId2);
                        // Dismiss the favorites dialog
                        adapter.dialog.dismiss();
                    }

                } catch (Exception e2) {// Show error message
                    Toast.makeText(adapter.context, "مشکلی رخ داده است", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            default: {
                // Sport item
                SportAdapter adapter = (SportAdapter) owner;
                DailyFoodItem selectedSport = (DailyFoodItem)adapter.sports.get(position);
                String itemName = selectedSport.name;
                Toast.makeText(adapter.context, itemName, Toast.LENGTH_SHORT).show();
                break;
            }
        }

}

    public final int mode;

}
