/*
 * Filters a member list, handed over in the Intent as data, by name as the user types, and shows
 * the matches as checkable rows where the owner cannot be checked. list_data stays the full
 * source, and the adapter gets a fresh filtered list on each edit. Both hold the same Group
 * objects, so checked flags survive refiltering. Submit deletes the checked rows through
 * groupMemberManager and, on success, returns RESULT_OK so the caller closes as well.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 删除群成员 搜索
 */
public class DelGroupMemberSearchActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.key)
    EditTextWithDel mKey;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.nums)
    TextView mNums;
    @BindView(R.id.label)
    TextView mLabel;
    private QuickAdapter mAdapter;
    private String gid;
    /**
     * Unfiltered members from the Intent; filtering never modifies this list.
     */
    private List<Group> list_data;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_del_group_member_search);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        gid = getIntent().getStringExtra("gid");
        list_data = (List<Group>) getIntent().getSerializableExtra("data");
        // The adapter starts empty, so no rows appear until the key text first changes.
        initAdapter();
        mKey.addTextChangedListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity as the text watcher when the screen is destroyed.
        mKey.removeTextChangedListener(this);
    }

    @OnClick({R.id.submit})
    public void bindClick(View view) {

        // Scans only the rows currently shown, so a member checked earlier but hidden by the
        // current filter is not sent.
        List<Group> user_list = new ArrayList<>();
        for (Group group : mAdapter.getData()) {
            if (group.isChecked()) {
                user_list.add(group);
            }
        }
        if (user_list.size() == 0) {
            showToast("请先选择");
            return;
        }
        deleteAction(user_list);

    }

    /**
     * Joins uids the same way as the member screen, so uids 12 and 34 become "12,34", sent with
     * operation code 2.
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
                // RESULT_OK lets DelGroupMemberActivity, which waits on request 101, close as
                // well. On failure this screen stays open.
                setResult(RESULT_OK);
                finish();
            }


            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);

            }
        });

    }

    @OnClick({R.id.cancel})
    public void cancel() {
        finish();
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
                // Flips the box first. For the owner, the box and the flag are both reset to false
                // and the count is left alone.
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
     * Counts checked rows among those shown. It runs only on taps, so applying a new filter does
     * not refresh the number.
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Case-sensitive substring match on name. Empty text matches every name, so clearing the box
     * shows the whole list. For names "Alan" and "Bob", typing "la" keeps only "Alan".
     */
    @Override
    public void afterTextChanged(Editable s) {
        //在这里过滤数据
        String temp = s.toString();
        List<Group> list_temp = new ArrayList<>();

        for (Group bean : list_data) {
            if (bean.getName().contains(temp)) {
                list_temp.add(bean);
            }
        }

        mAdapter.setNewData(list_temp);

    }


    /**
     * Draws rows the same way as the member screen's adapter: the owner badge appears only where
     * is_owner is 1, and the checkbox follows the item's flag.
     */
    class QuickAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {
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
