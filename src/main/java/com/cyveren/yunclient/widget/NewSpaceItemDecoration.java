/*
 * Spaces RecyclerView items laid out in count columns. Every item gets space below it, plus
 * horizontal offsets chosen by its column, which comes from its layout position.
 */
package com.cyveren.yunclient.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NewSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int count;

    public NewSpaceItemDecoration(int space, int count) {
        this.space = space;
        this.count = count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;

//双列
        if (count == 2) {
            //设置左右间隔相等

            if (parent.getChildLayoutPosition(view) % count == 0) {//每行的第一个，只设右边间隔
                outRect.right = space / 2;
            } else {//每行的第二个，只设左边间隔
                outRect.left = space / 2;
            }
        } else {

            // Example with space 30 and count 3: the first column gets right 20, the middle column
            // 10 on each side, and the last column left 20. Integer division truncates, so space
            // 10 gives 3*2=6. A count of 0 makes the modulo throw ArithmeticException.
            if (parent.getChildLayoutPosition(view) % count == 0) {//每行的第一个，只设右边间隔
                outRect.right = space / 3 * 2;
            } else if ((parent.getChildLayoutPosition(view) + 1) % count == 0) {//每行的最后一个，只设左边间隔
                outRect.left = space / 3 * 2;
            } else {//中间的，左右间隔相等
                outRect.right = space / 3;
                outRect.left = space / 3;
            }
        }
    }
}
