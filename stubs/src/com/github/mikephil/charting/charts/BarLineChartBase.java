// Stand-in for MPAndroidChart 3.x (not served): a chart with x and y axes that draws, scrolls and zooms its data along x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<D extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    /**
     * The description is stored but never drawn, whereas MPAndroidChart draws its description text
     * in the bottom right corner when it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final GestureDetector dragDetector;
    private final ScaleGestureDetector scaleDetector;
    private D data;
    private String noDataText = "No chart data available.";
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean drawGridBackground;
    private float visibleXRangeMax = Float.MAX_VALUE;
    private float zoom = 1f;
    private float scroll;
    private float xScale;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    protected float xMin;
    protected float xMax;
    protected float yMin;
    protected float yMax;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(sp(10));
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!dragEnabled) return false;
                scroll += distanceX;
                invalidate();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!scaleXEnabled) return false;
                // Zoom stays between 1x and 20x, whereas MPAndroidChart sets no upper zoom limit
                // unless one is given.
                zoom = Math.max(1f, Math.min(20f, zoom * detector.getScaleFactor()));
                invalidate();
                return true;
            }
        });
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // Only x zoom exists in this stub; MPAndroidChart's setScaleEnabled switches scaling on
        // both axes.
        scaleXEnabled = enabled;
    }

    /** Zooming is along x only, so there is no y scaling to switch. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** Zooming is along x only, so pinching and one-axis zoom behave alike. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** The widest x range shown at once; wider data scrolls. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        // minXRange is ignored, so zooming in is bounded only by the 20x cap, not by a smallest
        // visible range as in MPAndroidChart.
        visibleXRangeMax = maxXRange;
    }

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Space added on both x ends so that the data is not cut at the edges. */
    protected float xPadding() {
        return 0;
    }

    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        return content.left + (x - xMin) * xScale - scroll;
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private static float niceStep(float rough) {
        if (rough <= 0) return 1;
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(rough)));
        float normalized = rough / magnitude;
        return (normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10) * magnitude;
    }

    private boolean hasEntries() {
        if (data == null) return false;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (!set.getValues().isEmpty()) return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (!hasEntries()) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float dataXMin = Float.MAX_VALUE, dataXMax = -Float.MAX_VALUE, dataYMin = Float.MAX_VALUE, dataYMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (Entry entry : set.getValues()) {
                dataXMin = Math.min(dataXMin, entry.getX());
                dataXMax = Math.max(dataXMax, entry.getX());
                dataYMin = Math.min(dataYMin, entry.getY());
                dataYMax = Math.max(dataYMax, entry.getY());
            }
        }
        float[] xRange = xAxis.calculate(dataXMin, dataXMax);
        xMin = xRange[0] - xPadding();
        xMax = Math.max(xRange[1] + xPadding(), xMin + Math.max(xAxis.getGranularity(), 1e-3f));
        float[] yRange = axisLeft.calculate(dataYMin, dataYMax);
        float yStep = Math.max(niceStep(Math.max(yRange[1] - yRange[0], 1e-3f) / (axisLeft.getLabelCount() - 1)), axisLeft.getGranularity());
        yMin = yRange[0];
        yMax = yMin + Math.max(1, (float) Math.ceil((yRange[1] - yMin) / yStep)) * yStep;
        // The right axis just mirrors the range of the left one; in MPAndroidChart each y axis is
        // scaled from the data sets attached to it.
        axisRight.calculate(yMin, yMax);

        float textHeight = textPaint.getFontSpacing();
        float pad = dp(6);
        float labelWidth = Math.max(textPaint.measureText(axisLeft.format(yMin)), textPaint.measureText(axisLeft.format(yMax))) + pad;
        boolean xTop = xAxis.isEnabled() && xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM;
        boolean xBottom = xAxis.isEnabled() && xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        content.set(pad + (axisLeft.isEnabled() ? labelWidth : 0), pad + textHeight + (xTop ? textHeight : 0),
                getWidth() - pad - (axisRight.isEnabled() ? labelWidth : 0),
                getHeight() - pad - (xBottom ? textHeight : 0) - (legend.isEnabled() ? textHeight + pad : 0));
        xScale = content.width() / Math.min(xMax - xMin, visibleXRangeMax) * zoom;
        scroll = Math.max(0, Math.min(scroll, (xMax - xMin) * xScale - content.width()));

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.7f));
        for (float y = yMin; y <= yMax + yStep / 2; y += yStep) {
            float top = py(y);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                paint.setPathEffect(axisLeft.getGridDashPathEffect());
                canvas.drawLine(content.left, top, content.right, top, paint);
                paint.setPathEffect(null);
            }
            textPaint.setTextAlign(Paint.Align.RIGHT);
            if (axisLeft.isEnabled()) canvas.drawText(axisLeft.format(y), content.left - pad / 2, top + textHeight / 3, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            if (axisRight.isEnabled()) canvas.drawText(axisRight.format(y), content.right + pad / 2, top + textHeight / 3, textPaint);
        }

        float visibleMin = xMin + scroll / xScale;
        float visibleMax = visibleMin + content.width() / xScale;
        float xStep = niceStep((visibleMax - visibleMin) / xAxis.getLabelCount());
        if (xAxis.getGranularity() > 0) xStep = Math.max(xAxis.getGranularity(), (float) Math.ceil(xStep / xAxis.getGranularity()) * xAxis.getGranularity());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (float x = (float) Math.ceil(visibleMin / xStep) * xStep; x <= visibleMax; x += xStep) {
            float left = px(x);
            // The dash effect from enableGridDashedLine is not applied to x grid lines here,
            // unlike MPAndroidChart, which dashes them as it does the y grid lines.
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(left, content.top, left, content.bottom, paint);
            }
            if (xBottom) canvas.drawText(xAxis.format(x), left, content.bottom + textHeight, textPaint);
            if (xTop) canvas.drawText(xAxis.format(x), left, content.top - pad / 2, textPaint);
        }

        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        drawData(canvas);
        canvas.restore();

        paint.setColor(Color.GRAY);
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        if (xBottom && xAxis.isDrawAxisLineEnabled()) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        if (xTop && xAxis.isDrawAxisLineEnabled()) canvas.drawLine(content.left, content.top, content.right, content.top, paint);

        if (legend.isEnabled()) {
            float left = pad;
            float baseline = getHeight() - pad;
            textPaint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);
            for (IDataSet<? extends Entry> set : data.getDataSets()) {
                paint.setColor(set.getColor(0));
                canvas.drawRect(left, baseline - textHeight / 2, left + textHeight / 2, baseline, paint);
                left += textHeight / 2 + pad / 2;
                canvas.drawText(String.valueOf(set.getLabel()), left, baseline, textPaint);
                left += textPaint.measureText(String.valueOf(set.getLabel())) + pad;
            }
        }
    }

    /** Draws a data value label centred at x with its baseline at y. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, float value, float x, float y) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(data.getValueTextColor());
        float size = textPaint.getTextSize();
        textPaint.setTextSize(sp(set.getValueTextSize()));
        canvas.drawText(data.format(value), x, y, textPaint);
        textPaint.setTextSize(size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only dragging and pinching along x are handled, unlike MPAndroidChart, where a tap
        // highlights a value, a double tap zooms and a fling keeps scrolling.
        if (!dragEnabled && !scaleXEnabled) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        dragDetector.onTouchEvent(event);
        if (getParent() != null && (zoom > 1f || (xMax - xMin) > visibleXRangeMax)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
