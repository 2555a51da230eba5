/*
 * Lists an order's shipments, each with its packages' images and names, and opens a tracking
 * screen for one shipment. initView drops details whose package list is empty and fills three
 * lists in step: the "company:number" titles, the kept details and their package lists.
 * LogisticsAdapter renders one row per kept shipment, reads the title and click extras by that
 * row's position, and nests a LogisticsInfoAdapter for the packages.
 */
package com.cyveren.yunclient.ui.activity.mall.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.mall.LogisticsDetail;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInject(contentViewId = R.layout.activity_logistics)
public class LogisticsActivity extends BaseMvpActivity {
    private ArrayList<LogisticsDetail> logisticsDetails;
    private ArrayList<ArrayList<LogisticsDetail.PackageListBean>> packageListBeans = new ArrayList<>();
    private ArrayList<String> beans = new ArrayList<>();
    private ArrayList<LogisticsDetail> shownDetails = new ArrayList<>();
    private String type;

    @Override
    public void initView() {
        super.initView();
        initTitle("物流信息");
        logisticsDetails = getIntent().getParcelableArrayListExtra("bean");
        type = getIntent().getStringExtra("type");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The filter keeps the three lists aligned with each other but not with logisticsDetails;
        // e.g. details A (2 packages), B (0) and C (1) give rows A and C, and row 1 maps to C.
        for (int i=0;i<logisticsDetails.size();i++){
            if (logisticsDetails.get(i).getPackageList().size()>0){
                String title = logisticsDetails.get(i).getExpressCompany()+":"+logisticsDetails.get(i).getLogisticNumber();
                beans.add(title);
                shownDetails.add(logisticsDetails.get(i));
                packageListBeans.add((ArrayList<LogisticsDetail.PackageListBean>) logisticsDetails.get(i).getPackageList());
            }
        }
        mRecyclerView.setAdapter(new LogisticsAdapter(R.layout.item_logistics, packageListBeans));
    }

    /**
     * Inner list for a single shipment: loads each package image with Glide and shows its name.
     */
    class LogisticsInfoAdapter extends BaseQuickAdapter<LogisticsDetail.PackageListBean, BaseViewHolder> {

        public LogisticsInfoAdapter(int layoutResId, List<LogisticsDetail.PackageListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LogisticsDetail.PackageListBean item) {
            ImageView view = helper.getView(R.id.tv_specialarea_order_pic);
            Glide.with(mContext).load(item.getImage()).into(view);
            helper.setText(R.id.tv_title, item.getName());
        }
    }

    class LogisticsAdapter extends BaseQuickAdapter<ArrayList<LogisticsDetail.PackageListBean>, BaseViewHolder> {

        public LogisticsAdapter(int layoutResId, List<ArrayList<LogisticsDetail.PackageListBean>> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArrayList<LogisticsDetail.PackageListBean> item) {
            // The position is read at bind time and captured by the click listener, and it indexes
            // beans and shownDetails, which line up with the adapter data.
            int adapterPosition = helper.getAdapterPosition();
            helper.setText(R.id.tv_express_title, beans.get(adapterPosition))
                    .setOnClickListener(R.id.tv_express, view -> {
                        // WuliuActivity receives this screen's type extra, the company, the number
                        // and the shipment's logistics info list as a Serializable.
                        Intent intent = new Intent(getApplicationContext(),  WuliuActivity .class);
                        intent.putExtra("type",type);
                        intent.putExtra("express",shownDetails.get(adapterPosition).getExpressCompany());
                        intent.putExtra("number",shownDetails.get(adapterPosition).getLogisticNumber());
                        intent.putExtra("beans",(Serializable) shownDetails.get(adapterPosition).getLogisticsInfoList());
                        startActivity(intent);
                    });
            ((RecyclerView) helper.getView(R.id.recycler)).setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            ((RecyclerView) helper.getView(R.id.recycler)).setAdapter(new LogisticsInfoAdapter(R.layout.item_logistics_info, item));
        }
    }


    RecyclerView mRecyclerView;
}
