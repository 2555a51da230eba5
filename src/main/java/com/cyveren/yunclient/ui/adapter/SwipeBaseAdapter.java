/*
 * Adds swipe-row bookkeeping to a single-layout BaseQuickAdapter. Subclasses still supply the
 * swipe interface's remaining methods.
 */
package com.cyveren.yunclient.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import java.util.List;

/**
 * BaseQuickAdapter whose rows are SwipeLayouts; mItemManger keeps track of the open ones.
 */
public abstract class SwipeBaseAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> implements SwipeAdapterInterface {

    /**
     * Initialized after the super constructor, so it is null while BaseQuickAdapter's constructor
     * runs.
     */
    public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

    public SwipeBaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Forwards the swipe interface's refresh call to RecyclerView's notifyDataSetChanged.
     */
    public void notifyDatasetChanged() {
        notifyDataSetChanged();
    }
}
