/*
 * Binds mall products to item_goods_list rows, showing picture, name and price, plus a reference
 * price that appears only when it is higher than the price. setData replaces the whole list with a
 * copy and refreshes the view at once. addData appends, for paging, and posts its refresh to the
 * current thread's message queue. A row tap hands the bound product to the LaborItemClickListener
 * given through setClickListener.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.GoodsList;
import com.cyveren.yunclient.ui.activity.officesp.shopping.adapter.SearchResultAdapter;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class LaborAdapter extends RecyclerView.Adapter<LaborAdapter.LaborVH> {
    protected SearchResultAdapter.OnRecyclerViewItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Always the adapter's own ArrayList: setData copies the caller's entries into a fresh list,
     * so later edits to the caller's list do not reach the rows.
     */
    private List<GoodsList.DataBean.ProductsBean> data = new ArrayList<>();


    public LaborAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Read when a row is tapped, not when it is bound, so setting it later still covers rows
     * already on screen; while it is null, taps are ignored.
     */
    private LaborItemClickListener clickListener;

    public void setData(List<GoodsList.DataBean.ProductsBean> data) {
        if (this.data.size() > 0) {
            this.data.clear();
        }
        this.data = new ArrayList<>();
        this.data.addAll(data);
        // The refresh runs inline, so the view learns the new count together with the new list.
        notifyDataSetChanged();
    }

    public void addData(List<GoodsList.DataBean.ProductsBean> data) {
        // Appends after the last entry, so getItemCount grows at once. The refresh runs only when
        // the posted message is handled, after the current work on this thread returns.
        this.data.addAll(this.data.size(), data);
        new Handler().post(this::notifyDataSetChanged);
    }

    @Override
    public LaborVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_list,
                parent, false);
        return new LaborVH(view);
    }

    @Override
    public void onBindViewHolder(LaborVH holder, int position) {
        // Captured by the click lambda, so a tap reports the product this row was bound with.
        final GoodsList.DataBean.ProductsBean bean = data.get(position);
        ImageLoader.loarUrl(holder.logo, bean.getPic());
        /**
         * 看京东价格是否高于商城价,高于则划线
         */
        boolean isShow = false;
        CommonUtil.setCenterLine(holder.jdprice);
        try {
            // Both prices arrive as strings. If either fails to parse, the exception is printed
            // and isShow stays false, hiding the reference price. Example: reference "12.50"
            // against price "9.90" gives true, but "9.90" against "9.90" gives false.
            isShow = Double.parseDouble(bean.getJd_price()) > Double.parseDouble(bean.getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.title.setText(bean.getName());
        holder.price.setText("¥" + bean.getPrice());
        holder.jdprice.setVisibility(isShow ? View.VISIBLE : View.GONE);
        holder.jdprice.setText("参考价:¥" + bean.getJd_price());
        // Cleared on every bind so a recycled row never keeps text from an earlier product.
        holder.tip.setText("");
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onLaborItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setClickListener(LaborItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class LaborVH extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView jdprice, title, price, tip;

        public LaborVH(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            jdprice = itemView.findViewById(R.id.jdprice);
            title = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.price);
            tip = itemView.findViewById(R.id.tip);
        }
    }

    public interface LaborItemClickListener {
        void onLaborItemClick(GoodsList.DataBean.ProductsBean bean);
    }
}
