/*
 * Spreads spacing over a grid so that every column keeps the same width. Each item's left and
 * right insets are shares of space chosen by its column. Items in the first row also get space on
 * top, and every item gets space below.
 */
package com.cyveren.yunclient.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格均分间距
 */
public class MarginSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spanCount;

    public MarginSpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example with space 30 and spanCount 3: column 0 gets left 30 and right 10, column 1 gets
        // 20 and 20, column 2 gets 10 and 30. Every item loses 40, each inner gap is 30 and both
        // outer edges get 30.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        if (position < spanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
