/*
 * Lists the members of one group as checkable rows, minus the current user, using the gid and
 * peopleInGroup passed in the Intent. The owner's row cannot be checked. Each Group item carries
 * its own checked flag, and both the count and the delete request are built from those flags.
 * Submit sends the checked uids to groupMemberManager and closes on success. The search row opens
 * DelGroupMemberSearchActivity with request 101, and a RESULT_OK from it closes this screen too.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.Group;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 删除群成员
 */
public class DelGroupMemberActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.nums)
    TextView mNums;
    QuickAdapter mAdapter;

    private List<Group> peopleInGroup;
    private String gid;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_del_group_member);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("删除成员");
        gid = getIntent().getStringExtra("gid");
        // Unchecked cast of the serialized member list. A missing extra leaves it null, which
        // makes the loop below throw, and the catch only logs it.
        peopleInGroup = (List<Group>) getIntent().getSerializableExtra("peopleInGroup");
        initAdapter();
        //去除自己
        try {
            // Removing during the for-each works only because break leaves the loop at once.
            // Another iteration step after the removal would throw
            // ConcurrentModificationException.
            for (Group group : peopleInGroup) {
                if (getUid().equals(group.getUid())) {
                    peopleInGroup.remove(group);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.setNewData(peopleInGroup);
    }

    @OnClick({R.id.root_search})
    public void toSearch() {
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        // Hands over the rows as they stand now. The search screen works on the copy it receives
        // through the Intent, not on this adapter.
        bundle.putSerializable("data", (Serializable) mAdapter.getData());

        gotoActivityForResult(DelGroupMemberSearchActivity.class, 101, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches request 101 from toSearch. When the search screen has removed members, this
        // screen closes instead of showing the old list.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            finish();
        }
    }


    @OnClick({R.id.submit})
    public void bindClick(View view) {

        if (view.getId() == R.id.submit) {


            List<Group> user_list = new ArrayList<>();
            for (Group group : mAdapter.getData()) {
                if (group.isChecked()) {
                    user_list.add(group);
                }
            }
            // With nothing checked, shows a warning and sends no request.
            if (user_list.size() == 0) {
                showToast("请先选择");
                return;
            }
            deleteAction(user_list);
        }
    }

    /**
     * Joins uids with commas and no trailing separator, so uids 12, 34 and 56 become "12,34,56".
     * The request passes the current user's uid, the group id and operation code 2. Success shows
     * a toast and closes; failure shows the error and keeps the screen and its checks.
     */
    public void deleteAction(List<Group> items) {
        String uids = "";
        for (int i = 0; i < items.size(); i++) {
            Group group = items.get(i);
            if (i == 0) {
                uids = group.getUid();
            } else {
                uids += "," + group.getUid();
            }
        }
        ApiClient.getApis_Contact().groupMemberManager(getUid(), gid, 2, uids).enqueue(new MyCallback<EmptyModel>() {


            @Override
            public void onSuccess(EmptyModel bean, String message) {
                showToast("移除成功");
                finish();
            }


            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);

            }
        });

    }


    public void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(4));
        mAdapter = new QuickAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox checkBox = view.findViewById(R.id.checkbox);
                // The view's checkbox is flipped before the owner test, so for the owner both the
                // box and the flag are forced back to false. Only non-owner taps update the count.
                checkBox.setChecked(!checkBox.isChecked());
                Group item = (Group) adapter.getData().get(position);
                if (item.getIs_owner() != 1) {//非群主可以删除
                    item.setChecked(checkBox.isChecked());
                    updateNums();
                } else {
                    checkBox.setChecked(false);
                    item.setChecked(false);
                }


            }
        });
    }

    /**
     * Counts checked flags over all rows each time instead of keeping a running total.
     */
    public void updateNums() {
        int nums = 0;
        for (Group group : mAdapter.getData()) {
            if (group.isChecked()) {
                nums++;
            }
        }
        mNums.setText(nums + "人");
    }


    /**
     * Rows show the owner badge only where is_owner is 1, and each bind draws the checkbox
     * from the item's checked flag.
     */
    class QuickAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {
        /**
         * Starts empty, and initData later fills it with setNewData.
         */
        public QuickAdapter() {
            super(R.layout.item_select_people_chat_people, new ArrayList<Group>());
        }

        @Override
        protected void convert(BaseViewHolder helper, final Group item) {

            ImageView head = helper.getView(R.id.head);
            ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getHead(), head);
            helper.setText(R.id.name, item.getName()).setText(R.id.admin, "群主")
                    .setVisible(R.id.admin, item.getIs_owner() == 1).setText(R.id.title_sub, CommonUtil.getDnamePnameTip(item.getDepartment_name(), item.getPost_name()))
                    .setChecked(R.id.checkbox, item.isChecked());
        }

    }
}
