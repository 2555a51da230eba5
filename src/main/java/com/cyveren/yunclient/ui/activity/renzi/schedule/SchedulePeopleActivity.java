/*
 * Lists the people who can take a shift swap on a given date and returns the one tapped to the
 * caller. The date comes from the "date" extra and is sent with getUid() and getCid(); the list
 * arrives through the base class's callback and is shown by onSuccess. An optional "selectedUid"
 * extra lists user ids already chosen, and tapping one of those shows a toast instead of returning
 * it.
 */
package com.cyveren.yunclient.ui.activity.renzi.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.List;

public class SchedulePeopleActivity extends BaseRefreshActivity<Department.DepartmentBean,List<Department.DepartmentBean>> {

    RecyclerView mRecyclerview;

    @Override
    protected int getCellLayout() {
        return R.layout.item_department_people2;
    }
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_select_hrc_templete);
    }

    private String date;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("换班人");
        // Without a date the screen shows a toast and calls finish.
        date = getIntent().getStringExtra("date");
        if(TextUtils.isEmpty(date)){
            showToast("缺少参数");
            finish();

        }
        initAdapter(mRecyclerview,2);
        // Unchecked cast of the serializable extra; it is null when the caller passed none, which
        // existChaosongren treats as nothing selected.
        selectUid = (List)getIntent().getSerializableExtra("selectedUid");
        getData();

    }
    private List<String> selectUid;
    /**
     * Compares the bean's user id with each chosen id using equals, in a linear scan of the list.
     */
    public boolean existChaosongren(Department.DepartmentBean data){
        if(selectUid==null)
            return false;
        for(int i =0;i<selectUid.size();i++){
            if(data.getUser_id().equals(selectUid.get(i))){
                return true;
            }
        }
        return false;
    }


    @Override
    protected void getData() {
        ApiClient.getApis_Renzi().getSchedulePeopleList(getUid(),AppContext.getInstance().getCid(),date).enqueue(myCallback);
    }

    @Override
    public void onSuccess(List<Department.DepartmentBean> data, String msg) {
        // Replaces the whole list, since refresh and load-more are off and one request fills the
        // screen.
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
        super.onItemClick_my(adapter, view, position);
        // The tapped bean goes back under the "data" extra with RESULT_OK and the screen closes; a
        // person already chosen is refused and the screen stays open.
        Department.DepartmentBean data = (Department.DepartmentBean) adapter.getData().get(position);
        if(existChaosongren(data)){
            showToast("已存在");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data",data);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void setCellData(BaseViewHolder helper, Department.DepartmentBean data) {
        // Shows the avatar, falling back to an error portrait, the name, and the tip CommonUtil
        // builds from dname and pname; the admin badge and the call button are hidden.
        ImageView headPortrait =  helper.getView(R.id.headPortrait);
        ImageLoader.displayByUrlWithErrorPortrait(mContext,data.getPic(),headPortrait);
        helper.setText(R.id.tip,data.getName())
                .setVisible(R.id.admin,false)
                .setText(R.id.title_sub, CommonUtil.getDnamePnameTip(data.getDname(),data.getPname()))
                .setVisible(R.id.call,false);
    }

}
