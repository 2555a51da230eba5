/*
 * Shows a paged list of company activities for the current company id and reloads it through
 * autoGetData each time the screen resumes. The title's right button opens the claim-record
 * screen. Each row shows the claimed amount against the total, with a unit chosen by get_type. A
 * click passes the activity's id, packages and name to one of two screens, also chosen by
 * get_type.
 */
package com.cyveren.yunclient.ui.activity.mall.newadd;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mall.CompanyActiv;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.renzi.LabelView;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.springview.utils.DensityUtil;

import java.util.List;

public class CompanySpecialActivity extends BaseRefreshActivity<CompanyActiv,List<CompanyActiv>> {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_normal_refresh_list_write_bar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The right-hand title action, labelled 领取记录, is handled by onTitleRightPressed below.
        initTitle("薪福来领","领取记录");
        initAdapter(mRecyclerview, 0);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume, not only in initData, means counts changed on another screen
        // are reloaded when the user comes back.
        autoGetData();
    }

    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        gotoActivity(CompanySpecialRecordActivity.class);
    }

    @Override
    protected void getData() {
        // Requests page currentPage of this company's activities and hands the reply to the base
        // class's shared myCallback.
        ApiClient.getApis_Mall().companyActivityList(AppContext.getInstance().getCid(),currentPage).enqueue(myCallback);
    }

    @Override
    public void onSuccess(List<CompanyActiv> data, String msg) {
        finishLoading(data);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_company_activities;
    }

    @Override
    protected void setCellData(BaseViewHolder helper, CompanyActiv item) {
        // get_type 1 is counted in times (次), and every other type in yuan (元).
        String unit;
        if (item.getGet_type()==1){
            unit="次";
        }else {
            unit="元";
        }
        // The label shows only for allow_status 2. The count line is hidden when exchange_sum
        // equals money, compared as the getters return them.
        helper.setText(R.id.title, item.getName())
                .setVisible(R.id.labelview, item.getAllow_status() == 2)
                .setVisible(R.id.tv_num,!item.getExchange_sum().equals(item.getMoney()));
        // Type 1 prints raw counts, for example 已领取:2/5(次). Other types pass exchange_sum through
        // CommonUtil.formatDoule first.
        if (item.getGet_type()==1){
            helper.setText(R.id.tv_num,"已领取:"+item.getExchange_sum()+"/"+item.getMoney()+"("+unit+")");
        }else {
            helper.setText(R.id.tv_num,"已领取:"+ CommonUtil.formatDoule(item.getExchange_sum())+"/"+item.getMoney()+"("+unit+")");
        }
        // A 1dp corner radius, converted to pixels for the device density.
        int x=DensityUtil.dip2px(this,1);
        ImageLoader.displayCornerByUrlAndRadius(this,item.getPic(),(ImageView) helper.getView(R.id.bg),x);
        LabelView labelView= (LabelView)helper.getView(R.id.labelview);
        // Every row gets its text, but the label is visible only for allow_status 2, so a visible
        // label always reads 已领取.
        labelView.setText(item.getAllow_status()==1?"未领取":"已领取");
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // Reads the clicked item from mAdapter's data by position.
        CompanyActiv item=(CompanyActiv) mAdapter.getData().get(position);
        // type 3 activities open their own detail screen, all others the package list
        if (item.getGet_type()==3){
            // Both branches put the same three extras under the same keys; only the target screen
            // differs.
            Bundle bundle=new Bundle();
            bundle.putString("activid",item.getId());
            bundle.putString("packages",item.getPackages());
            bundle.putString("title",item.getName());
            gotoActivity(CompanySpecial2Activity.class,bundle);
        }else {
            Bundle bundle=new Bundle();
            bundle.putString("activid",item.getId());
            bundle.putString("packages",item.getPackages());
            bundle.putString("title",item.getName());
            gotoActivity(CompanySpecialWealListActivity.class,bundle);
        }

    }

    @Override
    protected int setEmptyViewRes(){
        // Image shown when the list has no items.
        return R.mipmap.icon_nocompanyrecord;
    }
}
