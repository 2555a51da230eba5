/*
 * Shows a fixed province list and returns the tapped province's name to the caller as the
 * "province" extra with RESULT_OK. initData loads the data from CommonUtil.getProvinceData and
 * hands it to mAdapter through setNewData. Refresh and load-more are both turned off, and getData
 * and onSuccess are empty, so no paging or network loading path runs for this screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.shebao_gongjijin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.Province;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.List;

import butterknife.BindView;

public class SelectProvinceActivity extends BaseRefreshActivity<Province, List<Province>> {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_select_province);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("城市选择");
        initAdapter(mRecyclerview, 1);

        List<Province> list = CommonUtil.getProvinceData(mContext);


        // setNewData replaces whatever the adapter held with the full province list in one step.
        mAdapter.setNewData(list);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onSuccess(List<Province> list, String totalPage) {

    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_city;
    }

    @Override
    protected void setCellData(BaseViewHolder helper, Province item) {
        helper.setText(R.id.cityname, item.getName());
    }

    @Override
    public boolean setCanRefresh() {
        return false;
    }

    @Override
    public boolean setCanLoadMore() {
        return false;
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The base passes a raw BaseQuickAdapter, hence the cast. position indexes the adapter
        // data, which is the province list set in initData.
        Province province = (Province) adapter.getData().get(position);

        Intent intent = new Intent();
        intent.putExtra("province", province.getName());
        setResult(RESULT_OK, intent);

        finish();
    }

}
