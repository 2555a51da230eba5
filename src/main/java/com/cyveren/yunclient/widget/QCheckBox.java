/*
 * A check box that ignores touches, so its checked state changes only through code. Taps are left
 * for the parent view's click handling.
 */
package com.cyveren.yunclient.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 只由代码改变选中状态, 点击交给父布局
 */
public class QCheckBox extends AppCompatCheckBox {
    public QCheckBox(Context context) {
        super(context);
    }

    public QCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consuming the event lets it reach the parent instead of toggling the box.
        return false;
    }
}
