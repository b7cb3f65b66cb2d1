package app.calorie.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import n1.f1_2;

/**
 * Views of one sport row, filled in by SportAdapter after inflation.
 */
public final class SportViewHolder extends f1_2 {
    public TextView foodName;
    public TextView calorieText;
    public Button trashButton;
    public Button editButton;
    public CardView card;

    public SportViewHolder(View itemView) {
        super(itemView);
    }
}
