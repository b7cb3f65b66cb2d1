/*
 * Holds one food row's name and calorie texts, its trash and edit buttons and its card; the fields
 * are set by DailyFoodAdapter after construction.
 */
package app.calorie.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class DailyFoodViewHolder extends RecyclerView.ViewHolder {

    public TextView foodName;
    public TextView calorieText;
    public Button trashButton;
    public Button editButton;
    public CardView cardView;
    public DailyFoodViewHolder(View itemView) {
        super(itemView);
    }
}
