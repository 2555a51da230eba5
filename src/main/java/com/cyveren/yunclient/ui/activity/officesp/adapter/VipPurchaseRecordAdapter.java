/*
 * Lists VIP purchase records, each showing a validity range, an add time and a state label.
 * refresh replaces the whole list and Load appends a page. mList is created on the first call to
 * either one, and getItemCount reports 0 until then.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.officesp.bean.VipBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功   能:VIP购买记录
 */

public class VipPurchaseRecordAdapter extends RecyclerView.Adapter<VipPurchaseRecordAdapter.VipPurchaseRecordHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    private List<VipBean.DataBean> mList;

    public VipPurchaseRecordAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Clears and refills the same list, then rebinds every row. The argument must be non-null,
     * since addAll reads it.
     */
    public void refresh(List<VipBean.DataBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Appends at the current end and notifies only the new range. For example, 10 rows plus a page
     * of 5 inserts positions 10 to 14.
     */
    public void Load(List<VipBean.DataBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        int size = mList.size();
        mList.addAll(size,list);
        notifyItemRangeInserted(size, list.size());
    }


    @Override
    public VipPurchaseRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_vip_purchase_record, parent, false);
        return new VipPurchaseRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(VipPurchaseRecordHolder holder, int position) {
        // Reads the row by the holder's layout position rather than by the position argument.
        VipBean.DataBean dataBean = mList.get(holder.getLayoutPosition());
        // Shows validity as the start time and end time joined by a hyphen.
        holder.mTvValidity.setText(dataBean.getVip_start_time() + "-" + dataBean.getVip_end_time());
        holder.mTvTime.setText(dataBean.getAdd_time());
        // An add_type of "1" gives "生效中", and anything else gives "已到期". The label is then set to
        // GONE, so it never shows.
        holder.mTvState.setText(dataBean.getAdd_type().equals("1") ? "生效中" : "已到期");
        holder.mTvState.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class VipPurchaseRecordHolder extends RecyclerView.ViewHolder {
        TextView mTvValidity,mTvTime,mTvState;

        public VipPurchaseRecordHolder(View itemView) {
            super(itemView);
            mTvValidity = itemView.findViewById(R.id.tv_validity);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvState = itemView.findViewById(R.id.tv_state);

        }
    }
}
