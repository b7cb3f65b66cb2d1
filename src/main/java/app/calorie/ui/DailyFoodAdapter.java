/*
 * Adapts the day's list of food items to card rows, each with a card click, an edit button and a
 * trash button. It has no constructor: its public fields are set from outside and are shared with
 * the row listeners, which read and change the preferences, database, working totals, per-gram
 * factors and step-repeat handler through the adapter. day forms the preference keys, so day 3
 * reads "dailyCalorie3". Because listeners capture positions at bind time, any change to items
 * must be followed by notifyDataSetChanged so that every row rebinds.
 */
package app.calorie.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.evneno.challenge.MyRoomdb;
import com.evneno.challenge.R;

import app.model.DailyFoodItem;

import java.util.List;

/**
 * The raw Adapter and List types mean that items are cast to DailyFoodItem on bind and holders to
 * DailyFoodViewHolder.
 */
public final class DailyFoodAdapter extends RecyclerView.Adapter {
    public Context context;
    public List items;

    /**
     * Code 0 hides both the button and its label. Codes 1 to 9 set an icon and a label. Any other
     * code leaves the button unchanged.
     */
    public static void bindChoiceButton(DailyFoodAdapter adapter, ImageButton button, TextView text, int resourceOption) {
        switch (resourceOption) {
            case 0:
                button.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
                break;
            case 1:
                button.setBackgroundResource(R.drawable.ic_number);
                text.setText("عدد");
                break;
            case 2:
                button.setBackgroundResource(R.drawable.ic_mug);
                text.setText("لیوان");
                break;
            case 3:
                button.setBackgroundResource(R.drawable.ic_spoon);
                text.setText("قاشق غذاخوری");
                break;
            case 4:
                button.setBackgroundResource(R.drawable.ic_slice);
                text.setText("تکه مثلثی");
                break;
            case 5:
                button.setBackgroundResource(R.drawable.ic_skewer);
                text.setText("سیخ");
                break;
            case 6:
                button.setBackgroundResource(R.drawable.ic_bread);
                text.setText("کف دست");
                break;
            case 7:
                button.setBackgroundResource(R.drawable.ic_dish);
                text.setText("بشقاب");
                break;
            case 8:
                button.setBackgroundResource(R.drawable.ic_small_spoon);
                text.setText("قاشق مرباخوری");
                break;
            case 9:
                button.setBackgroundResource(R.drawable.ic_box);
                text.setText("قوطی کبریت");
                break;
        }
    }
    /**
     * When true, the edit dialog shows its premium layout.
     */
    public boolean premium;
    public float calorieFactor;
    public float sugarPerGram;
    public float fiberPerGram;
    public float fatPerGram;
    public float proteinPerGram;
    public float carbsPerGram;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        DailyFoodViewHolder holder = (DailyFoodViewHolder) viewHolder;
        // The cast throws ClassCastException if items holds anything other than DailyFoodItem.
        DailyFoodItem item =(DailyFoodItem)items.get(position);
        holder.foodName.setText(item.name);
        holder.calorieText.setText(item.calorie);

        // The card opens the item with mode 0, the edit button uses mode 0 and the trash button
        // uses mode 1 of DailyEntryClickListener.
        holder.cardView.setOnClickListener(new ItemClickListener(this,position,0));
        holder.editButton.setOnClickListener(new DailyEntryClickListener(this,position,0));
        holder.trashButton.setOnClickListener(new DailyEntryClickListener(this,position,1));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();


        View v = LayoutInflater.from(context).inflate(R.layout.rc_item, parent, false);
        // The last created holder is also kept in the holder field, which is overwritten on each
        // call.
        holder = new DailyFoodViewHolder(v);
        holder.foodName =(TextView) v.findViewById(R.id.textview_rcitem_dailyfood);
        holder.calorieText = (TextView) v.findViewById(R.id.textview_rcitem_dailycalorie);
        holder.trashButton = (Button) v.findViewById(R.id.button_rcitem_trash);
        holder.editButton = (Button) v.findViewById(R.id.button_rcitem_edit);
        holder.cardView = (CardView) v.findViewById(R.id.cardview_rcitem_dailyfood);
        // Each new view holder rebuilds the Room database named "RoomDB" plus dbSuffix and
        // replaces the field. Listeners read database when clicked, so they use the latest
        // instance. Main-thread queries are allowed because the listeners query synchronously on
        // the UI thread.
        database = Room.databaseBuilder(context, MyRoomdb.class, "RoomDB" + dbSuffix)
                .allowMainThreadQueries().build();
        return holder;
    }

    public int unit;
    /**
     * Created by the edit dialog and used by StepTouchListener to post and remove the step tasks.
     */
    public Handler handler;
    public StepRunnable incrementTask;
    public StepRunnable decrementTask;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public int dbSuffix;
    public MyRoomdb database;
    public DailyFoodViewHolder holder;
    /**
     * Working copies of the preference values "dailyCalorie" + day and the matching keys for
     * the other nutrients.
     */
    public int calorieTotal;
    public int sugarTotal;
    public int proteinTotal;
    public int carbsTotal;
    public int fiberTotal;
    public int fatTotal;
    /**
     * Appended to each preference key, for example "dailyFat" + 2 gives "dailyFat2".
     */
    public int day;
    public boolean dataLoaded;
}
