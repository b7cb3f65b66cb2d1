// Stand-in for the guided-tour library's arrow side (not served): TOP puts the bubble under its
// target, BOTTOM above it.
package guideview;

public enum GuidePosition {
    TOP, BOTTOM
}
