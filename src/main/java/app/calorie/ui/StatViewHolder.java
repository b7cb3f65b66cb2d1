/*
 * Holds a stat row's begin, end and change texts and its medal image; the constructor only passes
 * the view up, so the fields stay null until the creating code assigns them.
 */
package app.calorie.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StatViewHolder extends RecyclerView.ViewHolder {
    public TextView beginText;
    public TextView endText;
    public TextView changeText;
    public ImageView medalView;

    public StatViewHolder(View itemView) {
        super(itemView);
    }
}
