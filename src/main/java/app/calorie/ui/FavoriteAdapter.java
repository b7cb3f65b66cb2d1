package app.calorie.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.x_2;
import com.evneno.challenge.FavoriteRoomdb;
import com.evneno.challenge.R;

import app.model.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

import n1.f0_2;
import n1.f1_2;

/**
 * Adapter for saved favorites. It uses the favorites database passed in, instead of opening one
 * per holder as DailyFoodAdapter does.
 */
public final class FavoriteAdapter extends f0_2 {
    public final Context context;
    public final List favorites;
    public final ExpandableListView listView;
    public final ArrayList groups;
    public final e.m_2 dialog;
    public final FavoriteRoomdb favoriteDatabase;
    public ArrayList rows;

    /**
     * rows is not set here and stays null until assigned elsewhere.
     */
    public FavoriteAdapter(e.p_2 context, List favorites, ExpandableListView listView, ArrayList groups, e.m_2 dialog, FavoriteRoomdb database) {
        this.context=context;
        this.favorites = favorites;
        this.listView = listView;
        this.groups = groups;
        this.dialog = dialog;
        this.favoriteDatabase = database;
    }

    @Override
    public int a() {
        return favorites.size();
    }

    @Override
    public void d(f1_2 viewHolder, final int position) {
        FavoriteViewHolder holder = (FavoriteViewHolder) viewHolder;
        String itemName = ((FavoriteItem)favorites.get(position)).name;
        holder.nameText.setText(itemName);

        // Mode 1 marks this as a favorite row, while DailyFoodAdapter passes 0 to the same
        // listener class. Both listeners capture the position at bind time.
        ItemClickListener itemClickListener=new ItemClickListener(this,position,1);
        holder.cardView.setOnClickListener(itemClickListener);
        x_2 favoriteClickListener = new x_2(this, position,1);
        holder.trashButton.setOnClickListener(favoriteClickListener);

    }

    @Override
    public f1_2 e(RecyclerView parent, int viewType) {
        Context context = parent.getContext();

        View v = LayoutInflater.from(context).inflate(R.layout.rc_item_favorite, parent, false);
        FavoriteViewHolder holder = new FavoriteViewHolder(v);
        holder.nameText = (TextView) v.findViewById(R.id.textview_rcfavorite_name);
        holder.trashButton = (Button) v.findViewById(R.id.button_rcfavorite_trash);
        holder.cardView = (CardView) v.findViewById(R.id.cardview_rcfavorite);

        return holder;
    }






}
