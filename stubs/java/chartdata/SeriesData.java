// Stand-in for the chart library's chart data (not served): the data sets and their common ranges.
package chartdata;

import java.util.List;

public class SeriesData {
    public float yMax;
    public float yMin;
    public float xMax;
    public float xMin;
    public float leftAxisMax;
    public float leftAxisMin;
    public float rightAxisMax;
    public float rightAxisMin;
    public List<LineSeries> dataSets;

    // widens the ranges to hold the set
    public void calcMinMax(LineSeries set) {
        yMax = Math.max(yMax, set.yMax);
        yMin = Math.min(yMin, set.yMin);
        xMax = Math.max(xMax, set.xMax);
        xMin = Math.min(xMin, set.xMin);
        leftAxisMax = Math.max(leftAxisMax, set.yMax);
        leftAxisMin = Math.min(leftAxisMin, set.yMin);
    }
}
