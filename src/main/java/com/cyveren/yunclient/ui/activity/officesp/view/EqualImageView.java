/*
 * Image view that is always as tall as it is wide.
 */
package com.cyveren.yunclient.ui.activity.officesp.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 宽高相等的图片
 */
public class EqualImageView extends AppCompatImageView {

    public EqualImageView(Context context) {
        super(context);
    }

    public EqualImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so the height takes the width's mode
        // and size; an exact 300px width measures as a 300x300 view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
