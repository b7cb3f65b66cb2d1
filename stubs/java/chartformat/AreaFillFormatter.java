// Stand-in for the chart library's fill formatter (not served); the chart fills down to the x axis.
package chartformat;

public class AreaFillFormatter {
    public AreaFillFormatter(int kind) {
    }
}
