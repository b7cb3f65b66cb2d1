// Stand-in for the guided-tour library's bubble listener (not served): the taps on a bubble's
// target, its close mark, the dimmed background and the bubble itself.
package guideview;

public interface GuideListener {
    void onTargetClick(GuideBuilder.Bubble bubble);

    void onCloseClick(GuideBuilder.Bubble bubble);

    void onBackgroundClick(GuideBuilder.Bubble bubble);

    void onBubbleClick();
}
