/*
 * Shows the people of one department, named by the "did" intent extra, as a list with an index bar
 * and floating section headers. initData reads the id, builds the list components and starts one
 * request. The result replaces list_data and is pushed into the adapter, index bar and decoration
 * together. initAdapter uses mRecyclerView and mTvSideBarHint, so the view binding must have
 * filled them before initData runs.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.chat.DepartmentPeople;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.adapter.DepartmentPeopleAdapter;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.SystemUtil;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.indexlib.IndexBar.widget.IndexBar;
import com.cyveren.yunclient.widget.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

public class Department2Activity extends BaseActivity implements DepartmentPeopleAdapter.ItemClick {

    /**
     * Starts as an empty list that initAdapter hands to the adapter and decoration; getData later
     * swaps in a new list object, so updateData must pass that reference to each component again.
     */
    List<DepartmentPeople> list_data = new ArrayList<>();
    RecyclerView mRecyclerView;
    IndexBar mIndexBar;
    TextView mTvSideBarHint;//HintTextView
    DepartmentPeopleAdapter mDepartmentAdapter;
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    private String did;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_department2);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("公司部门");
        // A missing or empty "did" shows a toast and finishes the screen.
        did = getIntent().getStringExtra("did");
        if (TextUtils.isEmpty(did)) {
            showToast("异常");
            finish();
        }
        initAdapter();
        showLoadingDialog();
        getData();
    }

    public void getData() {
        // The first two arguments are sent exactly as written; only the department id varies.
        ApiClient.getApis_Contact().getListDepartmentPeople("1", "", did).enqueue(new MyCallback<List<DepartmentPeople>>() {
            @Override
            public void onSuccess(List<DepartmentPeople> data, String msg) {
                // This assigns a new reference; the adapter, index bar and decoration still hold
                // the old list until updateData runs.
                list_data = data;
                dismissLoadingDialog();
                updateData();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    /**
     * 打电话
     *
     * @param position
     */
    @Override
    public void onCallClick(int position) {
        // The position is looked up in list_data, which matches the rows shown only because
        // updateData gives the adapter this same list.
        SystemUtil.call(mContext, list_data.get(position).getMobile());
    }

    /**
     * 初始化Adapter
     */
    public void initAdapter() {
        mManager = new LinearLayoutManager(mContext);
        //设置RecyclerView 布局管理器
        mRecyclerView.setLayoutManager(mManager);
        // Decorations run in the order they are added, so the spacing comes before the suspension
        // headers added below.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
        //设置Adapter
        mDepartmentAdapter = new DepartmentPeopleAdapter(mContext, list_data);
        mRecyclerView.setAdapter(mDepartmentAdapter);
        //添加分割线
        mRecyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(this, list_data));
        //使用indexBar
        mIndexBar = findViewById(R.id.indexBar);
        // The index bar is given the list's own layout manager and the hint view injected by the
        // binding.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        mDepartmentAdapter.setItemClick(this);
    }


    /**
     * Each list-backed component is refreshed from the new list: the index bar is redrawn, the
     * adapter is notified, and the decoration's data is replaced.
     */
    public void updateData() {
        mIndexBar.setmSourceDatas(list_data).invalidate();
        mDepartmentAdapter.setDatas(list_data);
        mDepartmentAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(list_data);
    }

    /**
     * Tapping a row does nothing; only the call action in onCallClick has an effect.
     */
    @Override
    public void onItemClick(int position) {
    }

    /**
     * Called from the click listener that the view binding sets on the root_search view.
     */
    public void root_search() {
        gotoActivity(SearchContactActivity.class);
    }
}
