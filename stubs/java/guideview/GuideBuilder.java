// Stand-in for the guided-tour library's bubble builder (not served). Once its target view is laid
// out, it shows the bubble's title and text next to it, on the side with room, on a dimmed layer
// over the activity, and reports the taps to its listener in the order they come.
package guideview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class GuideBuilder {
    public final Activity activity;
    public String title;
    public String description;
    public final ArrayList positions = new ArrayList();
    public int backgroundColor;
    public int textColor;
    public int titleTextSize;
    public int descriptionTextSize;
    public View target;
    public GuideListener listener;

    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public void setTarget(View view) {
        target = view;
    }

    // tap 0 is the target, 1 the close mark, 2 the dimmed background, 3 the bubble
    private void report(int tap, Bubble bubble) {
        if (listener == null) return;
        if (tap == 0) listener.onTargetClick(bubble);
        else if (tap == 1) listener.onCloseClick(bubble);
        else if (tap == 2) listener.onBackgroundClick(bubble);
        else listener.onBubbleClick();
    }

    /** Shows this bubble; next runs when it is dismissed, end when its sequence is finished. */
    public Bubble show(Runnable next, Runnable end) {
        return new Bubble(next, end);
    }

    /** One shown bubble: the dimmed layer, the tappable target area and the bubble with its text. */
    public final class Bubble {
        public final FrameLayout layer;
        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView closeView;
        public final View targetArea;
        private final Runnable next;
        private final Runnable end;

        Bubble(Runnable next, Runnable end) {
            this.next = next;
            this.end = end;
            ViewGroup content = activity.findViewById(android.R.id.content);
            layer = new FrameLayout(activity);
            layer.setBackground(new ColorDrawable(0x99000000));
            layer.setOnClickListener(v -> report(2, this));

            targetArea = new View(activity);
            LinearLayout bubble = new LinearLayout(activity);
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setBackgroundColor(backgroundColor);
            int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
            bubble.setPadding(padding, padding, padding, padding);
            bubble.setOnClickListener(v -> report(3, this));
            closeView = text("×", titleTextSize);
            closeView.setGravity(Gravity.END);
            closeView.setOnClickListener(v -> report(1, this));
            titleView = text(title, titleTextSize);
            descriptionView = text(description, descriptionTextSize);
            bubble.addView(closeView);
            bubble.addView(titleView);
            bubble.addView(descriptionView);
            // a target that is not laid out yet has no place: the bubble waits for its layout
            if (target == null || target.isLaidOut()) {
                place(content, bubble);
            } else {
                target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!target.isLaidOut()) return;
                        target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        place(content, bubble);
                    }
                });
            }
        }

        // puts the target area over the target and the bubble beside it, and shows the layer
        private void place(ViewGroup content, LinearLayout bubble) {
            int[] origin = new int[2];
            content.getLocationInWindow(origin);
            FrameLayout.LayoutParams targetParams = new FrameLayout.LayoutParams(0, 0);
            if (target != null) {
                int[] place = new int[2];
                target.getLocationInWindow(place);
                targetParams = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
                targetParams.leftMargin = place[0] - origin[0];
                targetParams.topMargin = place[1] - origin[1];
                targetArea.setOnClickListener(v -> report(0, this));
            }
            layer.addView(targetArea, targetParams);

            FrameLayout.LayoutParams bubbleParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (target == null) {
                bubbleParams.gravity = Gravity.CENTER_VERTICAL;
            } else {
                // the bubble goes to the target's other side where only that side has room for it
                boolean above = positions.contains(GuidePosition.BOTTOM);
                bubble.measure(View.MeasureSpec.makeMeasureSpec(content.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.UNSPECIFIED);
                int room = above ? targetParams.topMargin : content.getHeight() - targetParams.topMargin - targetParams.height;
                if (bubble.getMeasuredHeight() > room && content.getHeight() - targetParams.height - room > room) above = !above;
                if (above) {
                    bubbleParams.gravity = Gravity.BOTTOM;
                    bubbleParams.bottomMargin = Math.max(0, content.getHeight() - targetParams.topMargin);
                } else {
                    bubbleParams.topMargin = targetParams.topMargin + targetParams.height;
                }
            }
            layer.addView(bubble, bubbleParams);
            content.addView(layer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        private TextView text(String text, int size) {
            TextView view = new TextView(activity);
            view.setText(text);
            view.setTextColor(textColor == 0 ? Color.WHITE : textColor);
            if (size > 0) view.setTextSize(size);
            return view;
        }

        private void remove() {
            if (layer.getParent() != null) ((ViewGroup) layer.getParent()).removeView(layer);
        }

        // closes this bubble and shows the next one of its sequence
        public void dismiss() {
            remove();
            next.run();
        }

        // closes this bubble and ends its sequence
        public void finishSequence() {
            remove();
            end.run();
        }
    }
}
