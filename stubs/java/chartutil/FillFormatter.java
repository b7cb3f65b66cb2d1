// Stand-in for the chart library's icon offset point (not served); the chart draws no icons.
package chartutil;

public class FillFormatter {
    public FillFormatter(int kind) {
    }
}
