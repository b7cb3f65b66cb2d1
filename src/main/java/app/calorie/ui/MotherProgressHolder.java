/*
 * Holds the header, progress bar and percentage text of one mother carousel card; CalorieAdapter
 * sets these fields after inflating.
 */
package app.calorie.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MotherProgressHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public TextView percentText;
    public TextView headerText;

    public MotherProgressHolder(View itemView) {
        super(itemView);
    }
}
