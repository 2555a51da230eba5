/*
 * A NoScrollRecyclerView without an item animator, so adapter changes appear at once without
 * animations.
 */
package com.cyveren.yunclient.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 展开全部条目且刷新无动画
 */
public class NoScrollNoAnimatorRecyclerView extends NoScrollRecyclerView {
    public NoScrollNoAnimatorRecyclerView(Context context) {
        this(context, null);
    }

    public NoScrollNoAnimatorRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A null animator turns off add, remove and change animations, including the flash after
        // notifyItemChanged.
        setItemAnimator(null);
    }
}
