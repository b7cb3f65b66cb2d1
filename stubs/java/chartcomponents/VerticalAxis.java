// Stand-in for the chart library's y axis (not served).
package chartcomponents;

public class VerticalAxis {
    public boolean enabled = true;
    public float granularity;
    public boolean granularityEnabled;
    public boolean drawGridLines = true;
}
