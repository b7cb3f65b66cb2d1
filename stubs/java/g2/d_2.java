// Stand-in for the chart library's value formatter (not served), under the name the app uses:
// a(value) is the text drawn for a point's value.
package g2;

public abstract class d_2 {
    public abstract String a(float value);
}
