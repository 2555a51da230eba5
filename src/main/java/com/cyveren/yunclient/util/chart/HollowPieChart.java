/*
 * Custom view that draws a ring chart from PieDataEntity values and maps a tap to the slice under
 * it. onDraw and onTouchEvent share the same geometry. Slices start at 12 o'clock and run
 * clockwise in list order, each sized by its value's share of total, with negative values counted
 * as zero. A tap's angle is measured from the same origin and walked through the cumulative sweeps
 * to find the index passed to OnItemPieClickListener.
 */
package com.cyveren.yunclient.util.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 空心饼图(圆环), 点击扇区回调下标
 */
public class HollowPieChart extends View {
    private List<PieDataEntity> dataList = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private float ringWidth;
    private OnItemPieClickListener onItemPieClickListener;

    public interface OnItemPieClickListener {
        void onClick(View v, float x, float y, int position);
    }

    public HollowPieChart(Context context) {
        this(context, null);
    }

    public HollowPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Default ring thickness is 24dp converted to pixels.
        ringWidth = 24 * context.getResources().getDisplayMetrics().density;
    }

    public void setDataList(List<PieDataEntity> dataList) {
        // null becomes an empty list, which draws nothing. Any other list is kept by reference.
        this.dataList = dataList == null ? new ArrayList<PieDataEntity>() : dataList;
        invalidate();
    }

    public void setOnItemPieClickListener(OnItemPieClickListener listener) {
        this.onItemPieClickListener = listener;
    }

    private float total() {
        float total = 0;
        for (PieDataEntity e : dataList) {
            total += Math.max(e.getValue(), 0);
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = total();
        if (total <= 0) {
            return;
        }
        // The ring fits inside the smaller padded dimension. Its thickness is capped at a quarter
        // of that, and the radius is pulled in by half the thickness so the stroke stays inside.
        // For a 200px square at density 3, width = min(72, 50) = 50 and r = 100 - 25 = 75.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float width = Math.min(ringWidth, size / 4);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = size / 2 - width / 2;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStrokeWidth(width);
        // -90 degrees is 12 o'clock, and drawArc sweeps clockwise from there.
        float start = -90;
        for (PieDataEntity e : dataList) {
            float sweep = Math.max(e.getValue(), 0) / total * 360;
            paint.setColor(e.getColor());
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener, or with nothing drawn, touches get View's default handling. Otherwise
        // every event is consumed so that ACTION_UP arrives.
        if (onItemPieClickListener == null || total() <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - (getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f);
            float dy = event.getY() - (getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f);
            // atan2 gives 0 at 3 o'clock; adding 90 and wrapping into 0..360 measures from 12
            // o'clock, as onDraw does. A tap straight right of center is 90. With values 1 and 3
            // (sweeps 90 and 270) that tap selects index 1, because a boundary belongs to the next
            // slice. Distance from the center isn't checked, so a tap anywhere in the view picks
            // the slice at that angle.
            double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
            float total = total();
            float start = 0;
            for (int i = 0; i < dataList.size(); i++) {
                start += Math.max(dataList.get(i).getValue(), 0) / total * 360;
                if (angle < start) {
                    onItemPieClickListener.onClick(this, event.getX(), event.getY(), i);
                    break;
                }
            }
        }
        return true;
    }
}
