// Stand-in for the chart library's x axis (not served).
package chartcomponents;

public class HorizontalAxis {
    public int position;
    public float granularity;
    public boolean granularityEnabled;
    public boolean drawGridLines = true;
}
