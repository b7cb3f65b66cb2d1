package app.calorie.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import n1.f1_2;

/**
 * The constructor leaves all fields null. The creating adapter fills them.
 */
public final class StatViewHolder extends f1_2 {
    public TextView labelText;
    public TextView valueText;
    public TextView unitText;
    public ImageView iconView;

    public StatViewHolder(View itemView) {
        super(itemView);
    }
}
