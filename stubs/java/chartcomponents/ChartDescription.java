// Stand-in for the chart library's description label (not served), drawn at the chart's bottom right.
package chartcomponents;

public class ChartDescription {
    public String text = "";
    public float textSize;
}
