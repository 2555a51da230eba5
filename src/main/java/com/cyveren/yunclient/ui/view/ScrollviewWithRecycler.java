/*
 * Takes over a touch stream once the finger has moved vertically further than the system touch
 * slop from where it went down, so the scroll view scrolls instead of its child.
 */
package com.cyveren.yunclient.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView that takes vertical drags from a RecyclerView inside it.
 */
public class ScrollviewWithRecycler extends ScrollView {
    private int downY;
    private int touchSlop;

    public ScrollviewWithRecycler(Context context) {
        this(context, null);
    }

    public ScrollviewWithRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewConfiguration scales the slop for screen density.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y is measured on the screen, so the distance stays valid even when content
                // moves under the finger.
                downY = (int) e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with slop 16 and a down at 500, a move to 510 is passed on, while a
                // move to 520 returns true and the scroll view takes the gesture.
                if (Math.abs((int) e.getRawY() - downY) > touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
