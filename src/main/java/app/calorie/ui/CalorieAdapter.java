/*
 * Feeds a RecyclerView either with progress cards or with weight history rows, chosen once by the
 * viewType given at construction. In modes 0 to 2 the adapter reports an endless count and wraps
 * each position back onto items, so the list loops like a carousel. Each card shows an Integer
 * percentage, a header picked by the wrapped index, and a background image decided by the "fat"
 * preference. In any other mode items holds WeightRecord objects, bound one per row. Creating and
 * binding always agree on the layout because both switch on the same final field.
 */
package app.calorie.ui;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evneno.challenge.R;

import model.WeightRecord;

import java.util.List;

// Modes 0-2: female, male and mother progress carousels; any other mode: weight history list.
public final class CalorieAdapter extends RecyclerView.Adapter {

    /**
     * Shared by every mode: Integer percentages for the carousels, WeightRecord entries for the
     * history list.
     */
    public final List items;

    /**
     * Builds the history-list adapter. prefs stays null here, which works only because the history
     * branch of onBindViewHolder never reads it.
     */
    public CalorieAdapter(List items) {
        this.viewType = 3; // weight history
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // In modes 0 to 2 the count is Integer.MAX_VALUE, so scrolling seems endless and
        // onBindViewHolder maps each position back with position % items.size(). Otherwise the
        // count is the real list size, and an empty list shows no rows.
        switch (viewType) {
            case 0: case 1: case 2: return Integer.MAX_VALUE; // carousel hack
            default: return items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not on the viewType parameter, so every holder this adapter makes
        // has the layout of its one mode. The three carousel cases differ only in layout and
        // holder class; they look up the same view IDs.
        switch (this.viewType) {
            case 0: {
                // Female
                var v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar_shape_female, parent, false);
                var h = new FemaleProgressHolder(v);
                h.progressBar   = v.findViewById(R.id.progressbar_main);
                h.percentText    = v.findViewById(R.id.textview_main_percentcalorie);
                h.headerText     = v.findViewById(R.id.textView_progressbar_header);
                return h;
            }
            case 1: {
                // Male
                var v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar_shape_male, parent, false);
                var h = new MaleProgressHolder(v);
                h.progressBar   = v.findViewById(R.id.progressbar_main);
                h.percentText    = v.findViewById(R.id.textview_main_percentcalorie);
                h.headerText     = v.findViewById(R.id.textView_progressbar_header);
                return h;
            }
            case 2: {
                // Mother
                var v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar_shape_mother, parent, false);
                var h = new MotherProgressHolder(v);
                h.progressBar   = v.findViewById(R.id.progressbar_main);
                h.percentText    = v.findViewById(R.id.textview_main_percentcalorie);
                h.headerText     = v.findViewById(R.id.textView_progressbar_header);
                return h;
            }
            default: // case 3: Weight History
                // Any mode other than 0 to 2 lands here, not only 3.
                var v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_history, parent, false);
                var h = new StatViewHolder(v);
                h.beginText = v.findViewById(R.id.textview_rcitem_beginweight);
                h.endText = v.findViewById(R.id.textview_rcitem_endweight);
                h.changeText  = v.findViewById(R.id.textview_rcitem_changeweight);
                h.medalView  = v.findViewById(R.id.imageview_reitem_medal);
                return h;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        switch (viewType) {
            case 0: {
                // Female
                var holder    = (FemaleProgressHolder) vh;
                // Wraps the huge carousel position onto the list. With 6 items, position 13 gives
                // 13 % 6 = 1, the second item. An empty list makes this throw ArithmeticException,
                // so carousel modes need at least one item.
                var pos   = position % items.size();
                // Carousel items must be Integer values; a null fails when unboxed for
                // setProgress.
                var progress = (Integer)items.get(pos);
                holder.progressBar.setProgress(1);
                holder.progressBar.setProgress(progress);
                String percentText = progress + "%";
                holder.percentText.setText(percentText);
                // A missing "fat" key reads as 2, which matches neither branch, so the background
                // is left as the holder already had it. In mode 1 every card is sad above 100 and
                // happy otherwise. Mode 3 applies the same rule except to card 0, which is always
                // happy. Example: in mode 3, progress 120 is happy at pos 0 and sad at pos 2.
                int fatMode = prefs.getInt("fat", 2);
                if (fatMode == 1 || (fatMode == 3 && pos != 0)) {
                    final var drawableRes = progress > 100 ? R.drawable.ic_progress_sad : R.drawable.ic_progress_happy;
                    holder.percentText.setBackgroundResource(drawableRes);
                } else if (fatMode == 3) {
                    holder.percentText.setBackgroundResource(R.drawable.ic_progress_happy);
                }
                // Only wrapped indexes 0 to 5 get a header; any higher index leaves the text
                // unchanged.
                switch (pos) {
                    case 0: holder.headerText.setText("کالری");    break;
                    case 1: holder.headerText.setText("قند"); break;
                    case 2: holder.headerText.setText("فیبر"); break;
                    case 3: holder.headerText.setText("چربی");     break;
                    case 4: holder.headerText.setText("پروتئین");  break;
                    case 5: holder.headerText.setText("کربوهیدرات"); break;
                }
                break;
            }
            case 1: {
                // Male
                var holder    = (MaleProgressHolder) vh;
                // Same wrapping, progress, background and header logic as the female case; only
                // the holder class differs.
                var pos   = position % items.size();
                var progress = (Integer)items.get(pos);
                holder.progressBar.setProgress(1);
                holder.progressBar.setProgress(progress);
                String percentText = progress + "%";
                holder.percentText.setText(percentText);
                int fatMode = prefs.getInt("fat", 2);
                if (fatMode == 1 || (fatMode == 3 && pos != 0)) {
                    final var drawableRes = progress > 100 ? R.drawable.ic_progress_sad : R.drawable.ic_progress_happy;
                    holder.percentText.setBackgroundResource(drawableRes);
                } else if (fatMode == 3) {
                    holder.percentText.setBackgroundResource(R.drawable.ic_progress_happy);
                }
                switch (pos) {
                    case 0: holder.headerText.setText("کالری");    break;
                    case 1: holder.headerText.setText("قند"); break;
                    case 2: holder.headerText.setText("فیبر"); break;
                    case 3: holder.headerText.setText("چربی");     break;
                    case 4: holder.headerText.setText("پروتئین");  break;
                    case 5: holder.headerText.setText("کربوهیدرات"); break;
                }
                break;
            }
            case 2: {
                // Mother
                var holder    = (MotherProgressHolder) vh;
                // Same wrapping, progress, background and header logic as the female case; only
                // the holder class differs.
                var pos   = position % items.size();
                var progress = (Integer)items.get(pos);
                holder.progressBar.setProgress(1);
                holder.progressBar.setProgress(progress);
                String percentText = progress + "%";
                holder.percentText.setText(percentText);
                int fatMode = prefs.getInt("fat", 2);
                if (fatMode == 1 || (fatMode == 3 && pos != 0)) {
                    final var drawableRes = progress > 100 ? R.drawable.ic_progress_sad : R.drawable.ic_progress_happy;
                    holder.percentText.setBackgroundResource(drawableRes);
                } else if (fatMode == 3) {
                    holder.percentText.setBackgroundResource(R.drawable.ic_progress_happy);
                }
                switch (pos) {
                    case 0: holder.headerText.setText("کالری");    break;
                    case 1: holder.headerText.setText("قند"); break;
                    case 2: holder.headerText.setText("فیبر"); break;
                    case 3: holder.headerText.setText("چربی");     break;
                    case 4: holder.headerText.setText("پروتئین");  break;
                    case 5: holder.headerText.setText("کربوهیدرات"); break;
                }
                break;
            }
            default: {
                // Weight History
                var weightHolder = (StatViewHolder) vh;
                // The raw position is used without wrapping, because in this mode the count equals
                // items.size().
                final var weightRecord = (WeightRecord)this.items.get(position);
                weightHolder.beginText.setText(weightRecord.begin);
                weightHolder.endText.setText(weightRecord.end);
                weightHolder.changeText.setText(weightRecord.change);
                final var hasIcon = weightRecord.medal;
                // The icon is only hidden for records without a medal. For records with one, its
                // icon is shown again, since a recycled holder may have hidden it.
                if (!hasIcon) {
                    weightHolder.medalView.setVisibility(View.GONE);
                } else {
                    weightHolder.medalView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

}

    /**
     * Fixed at construction, so one adapter never mixes carousel cards and history rows.
     */
    public final int viewType;

    /**
     * Carousel binds read the fat key from it.
     */
    public SharedPreferences prefs;

    /**
     * General constructor. viewType 0 to 2 gives a carousel and needs prefs; any other value gives
     * the history list.
     */
    public CalorieAdapter(List items, SharedPreferences prefs, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.prefs = prefs;
    }
}
