// Stand-in for the guided-tour library's sequence (not served): shows its bubbles one after another.
package guidesequence;

import java.util.ArrayList;

import guideview.GuideBuilder;

public class GuideSequence {
    public final ArrayList items = new ArrayList();
    // the bubble on screen, or null once the sequence is over
    public GuideBuilder.Bubble shown;

    public void start(int index) {
        shown = null;
        if (index < items.size()) {
            shown = ((GuideBuilder) items.get(index)).show(() -> start(index + 1), () -> shown = null);
        }
    }
}
