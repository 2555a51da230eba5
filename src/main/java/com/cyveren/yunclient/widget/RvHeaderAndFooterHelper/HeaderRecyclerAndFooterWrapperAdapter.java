/*
 * Wraps another RecyclerView adapter and puts header rows before its items. Positions below the
 * header count are headers, each with the view type BASE_HEADER_TYPE plus its index. Every other
 * position is shifted down by the header count and handed to the inner adapter. Subclasses fill
 * headers in onBindHeaderHolder, and a click on any header calls the single HeadClick listener.
 * setHeaderView does not notify the RecyclerView, so headers should be added before the list is
 * shown.
 */
package com.cyveren.yunclient.widget.RvHeaderAndFooterHelper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 给已有的 Adapter 加上头部，内层 Adapter 的位置不含头部
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The inner adapter's view types must stay outside BASE_HEADER_TYPE up to BASE_HEADER_TYPE
     * plus the header count, or onCreateViewHolder would inflate a header for them.
     */
    private static final int BASE_HEADER_TYPE = 100000;

    private RecyclerView.Adapter mInnerAdapter;
    /**
     * mHeaderLayouts and mHeaderDatas are parallel lists: index i holds the layout and data of
     * header i.
     */
    private List<Integer> mHeaderLayouts = new ArrayList<>();
    private List<Object> mHeaderDatas = new ArrayList<>();
    private HeadClick mHeadClick;

    public interface HeadClick {
        void click();
    }

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    /**
     * Always appends, so calling it twice with the same layout creates two headers.
     */
    public void setHeaderView(int layoutId, Object data) {
        mHeaderLayouts.add(layoutId);
        mHeaderDatas.add(data);
    }

    public int getHeaderViewCount() {
        return mHeaderLayouts.size();
    }

    public void setCityCurrentClick(HeadClick headClick) {
        mHeadClick = headClick;
    }

    /**
     * Receives the header's index, its layout id and the data object given to setHeaderView.
     */
    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewCount()) {
            return BASE_HEADER_TYPE + position;
        }
        // With 2 headers, position 5 becomes inner position 3.
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The range check sends only header types to the inflater; all other types go to the inner
        // adapter.
        if (viewType >= BASE_HEADER_TYPE && viewType < BASE_HEADER_TYPE + getHeaderViewCount()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mHeaderLayouts.get(viewType - BASE_HEADER_TYPE), parent, false);
            return new ViewHolder(view);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderViewCount()) {
            // The cast holds because onCreateViewHolder builds this package's ViewHolder for every
            // header type.
            onBindHeaderHolder((ViewHolder) holder, position, mHeaderLayouts.get(position), mHeaderDatas.get(position));
            // The listener reads mHeadClick at click time, so setCityCurrentClick still takes
            // effect after binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHeadClick != null) {
                        mHeadClick.click();
                    }
                }
            });
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        // Header rows plus inner items, e.g. 2 headers and 10 items give 12.
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
