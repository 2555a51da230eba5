/*
 * Frame layout that can be dragged by touch and snaps to the left or right edge of its parent on
 * release. It intercepts every touch, so its children never get events. onTouchEvent tells a tap
 * from a drag by the system touch slop and reports down, click and up to MagnetViewListener.
 * Vertical movement is clamped by the top and bottom margins set from outside; horizontal movement
 * is not clamped before the snap animation.
 */
package com.cyveren.yunclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮按钮，松手后吸附到左右边缘
 */
public class FloatingMagnetView extends FrameLayout {
    private MagnetViewListener mMagnetViewListener;
    private int mScrollTopMargin;
    private int mScrollBottomMargin;
    /**
     * Raw screen coordinates and the view's x/y at ACTION_DOWN. Moves are applied as offsets from
     * these, so the view's own movement doesn't skew the finger delta.
     */
    private float mDownRawX, mDownRawY, mStartX, mStartY;
    private boolean mMoved;
    private final int mTouchSlop;

    public interface MagnetViewListener {
        void onRemove(FloatingMagnetView magnetView);

        void onClick(FloatingMagnetView magnetView);

        void onUp(FloatingMagnetView magnetView);

        void onDown(FloatingMagnetView magnetView);
    }

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        mMagnetViewListener = magnetViewListener;
    }

    public void setScrollTopMargin(int scrollTopMargin) {
        mScrollTopMargin = scrollTopMargin;
    }

    public void setScrollBottomMargin(int scrollBottomMargin) {
        mScrollBottomMargin = scrollBottomMargin;
    }

    /**
     * Always returns true, so children never receive touches and all handling happens in
     * onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mStartX = getX();
                mStartY = getY();
                mMoved = false;
                if (mMagnetViewListener != null) mMagnetViewListener.onDown(this);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                // Once the finger passes the slop on either axis, the gesture stays a drag even if
                // it comes back. The first moved frame jumps by the full offset, slop included.
                if (Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) mMoved = true;
                if (mMoved) {
                    setX(mStartX + dx);
                    setY(limitY(mStartY + dy));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag snaps to an edge even when it ends in ACTION_CANCEL. Only an unmoved
                // ACTION_UP counts as a click, and onUp follows either case.
                if (mMoved) {
                    moveToEdge();
                } else if (event.getAction() == MotionEvent.ACTION_UP && mMagnetViewListener != null) {
                    mMagnetViewListener.onClick(this);
                }
                if (mMagnetViewListener != null) mMagnetViewListener.onUp(this);
                break;
        }
        return true;
    }

    private float limitY(float y) {
        View parent = (View) getParent();
        if (parent == null) return y;
        // The allowed y range runs from mScrollTopMargin to parent height minus own height minus
        // mScrollBottomMargin. If the parent is too short for that range, the top margin wins
        // because Math.max is applied last.
        float max = parent.getHeight() - getHeight() - mScrollBottomMargin;
        return Math.max(mScrollTopMargin, Math.min(y, max));
    }

    private void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) return;
        float center = getX() + getWidth() / 2f;
        // A view centered in the left half snaps to x 0, otherwise to the parent's right edge. For
        // a parent 1080 wide and a view 120 wide at x 500, the center 560 is at least 540, so it
        // animates to 960 over 200 ms.
        float x = center < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(x).setDuration(200).start();
    }
}
