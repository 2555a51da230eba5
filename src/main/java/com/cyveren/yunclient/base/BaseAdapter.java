/*
 * Generic RecyclerView adapter that inflates one of several item layouts by view type and passes
 * each list element to a subclass binder. Rows are created through BaseHolder.getHolder, and the
 * element at each position goes to the abstract onBinDatas.
 */
package com.cyveren.yunclient.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView的BaseAdapter
 */

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {
    /**
     * Stored as given, not copied, so later changes to the caller's list show up after the usual
     * notify calls.
     */
    private List<T> datas;
    /**
     * Indexed by viewType. The default getItemViewType returns 0, so only layoutIds[0] is used
     * unless a subclass overrides it to return an index into this array.
     */
    private int[] layoutIds;

    public BaseAdapter(List<T> datas, int[] layoutIds) {
        //加载 多类布局的adapter
        this.datas = datas;
        this.layoutIds = layoutIds;
    }

    public BaseAdapter(List<T> datas, int layoutIds) {
        //加载一类布局的adapter
        this.datas = datas;
        this.layoutIds = new int[]{layoutIds};
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载条目的布局
        return BaseHolder.getHolder(layoutIds[viewType], parent);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        //初始化数据
        onBinDatas(holder, datas.get(position), position);
    }

    /**
     * 初始化数据
     *
     * @param baseHolder
     * @param t
     * @param position
     */
    protected abstract void onBinDatas(BaseHolder baseHolder, T t, int position);

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with null data.
        return datas == null ? 0 : datas.size();
    }
}
