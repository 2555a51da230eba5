/*
 * Lists app version notes in a refreshable list and opens a note's detail web page when one is
 * tapped. BaseRefreshActivity drives the loading: autoGetData leads to getData, which requests the
 * list for the current uid through the base's myCallback. onSuccess then passes the rows to
 * finishLoading. Load-more is turned off, so a single request fills the whole list.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mine.Version;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.List;

public class UpdateListActivity extends BaseRefreshActivity<Version,List<Version>> {


    RecyclerView mRecyclerView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_normal_refresh_list);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("版本小助手");
        initAdapter(mRecyclerView);
        autoGetData();
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        Version bean = (Version) mAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The detail page address ends with the version's id, and sharing is enabled with the
        // version's title and text as the share title and content.
        bundle.putString("url","http://www.vendor.example:7070/app/app.php/Version/detail?id="+bean.getId());
        bundle.putBoolean("canShare",true);
        bundle.putString("shareTitle",bean.getTitle());
        bundle.putString("shareContent",bean.getText());
        gotoActivity(WebActivity.class,bundle);
    }

    @Override
    protected void getData() {
        ApiClient.getApis_Contact().versinList(getUid()).enqueue(myCallback);
    }
    @Override
    public boolean setCanLoadMore() {
        // Off because the request takes only the uid, with no page argument, and returns the whole
        // list at once.
        return false;
    }
    @Override
    public void onSuccess(List<Version> result, String msg) {
        finishLoading(result);
    }

    @Override
    protected void setCellData(BaseViewHolder helper, Version item) {
        // The title is bolded before its text is set, and the image is loaded from the version's
        // url field.
        CommonUtil.setBold((TextView) helper.getView(R.id.title));
        ImageLoader.displayByUrl(mContext,item.getUrl(),(ImageView) helper.getView(R.id.image));
        helper.setText(R.id.title,item.getTitle())
        .setText(R.id.time,item.getTime());
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_update;
    }
}
