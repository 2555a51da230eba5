/*
 * SlidingTabLayout that can resize every tab's text and draw a red dot just right of a tab's
 * title. mDots holds the marked positions, and onDraw draws one dot per position after the base
 * class has drawn.
 */
package com.cyveren.yunclient.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * 可设置字号、标题右上角可显示红点的 SlidingTabLayout
 */
public class NewSlidingTabLayout extends SlidingTabLayout {
    /**
     * Tab positions that carry a dot. Being a set, adding the same position twice still draws one
     * dot.
     */
    private Set<Integer> mDots = new HashSet<>();
    private Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NewSlidingTabLayout(Context context) {
        this(context, null);
    }

    public NewSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotPaint.setColor(Color.parseColor("#FF4A4A"));
    }

    /**
     * @param textsize sp
     */
    public void setTextsize(float textsize) {
        // Only affects the tabs that exist now; setViewPager rebuilds tabs at the base size of 15
        // sp.
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            getTab(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
        }
    }

    public void showDot(int position) {
        mDots.add(position);
        invalidate();
    }

    public void hideMsg(int position) {
        mDots.remove(position);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int position : mDots) {
            TextView tab = getTab(position);
            // Positions with no tab are skipped, so a dot can be set before the tabs exist.
            if (tab == null) continue;
            float textWidth = tab.getPaint().measureText(tab.getText().toString());
            // x lies 3 dp past the right edge of the centred text: left 100, width 80 and text 40
            // give 160 plus 3 dp. y is half a text size above the tab's middle.
            float x = tab.getLeft() + (tab.getWidth() + textWidth) / 2 + dp2px(3);
            float y = tab.getHeight() / 2f - tab.getTextSize() / 2;
            canvas.drawCircle(x, y, dp2px(3), mDotPaint);
        }
    }
}
