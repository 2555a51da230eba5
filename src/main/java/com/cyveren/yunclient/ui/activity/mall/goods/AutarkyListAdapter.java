/*
 * Holds goods rows for the list screen and binds each one to an item view showing the picture,
 * name and price. The original price is also shown when it is higher than the price. The owning
 * screen calls refresh for the first page and Load for each later page; both update the one
 * backing list and notify the RecyclerView. Row taps are forwarded as the item's skuid to the
 * listener held in mOnItemClickListener.
 */
package com.cyveren.yunclient.ui.activity.mall.goods;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.GoodsOldList;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class AutarkyListAdapter extends RecyclerView.Adapter<AutarkyListAdapter.VH> {
    private List<GoodsOldList.DataBean> mList;
    private LayoutInflater mInflater;
    private Context mContext;
    public OnItemClickListener mOnItemClickListener;

    public AutarkyListAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        // The field has no initializer, so this branch always runs and the list is never null
        // after construction.
        if (mList == null) {
            mList = new ArrayList<>();
        }
    }

    /**
     * Clears and refills the same list object rather than replacing it, then redraws every row.
     */
    public void refresh(List<GoodsOldList.DataBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void Load(List<GoodsOldList.DataBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Appending at the old size adds rows at the end, and only those positions are reported:
        // with 10 rows and 10 new ones, positions 10 to 19 are announced as inserted.
        int start = mList.size();
        mList.addAll(start, list);
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayout = mInflater.inflate(R.layout.item_goods_list, parent, false);
        return new VH(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        GoodsOldList.DataBean item = mList.get(position);

        ImageLoader.loarUrl(holder.logo, item.getPic());
        // The original price stays hidden unless both strings parse as numbers and the original is
        // strictly higher: "59.9" against "39.9" shows it, while equal values or an unparsable
        // string hide it.
        boolean isHaveLine = false;
        CommonUtil.setCenterLine(holder.jdprice);
        try {
            double jdPrice = Double.parseDouble(item.getJd_price());
            double price = Double.parseDouble(item.getPrice());
            isHaveLine = (jdPrice > price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.title.setText(item.getName());
        holder.price.setText(item.getPrice());
        holder.tip.setText("");
        holder.jdprice.setText("原价:¥" + item.getJd_price());
        holder.jdprice.setVisibility(isHaveLine ? View.VISIBLE : View.GONE);
        // The lambda captures this row's item, so a tap reports that item's skuid; with no
        // listener set, the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(item.getSkuid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so that binding only has to set
     * their contents.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView title, price, jdprice, tip;

        public VH(@NonNull View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.logo);
            jdprice = (TextView) itemView.findViewById(R.id.jdprice);
            title = (TextView) itemView.findViewById(R.id.title);
            price = (TextView) itemView.findViewById(R.id.price);
            tip = (TextView) itemView.findViewById(R.id.tip);
        }
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String skuid);
    }
}
