/*
 * RecyclerView decoration that draws a group title above the first item of each tag group and pins
 * the current group's title at the top. getItemOffsets reserves mTitleHeight above each group
 * start, onDraw paints the titles into that gap, and onDrawOver paints the sticky title over the
 * items. All three turn a layout position into a data index by subtracting the header count and
 * read tags from mDatas. mDatas must therefore be in the same order as the adapter and grouped by
 * tag.
 */
package com.cyveren.yunclient.widget.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.cyveren.yunclient.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 列表分组标题（首字母），顶部悬停当前分组
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends BaseIndexPinyinBean> mDatas;
    private int mHeaderViewCount;
    private int mTitleHeight;
    private int mPaddingLeft;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mBounds = new Rect();

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        // The 30 dp title band and 10 dp text inset are converted to pixels once, here.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    /**
     * Nothing is invalidated here, so offsets and titles change on the RecyclerView's next layout
     * or draw.
     */
    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    private boolean isGroupStart(int position) {
        // Header rows map to negative indices and rows past the data map to indices beyond its
        // size; neither counts as a group start, so neither gets a title.
        if (mDatas == null || position < 0 || position >= mDatas.size()) return false;
        // The first item always starts a group; after that, a group starts wherever the tag
        // differs from the previous item. Example: tags A, A, B give starts at 0 and 2.
        return position == 0 || !mDatas.get(position).getBaseIndexTag().equals(mDatas.get(position - 1).getBaseIndexTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Uses the layout position, so offsets follow the current layout even while adapter
        // changes are pending.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - mHeaderViewCount;
        if (isGroupStart(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition() - mHeaderViewCount;
            if (isGroupStart(position)) {
                // The title band fills the gap reserved by getItemOffsets and ends at the child's
                // top minus its top margin.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, parent, bottom - mTitleHeight, mDatas.get(position).getBaseIndexTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The first child on screen decides which group's title is pinned.
        if (parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int position = ((RecyclerView.LayoutParams) first.getLayoutParams()).getViewLayoutPosition() - mHeaderViewCount;
        if (mDatas == null || position < 0 || position >= mDatas.size()) return;
        String tag = mDatas.get(position).getBaseIndexTag();
        // By default the pinned title sits at the list's top padding.
        int top = parent.getPaddingTop();
        // 下一组标题顶上来时把悬停标题推上去
        if (isGroupStart(position + 1) && first.getBottom() < top + mTitleHeight) {
            // Example: with a 90 px title, padding 0 and the first child's bottom at 50 px, the
            // sticky title is drawn from -40 to 50, so it slides up as the next group's title
            // rises.
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent, top, tag);
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        // Colours are set on every call because the same paint draws the band and then the text.
        mPaint.setColor(Color.parseColor("#FFF2F2F2"));
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mPaint);
        mPaint.setColor(Color.parseColor("#FF999999"));
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // Text is inset by mPaddingLeft and centred using its measured bounds. Example: a 90 px
        // band and 36 px text bounds put the baseline at top + 45 + 18 = top + 63.
        c.drawText(tag, parent.getPaddingLeft() + mPaddingLeft, top + mTitleHeight / 2f + mBounds.height() / 2f, mPaint);
    }
}
