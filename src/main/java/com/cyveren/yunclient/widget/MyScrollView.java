/*
 * A ScrollView that reports scroll changes, overscrolls at an edge, and an upward drag made while
 * the view is already clamped at the bottom. onOverScrolled keeps isScrollBottom current. A
 * GestureDetector fed from onTouchEvent records the finger's Y position on down. On ACTION_UP,
 * when isScrollBottom is set, the up Y is compared with that down Y to decide whether to fire the
 * pull-up listener. Every listener is optional and is null-checked before use.
 */
package com.cyveren.yunclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Y positions in view coordinates for the current gesture; 0 means not recorded yet or reset
     * after a pull-up.
     */
    float e2DownY = 0f;
    float e2MoveY = 0f;
    float e2UpY = 0f;
    GestureDetector gestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {

            e2DownY = e.getY();
            Log.e("滑动事件  按下： ", "e2DownY:" + e2DownY);
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            e2UpY = e.getY();
            Log.e("滑动事件 抬起： ", "e2UpY:" + e2UpY);
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // e2MoveY is updated only while the view is clamped at the bottom.
            if (isScrollBottom) {
                if (e2.getAction() == MotionEvent.ACTION_MOVE) {
                    e2MoveY = e2.getY();
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    });

    /**
     * The listener always receives true; the isBottom argument is never read.
     */
    public void bottomUp(boolean isBottom) {
        if (onScrollBottonAndUpScrollListener != null) {
            onScrollBottonAndUpScrollListener.onScrollBottonAndUpScroll(true);
        } else {
            Log.e("滑动事件： ", "监听为  null");
        }
    }

    private OnScrollListener scrollListener;
    private OnScrollToBottomListener onScrollBottomListener;
    private OnScrollBottonAndUpScrollListener onScrollBottonAndUpScrollListener;

    public interface OnScrollListener {
        public void onScrollListener(int x, int y, int oldx, int oldy);
    }


    public interface OnScrollToBottomListener {
        public void onScrollBottomListener(boolean isBottom);
    }

    public interface OnScrollBottonAndUpScrollListener {  //  底部上拉
        public void onScrollBottonAndUpScroll(boolean isBottomUp);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setOnScrollBottomListener(OnScrollToBottomListener listener) {
        this.onScrollBottomListener = listener;
    }

    public void setOnScrollBottonAndUpScrollListener(OnScrollBottonAndUpScrollListener listener) {
        this.onScrollBottonAndUpScrollListener = listener;
    }

    private boolean isScrollBottom;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // The detector sees the event first, so onDown has already stored e2DownY by the time
        // ACTION_UP is compared.
        gestureDetector.onTouchEvent(ev);
        if (isScrollBottom) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                e2UpY =ev.getY();
                    // Example: down at y=800 and up at y=500 gives -300. The finger moved up, so
                    // bottomUp fires. A downward drag gives a positive value and only logs.
                    if (e2UpY - e2DownY < 0) {  //  滑动到底部时，按下和抬起时的y值相减为负数，即在底部继续上拉
                    Log.e("滑动事件： ", "相减后"+( e2UpY - e2DownY));
                    e2DownY = 0;
                    e2MoveY = 0;
                    e2UpY = 0;
                    bottomUp(true);
                }else {
                    Log.e("滑动事件： ", "相减后"+( e2UpY - e2DownY));
                }
            }
        }
        // The base class still handles every event, so normal scrolling continues whether or not a
        // pull-up fired.
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollListener(l, t, oldl, oldt);
        }
    }


    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (scrollY != 0 && onScrollBottomListener != null) {
            onScrollBottomListener.onScrollBottomListener(clampedY);
        }
        if (scrollY != 0) {
            isScrollBottom = clampedY;
        } else {
            isScrollBottom = clampedY;
        }
    }
}
