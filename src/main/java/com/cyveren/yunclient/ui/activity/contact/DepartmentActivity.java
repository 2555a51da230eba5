/*
 * Browses the company structure one level per screen. Each instance loads the sub-departments and
 * employees under its "id" extra and lists the departments first, then the employees. Tapping a
 * department opens another instance with the same flags, so levels stack. In selection mode
 * (chao_selected), picking an employee writes JSON under "chaosongren" and posts FinishPass(-1).
 * Every registered instance receives that event and finishes, which closes the whole stack. The
 * optional "selected" uid list marks people already chosen and blocks picking them twice.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.entity.event.FinishPass;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.contact.group.SearchContactActivityOld;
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

public class DepartmentActivity extends BaseActivity {

    List<Department.DepartmentBean> list_data = new ArrayList<>();
    RecyclerView mRecyclerView;
    QuickAdapter mAdapter;
    /**
     * Parent department id; 0 means the top level, where getData also sends the company cid.
     */
    private int pid = 0;
    /**
     * When true, tapping an employee selects them instead of opening their profile, and the call
     * buttons are hidden.
     */
    private boolean chao_selected;
    //复制时有校验
    private boolean isCopy;
    //关联员工用
    private boolean isGuanLian;
    /**
     * Uids the caller has already chosen; null when the extra is absent, which every reader checks
     * for. It is forwarded unchanged to child levels and to search.
     */
    private List<String> selected;
    /**
     * Never read on this screen; it is only passed on to child levels and to search.
     */
    private boolean needReturnSearchOne;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_department);
        // Registration here pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        pid = intent.getIntExtra("id", 0);
        chao_selected = intent.getBooleanExtra("chao_selected", false);
        isCopy = intent.getBooleanExtra("isCopy", false);
        isGuanLian = intent.getBooleanExtra("isGuanLian", false);
        needReturnSearchOne = intent.getBooleanExtra("needReturnSearchOne", false);
        selected = (List<String>) intent.getSerializableExtra("selected");
        String title = getIntent().getStringExtra("title");
        initTitle(TextUtils.isEmpty(title) ? "公司部门" : title);
        // Both request callbacks set the view visible again.
        mRecyclerView.setVisibility(View.GONE);//不改变布局情况下隐藏quickadapter的空布局
        initAdapter();
        showLoadingDialog();
        getData();
    }

    /**
     * Collects the checked rows into two lists. list_all holds every checked row, while list
     * leaves out rows already in selected. Example: A (preselected) and B are checked, so list_all
     * has 2 entries and [B] is saved. If only A is checked, an empty JSON list is still saved and
     * the screen closes. The toast appears only when nothing is checked.
     */
    @Override protected void onTitleRightPressed() {
        super.onTitleRightPressed();
        //添加选择列表
        List<Department.DepartmentBean> list = new ArrayList<>();
        List<Department.DepartmentBean> list_all = new ArrayList<>();
        for (int i = 0; i < list_data.size(); i++) {
            Department.DepartmentBean department = list_data.get(i);
            if (department.isChecked()) {
                list_all.add(department);
                boolean hasChaosongren = existChaosongren(department);
                if (!hasChaosongren) {//去除重复
                    list.add(department);
                }
            }
        }
        if (list_all.size() == 0) {
            showToast("请先选择");
            return;
        }
        // FinishPass(-1) reaches close() on every open level, so the whole stack of department
        // screens finishes, not only this one.
        AppContext.getPreUtils().put("chaosongren", new Gson().toJson(list));
        EventBus.getDefault().post(new FinishPass(-1));
        finish();
    }

    public void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
        mAdapter = new QuickAdapter(list_data);
        mRecyclerView.setAdapter(mAdapter);
        //空布局
        mAdapter.setEmptyView(EmptyViewUtil.getEmptyView(mContext, R.mipmap.icon_no_file, "暂无数据~", getResources().getColor(R.color.colorAccent)));
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Layout type 1 marks an employee and 2 a department, as set in getData.
                Department.DepartmentBean d = mAdapter.getData().get(position);
                if (d.getLayoutType() == 1) {
                    if (!chao_selected) {//调往个人信息界面
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", d.getUid());
                        gotoActivity(PersonnalActivity.class, bundle);
                    } else {//个人信息放入转交列表，finish当前界面，刷新前个界面
                        //如果已经存在
                        if (existChaosongren(d)) {
                            if (isGuanLian) {
                                showToast("已有该关联员工");
                            } else {
                                if (isCopy) {
                                    showToast("已有该抄送人");
                                } else {
                                    showToast("已有该转交人");
                                }
                            }
                            return;
                        }
                        // A single pick also stores the person's real name and employee id under
                        // "_name" and "_id", next to the one-element JSON list.
                        List<Department.DepartmentBean> list = new ArrayList<>();
                        list.add(d);
                        AppContext.getPreUtils().put("chaosongren", new Gson().toJson(list));
                        AppContext.getPreUtils().put("_name", list.get(0).getRealname());
                        AppContext.getPreUtils().put("_id", list.get(0).getEmployee_id());
                        EventBus.getDefault().post(new FinishPass(-1));
                        finish();
                    }
                } else {
                    //部门进入部门
                    Bundle bundle = new Bundle();
                    // parseInt throws NumberFormatException if a department id is not numeric.
                    bundle.putInt("id", Integer.parseInt(d.getId()));
                    bundle.putBoolean("chao_selected", chao_selected);
                    bundle.putBoolean("isCopy", isCopy);
                    bundle.putBoolean("isGuanLian", isGuanLian);
                    bundle.putBoolean("needReturnSearchOne", needReturnSearchOne);
                    bundle.putSerializable("selected", (Serializable) selected);
                    bundle.putString("title", d.getName());
                    // Opens another instance of this activity one level deeper; the selection
                    // flags travel with it.
                    gotoActivity(DepartmentActivity.class, bundle);
                }
            }

            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                Department.DepartmentBean d = mAdapter.getData().get(position);
                // Only the call button is registered as a child click view (in convert), and the
                // call happens only for employee rows.
                if (view.getId() == R.id.call) {//打电话
                    if (d.getLayoutType() == 1) {//打电话
                        SystemUtil.call(mContext, d.getMobile());
                    }
                }
            }
        });
    }

    /**
     * Does a linear scan comparing the row's uid with each selected uid; with no selected list it
     * returns false.
     */
    public boolean existChaosongren(Department.DepartmentBean department) {
        if (selected == null) return false;
        for (int i = 0; i < selected.size(); i++) {
            if (department.getUid().equals(selected.get(i))) {
                return true;
            }
        }
        return false;
    }

    public void getData() {

        // Sub-levels send an empty cid; only pid 0 sends the company cid.
        String cid = "";
        //顶层部门
        if (pid == 0) {
            cid = AppContext.getInstance().getCid();
        }
        ApiClient.getApis_Contact().getListDepartment(cid, pid + "").enqueue(new MyCallback<Department>() {
            @Override
            public void onSuccess(Department data, String msg) {
                // The list is cleared and refilled in place, so a repeated load does not append
                // duplicates.
                if (list_data == null) list_data = new ArrayList<>();
                else list_data.clear();
                List<Department.DepartmentBean> dlist = data.getDlis();
                List<Department.DepartmentBean> ulist = data.getDuser();
                //给List中的员工 打上勾
                if (selected != null) {
                    for (int i = 0; i < selected.size(); i++) {
                        String id = selected.get(i);
                        for (int j = 0; j < ulist.size(); j++) {
                            Department.DepartmentBean user = ulist.get(j);
                            if (id.equals(user.getUid())) {
                                user.setChecked(true);
                            }
                        }
                    }
                }
                // Departments get type 2 and are added before employees, which get type 1; the
                // types match the layouts registered in QuickAdapter.
                for (int i = 0; i < dlist.size(); i++) {
                    Department.DepartmentBean bean = dlist.get(i);
                    bean.setLayoutType(2);
                    list_data.add(bean);
                }
                for (int i = 0; i < ulist.size(); i++) {
                    Department.DepartmentBean bean = ulist.get(i);
                    bean.setLayoutType(1);
                    list_data.add(bean);
                }
                dismissLoadingDialog();
                mRecyclerView.setVisibility(View.VISIBLE);//不改变布局情况下隐藏quickadapter的空布局
                mAdapter.setNewData(list_data);
            }

            @Override
            public void onFailure(int code, String msg) {
                mRecyclerView.setVisibility(View.VISIBLE);//不改变布局情况下隐藏quickadapter的空布局
                showRequestError(code, msg);
            }
        });
    }

    /**
     * 搜索
     */
    public void root_search() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("chao_selected", chao_selected);
        bundle.putBoolean("isGuanLian", isGuanLian);
        bundle.putSerializable("selected", (Serializable) selected);
        bundle.putBoolean("needReturnSearchOne", needReturnSearchOne);
        // Request code 222 is matched in onActivityResult.
        gotoActivityForResult(SearchContactActivityOld.class, 222, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful search result closes this level too.
        if (requestCode == 222 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(FinishPass event) {
        // Only the value -1 closes the screen; other FinishPass values are ignored.
        if (event.getClose() == -1) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Registers two row layouts: type 1 for an employee row and type 2 for a department row.
     */
    class QuickAdapter extends BaseMultiItemQuickAdapter<Department.DepartmentBean, BaseViewHolder> {
        public QuickAdapter(List<Department.DepartmentBean> data) {
            super(data);
            addItemType(1, R.layout.item_department_people2);
            addItemType(2, R.layout.item_department);
        }

        @Override protected void convert(BaseViewHolder helper, Department.DepartmentBean item) {
            switch (helper.getItemViewType()) {
                case 1:
                    ImageView view = helper.getView(R.id.ic_avatar);
                    ImageLoader.displayByUrlWithErrorPortrait(mContext,item.getPic(),view);
                    // A missing type becomes "" so the contains check below has a string to test.
                    if (TextUtils.isEmpty(item.getType())) {
                        item.setType("");
                    }

                    helper.setText(R.id.content, item.getRealname())
                            .setText(R.id.admin, item.getType())
                            .setVisible(R.id.admin, item.getType().contains("管理员"))//是否是管理员
                            .setText(R.id.title_sub, CommonUtil.getDnamePnameTip(item.getDname(), item.getPname()));
                    // The call button is hidden in selection mode, but its click listener is still
                    // registered below.
                    if (chao_selected) {
                        helper.setVisible(R.id.call, false);
                    } else {
                        helper.setVisible(R.id.call, true);
                    }
                    helper.addOnClickListener(R.id.call);
                    CommonUtil.setTextMarquee(helper.getView(R.id.title_sub));
                    break;
                case 2:
                    CommonUtil.setTextMarquee(helper.getView(R.id.content));
                    // Shows the department's headcount followed by the "人" suffix.
                    helper.setText(R.id.content, item.getName()).setText(R.id.num, item.getNum() + "人");
                    break;
            }
        }
    }
}
