// Stand-in for the chart library's line chart data (not served).
package chartdata;

public class LineSeriesData extends SeriesData {
}
