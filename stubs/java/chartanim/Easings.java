// Stand-in for the chart library's easings (not served): the default one is linear.
package chartanim;

public final class Easings {
    public static final EaseCurve defaultCurve = input -> input;
}
