// Stand-in for the chart library's value formatter (not served): getFormattedValue(value) is the
// text drawn for a point's value.
package chartformat;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
