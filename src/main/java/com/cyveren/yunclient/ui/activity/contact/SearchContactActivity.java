/*
 * Searches company staff as the user types and acts on a picked result in one of three modes set
 * by intent extras. Each non-blank edit of the search box sends a request with the trimmed text,
 * the company id and the "type" extra. The results replace list_data, which the adapter shows and
 * which item clicks index into. With "chao_selected" the pick is saved to preferences as a copy
 * recipient, and with "needReturnSearchOne" it is returned through preferences. Both of these
 * modes post FinishPass(-1) on EventBus and close the screen; with neither flag set, the person's
 * profile page opens.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.chat.DepartmentPeople;
import com.cyveren.yunclient.entity.event.FinishPass;
import com.cyveren.yunclient.entity.shenpi.NewDepartmentBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.renzi.EditTextWithDel;
import com.cyveren.yunclient.util.EmptyViewUtil;
import com.cyveren.yunclient.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索
 */
public class SearchContactActivity extends BaseActivity implements TextWatcher {

    EditTextWithDel mKey;

    RecyclerView mRecyclerView;
    LinearLayout mRootTipSearch;
    LinearLayout mResult;
    QuickAdapter mAdapter;

    /**
     * Given to the adapter at construction and replaced on each non-empty result, so that click
     * positions line up with the rows shown.
     */
    List<DepartmentPeople> list_data = new ArrayList<>();
    private String inputAfterText;
    private boolean resetText;
    private int cursorPos;
    private boolean needReturnSearchOne;
    private boolean chao_selected;
    private List<String> selected;
    private String type;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_search_contact);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mKey = findViewById(R.id.key);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRootTipSearch = findViewById(R.id.root_tip_search);
        mResult = findViewById(R.id.result);
        mKey.addTextChangedListener(this);
        needReturnSearchOne = getIntent().getBooleanExtra("needReturnSearchOne", false);
        chao_selected = getIntent().getBooleanExtra("chao_selected", false);
        // Employee ids the caller has already picked; a copy recipient that matches one of them is
        // refused.
        selected = (List<String>) getIntent().getSerializableExtra("selected");
        type =  getIntent().getStringExtra("type");
        mAdapter = new QuickAdapter();
        // This empty view shows whenever the adapter has no rows, for example after a search with
        // no matches.
        initNormalAdapter(mRecyclerView,2,mAdapter);
        mAdapter.setEmptyView(EmptyViewUtil.getEmptyView(mContext,R.mipmap.notice_search_back,"搜索不到相关人员~",getResources().getColor(R.color.colorAccent)));
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        DepartmentPeople people = list_data.get(position);
        // Copy recipient mode: the person is wrapped in a one-element list and stored as JSON
        // under "chaosongren", with the name and employee id also stored under "_name" and "_id".
        if (chao_selected){//抄送
            List<NewDepartmentBean.DataBean> chao = new ArrayList<>();
            NewDepartmentBean.DataBean chao1 = new NewDepartmentBean.DataBean();
            chao1.setName(people.getName());
            chao1.setUser_id(people.getUser_id());
            chao1.setHead(people.getHead());
            chao1.setEmployee_id(people.getEmployee_id());
            // The check runs before anything is stored, so a refused pick leaves preferences
            // unchanged and the screen open.
            if (existChaosongren(chao1)) {
                showToast("已有该审批人");
                return;
            }
            chao.add(chao1);
            AppContext.getPreUtils().put("chaosongren", new Gson().toJson(chao));
            AppContext.getPreUtils().put("_name",chao1.getName());
            AppContext.getPreUtils().put("_id",chao1.getEmployee_id());
            // The event is posted after the preferences are written, so listeners can read them.
            EventBus.getDefault().post(new FinishPass(-1));
            finish();
        }else {
            if (!needReturnSearchOne) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", people.getUser_id());
                // The profile page is looked up by user id, while both return modes hand back the
                // employee id.
                gotoActivity(PersonnalActivity.class, bundle);
            }else {
                AppContext.getPreUtils().put("_name",people.getName());
                AppContext.getPreUtils().put("_id",people.getEmployee_id());
                EventBus.getDefault().post(new FinishPass(-1));
                finish();
            }
        }
    }

    @Override
    public void onItemChildClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick_my(adapter, view, position);
        // The call button is the only child view registered in convert; it dials the row's mobile
        // number.
        if (view.getId()==R.id.call){
            DepartmentPeople people = mAdapter.getData().get(position);
            SystemUtil.call(mContext, people.getMobile());

        }
    }

    /**
     * Compares the candidate's employee id with each id in selected; a null selected list counts
     * as nothing picked yet.
     */
    public boolean existChaosongren(NewDepartmentBean.DataBean chaosongren) {
        if (selected==null)return false;
         for (int i = 0; i < selected.size(); i++) {
             if (chaosongren.getEmployee_id().equals(selected.get(i))){
                 return true;
             }
         }
        return false;
    }

    public void getData(String key) {
        showLoadingDialog();
        ApiClient2.getApis_Renzi().selectApplyUser(AppContext.getInstance().getCid(),key,type).enqueue(new MyCallback<List<DepartmentPeople>>() {
            @Override
            public void onSuccess(List<DepartmentPeople> result, String msg) {
                // A non-empty result replaces the rows, while an empty or null one clears them so
                // the empty view shows. In both cases the tip is hidden and the result area shown.
                if (result != null && result.size() > 0) {
                    list_data = result;
                    mRootTipSearch.setVisibility(View.GONE);
                    mResult.setVisibility(View.VISIBLE);
                    mAdapter.setNewData(list_data);
                }else {
                    mRootTipSearch.setVisibility(View.GONE);
                    mResult.setVisibility(View.VISIBLE);
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only the loading dialog closes, and the previous rows stay on screen.
                dismissLoadingDialog();
            }
        });
    }
    class QuickAdapter extends BaseQuickAdapter<DepartmentPeople, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_department_people, list_data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DepartmentPeople item) {
            ImageLoader.displayByUrlWithErrorPortrait(mContext,item.getHead(),(ImageView) helper.getView(R.id.head));
            helper.setText(R.id.name,item.getName())
                    .setText(R.id.admin,item.getType())
                    .setVisible(R.id.admin,false)
                    .setText(R.id.title_sub,item.getDepartment_name())
                    .setVisible(R.id.call,false)
                    .addOnClickListener(R.id.call);
        }
    }

    public void cancel() {
        finish();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because of the trim, a box holding only spaces counts as empty and returns to the tip
        // view without sending a request.
        String str = s.toString().trim();
        if (TextUtils.isEmpty(str)){
            mRootTipSearch.setVisibility(View.VISIBLE);
            mResult.setVisibility(View.GONE);
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }else {
            getData(str);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher so that later text events do not reach the finished activity.
        mKey.removeTextChangedListener(this);
    }
}
