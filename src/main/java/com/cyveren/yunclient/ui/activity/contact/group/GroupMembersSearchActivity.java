/*
 * Searches, on the device only, a list of groups passed in by the caller. The list arrives as the
 * serializable extra "data". Pressing Done on the keyboard filters it by name and shows the
 * matches. Refresh and load-more are switched off and the base class's network hooks are left
 * empty, so getData(String) is the only path that fills the adapter. Each row shows a portrait,
 * the name, an owner tag and a department and post line.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.Group;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersSearchActivity extends BaseRefreshActivity<Group, List<Group>> implements TextView.OnEditorActionListener {

    EditTextWithDel mKey;
    RecyclerView mRecyclerView;

    private List<Group> data;

    @Override
    public boolean setCanLoadMore() {
        return false;
    }

    @Override
    public boolean setCanRefresh() {
        return false;
    }

    @Override
    public void onSuccess(List<Group> departments, String extra) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_group_members_search);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mKey = findViewById(R.id.key);
        mRecyclerView = findViewById(R.id.recyclerView);
        mKey.setOnEditorActionListener(this);
        initAdapter(mRecyclerView, 1);
        // A missing or empty list closes the screen at once, since there is nothing to search.
        data = (List<Group>) getIntent().getSerializableExtra("data");
        if (data == null || data.size() == 0)
            finish();
    }

    public void getData(String key) {
        showLoadingDialog();
        List<Group> response = new ArrayList<>();
        // Matching is a case-sensitive substring test on getName. An empty key matches every
        // group: key "" over three groups yields all three.
        for (Group item : data) {
            if (item.getName().contains(key))
                response.add(item);
        }
        mAdapter.setNewData(response);
        dismissLoadingDialog();
    }

    @Override
    protected void setCellData(BaseViewHolder helper, Group item) {
        ImageView mPortrait = helper.getView(R.id.portrait);
        ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getHead(), mPortrait);
        // The owner tag is shown only when getIs_owner() equals 1, and the call button is hidden
        // in every row.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.admin, "群主")
                .setVisible(R.id.admin, 1 == item.getIs_owner())
                .setText(R.id.title_sub, CommonUtil.getDnamePnameTip(item.getDepartment_name(), item.getPost_name()))
                .setVisible(R.id.call, false);

    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_department_people2;
    }

    public void cancel() {
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action starts a search. Returning false leaves the editor's default
        // handling of the action in place.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                String key = v.getText().toString().trim();
                getData(key);
                break;
        }

        return false;
    }

}
