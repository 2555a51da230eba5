/*
 * Builds in code a horizontal row of three text views. The left title is dark, the middle text is
 * light grey, and the right text is mid grey and right-aligned in all the width that remains. The
 * row has 15 dp padding on every side and 14 sp text. Callers set all three texts, or all three
 * visibilities, in one call.
 */
package com.cyveren.yunclient.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一行三段文字：标题、中间、右侧内容
 */
public class TItemView extends LinearLayout {
    private TextView tv_left, tv_center, tv_right;

    public TItemView(Context context) {
        this(context, null);
    }

    public TItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp converted to pixels using the screen density, e.g. 45 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        tv_left = text(context, "#333333");
        tv_center = text(context, "#999999");
        tv_right = text(context, "#666666");
        tv_right.setGravity(Gravity.END);
        addView(tv_left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tv_center, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the right view all leftover width, so its END gravity puts
        // its text at the row's right edge.
        addView(tv_right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private TextView text(Context context, String color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Color.parseColor reads the #RRGGBB strings passed in the constructor.
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    public void setUIText(String left, String center, String right) {
        tv_left.setText(left);
        tv_center.setText(center);
        tv_right.setText(right);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE for each view. A GONE left or middle view gives its
     * width to the right view.
     */
    public void setUIVisibility(int left, int center, int right) {
        tv_left.setVisibility(left);
        tv_center.setVisibility(center);
        tv_right.setVisibility(right);
    }
}
