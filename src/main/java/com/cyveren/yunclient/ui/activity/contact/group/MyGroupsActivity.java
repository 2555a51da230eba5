/*
 * Lists the groups of the current user page by page and opens the group chat for a tapped row. The
 * base refresh activity drives loading: getData requests the page held in currentPage for
 * getUid(), and onSuccess passes the list to finishLoading. Data is requested again on every
 * resume, so changes made on other screens appear when the user returns.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.Group;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.widget.RongIM.RongIMUtil;

import java.util.List;

public class MyGroupsActivity extends BaseRefreshActivity<Group, List<Group>> {
    RecyclerView mRecyclerView;

    @Override
    public void onSuccess(List<Group> list, String extra) {
        finishLoading(list);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_my_groups);
    }

    @Override
    protected void getData() {
        ApiClient.getApis_Contact().groupList(getUid(), currentPage).enqueue(myCallback);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("我的群聊");
        initAdapter(mRecyclerView, 1);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_groups_my;
    }

    @Override
    protected void setCellData(BaseViewHolder helper, Group item) {
        ImageView mImage = helper.getView(R.id.portrait);
        // Rows without a usable group picture fall back to the default group icon.
        ImageLoader.displayByUrlWithError(mImage.getContext(), item.getGroup_pic(), R.mipmap.icon_morenqunliao, mImage);
        helper.setText(R.id.name, item.getGroup_name());
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_no_file;
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂无数据~";
    }

    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests data after super.onResume on every resume, not only on the first start.
        autoGetData();
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // Opens the group conversation using the row's gid and group name.
        Group item = (Group) adapter.getData().get(position);
        RongIMUtil.startGroupChat(mContext,item.getGid(),item.getGroup_name());
    }
}
