/*
 * Abstract base for a floating button. A subclass supplies the content view, whether dragging is
 * allowed and which axis to snap on. Touches are watched in onInterceptTouchEvent, so content
 * views still get taps until the finger passes the touch slop. From then on onTouchEvent moves the
 * view by translation and, on release, animates it flush to the nearer edge. A release without a
 * drag calls OnFloatClickListener.
 */
package com.cyveren.yunclient.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 悬浮在页面上的可拖动按钮, 松手后吸附到左右边缘
 */
public abstract class BaseFloatView extends FrameLayout {
    /**
     * ADSORB_HORIZONTAL snaps to the left or right edge; any other value, ADSORB_VERTICAL
     * included, snaps to the top or bottom.
     */
    public static final int ADSORB_VERTICAL = 1001;
    public static final int ADSORB_HORIZONTAL = 1002;

    private OnFloatClickListener onFloatClickListener;
    private float downX, downY, startTx, startTy;
    private boolean dragging;
    private int touchSlop;

    public interface OnFloatClickListener {
        void onClick(View view);
    }

    public BaseFloatView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The view starts in the bottom-right corner when its parent is a FrameLayout.
        lp.gravity = Gravity.BOTTOM | Gravity.END;
        setLayoutParams(lp);
        // getChildView runs from this constructor, before the subclass's field initializers and
        // constructor body, so it can't rely on them.
        addView(getChildView());
    }

    protected abstract View getChildView();

    protected abstract int getAdsorbType();

    protected abstract boolean getIsCanDrag();

    public void setOnFloatClickListener(OnFloatClickListener listener) {
        this.onFloatClickListener = listener;
    }

    public void release() {
        onFloatClickListener = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            startTx = getTranslationX();
            startTy = getTranslationY();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && getIsCanDrag()) {
            // dragging turns true once movement passes the slop on either axis and getIsCanDrag
            // allows it. Returning true then takes the rest of the gesture away from the children.
            dragging = Math.abs(ev.getRawX() - downX) > touchSlop || Math.abs(ev.getRawY() - downY) > touchSlop;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // When no child took ACTION_DOWN, the event comes here directly, so the start
                // position is recorded by calling the intercept logic. Returning true keeps the
                // gesture coming.
                onInterceptTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && getIsCanDrag()) {
                    onInterceptTouchEvent(ev);
                }
                if (dragging) {
                    // Finger offsets in raw screen coordinates are added to the translation saved
                    // at ACTION_DOWN, so the view's own movement doesn't feed back.
                    setTranslationX(startTx + ev.getRawX() - downX);
                    setTranslationY(startTy + ev.getRawY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    adsorb();
                } else if (onFloatClickListener != null) {
                    onFloatClickListener.onClick(this);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void adsorb() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        if (getAdsorbType() == ADSORB_HORIZONTAL) {
            float center = getLeft() + getTranslationX() + getWidth() / 2f;
            // A translation of -getLeft() puts the left edge at 0, and parent width minus
            // getRight() puts the right edge at the parent's width. With left 900, right 1040 and
            // parent 1080, the center is right of 540, giving translationX 40.
            animate().translationX(center < parent.getWidth() / 2f ? -getLeft() : parent.getWidth() - getRight()).setDuration(200).start();
        } else {
            float center = getTop() + getTranslationY() + getHeight() / 2f;
            // The same rule applies vertically with top and bottom, also over 200 ms.
            animate().translationY(center < parent.getHeight() / 2f ? -getTop() : parent.getHeight() - getBottom()).setDuration(200).start();
        }
    }
}
