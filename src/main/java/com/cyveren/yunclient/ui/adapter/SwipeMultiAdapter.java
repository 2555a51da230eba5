/*
 * Gives a BaseMultiItemQuickAdapter, where each item's type picks its layout, the same swipe-row
 * bookkeeping. Subclasses register the layouts and supply the swipe interface's remaining methods.
 */
package com.cyveren.yunclient.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import java.util.List;

/**
 * BaseMultiItemQuickAdapter whose rows are SwipeLayouts; mItemManger keeps track of the open ones.
 */
public abstract class SwipeMultiAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> implements SwipeAdapterInterface {

    /**
     * Set only after super(data) returns, so it is still null during the parent constructor.
     */
    public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

    public SwipeMultiAdapter(List<T> data) {
        super(data);
    }

    public void notifyDatasetChanged() {
        // Lets the swipe manager refresh every row.
        notifyDataSetChanged();
    }
}
