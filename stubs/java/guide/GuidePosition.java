// Stand-in for the guided-tour library's arrow side (not served), second name: TOP puts the bubble under its
// target, BOTTOM above it.
package guide;

public enum GuidePosition {
    TOP, BOTTOM
}
