/*
 * Flips vertically through views built by a RollingTextAdapter, each new item sliding in from
 * below as the old one slides out the top, and reports a tap on an item by its adapter index.
 */
package com.cyveren.yunclient.widget.textAnimator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * 上下滚动轮播的文字
 */
public class TextViewSwitcher extends ViewFlipper {
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public TextViewSwitcher(Context context) {
        this(context, null);
    }

    public TextViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each item stays 3000 ms, and the 500 ms slides run within that time.
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Y offsets are fractions of the view's own height, so 1 is one height below and -1 one height
     * above; X stays 0.
     */
    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setAdapter(RollingTextAdapter adapter) {
        // Clears old items so a second call replaces the list instead of appending to it.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The loop variable can't be captured by the listener, so each listener gets its own
            // fixed copy of the index.
            final int position = i;
            View view = adapter.getView(getContext(), null, i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(position);
                    }
                }
            });
            addView(view);
        }
    }
}
