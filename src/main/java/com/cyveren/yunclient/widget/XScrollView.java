/*
 * A ScrollView that asks its ancestors not to intercept touches once a gesture reaches it, so its
 * own scrolling wins over a scrollable parent.
 */
package com.cyveren.yunclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 在可滑动的弹窗里滚动时不让父布局拦截
 */
public class XScrollView extends ScrollView {
    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs on every intercept check, including the down event, and the request passes up the
        // whole chain of parents.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }
}
