/*
 * Shows the saved favourites as card rows with a name and a trash button. A card click goes to
 * ItemClickListener in mode 1. The trash button deletes the favourite from FavoriteRoomdb,
 * renumbering later ids so that id position + 1 still finds each row. It then removes the item
 * from the list and rebinds every row so that the captured positions match again. The constructor
 * takes the activity, list, expandable list, group list, dialog and database, and keeps them in
 * fields for other classes to reach through the adapter.
 */
package app.calorie.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.evneno.challenge.FavoriteRoomdb;
import com.evneno.challenge.R;

import app.model.FavoriteItem;
import app.support.Entry;
import app.support.FavoriteDao;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List favorites;
    public final ExpandableListView listView;
    public final ArrayList groups;
    public final AlertDialog dialog;
    public final FavoriteRoomdb favoriteDatabase;
    public ArrayList rows;

    public FavoriteAdapter(AppCompatActivity context, List favorites, ExpandableListView listView, ArrayList groups, AlertDialog dialog, FavoriteRoomdb database) {
        this.context=context;
        this.favorites = favorites;
        this.listView = listView;
        this.groups = groups;
        this.dialog = dialog;
        this.favoriteDatabase = database;
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FavoriteViewHolder holder = (FavoriteViewHolder) viewHolder;
        // favorites must hold FavoriteItem objects, or the cast throws.
        String itemName = ((FavoriteItem)favorites.get(position)).name;
        holder.nameText.setText(itemName);

        ItemClickListener itemClickListener=new ItemClickListener(this,position,1);
        holder.cardView.setOnClickListener(itemClickListener);
        // The trash deletes the favourite with id position + 1 and moves the later ones one id down,
        // so ids stay 1..n in list order.
        View.OnClickListener favoriteClickListener = v -> {
            FavoriteDao dao = favoriteDatabase.favoriteDao();
            // The delete runs synchronously on the UI thread.
            dao.delete(dao.getFavoriteById(position + 1));
            ArrayList<Entry> entries = dao.getAllFavorites();
            // Example: ids 1, 2, 3 with position 1; after deleting id 2 the list is [1, 3], so i =
            // 1 inserts entry 3 as id 2 and deletes id 3, leaving ids 1 and 2. This relies on
            // getAllFavorites returning entries in id order.
            for (int i = position; i < entries.size(); i++) {
                dao.insertFavorite(new Entry(entries.get(i).name, entries.get(i).id - 1, entries.get(i).parent));
                Entry moved = new Entry();
                moved.id = i + 2;
                dao.delete(moved);
            }
            // notifyDataSetChanged rebinds every row, so each trash listener captures its new
            // position.
            favorites.remove(position);
            notifyDataSetChanged();
        };
        holder.trashButton.setOnClickListener(favoriteClickListener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        View v = LayoutInflater.from(context).inflate(R.layout.rc_item_favorite, parent, false);
        FavoriteViewHolder holder = new FavoriteViewHolder(v);
        holder.nameText = (TextView) v.findViewById(R.id.textview_rcfavorite_name);
        holder.trashButton = (Button) v.findViewById(R.id.button_rcfavorite_trash);
        holder.cardView = (CardView) v.findViewById(R.id.cardview_rcfavorite);

        return holder;
    }






}
