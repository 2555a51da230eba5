/*
 * Shows the product images of one multi-product order row as a horizontal list. SubmitOrderAdapter
 * creates one per bind and passes the entry's product list through setData.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.ShopCartNew;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderTwoAdapter extends RecyclerView.Adapter<SubmitOrderTwoAdapter.SubmitOrderTwoHolder> {

    private Context context;

    private List<ShopCartNew.ProductBean> data = new ArrayList<>();


    public SubmitOrderTwoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself and rebinds all items. The list must not be null, since
     * getItemCount calls size() on it.
     */
    public void setData(List<ShopCartNew.ProductBean> list) {
        data = list;
        notifyDataSetChanged();
    }

    @Override
    public SubmitOrderTwoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_submit_order_two, parent, false);
        return new SubmitOrderTwoHolder(view);
    }

    @Override
    public void onBindViewHolder(SubmitOrderTwoHolder holder, int position) {
        // Each item shows only the product's picture, loaded from its URL into the holder's
        // ImageView.
        ImageLoader.displayByUrlWhile4(context, data.get(position).getPic(), holder.image);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class SubmitOrderTwoHolder extends RecyclerView.ViewHolder {

        private ImageView image;

        public SubmitOrderTwoHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
