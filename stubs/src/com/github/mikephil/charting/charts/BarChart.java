// Stand-in for MPAndroidChart 3.x (not served): a bar chart; stacked entries draw one segment per value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Nothing is highlighted, so there is no full-bar highlight to switch. */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    /** Half a bar is always kept on each end of the x range, so the outer bars are never cut. */
    public void setFitBars(boolean enabled) {
    }

    /**
     * Half a bar is padded on each end whatever setFitBars was given, whereas MPAndroidChart cuts
     * the outer bars in half unless fit bars is switched on.
     */
    @Override
    protected float xPadding() {
        return getData() == null ? 0 : getData().getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = getData().getBarWidth() / 2;
        float base = Math.max(yMin, Math.min(yMax, 0));
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : getData().getDataSets()) {
            List<BarEntry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                BarEntry entry = values.get(i);
                float left = px(entry.getX() - half);
                float right = px(entry.getX() + half);
                if (drawBarShadow) {
                    paint.setColor(0xFFD7D7D7);
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                float[] stack = entry.getYVals();
                if (stack == null) {
                    paint.setColor(set.getColor(i));
                    canvas.drawRect(left, py(Math.max(entry.getY(), base)), right, py(Math.min(entry.getY(), base)), paint);
                } else {
                    // Each segment starts where the previous one ended, so a negative value draws
                    // back over it; MPAndroidChart stacks negative values down from zero, apart
                    // from the positive ones.
                    float bottom = base;
                    for (int j = 0; j < stack.length; j++) {
                        paint.setColor(set.getColor(j));
                        canvas.drawRect(left, py(bottom + stack[j]), right, py(bottom), paint);
                        bottom += stack[j];
                    }
                }
                if (getData().isDrawValuesEnabled()) {
                    float top = py(entry.getY());
                    drawValue(canvas, set, entry.getY(), (left + right) / 2, drawValueAboveBar ? top - dp(4) : top + sp(set.getValueTextSize()) + dp(2));
                }
            }
        }
    }
}
