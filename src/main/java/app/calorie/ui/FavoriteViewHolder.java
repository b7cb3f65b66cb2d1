/*
 * Holds one favourite row's name text, trash button and card, set by
 * FavoriteAdapter.onCreateViewHolder.
 */
package app.calorie.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public Button trashButton;
    public CardView cardView;

    public FavoriteViewHolder(View itemView) {
        super(itemView);
    }
}
