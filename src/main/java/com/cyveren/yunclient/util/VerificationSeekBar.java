/*
 * SeekBar that only responds to a gesture starting on or near the thumb, so a tap elsewhere on the
 * track can't jump the progress.
 */
package com.cyveren.yunclient.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 滑动验证条: 只能按住滑块拖动
 */
public class VerificationSeekBar extends AppCompatSeekBar {
    public VerificationSeekBar(Context context) {
        super(context);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Thumb bounds are relative to the padded track, so they are shifted by left padding minus
        // the thumb offset. They are then grown by half their size on every side; a 40×40 thumb
        // gets an 80×80 hit area. Returning false on a missed ACTION_DOWN keeps the rest of that
        // gesture from arriving here.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getThumb() != null) {
            Rect rect = new Rect(getThumb().getBounds());
            rect.offset(getPaddingLeft() - getThumbOffset(), getPaddingTop());
            rect.inset(-rect.width() / 2, -rect.height() / 2);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                return false;
            }
        }
        return super.onTouchEvent(event);
    }
}
