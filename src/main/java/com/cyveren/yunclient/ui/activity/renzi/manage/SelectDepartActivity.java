/*
 * Lets the user pick one department from a tree, one level per screen. Each instance loads the
 * children of the parent id from its intent, with "0" for the top level, and shows them with a
 * side index bar and sticky headers. A row's child button opens another instance one level deeper.
 * Confirming stores the checked department as JSON in preferences under "depart" and posts
 * FinishPass(-1) on EventBus. That event closes this instance and every other open one, because
 * each registers in setContentView and finishes on it.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.event.FinishPass;
import com.cyveren.yunclient.entity.renzi.SDepartment;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback3;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.indexlib.IndexBar.widget.IndexBar;
import com.cyveren.yunclient.widget.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectDepartActivity extends BaseActivity {
    RecyclerView mRecyclerView;
    IndexBar mIndexBar;
    TextView mTvSideBarHint;

    QuickAdapter mAdapter;

    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    private String parentId;

    /**
     * Shared by the adapter, the index bar and the sticky decoration. getData replaces the
     * reference, so updateUI must hand the new list to all three.
     */
    List<SDepartment> list_data = new ArrayList<>();


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_select_depart);
        // Registering here, paired with unregister in onDestroy, lets a confirm on a deeper level
        // close this screen as well.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        parentId = getIntent().getStringExtra("pid");
        // A missing or empty pid means the top level, which is requested with parent id "0".
        if (TextUtils.isEmpty(parentId)) {
            parentId = "0";
        }
        initTitle("选择查询部门", "确认");
        initAdapter();
        showLoadingDialog();
        getData();
    }

    @Override
    protected void onTitleRightPressed() {
        // Only the first checked department is saved. With an empty list nothing happens, not even
        // the toast.
        if (list_data != null && list_data.size() > 0) {
            int size = list_data.size();
            for (int i = 0; i < size; i++) {
                SDepartment department = list_data.get(i);
                if (department.isChecked()) {
                    AppContext.getPreUtils().put("depart", new Gson().toJson(department));
                    EventBus.getDefault().post(new FinishPass(-1));
                    finish();
                    return;
                }
            }
            showToast("请先选择部门");
        }
    }

    public void initAdapter() {

        mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter = new QuickAdapter());
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
        // The decoration starts with the empty initial list and gets the loaded one in updateUI.
        mRecyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(this, list_data));

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)   //不需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
    }

    public void getData() {
        ApiClient2.getManager().getDep(parentId,AppContext.getInstance().getCid()).enqueue(new MyCallback3<List<SDepartment>>() {
            @Override
            public void onSuccess(List<SDepartment> data, String msg) {
                dismissLoadingDialog();
                list_data = data;
                updateUI();
            }

            @Override
            public void onFailure(int code, String msg) {
                showRequestError(code, msg);
            }
        });
    }

    public void updateUI() {
        mIndexBar.setmSourceDatas(list_data)//设置数据
                .invalidate();
        // setNewData points the adapter at the same list that the click handlers index through
        // list_data, so adapter positions match list entries.
        mAdapter.setNewData(list_data);

        mDecoration.setmDatas(list_data);//设置悬停数据
    }

    class QuickAdapter extends BaseQuickAdapter<SDepartment, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_department_select, list_data);
        }

        @Override
        protected void convert(BaseViewHolder holder, SDepartment bean) {
            holder.setText(R.id.departName, bean.getDepartment_name())
                    .setChecked(R.id.checkbox, bean.isChecked())
                    .setVisible(R.id.child, bean.getIsHaveSon() == 1)
                    .setOnClickListener(R.id.child, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes this row's department id as the next level's pid. For
                            // example, department 12 opens a screen listing the children of 12.
                            Bundle bundle = new Bundle();
                            bundle.putString("pid", "" + bean.getDepartment_id());
                            gotoActivity(SelectDepartActivity.class, bundle);
                        }
                    })
                    .setOnClickListener(R.id.content, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clearing every row first keeps the selection to a single department.
                            for (int i = 0; i < list_data.size(); i++) {
                                list_data.get(i).setChecked(false);
                            }
                            // The checkbox still shows the old state because notifyDataSetChanged
                            // has not run yet, so negating it toggles. Tapping an unchecked row
                            // checks it, and tapping the checked row leaves none checked.
                            list_data.get(holder.getAdapterPosition()).setChecked(!((CheckBox) holder.getView(R.id.checkbox)).isChecked());
                            notifyDataSetChanged();
                        }
                    });
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(FinishPass pass) {
        // Only close code -1 finishes the screen; other FinishPass values are ignored.
        if (pass.getClose() == -1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
