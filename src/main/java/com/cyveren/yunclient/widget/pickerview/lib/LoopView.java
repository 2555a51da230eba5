/*
 * Wheel view that draws a list of strings around a centre band and scrolls it by touch. The shown
 * item is positon plus totalScrollY pixels, at one item per itemHeight. getSelectItem rounds this
 * to an index, wrapping when looping and clamping otherwise. Drags change totalScrollY directly,
 * and flings start a LoopTimerTask on a Timer. Handler messages redraw (1000) or settle (2000);
 * settling snaps to the nearest row and posts LoopRunnable for the listener.
 */
package com.cyveren.yunclient.widget.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 滚轮选择器
 */
public class LoopView extends View {
    /**
     * Number of rows the measured height holds. onDraw goes one row past each side, k from -4 to
     * 4, so partly visible rows are drawn too.
     */
    private static final int ITEMS_VISIBLE = 7;

    List<String> arrayList = new ArrayList<>();
    int totalScrollY;
    /**
     * Index of the centre item when totalScrollY is 0. totalScrollY is a pixel offset from it.
     */
    int positon;
    boolean isLoop = true;
    float lineSpacingMultiplier = 2.0F;
    int maxTextHeight;
    LoopListener loopListener;

    private Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintLine = new Paint();
    private GestureDetector gestureDetector;
    private Timer timer;
    private boolean firstLayout = true;

    /**
     * Bound to the main looper, so invalidate and settle run on the UI thread whichever thread
     * sends the message.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                invalidate();
            } else if (msg.what == 2000) {
                settle();
            }
        }
    };

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuter.setColor(Color.parseColor("#AFAFAF"));
        paintCenter.setColor(Color.parseColor("#313131"));
        paintLine.setColor(Color.parseColor("#D5D5D5"));
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a running fling so the finger takes over.
                cancelTimer();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which advances to later items.
                // The result is clamped unless the list loops.
                totalScrollY = clamp(totalScrollY + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelTimer();
                timer = new Timer();
                // Runs every 20 ms from time 0 on the Timer's own thread. The task receives the
                // timer.
                timer.schedule(new LoopTimerTask(LoopView.this, velocityY, timer), 0L, 20L);
                return true;
            }
        });
    }

    /**
     * Example: positon 5, totalScrollY 130, item height 50 gives 5 + round(2.6) = 8. For size 6,
     * looping gives 8 mod 6 = 2 and non-looping clamps to 5. An empty list gives 0.
     */
    static int getSelectItem(LoopView view) {
        int size = view.arrayList.size();
        if (size == 0) {
            return 0;
        }
        int index = view.positon + Math.round(view.totalScrollY / view.itemHeight());
        if (view.isLoop) {
            return ((index % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, index));
    }

    public void setList(List<String> list) {
        // null becomes an empty list; otherwise the given list object itself is kept. The scroll
        // offset is reset.
        arrayList = list == null ? new ArrayList<String>() : list;
        totalScrollY = 0;
        if (positon >= arrayList.size()) {
            positon = 0;
        }
        invalidate();
    }

    public void setNotLoop() {
        isLoop = false;
    }

    /**
     * Not range-checked here. clamp and getSelectItem later pull an out-of-range position back to
     * the last item.
     */
    public void setCurrentItem(int position) {
        positon = position;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return getSelectItem(this);
    }

    public void setTextSize(float size) {
        // The size is in sp and is scaled by scaledDensity: 16 at scaledDensity 2 gives 32 px.
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Text height from ascent to descent, rounded up. Row height and measured height derive
        // from it, hence requestLayout.
        maxTextHeight = (int) Math.ceil(fm.descent - fm.ascent);
        requestLayout();
    }

    public void setListener(LoopListener listener) {
        loopListener = listener;
    }

    private float itemHeight() {
        return lineSpacingMultiplier * maxTextHeight;
    }

    /**
     * Keeps the centre between the first and last item. With positon 2, size 5 and row 50, scroll
     * may range from -100 to 100.
     */
    private int clamp(int scrollY) {
        if (isLoop || arrayList.isEmpty()) {
            return scrollY;
        }
        float h = itemHeight();
        return (int) Math.max(-positon * h, Math.min((arrayList.size() - 1 - positon) * h, scrollY));
    }

    /**
     * The field is cleared so onTouchEvent can tell that no fling is active.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void settle() {
        float h = itemHeight();
        // Snaps to the nearest whole row (130 with row 50 becomes 150), then clamps again.
        totalScrollY = clamp((int) (Math.round(totalScrollY / h) * h));
        invalidate();
        if (loopListener != null && !arrayList.isEmpty()) {
            handler.post(new LoopRunnable(this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows tall: text 20 px gives row 40 px and height 280 px, unless the parent's spec
        // limits it.
        int height = (int) (itemHeight() * ITEMS_VISIBLE);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Settles once after the first layout, so the start position is snapped and the listener
        // hears it.
        if (firstLayout) {
            firstLayout = false;
            handler.sendEmptyMessage(2000);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = arrayList.size();
        if (size == 0) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintLine);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintLine);
        // base is the whole rows scrolled, floored so negative scroll works, and offset is the
        // remaining pixels. For -30 with row 50, base is -1 and offset is 20.
        int base = (int) Math.floor(totalScrollY / h);
        float offset = totalScrollY - base * h;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // drawText positions by baseline, so this shift centres the text vertically on y.
        float textOffset = -(fm.ascent + fm.descent) / 2;
        for (int k = -ITEMS_VISIBLE / 2 - 1; k <= ITEMS_VISIBLE / 2 + 1; k++) {
            int index = positon + base + k;
            if (isLoop) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + k * h - offset;
            // Only the row within half a row of the centre uses the dark centre paint.
            boolean center = Math.abs(y - centerY) < h / 2;
            canvas.drawText(arrayList.get(index), x, y + textOffset, center ? paintCenter : paintOuter);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        // The detector sees ACTION_UP first, and a fling sets timer there. So only a plain drag
        // release sends the settle message here.
        if (event.getAction() == MotionEvent.ACTION_UP && timer == null) {
            handler.sendEmptyMessage(2000);
        }
        return handled || super.onTouchEvent(event);
    }
}
