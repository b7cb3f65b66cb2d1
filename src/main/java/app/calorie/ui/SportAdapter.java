/*
 * Binds the day's sport list into cards and wires each card's edit and trash buttons to listeners
 * that carry the row position, and it opens the Room database those listeners use. The listeners
 * reach back into the adapter's public fields for context, preferences, the day index and the
 * running totals. So context, prefs, sports, day and dbIndex must be set before the list is shown.
 * Edits and deletes change both the database and the sports list, then notify the adapter to
 * redraw.
 */
package app.calorie.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.evneno.challenge.MySportRoomdb;
import com.evneno.challenge.R;

import app.model.DailyFoodItem;

import java.util.List;

/**
 * List adapter for the day's sports. It also holds the edit dialog's shared state (intensity,
 * caloriePerMinute, proteinPerMinute, day totals), which the listeners read and write directly.
 */
public final class SportAdapter extends RecyclerView.Adapter {
    public Context context;
    public SharedPreferences prefs;
    public List sports;
    public int dbIndex;
    public int day;
    public int dailyCalorie;
    public SportViewHolder lastHolder;
    public int dailyProtein;
    public int intensity;
    public float caloriePerMinute;
    public SharedPreferences.Editor editor;
    public MySportRoomdb database;
    public boolean dataLoaded;
    public boolean showPremium;
    public float proteinPerMinute;
    public Handler handler;
    public GramStepRunnable incrementTask;
    public GramStepRunnable decrementTask;

    /**
     * Counts straight from sports, so that list must be non-null before the first layout.
     */
    @Override
    public final int getItemCount() {
        return this.sports.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SportViewHolder viewholder = (SportViewHolder) holder;
        DailyFoodItem item = (DailyFoodItem) this.sports.get(position);
        viewholder.foodName.setText(item.name);
        viewholder.calorieText.setText(item.calorie);
        viewholder.card.setOnClickListener(new ItemClickListener(this, position, 2));
        // Mode 0 opens the edit dialog and mode 1 deletes; delete is the listener's default
        // branch, so any mode other than 0 deletes.
        viewholder.editButton.setOnClickListener(new SportItemClickListener(this, position, 0));
        viewholder.trashButton.setOnClickListener(new SportItemClickListener(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.rc_item_sport, parent, false);
        SportViewHolder holder = new SportViewHolder(v);
        holder.foodName = (TextView) v.findViewById(R.id.textview_rcitem_dailyfood);
        holder.calorieText = (TextView) v.findViewById(R.id.textview_rcitem_dailycalorie);
        holder.trashButton = (Button) v.findViewById(R.id.button_rcitem_trash);
        holder.editButton = (Button) v.findViewById(R.id.button_rcitem_edit);
        holder.card = (CardView) v.findViewById(R.id.cardview_rcitem_dailyfood);
        this.lastHolder = holder;
        // Runs on every holder creation and replaces database with a new build named after
        // dbIndex; allowing main-thread queries lets the click listeners call the DAO straight
        // from UI callbacks.
        this.database = Room.databaseBuilder(context, MySportRoomdb.class, "RoomDBSport" + this.dbIndex)
                .allowMainThreadQueries().build();
        return this.lastHolder;
    }
}
