// Stand-in for the chart library's line chart view (not served). It draws each data set it is given
// as a line through its entries, with a dot and the formatted value at each point, in the set's
// colour, scaled to the data's ranges; and it hands out its picture as a bitmap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import chartanim.PhaseAnimator;
import chartcomponents.ChartDescription;
import chartcomponents.HorizontalAxis;
import chartcomponents.VerticalAxis;
import chartdata.ChartEntry;
import chartdata.LineSeries;
import chartdata.SeriesData;

public class LineChart extends View {
    public final PhaseAnimator B = new PhaseAnimator(animation -> invalidate());
    private final ChartDescription description = new ChartDescription();
    private final HorizontalAxis xAxis = new HorizontalAxis();
    private final VerticalAxis axisLeft = new VerticalAxis();
    private final VerticalAxis axisRight = new VerticalAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "";
    private SeriesData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setData(SeriesData data) {
        this.data = data;
    }

    public SeriesData getData() {
        return data;
    }

    public ChartDescription getDescription() {
        return description;
    }

    public HorizontalAxis getXAxis() {
        return xAxis;
    }

    public VerticalAxis getAxisLeft() {
        return axisLeft;
    }

    public VerticalAxis getAxisRight() {
        return axisRight;
    }

    /**
     * setDragEnabled, setScaleEnabled and setPinchZoom have empty bodies in this stub, so the
     * chart never reacts to touch; in the library they switch dragging, scaling and pinch zoom on
     * or off.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.dataSets == null || data.dataSets.isEmpty()) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(14 * density);
            canvas.drawText(noDataText, 8 * density, getHeight() / 2f, paint);
            return;
        }
        // The axis objects' settings are never read here: the stub draws two plain grey axis lines
        // with no labels or grid, whereas the library draws axis labels and, by default, grid
        // lines.
        float margin = 24 * density;
        float width = getWidth() - 2 * margin;
        float height = getHeight() - 2 * margin;
        float xSpan = Math.max(1f, data.xMax - data.xMin);
        float yMin = Math.min(0f, data.yMin);
        float ySpan = Math.max(1f, data.yMax - yMin);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        canvas.drawLine(margin, margin + height, margin + width, margin + height, paint);
        canvas.drawLine(margin, margin, margin, margin + height, paint);
        for (LineSeries set : data.dataSets) {
            int color = set.colors == null || set.colors.isEmpty() ? Color.BLACK : set.colors.get(0);
            Path line = new Path();
            boolean first = true;
            for (Object item : set.entries) {
                ChartEntry entry = (ChartEntry) item;
                float x = margin + (entry.x - data.xMin) / xSpan * width * B.phaseX;
                float y = margin + height - (entry.y - yMin) / ySpan * height * B.phaseY;
                if (first) line.moveTo(x, y);
                else line.lineTo(x, y);
                first = false;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawCircle(x, y, set.circleRadius, paint);
                if (set.drawValues && set.valueFormatter != null) {
                    paint.setTextSize(set.valueTextSize);
                    canvas.drawText(set.valueFormatter.getFormattedValue(entry.y), x, y - set.circleRadius - 2, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            paint.setStrokeWidth(set.lineWidth);
            canvas.drawPath(line, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(description.textSize);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.text, getWidth() - 4 * density, getHeight() - 4 * density, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
