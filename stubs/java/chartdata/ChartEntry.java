// Stand-in for the chart library's data point (not served).
package chartdata;

public class ChartEntry {
    public Object data;
    public float x;
    public float y;
}
