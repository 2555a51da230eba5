/*
 * Lists the user's orders for after-sales handling. Each order row holds its own non-scrolling
 * list of products, under a header showing the order number and shop. The list is fetched on every
 * onResume; the reply goes to myCallback, and onSuccess hands it to finishLoading. setCellData
 * builds a fresh InsideAdapter for each order, with getHeader as its header. Each product row has
 * one button whose label depends on whether the product has a return record, and the label decides
 * whether a tap opens the application screen or the progress screen.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.OrderList;
import com.cyveren.yunclient.entity.mall.Product;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mall.goods.ShopActivity;
import com.cyveren.yunclient.ui.activity.mall.order.ApplyShouhouActivity;
import com.cyveren.yunclient.ui.activity.mall.order.OrderDetailActivity;
import com.cyveren.yunclient.ui.activity.mall.order.ShouhouDetailActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshFragment;

import java.util.List;

public class FragmentShouhouL extends BaseRefreshFragment<OrderList, List<OrderList>> {
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shouhou_l;
    }

    @Override
    protected void initData(Bundle bundle) {
        initAdapter(mRecyclerView, 1);
    }


    /**
     * Runs on every resume, including the first after initData, so the list is fetched each time
     * the fragment comes back to the foreground. currentPage is sent as it stands and is not reset
     * to 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        showLoadingDialog();
        getData();
    }

    @Override
    protected void getData() {
        // The first argument is fixed at 4 for every request; only currentPage changes between
        // calls.
        ApiClient.getApis_Mall().order_my(4, currentPage).enqueue(myCallback);
    }

    @Override
    public void onSuccess(List<OrderList> data, String msg) {
        finishLoading(data);
    }


    @Override
    protected int getCellLayout() {
        return R.layout.item_order;
    }

    @Override
    protected void setCellData(BaseViewHolder holder, OrderList item) {
        RecyclerView recyclerView2 = holder.getView(R.id.recyclerview2);
        InsideAdapter adapter = new InsideAdapter(item);
        // Vertical scrolling is off so the product list lays out fully inside the order row and
        // the outer list does all the scrolling.
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each bind inflates a new header from this order, so the header always matches the row it
        // sits in.
        adapter.addHeaderView(getHeader(item));
        recyclerView2.setAdapter(adapter);
        adapter.setNewData(item.getProducts());
    }

    public View getHeader(OrderList item) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_order_head, null);
        TextView orderNum = inflate.findViewById(R.id.ordernum);
        orderNum.setText(item.getOrdernum());
        TextView tvStatus = inflate.findViewById(R.id.status);
        // The status text is cleared and the bottom section is always shown, whatever the order's
        // state.
        tvStatus.setText("");
        inflate.findViewById(R.id.bottom).setVisibility(View.VISIBLE);
        // Only the first shop entry is used. A non-null but empty shop list makes get(0) throw.
        if (item.getShop() != null) {
            OrderList.ShopsBean shopsBean = item.getShop().get(0);
            ((TextView) inflate.findViewById(R.id.shopname)).setText(shopsBean.getSname());
            inflate.findViewById(R.id.bottom).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order's shop fields are copied into a Product.ShopBean, which is passed
                    // serialized under the key "shopBean".
                    Product.ShopBean shopBean = new Product.ShopBean();
                    shopBean.setId(shopsBean.getSid());
                    shopBean.setNameX(shopsBean.getSname());
                    shopBean.setPic(shopsBean.getSpic());
                    shopBean.setMobile(shopsBean.getSmobile());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("shopBean", shopBean);
                    gotoActivity(ShopActivity.class, bundle);
                }
            });
        }
        return inflate;
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_wudingdan;
    }

    class InsideAdapter extends BaseQuickAdapter<OrderList.ProductsBean, BaseViewHolder> {

        OrderList mOrderList;

        public InsideAdapter(OrderList item) {
            super(R.layout.item_order_body);
            mOrderList = item;
        }

        @Override
        protected void convert(BaseViewHolder holder, OrderList.ProductsBean item) {
            ImageLoader.displayByUrl(mContext, item.getPic(), (ImageView) holder.getView(R.id.img));
            String label;
            // The label depends only on returnmoney. A null or empty value picks the apply label.
            // Any other value picks the progress label and is later sent as the record id.
            if (TextUtils.isEmpty(item.getReturnmoney())) {
                label = "售后申请";
            } else {
                label = "查询进度";
            }
            String status = label;
            // setGone's flag means visible, so layout_btn is hidden and the shouhou button is
            // shown.
            holder.setText(R.id.name, item.getName())
                    .setText(R.id.number, item.getNum())
                    .setText(R.id.price, item.getPrice())
                    .setText(R.id.shouhou, status)
                    .setGone(R.id.layout_btn, false)
                    .setGone(R.id.shouhou, true)
                    .setOnClickListener(R.id.shouhou, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The label picks the target. With returnmoney empty, the apply screen
                            // gets the order number, sid, wz order id and the product. With
                            // returnmoney "R12", the progress screen gets "R12" as rid.
                            if ("售后申请".equals(status)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("ordernum", mOrderList.getOrdernum());
                                bundle.putString("sid", mOrderList.getSid());
                                bundle.putString("wzId", mOrderList.getWz_orderid());
                                bundle.putSerializable("item", item);
                                gotoActivity(ApplyShouhouActivity.class, bundle);
                            } else if ("查询进度".equals(status)) {
                                if (TextUtils.isEmpty(item.getReturnmoney())) {
                                    return;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("rid", item.getReturnmoney());
                                gotoActivity(ShouhouDetailActivity.class, bundle);
                            }
                        }
                    }).setOnClickListener(R.id.cell, v->{
                        // Tapping anywhere else in the product cell opens the order detail,
                        // passing only the order number.
                        Bundle bundle = new Bundle();
                        bundle.putString("ordernum", mOrderList.getOrdernum());
                        gotoActivity(OrderDetailActivity.class, bundle);
                    });
        }
    }
}
