// Stand-in for WheelPicker 1.x by zyyoona7 (not served): a flat scrolling wheel that snaps to an item and reports the selection.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private List<T> data = new ArrayList<>();
    private float lineSpacing;
    private boolean showDivider;
    private int visibleItems = 5;
    private int selectedColor = Color.BLACK;
    private int normalColor = Color.GRAY;
    private int offset;
    private float lastY;
    private int selectedPosition = -1;
    private OnItemSelectedListener<T> onItemSelectedListener;

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        dividerPaint.setColor(Color.LTGRAY);
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        scroller.forceFinished(true);
        selectedPosition = -1;
        setSelectedItemPosition(0);
    }

    public List<T> getData() {
        return data;
    }

    public int getSelectedItemPosition() {
        return Math.max(0, Math.min(data.size() - 1, Math.round(offset / itemHeight())));
    }

    public void setSelectedItemPosition(int position) {
        offset = Math.round(Math.max(0, Math.min(data.size() - 1, position)) * itemHeight());
        notifySelected();
        invalidate();
    }

    public void setTextSize(float textSize, boolean isSp) {
        textPaint.setTextSize(isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()) : textSize);
        requestLayout();
        invalidate();
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        lineSpacing = isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, getResources().getDisplayMetrics()) : spacing;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        requestLayout();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        onItemSelectedListener = listener;
    }

    private float itemHeight() {
        return textPaint.getFontSpacing() + lineSpacing;
    }

    private int maxOffset() {
        return Math.round(Math.max(0, data.size() - 1) * itemHeight());
    }

    private void notifySelected() {
        if (data.isEmpty()) return;
        int position = getSelectedItemPosition();
        if (position == selectedPosition) return;
        selectedPosition = position;
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this, data.get(position), position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(itemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rows are drawn flat, with alpha falling from 255 at the centre to 102 at the edge (255 ×
        // (1 − 0.6)). The library's wheel can instead bend rows on a 3D curve.
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        int first = (int) Math.floor((offset - centerY) / itemHeight) - 1;
        int last = (int) Math.ceil((offset + centerY) / itemHeight) + 1;
        for (int i = Math.max(0, first); i <= Math.min(data.size() - 1, last); i++) {
            float y = centerY + i * itemHeight - offset;
            float distance = Math.min(1f, Math.abs(y - centerY) / centerY);
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? selectedColor : normalColor);
            textPaint.setAlpha(Math.round(255 * (1f - 0.6f * distance)));
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baseline, textPaint);
        }
        if (showDivider) {
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging stops at the first and last rows because offset is clamped to
                // 0..maxOffset. The library's wheel can also be set to loop round, which this one
                // cannot.
                offset = Math.max(0, Math.min(maxOffset(), offset - Math.round(event.getY() - lastY)));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                scroller.fling(0, offset, 0, -Math.round(velocityTracker.getYVelocity()), 0, 0, 0, maxOffset());
                int target = Math.min(maxOffset(), Math.round(Math.round(scroller.getFinalY() / itemHeight()) * itemHeight()));
                scroller.forceFinished(true);
                scroller.startScroll(0, offset, 0, target - offset, 400);
                velocityTracker.recycle();
                velocityTracker = null;
                postInvalidateOnAnimation();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
            if (scroller.isFinished()) notifySelected();
        }
    }
}
