/*
 * Holds one sport card's views. The fields start null and are filled by
 * SportAdapter.onCreateViewHolder right after construction.
 */
package app.calorie.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class SportViewHolder extends RecyclerView.ViewHolder {
    public TextView foodName;
    public TextView calorieText;
    public Button trashButton;
    public Button editButton;
    public CardView card;

    public SportViewHolder(View itemView) {
        super(itemView);
    }
}
