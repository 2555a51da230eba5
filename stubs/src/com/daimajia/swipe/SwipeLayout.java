// Stand-in for AndroidSwipeLayout (not served): drag the top (last) child left to reveal the bottom (first) child at the right edge.
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private boolean opened;
    private SwipeListener swipeListener;

    /** Told when the layout settles open or closed. */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getSurfaceView() && getBottomView() != null;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getBottomWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-getBottomWidth(), Math.min(0, left));
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                boolean open = xvel < 0 || (xvel == 0 && releasedChild.getLeft() < -getBottomWidth() / 2);
                dragHelper.settleCapturedViewAt(open ? -getBottomWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                View surface = getSurfaceView();
                if (state == ViewDragHelper.STATE_IDLE && surface != null) setOpened(surface.getLeft() < 0);
            }
        });
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getBottomWidth() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void open(boolean smooth) {
        moveSurface(true, smooth);
    }

    public void close(boolean smooth) {
        moveSurface(false, smooth);
    }

    private void moveSurface(boolean open, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) return;
        int left = open ? -getBottomWidth() : 0;
        if (smooth && dragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            surface.offsetLeftAndRight(left - surface.getLeft());
            setOpened(open);
        }
    }

    private void setOpened(boolean open) {
        if (opened == open) return;
        opened = open;
        if (swipeListener == null) return;
        if (open) {
            swipeListener.onOpen(this);
        } else {
            swipeListener.onClose(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int width = getWidth();
            // The bottom view stays fixed at the right edge while the surface slides, as in the
            // library's LayDown mode; the library's default PullOut mode moves the bottom view
            // along with the surface, and this stub has no other show modes or drag edges.
            bottomView.layout(width - bottomView.getMeasuredWidth(), bottomView.getTop(), width, bottomView.getBottom());
        }
        View surface = getSurfaceView();
        if (surface != null && opened && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            surface.offsetLeftAndRight(-getBottomWidth() - surface.getLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // the list keeps seeing taps; it lets go only once a sideways drag passes the touch slop
        if (dragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_HORIZONTAL)) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
