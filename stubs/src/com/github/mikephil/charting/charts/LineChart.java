// Stand-in for MPAndroidChart 3.x (not served): a line chart with optional dashes, circles and filled area.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LineData getLineData() {
        return getData();
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : getData().getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) continue;
            LineDataSet style = set instanceof LineDataSet ? (LineDataSet) set : new LineDataSet(values, "");
            Path line = new Path();
            for (int i = 0; i < values.size(); i++) {
                float x = px(values.get(i).getX());
                float y = py(values.get(i).getY());
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (style.drawFilled) {
                float fillY = py(style.fillFormatter != null ? style.fillFormatter.getFillLinePosition(set, this) : yMin);
                Path fill = new Path(line);
                fill.lineTo(px(values.get(values.size() - 1).getX()), fillY);
                fill.lineTo(px(values.get(0).getX()), fillY);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                // The fill takes the line colour here, whereas MPAndroidChart fills with the data
                // set's own fill colour, which is set apart from the line colour.
                paint.setColor(set.getColor(0));
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(style.lineWidth));
            paint.setPathEffect(style.dashPathEffect);
            canvas.drawPath(line, paint);
            paint.setPathEffect(null);
            for (int i = 0; i < values.size(); i++) {
                float x = px(values.get(i).getX());
                float y = py(values.get(i).getY());
                if (style.drawCircles) {
                    paint.setStyle(Paint.Style.FILL);
                    // Circles take the line colours in this stub, whereas MPAndroidChart colours
                    // them from the data set's separate circle colours.
                    paint.setColor(set.getColor(i));
                    canvas.drawCircle(x, y, dp(style.circleRadius), paint);
                    if (style.drawCircleHole) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, dp(style.circleRadius) / 2, paint);
                    }
                }
                if (getData().isDrawValuesEnabled()) drawValue(canvas, set, values.get(i).getY(), x, y - dp(5));
            }
        }
    }
}
