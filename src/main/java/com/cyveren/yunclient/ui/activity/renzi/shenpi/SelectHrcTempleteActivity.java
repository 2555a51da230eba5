/*
 * Lets the user pick one approver from a list fetched through hrcTemplate for the current cid,
 * with a fixed "2" argument. initData sets up the adapter, reads the ids the caller already holds
 * from "selectedUid" and requests the data, and onSuccess swaps the returned list into the
 * adapter. The list neither refreshes nor pages. A tap returns the person as the "data" extra with
 * RESULT_OK, unless its user id is already held, in which case a toast is shown and the page stays
 * open.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.List;

import butterknife.BindView;

/**
 * 审批人列表
 */

public class SelectHrcTempleteActivity extends BaseRefreshActivity<Department.DepartmentBean, List<Department.DepartmentBean>> {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private List<String> selectUid;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_select_hrc_templete);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("审批人");

        // The adapter is set up before getData is called, since onSuccess writes the result into
        // mAdapter.
        initAdapter(mRecyclerview, 2);

        // This is null when the caller passes no list, and existChaosongren then treats every
        // person as new.
        selectUid = (List<String>) getIntent().getSerializableExtra("selectedUid");

        getData();
    }

    /**
     * A linear scan comparing getUser_id() with equals. With selectUid ["3","9"], an item with id
     * "9" returns true and one with id "5" returns false.
     */
    public boolean existChaosongren(Department.DepartmentBean item) {
        if (selectUid == null)
            return false;
        else {
            for (int i = 0; i < selectUid.size(); i++) {
                if (item.getUser_id().equals(selectUid.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void getData() {
        ApiClient.getApis_Renzi()
                .hrcTemplate(AppContext.getInstance().getCid(), "2")
                .enqueue(myCallback);
    }

    @Override
    public void onSuccess(List<Department.DepartmentBean> data, String msg_alert) {
        mAdapter.setNewData(data);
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
        // The parent's click handling runs before the duplicate check.
        super.onItemClick_my(adapter, view, position);


        Department.DepartmentBean item = (Department.DepartmentBean) adapter.getData().get(position);

        // A duplicate only gets a toast. Nothing is returned and the page stays open so another
        // person can be picked.
        if (existChaosongren(item)) {
            showToast("已存在");
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", item);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    protected void setCellData(com.chad.library.adapter.base.BaseViewHolder helper, Department.DepartmentBean item) {

        ImageView head = helper.getView(R.id.head);

        ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getHead(), head);

        // The admin and call views are hidden in every row. The subtitle comes from
        // CommonUtil.getDnamePnameTip, given getDname and getPname.
        helper.setText(R.id.name, item.getName())

                .setVisible(R.id.admin, false)
                .setText(R.id.title_sub, CommonUtil.getDnamePnameTip(item.getDname(), item.getPname()))
                .setVisible(R.id.call, false);

    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_department_people2;
    }
}
