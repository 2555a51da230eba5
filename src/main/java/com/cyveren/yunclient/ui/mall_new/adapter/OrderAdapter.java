/*
 * Backs a list of order item beans with BaseQuickAdapter, which inflates the item_order_index
 * layout for each row of the list passed to the constructor.
 */
package com.cyveren.yunclient.ui.mall_new.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.shop.bean.NewOrders;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<NewOrders.DataBean.OrderItemListBean, BaseViewHolder> {

    /**
     * BaseQuickAdapter keeps this list as its data set, so later changes to it show up after a
     * notify call.
     */
    public OrderAdapter(List<NewOrders.DataBean.OrderItemListBean> list) {
        super(R.layout.item_order_index, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewOrders.DataBean.OrderItemListBean item) {
    }
}
