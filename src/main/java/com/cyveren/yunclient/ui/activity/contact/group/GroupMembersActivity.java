/*
 * Lists every member of one group in a single-column list that neither refreshes nor loads more
 * pages, fetching all members once on start. Tapping a member opens the profile screen for result
 * 99. An OK result is passed back up and this screen closes, so GroupInfoActivity closes as well.
 * The search entry hands the loaded list to the search screen.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.content.Intent;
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
import com.cyveren.yunclient.ui.activity.contact.PersonnalActivity;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.util.CommonUtil;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.List;

/**
 * 群成员界面
 */

public class GroupMembersActivity extends BaseRefreshActivity<Group, List<Group>> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private String id;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_group_members);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("群组成员");
        // Group id from the launching intent, used for the member request.
        id = getIntent().getStringExtra("id");
        // One column, unlike the four-column grid on the settings screen.
        initAdapter(mRecyclerView, 1);
        showLoadingDialog();
        getData();
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        Group group = (Group) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("uid", group.getUid());
        // Request 99; an OK result closes this screen and is passed on to the caller.
        gotoActivityForResult(PersonnalActivity.class, 99, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == RESULT_OK) {
            // Forwarding RESULT_OK lets GroupInfoActivity finish in turn through its own 99
            // branch.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void getData() {
        // Sends the member request with the base class's shared callback.
        ApiClient.getApis_Contact().groupMembersList(id).enqueue(myCallback);
    }

    @Override
    public void onSuccess(List<Group> data, String msg) {
        // Replaces the whole list at once; with paging disabled, one response holds every member.
        mAdapter.setNewData(data);
        dismissLoadingDialog();
    }

    @OnClick({R.id.root_search})
    public void root_search() {
        List<? extends Group> data = mAdapter.getData();
        // An empty or missing list shows a toast instead of opening search.
        if (data == null || data.size() == 0) {
            showToast("无成员");
            return;
        }
        Bundle bundle = new Bundle();
        // Passes the adapter's current list as the search source, so the search screen sees only
        // members already loaded here.
        bundle.putSerializable("data", (Serializable) data);
        gotoActivity(GroupMembersSearchActivity.class, bundle);
    }

    @Override
    protected void setCellData(BaseViewHolder baseViewHolder, Group group) {
        ImageView iv = baseViewHolder.getView(R.id.head);
        ImageLoader.displayByUrlWithErrorPortrait(mContext, group.getHead(), iv);
        baseViewHolder.setText(R.id.title_main, group.getName())
                .setText(R.id.admin, "群主")
                .setVisible(R.id.admin, 1 == group.getIs_owner() ? true : false)
                .setText(R.id.title_sub, CommonUtil.getDnamePnameTip(group.getDepartment_name(), group.getPost_name()))
                .setVisible(R.id.call,false);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_department_people2;
    }

    @Override
    public boolean setCanLoadMore() {
        // Both flags are false, so getData runs only from initData and the list is never paged or
        // pulled again.
        return false;
    }

    @Override
    public boolean setCanRefresh() {
        return false;
    }
}
