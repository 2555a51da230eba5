/*
 * Adds space to the right and bottom of every item, and the top offset to items in the first row
 * only. The span count comes from the grid layout manager.
 */
package com.cyveren.yunclient.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距: 右边和下边留 space, 顶部首行留 top
 */
public class SpacesItemDecoration_Grid extends RecyclerView.ItemDecoration {
    private int space;
    private int top;

    public SpacesItemDecoration_Grid(int space) {
        // A top offset of 0 adds nothing above the first row.
        this(space, 0);
    }

    public SpacesItemDecoration_Grid(int space, int top) {
        this.space = space;
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
        outRect.bottom = space;
        int position = parent.getChildAdapterPosition(view);
        // Any other layout manager counts as one column, so only position 0 gets the top offset.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // With 3 spans, positions 0 to 2 get top and the rest 0. A view being removed reports -1
        // and also gets 0.
        outRect.top = position >= 0 && position < spanCount ? top : 0;
    }
}
