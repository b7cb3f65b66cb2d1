// Stand-in for the chart library's line data set (not served): the style fields the app sets and
// the entries the chart draws.
package chartdata;

import java.util.List;

import chartformat.AreaFillFormatter;
import chartformat.ValueFormatter;
import chartutil.FillFormatter;

public class LineSeries {
    public List<Integer> colors;
    public List<Integer> valueColors;
    public String label;
    public int axisDependency;
    public boolean highlightEnabled;
    public int form;
    public float formSize;
    public float formLineWidth;
    public boolean drawValues;
    public boolean drawIcons;
    public FillFormatter offset;
    public float valueTextSize;
    public boolean visible;
    public float yMax;
    public float yMin;
    public float xMax;
    public float xMin;
    public List entries;
    public int highlightColor;
    public boolean drawVerticalHighlight;
    public boolean drawHorizontalHighlight;
    public float highlightLineWidth;
    public int fillColor;
    public int fillAlpha;
    public float lineWidth;
    public boolean drawFilled;
    public int mode;
    public List<Integer> circleColors;
    public int circleHoleColor;
    public float circleRadius;
    public float circleHoleRadius;
    public float cubicIntensity;
    public AreaFillFormatter fillFormatter;
    public boolean drawCircles;
    public boolean drawCircleHole;
    public ValueFormatter valueFormatter;

    // widens the y range to hold the entry
    public void calcMinMaxY(ChartEntry entry) {
        yMin = Math.min(yMin, entry.y);
        yMax = Math.max(yMax, entry.y);
    }
}
