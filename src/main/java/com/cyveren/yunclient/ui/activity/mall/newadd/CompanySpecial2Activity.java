/*
 * Lists the packages of one activity in a refreshable list under a summary header with a
 * background image, company name, used and total amounts and a message. BaseRefreshActivity drives
 * loading: onResume calls autoGetData, getData requests currentPage with the packages and activid
 * extras, and onSuccess fills the header and hands the package list to finishLoading. Tapping a
 * package opens CompanySpecial2WealListActivity. It first goes through a ShopMsgDialog when the
 * header's channel type is set and differs from the package's type. The title's right button opens
 * CompanySpecialRecordActivity.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.CompanyWeal;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.mall_new.dialog.ShopMsgDialog;
import com.cyveren.yunclient.util.CommonUtil;

/**
 * 套餐详情 列表形式
 */
public class CompanySpecial2Activity extends BaseRefreshActivity<CompanyWeal.PackageBean, CompanyWeal> {

    RecyclerView mRecyclerview;
    ImageView mBg;
    TextView mTvCompany;
    TextView mTvShopMoney;
    TextView mTvTotalMoney;
    TextView mTvMsg;
    TextView mTvBuy;
    private String aid;
    private String packages;
    private int type;
    /**
     * Channel type from the last response; 0 or less means none is chosen, and then any package
     * opens directly.
     */
    private int shopType;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_special_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to the default title, and the second argument
        // labels the right title button.
        initTitle(TextUtils.isEmpty(title)?"套餐详情":title,"领取记录");
        aid = getIntent().getStringExtra("activid");
        packages = getIntent().getStringExtra("packages");
        initAdapter(mRecyclerview, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched on every resume, the first included, not in initData, so the header and
        // list reload each time the screen comes back.
        autoGetData();
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        gotoActivity(CompanySpecialRecordActivity.class);
    }

    @Override
    protected void getData() {
        // Sends the packages and activity ids read from the intent along with the base class's
        // currentPage.
        ApiClient.getApis_Mall().companyPackageList(packages, aid, currentPage).enqueue(myCallback);
    }

    @Override
    public void onSuccess(CompanyWeal model, String message) {
        ImageLoader.loarUrl(mBg,model.getBackground_pic());
        shopType = model.getShopcart_type();
        mTvCompany.setText(model.getCorporate_name());
        // Both amounts are parsed from the same formatted strings that are displayed, so the
        // colour check below compares what the user sees.
        Double exchange_sum = Double.parseDouble(CommonUtil.formatDoule(model.getExchange_sum()));
        Double money = Double.parseDouble(CommonUtil.formatDoule(model.getMoney()));
        // A positive type shows the channel label. Types outside 1 to 3 make it visible but leave
        // whatever text it had before, since the switch has no default.
        if (model.getShopcart_type()>0){
            mTvBuy.setVisibility(View.VISIBLE);
        }else {
            mTvBuy.setVisibility(View.GONE);
        }
        switch (model.getShopcart_type()){
            case 1:
                mTvBuy.setText("已选频道：京东频道");
                break;
            case 2:
                mTvBuy.setText("已选频道：苏鹰精选");
                break;
            case 3:
                mTvBuy.setText("已选频道：苏宁频道");
                break;
        }
        // A used amount above the total turns the figure red, and an equal or lower one keeps it
        // white; e.g. 120.00 against 100.00 is red.
        if (exchange_sum>money){
            mTvShopMoney.setTextColor(getResources().getColor(R.color.red));
        }else {
            mTvShopMoney.setTextColor(getResources().getColor(R.color.white));
        }
        mTvShopMoney.setText(CommonUtil.formatDoule(model.getExchange_sum()));
        // Displays the used amount followed by "/", the total and the yuan sign.
        mTvTotalMoney.setText("/" + CommonUtil.formatDoule(model.getMoney())+"元");
        mTvMsg.setText("(" + model.getMsg() +")");
        // Hands this page's package list to the base class.
        finishLoading(model.getPackageX());

    }

    @Override
    protected void setCellData(BaseViewHolder helper, CompanyWeal.PackageBean item) {
        // The type badge is raised above its sibling views so that the picture loaded into bg
        // below cannot cover it.
        helper.getView(R.id.tv_type).bringToFront();
        TextView tvType = (TextView) helper.getView(R.id.tv_type);
        // Types other than 1 to 3 set neither text nor background, so a recycled row keeps the
        // badge of the item it showed before.
        switch (item.getType()){
            case 1:
                tvType.setText("京东频道");
                tvType.setBackgroundResource(R.mipmap.ic_jg_bg);
                break;
            case 2:
                tvType.setText("苏鹰精选");
                tvType.setBackgroundResource(R.mipmap.ic_sy_bg);
                break;
            case 3:
                tvType.setText("苏宁频道");
                tvType.setBackgroundResource(R.mipmap.ic_sn_bg);
                break;
        }
        ImageView bg = helper.getView(R.id.bg);
        ImageLoader.loarUrl(bg,item.getPic());
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        CompanyWeal.PackageBean packageBean = (CompanyWeal.PackageBean) mAdapter.getData().get(position);
        // The dialog appears only when a channel is chosen (shopType > 0) and this package's type
        // differs. E.g. shopType 1 with package type 2 asks first, while shopType 0 opens
        // directly; the lambda given to the dialog runs the same navigation.
        if (shopType != packageBean.getType() && shopType > 0) {
            ShopMsgDialog.newInstance(aid, getUid(), 1, () -> {
                startCompanySpecial(packageBean.getName(), packageBean.getId());
            }).show(getSupportFragmentManager(), "");
        } else {
            startCompanySpecial(packageBean.getName(), packageBean.getId());
        }
    }

    /**
     * Both branches above end here, so the next screen gets the same extras either way: the
     * package name as title, aid, the package id as tid and salary set to true.
     */
    private void startCompanySpecial(String name, String tid) {
        Bundle bundle = new Bundle();
        bundle.putString("title",name);
        bundle.putString("aid",aid);
        bundle.putString("tid",tid);
        bundle.putBoolean("salary",true);
        gotoActivity(CompanySpecial2WealListActivity.class,bundle);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_company_special2;
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_nocompanyrecord;
    }
}
