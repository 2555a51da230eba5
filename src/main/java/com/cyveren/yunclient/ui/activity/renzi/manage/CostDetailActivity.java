/*
 * Shows a cost summary for a company, a department or one employee over a chosen month range, as a
 * list of label and value rows. The radio group sets the scope type. Department and person pickers
 * opened for result, and two year-month pop-ups, supply the scope id and the range. Every change
 * goes through notifyData, which sends a request only when the range, and the selection the scope
 * needs, are present. getData keeps the latest Retrofit call in mCostCall so stale replies are
 * dropped, and notifyView rebuilds the shared row list for the current type, leaving values blank
 * when there is no data.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.manager.MSalary;
import com.cyveren.yunclient.entity.renzi.CostDetailBean;
import com.cyveren.yunclient.entity.renzi.SDepartment;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.DoubleFormat;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelper_YM;

import butterknife.BindView;
import butterknife.OnClick;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 成本统计
 */
public class CostDetailActivity extends BaseActivity {

    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;
    @BindView(R.id.layout_depart)
    RelativeLayout mLayoutDepart;
    @BindView(R.id.tv_depart)
    TextView mTvDepart;
    @BindView(R.id.layout_person)
    RelativeLayout mLayoutPerson;
    @BindView(R.id.tv_person)
    TextView mTvPerson;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;

    /**
     * Created on the first tap of their field and then reused. Their listeners read time_start and
     * time_end when a pick is confirmed, not when the listener is created.
     */
    private PopDateHelper_YM mPop_Begin, mPop_End;
    private int type = 0;       //0：单位，1：部门，2：个人
    /**
     * Both hold year-month text built as year_ + "-" + month_, and validateTime splits and parses
     * it. An empty or null value means the month has not been chosen yet.
     */
    private String time_start, time_end;

    /**
     * The same list object is handed to the adapter constructor and to setNewData. notifyView
     * clears it and refills it in place.
     */
    private List<MSalary> list_data = new ArrayList<>();
    private QuickAdapter mAdapter;
    /**
     * The id sent with the request: "0" for the company scope, otherwise the stored employee or
     * department id.
     */
    String typeID;
    /**
     * Holds only the most recent request. The callbacks compare against it, and setting it to null
     * makes every reply still in flight be ignored.
     */
    private Call<CostDetailBean> mCostCall;
    /**
     * Set from the result screens and may stay null until a selection is made. notifyData checks
     * the shown name before any request uses these ids.
     */
    private String departmentId;
    private String employeeId;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_cost_detail);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("成本统计");
        // The department result is read back from this preference for request code 222. Removing a
        // leftover entry first means that leaving the picker without choosing cannot fill in an
        // old department.
        if (!TextUtils.isEmpty(AppContext.getPreUtils().getString("depart", ""))) {
            AppContext.getPreUtils().remove("depart");
        }

        // notifyData runs once at start. With no range chosen yet, it shows the company rows with
        // empty values.
        initNormalAdapter(mRecyclerview, mAdapter = new QuickAdapter());
        notifyData();

        // The type comes from the checked button's text: the department label gives 1, the company
        // label gives 0, and any other text gives 2. Only the matching picker row is shown, and
        // the data reloads for the new scope.
        mRadiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
            if ("部门".equals(rb.getText())) {
                type = 1;
            } else if ("公司".equals(rb.getText())) {
                type = 0;
            } else {
                type = 2;
            }
            mLayoutDepart.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            mLayoutPerson.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
            notifyData();
        });
    }

    /**
     * 有时间就被获取数据，不然被置空
     */
    public void notifyData() {
        // The test below amounts to this: a full range, plus either the company scope or a
        // non-empty selected name for the department or person scope. For example, type 2 with
        // both months set but no person picked clears the rows instead of sending a request.
        boolean flag_time = !TextUtils.isEmpty(time_start) && !TextUtils.isEmpty(time_end);
        boolean flag_depart = type == 1 && !TextUtils.isEmpty(mTvDepart.getText().toString().trim());
        boolean flag_person = type == 2 && !TextUtils.isEmpty(mTvPerson.getText().toString().trim());
        if ((flag_time && flag_depart) || (flag_time && flag_person) || (flag_time && type == 0)) {
            getData();
        } else {
            // Dropping the reference makes any pending reply fail the call check in the callbacks,
            // so an older result cannot overwrite the blank rows.
            mCostCall = null;
            notifyView(false, null);
        }
    }

    public void getData() {
        typeID = "0";//企业
        if (type == 2) {
            typeID = employeeId;//个人
        } else if (type == 1) {
            typeID = departmentId;//部门
        }

        // The new call replaces mCostCall before it is enqueued, so an earlier request that is
        // still running is simply ignored when its reply arrives.
        mCostCall = ApiClient2.getManager().getCostDetail(type, time_start, time_end, typeID, this.getCid());
        mCostCall.enqueue(new retrofit2.Callback<CostDetailBean>() {
            @Override
            public void onResponse(Call<CostDetailBean> call, Response<CostDetailBean> response) {
                // A response to a request that is no longer the latest is ignored.
                if (call != mCostCall) {
                    return;
                }
                // Retrofit gives a null body for non-success statuses, and handling then ends
                // without a message.
                if (response.body() == null) {
                    return;
                }
                // On this code the screen clears all stored preferences, disconnects RongIM and
                // starts LoginActivity as a fresh task, so the back key cannot return here.
                if ("8888".equals(response.body().getCode())) {
                    AppContext.getPreUtils().clear();
                    RongIM.getInstance().disconnect();

                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                // Null data under any other code shows the server's message and leaves the current
                // rows unchanged.
                if (response.body().getData() != null) {
                    notifyView(true, response.body().getData());
                } else {
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<CostDetailBean> call, Throwable t) {
                // Failures of superseded calls stay silent.
                if (call == mCostCall) {
                    showToast("网络请求失败");
                }

            }
        });
    }

    /**
     * flag_data decides whether values are filled from data or left blank, and data is read only
     * when flag_data is true, so callers pass null together with false. Money values go through
     * DoubleFormat.format. The company and department scopes get seven rows each, and a person
     * gets nine, adding the id card and department name.
     */
    public void notifyView(boolean flag_data, CostDetailBean.DataBean data) {
        list_data.clear();
        switch (type) {
            case 0://公司
                list_data.add(new MSalary("公司名称", flag_data ? data.getName() : ""));
                list_data.add(new MSalary("选择月份", flag_data ? data.getTime() : ""));
                list_data.add(new MSalary("单位合计支出金额", flag_data ? DoubleFormat.format(data.getPaymentSum()) : ""));
                list_data.add(new MSalary("单位实发工资", flag_data ? DoubleFormat.format(data.getSalary()) : ""));
                list_data.add(new MSalary("单位缴纳社保公积金总额", flag_data ? DoubleFormat.format(data.getEnterprise_payment_sum()) : ""));
                list_data.add(new MSalary("单位缴纳社保总额", flag_data ? DoubleFormat.format(data.getSocial_enterprise_payment_sum()) : ""));
                list_data.add(new MSalary("单位缴纳公积金", flag_data ? DoubleFormat.format(data.getZf_enterprise_payment()) : ""));
                break;
            case 1://部门
                list_data.add(new MSalary("组织部门", flag_data ? data.getName() : ""));
                list_data.add(new MSalary("选择月份", flag_data ? data.getTime() : ""));
                list_data.add(new MSalary("部门合计支出金额", flag_data ? DoubleFormat.format(data.getPaymentSum()) : ""));
                list_data.add(new MSalary("部门实发工资", flag_data ? DoubleFormat.format(data.getSalary()) : ""));
                list_data.add(new MSalary("部门缴纳社保公积金总额", flag_data ? DoubleFormat.format(data.getEnterprise_payment_sum()) : ""));
                list_data.add(new MSalary("部门缴纳社保总额", flag_data ? DoubleFormat.format(data.getSocial_enterprise_payment_sum()) : ""));
                list_data.add(new MSalary("部门缴纳公积金", flag_data ? DoubleFormat.format(data.getZf_enterprise_payment()) : ""));
                break;
            case 2://个人
                list_data.add(new MSalary("员工姓名", flag_data ? data.getName() : ""));
                list_data.add(new MSalary("身份证号",flag_data ? data.getId_no() : ""));
                list_data.add(new MSalary("所属部门",flag_data ? data.getDeptName() : ""));
                list_data.add(new MSalary("选择月份", flag_data ? data.getTime() : ""));
                list_data.add(new MSalary("合计支出金额", flag_data ? DoubleFormat.format(data.getPaymentSum()) : ""));
                list_data.add(new MSalary("实发薪资金额", flag_data ? DoubleFormat.format(data.getSalary()) : ""));
                list_data.add(new MSalary("单位缴纳社保公积金总额", flag_data ? DoubleFormat.format(data.getEnterprise_payment_sum()) : ""));
                list_data.add(new MSalary("单位缴纳社保", flag_data ? DoubleFormat.format(data.getSocial_enterprise_payment_sum()) : ""));
                list_data.add(new MSalary("单位缴纳公积金", flag_data ? DoubleFormat.format(data.getZf_enterprise_payment()) : ""));
                break;
        }
        mAdapter.setNewData(list_data);
    }

    @OnClick({R.id.layout_depart, R.id.layout_person, R.id.tv_begin_time, R.id.tv_end_time})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_depart:
                // Request code 222 is the code onActivityResult matches when it reads the
                // department back from the depart preference.
                gotoActivityForResult(SelectDepartActivity.class, 222);

                break;
            case R.id.layout_person:
                // The chosen person comes back through the _name and _id preferences, not through
                // the result intent.
                Bundle bundle = new Bundle();
                bundle.putBoolean("chao_selected", true);
                bundle.putBoolean("needReturnSearchOne", true);
                gotoActivityForResult(DepartmentActivity.class, 111, bundle);
                break;
            case R.id.tv_begin_time:

                if (mPop_Begin == null) {
                    mPop_Begin = new PopDateHelper_YM(mContext);
                    mPop_Begin.setOnClickOkListener(new PopDateHelper_YM.OnClickOkListener() {
                        @Override
                        public void onClickOk(String year_, String month_) {
                            // A new start month is checked against the current end month. If the
                            // check fails, time_start keeps its old value, and validateTime has
                            // already shown a toast and blanked the rows.
                            if (validateTime(year_ + "-" + month_, time_end)) {
                                time_start = year_ + "-" + month_;
                                mTvBeginTime.setText("开始 " + time_start);
                                notifyData();
                            }
                        }
                    });
                }
                mPop_Begin.show(view);
                break;
            case R.id.tv_end_time:
                if (mPop_End == null) {
                    mPop_End = new PopDateHelper_YM(mContext);
                    mPop_End.setOnClickOkListener(new PopDateHelper_YM.OnClickOkListener() {
                        @Override
                        public void onClickOk(String year_, String month_) {
                            // Same check in the other direction: the new end month is tested
                            // against the current start month before it is stored.
                            if (validateTime(time_start, year_ + "-" + month_)) {
                                time_end = year_ + "-" + month_;
                                mTvEndTime.setText("结束 " + time_end);
                                notifyData();
                            }
                        }
                    });
                }
                mPop_End.show(view);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, because the selection is read from preferences. Leaving
        // the picker without choosing still enters this branch, but it returns when either value
        // is empty.
        if (requestCode == 111) {
            String name = AppContext.getPreUtils().getString("_name", "");
            String id = AppContext.getPreUtils().getString("_id", "");
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
                return;
            }
            employeeId = id;
            mTvPerson.setText(name);
            notifyData();
        }
        if (requestCode == 222) {
            String depart = AppContext.getPreUtils().getString("depart", "");
            if (TextUtils.isEmpty(depart)) {
                return;
            }
            Gson gson = new Gson();
            // The stored text is JSON for an SDepartment, and its id becomes a String through
            // concatenation with an empty string.
            SDepartment sDepart = gson.fromJson(depart, SDepartment.class);
            departmentId = "" + sDepart.getDepartment_id();
            mTvDepart.setText(sDepart.getDepartment_name());
        }
        // Reached for any request code whose branch did not return early, so the department branch
        // relies on this call to reload.
        notifyData();
    }

    /**
     * Returns true when either side is empty, so the first month picked is always accepted.
     * Otherwise the year and then the month are compared as integers. With equal years, months 10
     * and 9 give start_MD > end_MD and the pick is rejected, whereas string order would put "10"
     * before "9". Equal months pass, so a single-month range is allowed.
     */
    public boolean validateTime(String timeStart, String timeEnd) {
        if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeEnd)) {
            return true;
        }
        String[] arr_start = timeStart.split("-");
        String[] arr_end = timeEnd.split("-");
        int start_YY = Integer.parseInt(arr_start[0]);
        int end_YY = Integer.parseInt(arr_end[0]);
        int start_MD = Integer.parseInt(arr_start[1]);
        int end_MD = Integer.parseInt(arr_end[1]);
        if (start_YY > end_YY || (start_YY == end_YY && start_MD > end_MD)) {
            showToast("结束时间需晚于开始时间");
            notifyView(false, null);
            return false;
        }
        return true;
    }

    /**
     * Row adapter over list_data. It reads the outer field, so it must be built after that field's
     * initializer has run, as it is in initData.
     */
    class QuickAdapter extends BaseItemDraggableAdapter<MSalary, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_msalary_item, list_data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MSalary item) {
            helper.setText(R.id.menu_text, item.getKey())
                    .setText(R.id.txt_right, item.getValue());
            CommonUtil.setTextMarquee(helper.getView(R.id.txt_right));
        }
    }
}
