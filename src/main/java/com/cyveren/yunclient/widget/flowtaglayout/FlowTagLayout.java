/*
 * Flow layout whose tags come from a ListAdapter and can be selected. setAdapter registers a
 * DataSetObserver, so every data change rebuilds all child views, and each child's click goes
 * through onTagClick. Selection is held only in the views' selected state. After each click in a
 * selectable mode, the listener receives the indices of all selected children.
 */
package com.cyveren.yunclient.widget.flowtaglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.cyveren.yunclient.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 由 Adapter 提供标签的流式布局，可单选/多选
 */
public class FlowTagLayout extends FlowLayout {
    // 0 不可选，1 单选，2 多选
    private int mTagCheckMode;
    private ListAdapter mAdapter;
    private OnTagSelectListener mOnTagSelectListener;
    /**
     * Registered only on the current adapter; setAdapter moves it from the old adapter to the new
     * one, so the old adapter no longer triggers reloads.
     */
    private DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int tagMode) {
        mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        mOnTagSelectListener = onTagSelectListener;
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        // The adapter must be non-null here.
        mAdapter.registerDataSetObserver(mObserver);
        reloadData();
    }

    private void reloadData() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // convertView is always null, so the adapter builds a fresh view each time; a rebuild
            // therefore drops any selected state the old views held.
            View child = mAdapter.getView(i, null, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(v);
                }
            });
            addView(child);
        }
    }

    private void onTagClick(View tag) {
        // Mode 0 ignores clicks, and any value other than 0 or 1 behaves as multi-select.
        if (mTagCheckMode == 0) return;
        if (mTagCheckMode == 1) {
            for (int i = 0; i < getChildCount(); i++) {
                // Single mode selects only the clicked view, so clicking the same tag again keeps
                // it selected.
                getChildAt(i).setSelected(getChildAt(i) == tag);
            }
        } else {
            tag.setSelected(!tag.isSelected());
        }
        // Indices are child positions, which match adapter positions because reloadData adds one
        // child per item in order. Example: with children 0 and 2 selected, the list is [0, 2].
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected.add(i);
            }
        }
        if (mOnTagSelectListener != null) {
            mOnTagSelectListener.onItemSelect(this, selected);
        }
    }
}
