/*
 * Shows an order's cart products as read-only item_order_window rows with picture, name,
 * specification, price prefixed with ￥ and quantity prefixed with x. getLayoutId returns the same
 * layout for every view type. getHolder wraps each inflated view in an OrderWindowHolder, which
 * keeps the context for image loading and fills its views in setData.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.ShopCartNew;

public class OrderWindowAdapter extends DefaultAdapter<ShopCartNew.ProductBean> {
    private Context context;

    public OrderWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseHolder<ShopCartNew.ProductBean> getHolder(View v, int viewType) {
        return new OrderWindowHolder(v, context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_order_window;
    }

    class OrderWindowHolder extends BaseHolder<ShopCartNew.ProductBean> {
        private Context context;
        ImageView img_icon;
        TextView tv_title, tv_card, tv_price, tv_add;

        public OrderWindowHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            img_icon = (ImageView) itemView.findViewById(R.id.img_icon);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_card = (TextView) itemView.findViewById(R.id.tv_card);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_add = (TextView) itemView.findViewById(R.id.tv_add);
        }

        @Override
        public void setData(ShopCartNew.ProductBean data, int position) {
            ImageLoader.displayByUrlWhile2(context, data.getPic(), img_icon);
            tv_title.setText(data.getName());
            tv_card.setText(data.getSpecifications());
            tv_price.setText("￥" + data.getPrice());
            // The quantity is appended as returned, with no formatting: a quantity of 3 shows as
            // "x3".
            tv_add.setText("x" + data.getNum());
        }
    }
}
