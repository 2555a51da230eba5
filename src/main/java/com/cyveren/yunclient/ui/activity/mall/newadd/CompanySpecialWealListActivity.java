/*
 * Shows the packages of one company activity, identified by the activid and packages extras of the
 * launching intent, under a header that sums up what has been claimed. Each resume calls
 * autoGetData, and getData requests the page with those two extras. onSuccess fills the background
 * image and the header, then hands only the package list to finishLoading. Clicking a package
 * opens CompanyWealDetailActivity with the same activid and that package's id.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.CompanyWeal;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.renzi.LabelView;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.springview.utils.DensityUtil;

public class CompanySpecialWealListActivity extends BaseRefreshActivity<CompanyWeal.PackageBean, CompanyWeal> {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.headTip)
    TextView mHeadTip;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    /**
     * Read once in initData and reused by every request and click; they are null if the extras
     * were not supplied.
     */
    private String activid;
    private String packages;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_special_layout2);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title=getIntent().getStringExtra("title");
        // A missing or empty title falls back to 套餐详情.
        initTitle(TextUtils.isEmpty(title)?"套餐详情":title,"领取记录");
        activid=getIntent().getStringExtra("activid");
        packages=getIntent().getStringExtra("packages");
        initAdapter(mRecyclerview);
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        gotoActivity(CompanySpecialRecordActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        autoGetData();
    }

    @Override
    protected void getData() {
        ApiClient.getApis_Mall().companyPackageList(packages,activid,currentPage).enqueue(myCallback);
    }

    @Override
    public void onSuccess(CompanyWeal data, String msg) {
        ImageLoader.loarUrl(mBg,data.getBackground_pic());
        String unit="";
        if (data.getGet_type()==1){
            unit="次";
        }else {
            unit="元";
        }
        // For amounts, the sign of not_exchange_sum picks the text. For example, "-20" shows 已超出额度
        // with its negation, 20, formatted by CommonUtil.formatDoule. parseDouble throws on null
        // or non-numeric text.
        if (data.getGet_type()!=1){

            if (Double.parseDouble(data.getNot_exchange_sum())>=0){
                mHeadTip.setText("已领取："+CommonUtil.formatDoule(data.getExchange_sum())+"/"+CommonUtil.formatDoule(data.getMoney())+"（元）"+"\n"+"剩余可领取："+CommonUtil.formatDoule(data.getNot_exchange_sum())+"（元）");
            }else {
                Log.i("SumNot",""+Double.parseDouble(data.getNot_exchange_sum()));
                mHeadTip.setText("已加入购物车："+CommonUtil.formatDoule(data.getExchange_sum())+"/"+CommonUtil.formatDoule(data.getMoney())+"（元）"+"\n"+"已超出额度："+CommonUtil.formatDoule(-Double.parseDouble(data.getNot_exchange_sum()))+"（元）");
            }

        }else {
            // Type 1 prints raw values after the company name. mTvMsg gets its
            // one-time-participation notice only in this branch.
            mHeadTip.setText(data.getCorporate_name()+"\n"+"已领取："+data.getExchange_sum()+"/"+data.getMoney()+"（"+unit+"）"+" 剩余可领："+data.getNot_exchange_sum()+"（"+unit+")");
            mTvMsg.setText("(友情提醒：本活动，用户仅可以参与一次)");
        }
        finishLoading(data.getPackageX());
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_company_special_weal_list2;
    }

    @Override
    protected void setCellData(BaseViewHolder helper, CompanyWeal.PackageBean item) {
        // layout_title is always hidden. The label is visible unless status is 1, so a visible
        // label always reads 已领取.
        helper.setGone(R.id.layout_title,false)
                .setText(R.id.title, item.getName())
                .setGone(R.id.labelview, item.getStatus() != 1);
        int x=DensityUtil.dip2px(this,1);
        ImageLoader.displayCornerByUrlAndRadius(this,item.getPic(),(ImageView) helper.getView(R.id.bg),x);
        LabelView labelView= (LabelView)helper.getView(R.id.labelview);
        labelView.setText(item.getStatus()==1?"未领取":"已领取");
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        CompanyWeal.PackageBean item=(CompanyWeal.PackageBean) mAdapter.getData().get(position);
        Bundle bundle=new Bundle();
        bundle.putString("activid",activid);
        // The package's own id goes under the packages key, replacing the value this screen was
        // opened with.
        bundle.putString("packages",item.getId());
        bundle.putString("title",item.getName());
        gotoActivity(CompanyWealDetailActivity.class,bundle);

    }
}
