/*
 * Holds the header, progress bar and percentage text of one male carousel card; CalorieAdapter
 * sets these fields after inflating.
 */
package app.calorie.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MaleProgressHolder extends RecyclerView.ViewHolder {
    public TextView headerText;
    public ProgressBar progressBar;
    public TextView percentText;

    public MaleProgressHolder(View itemView) {
        super(itemView);
    }
}
