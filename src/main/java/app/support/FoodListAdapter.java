/*
 * Backs an expandable list of FoodGroup headings and TextHolder children. allGroups keeps the full
 * set, and filteredGroups is what the list shows: every getter reads filteredGroups, and filter
 * rebuilds it from allGroups and then notifies the view. Both are separate list copies, but they
 * share the same FoodGroup objects.
 */
package app.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evneno.challenge.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class FoodListAdapter extends BaseExpandableListAdapter {
    public final ArrayList filteredGroups;
    public final ArrayList allGroups;
    public final Context context;

    /**
     * Copying into two new lists means later changes to the caller's list reach neither of them.
     */
    public FoodListAdapter(Context context, ArrayList groups) {
        this.context = context;
        ArrayList filtered = new ArrayList();
        this.filteredGroups = filtered;
        filtered.addAll(groups);
        ArrayList all = new ArrayList();
        this.allGroups = all;
        all.addAll(groups);
    }

    /**
     * A null text throws NullPointerException. Matching is a lowercase substring test on child text
     * only; group names are never searched.
     */
    public final void filter(String text) {
        // Both the query and each child's text are lowercased and have the same character
        // replaced, so the two spellings match each other in either direction.
        String query = text.toLowerCase().replace("آ", "ا");
        ArrayList groups = this.filteredGroups;
        android.util.Log.v("MyListAdapter", String.valueOf(groups.size()));
        // Cleared before rebuilding, so results never pile up from one call to the next.
        groups.clear();
        // An empty query restores every group unchanged.
        if (query.isEmpty()) {
            groups.addAll(this.allGroups);
        } else {
            Iterator it = this.allGroups.iterator();
            while (it.hasNext()) {
                FoodGroup foodGroup = (FoodGroup) it.next();
                ArrayList children = foodGroup.children;
                ArrayList matches = new ArrayList();
                Iterator it2 = children.iterator();
                while (it2.hasNext()) {
                    TextHolder textHolder = (TextHolder) it2.next();
                    if (textHolder.text.toLowerCase().replace("آ", "ا").contains(query)) {
                        matches.add(textHolder);
                    }
                }
                // Groups with no matching child are left out, and matches are wrapped in a new
                // FoodGroup so the originals in allGroups keep all their children. With children
                // "Apple" and "Rice" and query "ap", the shown group holds only "Apple".
                if (matches.size() > 0) {
                    groups.add(new FoodGroup(foodGroup.name, matches));
                }
            }
        }
        android.util.Log.v("MyListAdapter", String.valueOf(groups.size()));
        notifyDataSetChanged();
    }

    @Override // android.widget.ExpandableListAdapter
    public final Object getChild(int groupPosition, int childPosition) {
        // Positions refer to filteredGroups, so the same position can point to a different child
        // after each filter call.
        return ((FoodGroup) this.filteredGroups.get(groupPosition)).children.get(childPosition);
    }

    @Override // android.widget.ExpandableListAdapter
    public final long getChildId(int groupPosition, int childPosition) {
        // The id is just the position inside the group, so it changes whenever filtering moves
        // items.
        return childPosition;
    }

    @Override // android.widget.ExpandableListAdapter
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        TextHolder textHolder = (TextHolder) getChild(groupPosition, childPosition);
        // A recycled view is reused as is, and only its text is replaced.
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.child_row, (ViewGroup) null);
        }
        ((TextView) view.findViewById(R.id.textview_childrow_dailyfood)).setText(textHolder.text.trim());
        return view;
    }

    @Override // android.widget.ExpandableListAdapter
    public final int getChildrenCount(int groupPosition) {
        return ((FoodGroup) this.filteredGroups.get(groupPosition)).children.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public final Object getGroup(int groupPosition) {
        return this.filteredGroups.get(groupPosition);
    }

    @Override // android.widget.ExpandableListAdapter
    public final int getGroupCount() {
        return this.filteredGroups.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override // android.widget.ExpandableListAdapter
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        FoodGroup foodGroup = (FoodGroup) this.filteredGroups.get(groupPosition);
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.group_row, (ViewGroup) null);
        }
        ((TextView) view.findViewById(R.id.textview_grouprow_heading)).setText(foodGroup.name.trim());
        return view;
    }

    @Override // android.widget.ExpandableListAdapter
    public final boolean hasStableIds() {
        return true;
    }

    @Override // android.widget.ExpandableListAdapter
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
