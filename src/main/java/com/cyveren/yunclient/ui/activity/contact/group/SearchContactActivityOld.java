/*
 * Searches company staff as the user types and handles a picked person in one of three ways,
 * chosen by intent flags. Each non-blank text change sends a search for the current company id. A
 * reply whose query no longer matches the field is dropped, and an empty result or a blank field
 * shows the search tip instead of the list. A tap opens the person's profile, or it stores the
 * pick's name and employee id in preferences and posts a FinishPass event. When chao_selected is
 * set, the tap also stores a one-person list under "chaosongren". selected holds the uids already
 * chosen and is used to reject duplicates.
 */
package com.cyveren.yunclient.ui.activity.contact.group;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.entity.chat.DepartmentPeople;
import com.cyveren.yunclient.entity.event.FinishPass;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.contact.PersonnalActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 搜索
 */
public class SearchContactActivityOld extends BaseActivity implements TextWatcher {
    EditText mKey;
    LinearLayout mResult;
    RecyclerView mRecyclerView;
    LinearLayout mRootTipSearch;

    /**
     * Backs both the adapter and tap lookups. Each non-empty search result replaces it as a whole.
     */
    List<DepartmentPeople> list_data = new ArrayList<>();
    QuickAdapter mAdapter;

    /**
     * When this is true and chao_selected is false, a tap returns the pick instead of opening the
     * profile.
     */
    private boolean needReturnSearchOne = false;
    /**
     * Only changes the text of the duplicate warning.
     */
    private boolean isGuanLian=false;
    private boolean chao_selected=false;
    /**
     * Uids the caller has already chosen. It may be null.
     */
    private List<String> selected;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_search_contact);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mKey = findViewById(R.id.key);
        mResult = findViewById(R.id.result);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRootTipSearch = findViewById(R.id.root_tip_search);
        mKey.addTextChangedListener(this);
        needReturnSearchOne = getIntent().getBooleanExtra("needReturnSearchOne", false);
        isGuanLian = getIntent().getBooleanExtra("isGuanLian",false);
        chao_selected = getIntent().getBooleanExtra("chao_selected",false);
        selected = (List<String>) getIntent().getSerializableExtra("selected");
        initNormalAdapter(mRecyclerView, 2, mAdapter = new QuickAdapter());
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // Reads from list_data, which setNewData also made the adapter's list, so position indexes
        // the same rows.
        DepartmentPeople people = list_data.get(position);
        if(chao_selected){
            List<Department.DepartmentBean> list = new ArrayList<>();
            Department.DepartmentBean bean = new Department.DepartmentBean();
            bean.setRealname(people.getRealname());
            bean.setUid(people.getUid());
            bean.setPic(people.getPic());
            bean.setEmployee_id(people.getEmployee_id());
            // Duplicates are found by uid in selected. A match shows a warning and leaves the
            // screen open.
            if(existChaosongren(bean)){
                if(isGuanLian){
                    showToast("已有该关联员工");
                }else{
                    showToast("已有该抄送人");
                }
                return;
            }
            list.add(bean);
            // Stores a list holding only this person as JSON, along with the name and employee id,
            // then posts FinishPass with RESULT_OK so subscribers can pick up the choice.
            AppContext.getPreUtils().put("chaosongren",new Gson().toJson(list));
            AppContext.getPreUtils().put("_name",bean.getRealname());
            AppContext.getPreUtils().put("_id",bean.getEmployee_id());
            EventBus.getDefault().post(new FinishPass(RESULT_OK));
            finish();
        }else{
            if (!needReturnSearchOne) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", people.getUid());
                gotoActivity(PersonnalActivity.class, bundle);
            } else {
                // Returns the pick through the same preference keys and event, but without the
                // "chaosongren" list.
                AppContext.getPreUtils().put("_name",people.getRealname());
                AppContext.getPreUtils().put("_id",people.getEmployee_id());
                EventBus.getDefault().post(new FinishPass(RESULT_OK));
                finish();
            }
        }

    }

    @Override
    public void onItemChildClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick_my(adapter, view, position);
        switch (view.getId()) {
            case R.id.call:
                DepartmentPeople people = mAdapter.getData().get(position);
                // Dials the mobile number of the tapped row.
                SystemUtil.call(mContext, people.getMobile());
                break;
        }
    }


    public boolean existChaosongren(Department.DepartmentBean bean){
        // A null selected list means nothing has been chosen yet, so no person counts as a
        // duplicate.
        if(selected==null)
            return false;
        // A linear scan that compares the bean's uid with each entry.
        for(int i=0;i<selected.size();i++){
            if(bean.getUid().equals(selected.get(i)))
                return true;
        }
        return false;
    }

    public void getData(String data) {
        // query is kept so the callback can compare it with the field when the reply arrives.
        // Typing "li" and then "lin" sends two requests, and a late reply for "li" is discarded.
        final String query = data;
        ApiClient.getApis_Contact().searchPeople(AppContext.getInstance().getCid(), data).enqueue(new MyCallback<List<DepartmentPeople>>() {
            @Override
            public void onSuccess(List<DepartmentPeople> departmentPeople, String extra) {
                // A result for text that is no longer in the field is ignored.
                if (!query.equals(mKey.getText().toString().trim())) {
                    dismissLoadingDialog();
                    return;
                }
                // A null result is treated the same as an empty one: the tip shows and the list
                // empties.
                if (departmentPeople != null && departmentPeople.size() > 0) {
                    list_data = departmentPeople;
                    mRootTipSearch.setVisibility(View.GONE);
                    mResult.setVisibility(View.VISIBLE);
                    mAdapter.setNewData(list_data);
                } else {
                    mRootTipSearch.setVisibility(View.VISIBLE);
                    mResult.setVisibility(View.GONE);
                    // Clearing in place keeps the adapter on its current list instead of handing
                    // it a new one.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String error) {
                showRequestError(code, error);
            }
        });
    }

    class QuickAdapter extends BaseQuickAdapter<DepartmentPeople, BaseViewHolder> {

        public QuickAdapter() {
            // The adapter starts on list_data, and later searches replace that list through
            // setNewData.
            super(R.layout.item_department_people, list_data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DepartmentPeople item) {
            ImageView mPortrait = helper.getView(R.id.portrait);
            ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getPic(), mPortrait);
            // The admin tag is given the person's type but stays hidden, as does the call button.
            // The call view is still registered for child clicks.
            helper.setText(R.id.name, item.getRealname())
                    .setText(R.id.admin, item.getType())
                    .setVisible(R.id.admin, false)
                    .setText(R.id.title_sub, CommonUtil.getDnamePnameTip(item.getDname(), item.getPname()))
                    .setVisible(R.id.call, false)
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
        String data = s.toString().trim();
        // Blank input clears the list and shows the tip without a request. Every other change
        // sends a request at once, with no delay between keystrokes.
        if (TextUtils.isEmpty(data)) {
            mRootTipSearch.setVisibility(View.VISIBLE);
            mResult.setVisibility(View.GONE);
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        } else {
            getData(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the field's text watchers.
        mKey.removeTextChangedListener(this);
    }
}
