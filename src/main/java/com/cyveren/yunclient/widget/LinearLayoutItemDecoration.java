/*
 * Adds a gap of space pixels above every list item except the first, so gaps appear only between
 * items.
 */
package com.cyveren.yunclient.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表项之间的间距
 */
public class LinearLayoutItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public LinearLayoutItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no offset. A view being removed reports -1 (NO_POSITION), so it gets
        // none either.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
