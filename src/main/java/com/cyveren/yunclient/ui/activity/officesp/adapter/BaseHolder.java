package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base holder for DefaultAdapter rows. The whole item view is the click target, and clicks are
 * forwarded with the holder's position to the listener set through setOnItemClickListener.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final String TAG = this.getClass().getSimpleName();
    //固定的两个属性
    protected OnViewClickListener mOnViewClickListener = null;

    /**
     * 设置布局， setContentView  也就是设置 itemview
     *
     * @param itemView
     */
    public BaseHolder(View itemView) {
        super(itemView);
        // Registers this holder as the click handler for the whole row, so onClick sees every tap
        // on the item view.
        itemView.setOnClickListener(this);
    }

    /**
     * 设置  数据 ，实际上也就是item setData 操作
     * 给 holder 传递 当前的数据和 所在的位置
     **/
    public abstract void setData(T data, int position);


    @Override
    public void onClick(View v) {
        // With no listener set, the click is ignored.
        if (mOnViewClickListener != null) {
            /**通过点击事件将点击的条目 和所在位置告诉给 调用者*/
            mOnViewClickListener.onViewClick(v, getPosition());
        }
    }

    /**
     * Hook that does nothing by default. DefaultAdapter.releaseAllHolder calls it on attached
     * holders so subclasses can free resources.
     */
    protected void onRelease() {
    }


    /**通过点击事件将点击的条目 和所在位置告诉给 调用者*/
    public interface OnViewClickListener {
        /**
         * 得到 item的view 以及对应的位置 ，方便调用者 取出 对应的数据
         *
         * @param view 当前的item
         * @param position 当前的位置
         */
        void onViewClick(View view, int position);
    }

    public void setOnItemClickListener(OnViewClickListener onViewClickListener) {
        mOnViewClickListener = onViewClickListener;
    }
}
