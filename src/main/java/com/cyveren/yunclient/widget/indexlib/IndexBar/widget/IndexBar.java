/*
 * Vertical letter index. onDraw spaces the labels in mIndexDatas evenly over the padded height. A
 * touch maps the finger's y to one label, shows it in an optional TextView and scrolls the
 * attached LinearLayoutManager to the first source item with that tag. setmSourceDatas sorts the
 * list in place unless told it is already sorted. With setNeedRealIndex(true), it replaces the
 * fixed A to Z plus # labels with the tags actually present. So setSourceDatasAlreadySorted and
 * setNeedRealIndex must be called before setmSourceDatas to take effect.
 */
package com.cyveren.yunclient.widget.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 右侧字母索引条，按下时显示字母并把列表滚动到该字母
 */
public class IndexBar extends View {
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Mutable copy of the default labels, replaced whole when real indexes are used.
     */
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private boolean isSourceDatasAlreadySorted;
    private boolean isNeedRealIndex;
    private int mHeaderViewCount;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 sp text, converted to pixels for the current display.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    public IndexBar setSourceDatasAlreadySorted(boolean sourceDatasAlreadySorted) {
        isSourceDatasAlreadySorted = sourceDatasAlreadySorted;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    /**
     * Number of list rows before the first source item; it is added to each scroll target.
     */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    /**
     * 未排序的数据在这里按字母原地排序，# 排最后
     */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        if (mSourceDatas == null) return this;
        // Sorting reorders the same list object the caller passed in.
        if (!isSourceDatasAlreadySorted) {
            Collections.sort(mSourceDatas, new Comparator<BaseIndexPinyinBean>() {
                @Override
                public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                    // Groups by tag with # always last, then orders items within a group by the
                    // Chinese collator on the target, treating a null target as empty. Example:
                    // tags B and # put B first, while two A items compare by their full target.
                    String ta = a.getBaseIndexTag(), tb = b.getBaseIndexTag();
                    if (!ta.equals(tb)) {
                        if ("#".equals(ta)) return 1;
                        if ("#".equals(tb)) return -1;
                        return ta.compareTo(tb);
                    }
                    return BaseIndexPinyinBean.collator().compare(a.getTarget() == null ? "" : a.getTarget(),
                            b.getTarget() == null ? "" : b.getTarget());
                }
            });
        }
        if (isNeedRealIndex) {
            mIndexDatas = new ArrayList<>();
            // Keeps tags in first-seen order, so the labels follow the list's order; contains
            // skips duplicates.
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                if (!mIndexDatas.contains(bean.getBaseIndexTag())) {
                    mIndexDatas.add(bean.getBaseIndexTag());
                }
            }
            requestLayout();
        }
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty()) return;
        // Each label gets an equal slice of the padded height. Example: 540 px of content and 27
        // labels give 20 px slices.
        float gap = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // Moves the baseline by half of ascent plus descent, so the middle of the glyph sits
            // at the centre of its slice.
            float baseline = getPaddingTop() + gap * i + gap / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) return true;
                float gap = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
                // Uses the same slicing as onDraw, and a y above or below the bar is clamped to
                // the first or last label. Example: with 20 px slices, a y 45 px below the top
                // padding gives index 2, label C in the default list.
                int index = (int) ((event.getY() - getPaddingTop()) / gap);
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                String tag = mIndexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                    mPressedShowTextView.setText(tag);
                }
                scrollTo(tag);
                break;
            // UP, CANCEL and any other action hide the pressed-letter view.
            default:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                break;
        }
        // Always consumes the event, so MOVE and UP keep arriving after DOWN.
        return true;
    }

    private void scrollTo(String tag) {
        if (mLayoutManager == null || mSourceDatas == null) return;
        // Searches linearly for the first item with this tag; if none matches, as with a default
        // label that has no data, nothing scrolls.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                // Offset 0 puts that item at the top, and header rows shift the adapter position.
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }
}
