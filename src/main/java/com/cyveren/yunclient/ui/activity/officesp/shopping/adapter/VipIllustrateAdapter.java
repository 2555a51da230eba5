/*
 * Shows VipBean entries as rows with an optional VIP icon, a title and a description. The
 * constructor keeps a reference to the caller's list, so changes the caller makes appear after a
 * notify call. A null list becomes an empty one, which gives zero rows.
 */
package com.cyveren.yunclient.ui.activity.officesp.shopping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.officesp.shopping.Bean.VipBean;

import java.util.ArrayList;
import java.util.List;

public class VipIllustrateAdapter extends RecyclerView.Adapter<VipIllustrateAdapter.VipIllustrateHolder> {
    private Context mContext;
    private List<VipBean> mList;
    private LayoutInflater mInflater;

    public VipIllustrateAdapter(Context mContext, List<VipBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mInflater = LayoutInflater.from(mContext);
        // Replaced after the inflater is built, so getItemCount and onBindViewHolder never see a
        // null list.
        if (this.mList == null) this.mList = new ArrayList<>();
    }

    @Override
    public VipIllustrateHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot set to false because the RecyclerView attaches the row
        // itself.
        View view = mInflater.inflate(R.layout.item_vip_illustrate,
                viewGroup, false);
        return new VipIllustrateHolder(view);
    }

    @Override
    public void onBindViewHolder(VipIllustrateHolder vipIllustrateHolder, int i) {
        // Only entries with index 1 set the VIP icon; for other entries this adapter clears mIvVip
        // so a recycled holder does not keep it.
        if (1 == mList.get(i).getIndex()) {
            vipIllustrateHolder.mIvVip.setImageResource(R.mipmap.icon_vip_);
        } else {
            vipIllustrateHolder.mIvVip.setImageDrawable(null);
        }
        vipIllustrateHolder.mTvTitle.setText(mList.get(i).getTitle());
        vipIllustrateHolder.mTvIllustrate.setText(mList.get(i).getIllustrate());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the three views once per holder, so binding does not search the row again.
     */
    class VipIllustrateHolder extends RecyclerView.ViewHolder {
        ImageView mIvVip;
        TextView mTvTitle;
        TextView mTvIllustrate;

        public VipIllustrateHolder(View itemView) {
            super(itemView);

            mIvVip = (ImageView) itemView.findViewById(R.id.iv_vip);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvIllustrate = (TextView) itemView.findViewById(R.id.tv_illustrate);
        }
    }
}
