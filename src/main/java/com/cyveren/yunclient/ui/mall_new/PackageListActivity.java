/*
 * Lists the packages available for an exchange ticket and sends a tapped package to the matching
 * screen. aid, type and ticket come from the launching intent, and each resume reloads the list
 * through getData. onSuccess applies the response to the header and the list. With type 2 the
 * header shows the company, cost against money and the chosen channel, while other types hide that
 * column. shopType, saved from the response, decides in onItemClick_my whether a tap goes straight
 * on or first goes through ShopMsgDialog. The activity registers with EventBus in initData,
 * unregisters in onDestroy and reloads on event ids 1 and 77.
 */
package com.cyveren.yunclient.ui.mall_new;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.PackageDetail2;
import com.cyveren.yunclient.entity.base.BaseMode;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.mall.newadd.CompanySpecial2WealListActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.mall_new.dialog.ShopMsgDialog;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.springview.utils.DensityUtil;

import butterknife.BindView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import retrofit2.Call;

public class PackageListActivity extends BaseRefreshActivity<PackageDetail2.PackageBean, PackageDetail2> {
    @BindView(R.id.headTip)
    TextView   mHeadTip;
    @BindView(R.id.bg)
    ImageView  mBg;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.layout_column)
    LinearLayout   mLayoutColumn;
    @BindView(R.id.tv_company)
    TextView   mTvCompany;
    @BindView(R.id.tv_shop_money)
    TextView   mTvShopMoney;
    @BindView(R.id.tv_buy)TextView mTvBuy;
    @BindView(R.id.tv_msg)
    TextView   mTvMsg;
    @BindView(R.id.tv_total_money)
    TextView   mTvTotalMoney;
    /**
     * Read as an int, but passed on as a string to the special list and to ShopMsgDialog.
     */
    private int aid;
    /**
     * 1 or 2 as sent by PackageExchangeActivity, and 0 if the extra is missing. It switches both
     * the header layout and the tap routing.
     */
    private int type;
    private String ticket;
    /**
     * Channel already chosen for the cart, or 0 when none. It is refreshed on every load.
     */
    private int shopType;
    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_nocompanyrecord;
    }
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_package_list);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered before loading. The subscriber is sticky, so a sticky event posted earlier is
        // delivered as soon as registration happens.
        EventBus.getDefault().register(this);
        initTitle("套餐列表");
        aid = getIntent().getIntExtra("aid",0);
        type = getIntent().getIntExtra("type", 0);
        ticket = getIntent().getStringExtra("ticket");
        initAdapter(mRecyclerview, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a claim made in PackageDetailActivity shows up on return.
        autoGetData();
    }

    @Override
    protected void getData() {
        Call<BaseMode<PackageDetail2>> call = ApiClient.getApis1_3().companyExchangeTypeSelect(aid, type, ticket);
        call.enqueue(myCallback);
    }

    @Override
    public void onSuccess(PackageDetail2 data, String msg) {
        shopType = data.getShopcart_type();
        ImageLoader.loarUrl(mBg, data.getPic());
        if (type == 2) {
            mTvCompany.setText(data.getCorporate_name());
            // Both amounts go through formatDoule before parsing. The comparison uses the parsed
            // values, but the labels show the raw strings. For example, a cost of 120.5 against
            // money of 100 turns the spent amount red.
            Double cost = Double.parseDouble(CommonUtil.formatDoule(data.getCoast()));
            Double money= Double.parseDouble(CommonUtil.formatDoule(data.getMoney()));
            // The channel label shows only when a channel is chosen. A value outside 1 to 3 shows
            // the label without setting its text.
            if (data.getShopcart_type() > 0) {
                mTvBuy.setVisibility(View.VISIBLE);
            } else {
                mTvBuy.setVisibility(View.GONE);
            }
            switch (data.getShopcart_type()) {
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
            if( cost > money ){
                mTvShopMoney.setTextColor(getResources().getColor(R.color.red));
            }else{
                mTvShopMoney.setTextColor(getResources().getColor(R.color.white));
            }
            mTvShopMoney.setText(data.getCoast());
            mTvTotalMoney.setText("/"+data.getMoney());
            mTvMsg.setText(data.getMsg());
        } else {
            // Other types drop the amounts column and show the company name in the head tip
            // instead.
            mLayoutColumn.setVisibility(View.GONE);
            mHeadTip.setText(data.getCorporate_name());
        }
        // The list is filled last, after the header is set from the same response.
        finishLoading(data.getPackageX());
    }
    @Override
    protected int getCellLayout() {
        return R.layout.item_company_special;
    }
    @Override
    protected void setCellData(BaseViewHolder helper, PackageDetail2.PackageBean packageX) {
        // With type 2 each cell gets its channel name and badge, brought to the front so it draws
        // over the image. Other types hide the label.
        if (type == 2) {
            helper.getView(R.id.tv_source).bringToFront();
            TextView mSource = helper.getView(R.id.tv_source);
            switch (packageX.getType()) {
                case 1:
                    mSource.setText("京东频道");
                    mSource.setBackgroundResource(R.mipmap.ic_jg_bg);
                    break;
                case 2:
                    mSource.setText("苏鹰精选");
                    mSource.setBackgroundResource(R.mipmap.ic_sy_bg);
                    break;
                case 3:
                    mSource.setText("苏宁频道");
                    mSource.setBackgroundResource(R.mipmap.ic_sn_bg);
                    break;
            }
        }else{
            helper.getView(R.id.tv_source).setVisibility(View.GONE);
        }
        // The label view is made visible and then explicitly not gone, so it shows even in a
        // recycled cell.
        helper.setVisible(R.id.labelview,true).setGone(R.id.labelview,false);
        helper.setVisible(R.id.layout_center,false);
        // A 1dp corner radius is converted to pixels for this screen's density.
        int radius = DensityUtil.dip2px(this, 1);
        ImageLoader.displayCornerByUrlAndRadius(this, packageX.getPic(), helper.getView(R.id.bg), radius);
    }
    @Override
    public boolean setCanLoadMore() {
        return false;
    }
    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // Read from the adapter data by position and cast, because the adapter is used without a
        // type.
        PackageDetail2.PackageBean packageBean = (PackageDetail2.PackageBean) mAdapter.getData().get(position);
        // For example, with shopType 2 and a package of type 2, a type-1 list opens the package
        // detail and a type-2 list opens the special list. A package of type 3 instead shows
        // ShopMsgDialog, whose callback opens the special list.
        if (shopType > 0) {//已选频道
            if (shopType == packageBean.getType()) {
                if (type == 1) {
                    startPackageDetail(packageBean.getId(), packageBean.getName());
                } else if (type == 2) {
                    startCompanySpecialWealList(packageBean.getName(), packageBean.getId());
                }
            } else {
                ShopMsgDialog.newInstance(String.valueOf(aid), getUid(), 2, () -> startCompanySpecialWealList(packageBean.getName(), packageBean.getId())).show(getSupportFragmentManager(), "");
            }
        } else {//未选频道
            if (type == 1) {
                startPackageDetail(packageBean.getId(), packageBean.getName());
            } else if (type == 2) {
                startCompanySpecialWealList(packageBean.getName(), packageBean.getId());
            }
        }
    }
    /**
     * Sends exactly the extras that PackageDetailActivity.initData reads: tid, ticket, aid and
     * name.
     */
    public void startPackageDetail(String tid, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        bundle.putString("ticket", ticket);
        bundle.putInt("aid", aid);
        bundle.putString("name", name);
        gotoActivity(PackageDetailActivity.class, bundle);
    }
    /**
     * The first argument is sent as the title and the second as tid. aid goes as a string, and
     * fromExchange marks the exchange flow.
     */
    public void startCompanySpecialWealList(String tid, String tid2) {
        Bundle bundle = new Bundle();
        bundle.putString("title", tid);
        bundle.putString("aid", aid + "");
        bundle.putString("tid", tid2);
        bundle.putString("ticket", ticket);
        bundle.putBoolean("fromExchange", true);
        gotoActivity(CompanySpecial2WealListActivity.class, bundle);
    }

    /**
     * Event 1 sends the same request as getData directly. Event 77 is posted by
     * PackageDetailActivity after a successful claim. Other ids are ignored.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(EventId eventId){
        switch (eventId.getId()) {
            case 1:
                Call<BaseMode<PackageDetail2>> call = ApiClient.getApis1_3().companyExchangeTypeSelect(aid, type, ticket);
                call.enqueue(myCallback);
                Log.i("EventBus","true");
                break;
            case 77:
                autoGetData();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
