/*
 * Shows one level of an organisation tree, loaded from the server for the department id passed in,
 * with sub-departments listed before people, and lets the user drill down or pick a person.
 * Tapping a department opens another instance of this screen for it and forwards every selection
 * flag, so a stack of these screens builds up. When a person is picked, the choice is saved
 * through AppContext.getPreUtils() under the key "chaosongren" and a FinishPass(-1) event is
 * posted. -1 is the value of Activity.RESULT_OK, which is what close() tests for, so the
 * subscribed screens in the stack can close together. The event subscription is opened in
 * setContentView and closed in onDestroy.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.event.FinishPass;
import com.cyveren.yunclient.entity.shenpi.NewDepBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.EmptyViewUtil;
import com.cyveren.yunclient.util.SystemUtil;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewDepartmentActivity extends BaseActivity {

    /**
     * Backing list of the adapter, with departments (layout type 2) first and then people (layout
     * type 1); getData refills this same object in place.
     */
    List<NewDepBean.DuserBean> list_data = new ArrayList<>();

    /**
     * Department id to request; it is 0 when the intent has no "id" extra.
     */
    private int pid = 0;
    /**
     * Sent unchanged to getDefaultApply and forwarded to child and search screens.
     */
    private String type;

    //为true时点击人员即选中（选择抄送人时用到）
    private boolean chao_selected;

    public boolean isApprove;//是否是选择审批人，为true表示选择的是审批人
    /**
     * Employee ids, as strings, that are already chosen. It may be null, in which case nothing is
     * pre-checked or treated as a duplicate.
     */
    private List<String> selected;

    /**
     * Never read here except to forward it to child and search screens.
     */
    private boolean needReturnSearchOne;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_department);
        // Registered here and unregistered in onDestroy, so close() receives FinishPass events for
        // the whole life of the screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle state) {
        pid = getIntent().getIntExtra("id", 0);
        type = getIntent().getStringExtra("type");
        chao_selected = getIntent().getBooleanExtra("chao_selected", false);
        isApprove = getIntent().getBooleanExtra("isApprove", false);
        Log.i("isApprove", isApprove + "    ");
        needReturnSearchOne = getIntent().getBooleanExtra("needReturnSearchOne", false);
        // Unchecked cast of the serializable extra; it is null when the caller passed none.
        selected = (List<String>) getIntent().getSerializableExtra("selected");
        String title = getIntent().getStringExtra("title");
        // Falls back to the approver-picking title when no title extra is given.
        if (title == null) title = "选择审批人";
        initTitle(title);
        // Kept hidden until the request completes, so the adapter's empty view does not show while
        // loading; both callbacks make it visible again.
        mRecyclerView.setVisibility(View.GONE);
        initAdapter();
        showLoadingDialog();
        getData();
    }

    /**
     * Confirms a multi-choice pick. It gathers every checked row and refuses with a toast when
     * none is checked. Otherwise it stores only the checked people whose employee id is not
     * already in selected, so the saved JSON can be an empty array when every checked person was
     * chosen before, and the screens still close.
     */
    @Override
    protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        List<NewDepBean.DuserBean> choosed = new ArrayList<>();
        List<NewDepBean.DuserBean> list = new ArrayList<>();
        for (int i = 0; i < list_data.size(); i++) {
            NewDepBean.DuserBean bean = list_data.get(i);
            if (bean.isChecked()) {
                list.add(bean);
                if (!existChaosongren(bean)) {
                    choosed.add(bean);
                }
            }
        }
        if (list.size() == 0) {
            showToast("请先选择");
            return;
        }
        AppContext.getPreUtils().put("chaosongren", new Gson().toJson(choosed));
        EventBus.getDefault().post(new FinishPass(-1));
        finish();
    }

    public void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
        mRecyclerView.setAdapter(mAdapter = new QuickAdapter(list_data));
        mAdapter.setEmptyView(EmptyViewUtil.getEmptyView(mContext, R.mipmap.icon_wushenpiren, "暂无审批人~", getResources().getColor(R.color.colorAccent)));
        // In pick mode a tap on a person row makes that person the single choice; otherwise it
        // opens their profile. A tap on a department row opens a nested level of this screen.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewDepBean.DuserBean bean = mAdapter.getData().get(position);
                if (bean.getLayoutType() == 1) {
                    // Outside pick mode a tap on a person only shows the profile, and
                    // PersonnalActivity receives user_id, not employee_id.
                    if (!chao_selected) {
                        Bundle b = new Bundle();
                        b.putString("uid", String.valueOf(bean.getUser_id()));
                        gotoActivity(PersonnalActivity.class, b);
                    } else {
                        // Duplicates are rejected by employee id, and the toast wording depends on
                        // isApprove.
                        if (existChaosongren(bean)) {
                            if (isApprove) {
                                showToast("已有该审批人");
                            } else {
                                showToast("已有该转交人");
                            }
                            return;
                        }
                        Log.i("isApprove", isApprove + "    ");
                        // For a single pick the JSON is a one-element list, and the same person's
                        // name and employee id are also stored separately under "_name" and "_id".
                        List<NewDepBean.DuserBean> list = new ArrayList<>();
                        list.add(bean);
                        AppContext.getPreUtils().put("chaosongren", new Gson().toJson(list));
                        AppContext.getPreUtils().put("_name", list.get(0).getName());
                        AppContext.getPreUtils().put("_id", String.valueOf(list.get(0).getEmployee_id()));
                        EventBus.getDefault().post(new FinishPass(-1));
                        NewDepartmentActivity.this.finish();
                    }
                } else {
                    // Passes every flag plus the department's id and name, so the child screen
                    // behaves the same way one level down.
                    Bundle b = new Bundle();
                    b.putInt("id", bean.getId());
                    b.putBoolean("chao_selected", chao_selected);
                    b.putString("type", type);
                    b.putBoolean("isApprove", isApprove);
                    b.putBoolean("needReturnSearchOne", needReturnSearchOne);
                    b.putSerializable("selected", (Serializable) selected);
                    b.putString("title", bean.getName());
                    gotoActivity(NewDepartmentActivity.class, b);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                NewDepBean.DuserBean bean = mAdapter.getData().get(position);
                // Only the call view of a person row dials, passing the employee id to
                // SystemUtil.call; convert hides that view on person rows.
                if (view.getId() == R.id.call) {
                    if (bean.getLayoutType() == 1) {
                        SystemUtil.call(mContext, bean.getEmployee_id() + "");
                    }
                }
            }
        });
    }

    //选择抄送人用到的方法
    public boolean existChaosongren(NewDepBean.DuserBean user) {
        // A null selected means nothing has been taken yet. Otherwise the match is by string
        // equality: employee id 12 matches the entry "12" but not "012".
        if (selected == null) {
            return false;
        }
        for (int i = 0; i < selected.size(); i++) {
            if (String.valueOf(user.getEmployee_id()).equals(selected.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set by NewDepartmentActivity_ViewBinding from R.id.recyclerView.
     */
    RecyclerView mRecyclerView;
    /**
     * Created in initAdapter over list_data.
     */
    QuickAdapter mAdapter;

    /**
     * Requests the level for pid and, on success, rebuilds list_data. It pre-checks people listed
     * in selected, appends departments as type 2 and then people as type 1, and hands the list to
     * the adapter. Both dlis and duser must be non-null. For example, two departments and three
     * people give rows 0-1 as departments and rows 2-4 as people.
     */
    public void getData() {
        if(pid == 0){
            AppContext.getInstance().getCid();
        }
        ApiClient2.getApis_Renzi()
                .getDefaultApply(type,
                        AppContext.getInstance().getCid(),
                        pid)
                .enqueue(new MyCallback<NewDepBean>() {
                    @Override
                    public void onSuccess(NewDepBean data, String msg) {
                        // Refills the list object the adapter already holds rather than replacing
                        // it.
                        if (list_data == null) {
                            list_data = new ArrayList<>();
                        } else {
                            list_data.clear();
                        }
                        List<NewDepBean.DuserBean> dlis = data.getDlis();
                        List<NewDepBean.DuserBean> duser = data.getDuser();

                        //select状态匹配
                        if (selected != null) {
                            // Pre-marks people whose employee_id appears in selected, before they are
                            // added to the list.
                            for (int i = 0; i < selected.size(); i++) {
                                String s = selected.get(i);
                                for (int j = 0; j < duser.size(); j++) {
                                    NewDepBean.DuserBean bean = duser.get(j);
                                    if (s.equals(String.valueOf(bean.getEmployee_id()))) {
                                        bean.setChecked(true);
                                    }
                                }
                            }
                        }
                        // Departments are appended before people, which fixes the on-screen order.
                        for (int i = 0; i < dlis.size(); i++) {
                            NewDepBean.DuserBean duserBean = dlis.get(i);
                            duserBean.setLayoutType(2);
                            list_data.add(duserBean);
                        }
                        for (int i = 0; i < duser.size(); i++) {
                            NewDepBean.DuserBean duserBean = duser.get(i);
                            duserBean.setLayoutType(1);
                            list_data.add(duserBean);
                        }

                        dismissLoadingDialog();
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mAdapter.setNewData(list_data);
                    }

                    // On failure the list is made visible again so the empty view appears; no
                    // error message is shown here.
                    @Override
                    public void onFailure(int code, String msg) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Maps item type 1 to the person row and type 2 to the department row, matching the values
     * getData passes to setLayoutType.
     */
    class QuickAdapter extends BaseMultiItemQuickAdapter<NewDepBean.DuserBean, BaseViewHolder> {

        public QuickAdapter(List data) {
            super(data);
            addItemType(1, R.layout.item_department_people2);
            addItemType(2, R.layout.item_department);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewDepBean.DuserBean item) {
            // Person rows show avatar, name and department name, with the admin badge and call
            // view hidden. Department rows show the name and the head count followed by "人".
            switch (helper.getItemViewType()) {
                case 1:
                    ImageView logo = helper.getView(R.id.logo);
                    ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getHead(), logo);
                    helper.setText(R.id.name, item.getName())
                            .setVisible(R.id.admin, false)
                            .setVisible(R.id.call, false)
                            .setText(R.id.title_sub, item.getDepartment_name());
                    CommonUtil.setTextMarquee(helper.getView(R.id.title_sub));
                    break;
                case 2:
                    CommonUtil.setTextMarquee(helper.getView(R.id.name));
                    helper.setText(R.id.name, item.getName())
                            .setText(R.id.num, item.getNum() + "人");
                    break;
            }
        }
    }

    /**
     * 搜索
     */
    public void root_search() {
        // Opens search with the same pick flags under request code 111; onActivityResult closes
        // this screen when search returns RESULT_OK.
        Bundle b = new Bundle();
        b.putBoolean("chao_selected", chao_selected);
        b.putSerializable("selected", (Serializable) selected);
        b.putBoolean("needReturnSearchOne", needReturnSearchOne);
        b.putString("type", type);
        gotoActivityForResult(SearchContactActivity.class, 111, b);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    /**
     * Runs on the main thread and finishes only for events whose close value equals RESULT_OK
     * (-1), which is the value both pick paths post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(FinishPass finishType) {
        if (finishType.getClose() == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
