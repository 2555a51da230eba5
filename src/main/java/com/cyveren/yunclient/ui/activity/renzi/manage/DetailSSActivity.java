/*
 * Shows one month of salary or social-insurance totals for one employee, one department or
 * everyone, and lets the user move between months inside a range given by the launching intent.
 * initData reads the intent, sets labels from page and type, shows blank rows and requests the
 * first month. Each month change from the picker or the arrows passes validateTime, updates
 * currentTime and calls getData again. getData picks one of four requests from page and type, and
 * each success callback passes the totals to notifyView, which refills list_data for QuickAdapter.
 * currentTime is shared by all of these and is kept as a "year-month" string.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.manager.MSalary;
import com.cyveren.yunclient.entity.manager.SalaryList;
import com.cyveren.yunclient.entity.manager.SocialList;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.MenuItem;
import com.cyveren.yunclient.ui.view.ScrollviewWithRecycler;
import com.cyveren.yunclient.util.DoubleFormat;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelper_YM;

import java.util.ArrayList;
import java.util.List;

/**
 * 工资与社保明细
 */
public class DetailSSActivity extends BaseActivity {

    /**
     * These view fields are assigned and later nulled by DetailSSActivity_ViewBinding from the
     * same package, so they cannot be private.
     */
    ScrollviewWithRecycler mScrollviewWithRecycler;
    TextView mCurrentMonth;
    ImageView mLastMonth;
    ImageView mNextMonth;
    TextView mMoney;
    MenuItem mItem1;
    LinearLayout mLayoutMoney;
    MenuItem mXinziyuefen;
    MenuItem mShifagongzi;
    TextView mTitleRV;
    RecyclerView mRecyclerview;
    RelativeLayout mHeadView;
    private QuickAdapter mAdapter;
    /**
     * Backing list for QuickAdapter; notifyView clears and refills this same instance instead of
     * replacing it.
     */
    private List<MSalary> list_data = new ArrayList<>();
    /**
     * Created on the first tap of the month label and reused for later taps.
     */
    PopDateHelper_YM mPopDate;
    /**
     * time_start and time_end are the inclusive "year-month" bounds that validateTime checks every
     * new month against.
     */
    private String time_start;
    private String time_end;
    /**
     * Month currently shown and requested; callbacks compare against it so that an answer for a
     * month the user has already left is dropped.
     */
    private String currentTime;

    /**
     * A value of 0 means the extra was absent, and initIntentData then calls finish().
     */
    private int page = 0;  //1 工资   2 社保
    /**
     * For type 3 the department requests send "0" in place of departmentId.
     */
    private int type = 0;  //1 员工   2 部门    3 全部
    private String employeeId;
    private String departmentId;
    private String employeeName;
    private String departmentName;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_detail_ss);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before the lines below, because the labels and getData read page, type and
        // currentTime.
        initIntentData();
        mCurrentMonth.setText(currentTime);
        mItem1.setText(type == 1 ? "员工信息" : "组织部门");

        // The take-home money block is shown only on the salary page.
        mLayoutMoney.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        mTitleRV.setText(page == 1 ? "扣款项目合计" : "社保缴纳合计");
        mAdapter = new QuickAdapter();
        initNormalAdapter(mRecyclerview, mAdapter);
        // Fills the list with row labels and empty values; with status false the salary and social
        // arguments are never read, so passing null is allowed.
        notifyView(false, null, null);
        getData();
    }

    /**
     * Copies the extras into fields and calls finish() when page or type is missing, or when the
     * id needed for the chosen type is empty.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        time_start = intent.getStringExtra("time_start");
        time_end = intent.getStringExtra("time_end");
        page = intent.getIntExtra("page", 0);
        type = intent.getIntExtra("type", 0);
        employeeId = intent.getStringExtra("employeeId");
        departmentId = intent.getStringExtra("departmentId");
        employeeName = intent.getStringExtra("employeeName");
        departmentName = intent.getStringExtra("departmentName");
        if (page == 0 || type == 0) {
            finish();
        }
        if (type == 1 && TextUtils.isEmpty(employeeId)) {
            finish();
        }
        if (type == 2 && TextUtils.isEmpty(departmentId)) {
            finish();
        }
        // The displayed month starts at the first month of the range.
        currentTime = time_start;
    }

    public void back() {
        finish();
    }

    /**
     * The picker's OK handler joins year and month with "-" and accepts the result only if
     * validateTime puts it in range; otherwise currentTime stays as it was and a "not in range"
     * toast appears.
     */
    public void currentMonthClick(View view) {
        if (mPopDate == null) {
            mPopDate = new PopDateHelper_YM(mContext);
            mPopDate.setOnClickOkListener(new PopDateHelper_YM.OnClickOkListener() {
                @Override
                public void onClickOk(String year, String month) {
                    if (validateTime(year + "-" + month)) {
                        currentTime = year + "-" + month;
                        mCurrentMonth.setText(currentTime);
                        getData();
                    } else {
                        showToast("不在范围内");
                    }
                }
            });
        }
        mPopDate.show(view);
    }

    /**
     * Steps currentTime back one month, wrapping January to December of the previous year:
     * "2020-01" becomes year 2019, month "12". If the new month is outside the range, currentTime
     * is left unchanged and a toast is shown.
     */
    public void lastMonthImg() {
        String[] str = currentTime.split("-");
        if (Integer.parseInt(str[1]) == 1) {
            str[1] = "12";
            str[0] = (Integer.parseInt(str[0]) - 1) + "";
        } else {
            str[1] = (Integer.parseInt(str[1]) - 1) + "";
        }
        if (validateTime(str[0] + "-" + str[1])) {
            // Pads a one-digit month, so "2020-10" stepping back gives "2020-09", keeping the
            // two-digit form used for display and requests. validateTime was given the unpadded
            // "2020-9", which parses to the same number.
            currentTime = str[0] + "-" + (Integer.parseInt(str[1]) < 10 ? "0" + str[1] : str[1]);
            mCurrentMonth.setText(currentTime);
            getData();
        } else {
            showToast("不在范围内");
        }
    }

    /**
     * Steps forward one month, wrapping December to January of the next year: "2019-12" becomes
     * "2020-01" after padding.
     */
    public void nextMonthImg() {
        String[] str = currentTime.split("-");
        if (Integer.parseInt(str[1]) == 12) {
            str[1] = "1";
            str[0] = (Integer.parseInt(str[0]) + 1) + "";
        } else {
            str[1] = (Integer.parseInt(str[1]) + 1) + "";
        }
        if (validateTime(str[0] + "-" + str[1])) {
            currentTime = str[0] + "-" + (Integer.parseInt(str[1]) < 10 ? "0" + str[1] : str[1]);
            mCurrentMonth.setText(currentTime);
            getData();
        } else {
            showToast("不在范围内");
        }
    }

    /**
     * Turns each "year-month" into a month count, year*12+month, and checks the inclusive range.
     * For example, start 2019-11 is 24239, end 2020-02 is 24242, and 2020-1 is 24241, which is in
     * range. A null bound, a missing "-" part or a non-numeric part throws, and that is returned
     * as false.
     */
    public boolean validateTime(String time) {
        try {
            String[] start = time_start.split("-");
            String[] end = time_end.split("-");
            String[] str = time.split("-");
            long month_start = Integer.parseInt(start[0]) * 12 + Integer.parseInt(start[1]);
            long month_end = Integer.parseInt(end[0]) * 12 + Integer.parseInt(end[1]);
            long month_str = Integer.parseInt(str[0]) * 12 + Integer.parseInt(str[1]);
            return month_start <= month_str && month_str <= month_end;
        } catch (Exception e) {
            return false;
        }
    }

    public void getData() {
        // Turns "2020-03" into "2020年03月" for the month row.
        mXinziyuefen.setSubText(currentTime.replace("-", "年") + "月");
        // A response is shown only if its month is still the one on screen.
        final String requestTime = currentTime;
        // Department (type 2) or whole-company (type 3) salary; the start and end arguments are
        // both currentTime, so exactly one month is requested.
        if (page == 1 && (type == 2 || type == 3)) {
            mHeadView.setVisibility(View.VISIBLE);
            mItem1.setSubText(departmentName);
            // Type 3 sends the request even without a department id, because it sends "0" in its
            // place.
            if (!TextUtils.isEmpty(departmentId) || type == 3) {
                ApiClient2.getManager().getDepSalaryList(AppContext.getInstance().getCid(), currentTime, currentTime,
                        type == 3 ? "0" : departmentId).enqueue(new MyCallback2<SalaryList>() {
                    @Override
                    public void onSuccess(SalaryList data, String msg) {
                        // Drops the answer if the user has moved to another month since the
                        // request was sent.
                        if (!requestTime.equals(currentTime)) {
                            return;
                        }
                        // The same final pay amount fills both the header money text and the
                        // mShifagongzi row.
                        mMoney.setText(DoubleFormat.format(data.getAll().getFinalPayAmount()));
                        mShifagongzi.setSubText(DoubleFormat.format(data.getAll().getFinalPayAmount()));
                        // Salary totals only; social stays null because notifyView reads just the
                        // salary object on page 1.
                        notifyView(true, data.getAll(), null);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Only reports the error; the rows and labels are not changed.
                        showRequestError(code, msg);
                    }

                    // Left empty; only the single-result onSuccess is used by this screen.
                    @Override
                    public void onSuccess(SalaryList data, SalaryList data1, String msg) {
                    }
                });

            }
        } else if (page == 1 && type == 1) {  //获取一个员工信息
            // The header with the money block is shown on salary pages and hidden on social pages.
            mHeadView.setVisibility(View.VISIBLE);
            mItem1.setSubText(employeeName);
            if (!TextUtils.isEmpty(employeeId)) {
                ApiClient2.getManager().getEmpSalaryList(AppContext.getInstance().getCid(), currentTime, currentTime, employeeId).enqueue(new MyCallback2<SalaryList>() {
                    @Override
                    public void onSuccess(SalaryList data, String msg) {
                        if (!requestTime.equals(currentTime)) {
                            return;
                        }
                        mMoney.setText(DoubleFormat.format(data.getAll().getFinalPayAmount()));
                        mShifagongzi.setSubText(DoubleFormat.format(data.getAll().getFinalPayAmount()));
                        notifyView(true, data.getAll(), null);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }

                    @Override
                    public void onSuccess(SalaryList data, SalaryList data1, String msg) {
                    }
                });
            }
        } else if (page == 2 && type == 1) {
            mHeadView.setVisibility(View.GONE);
            mItem1.setSubText(employeeName);
            if (!TextUtils.isEmpty(employeeId)) {
                ApiClient2.getManager().getEmpSocialList(AppContext.getInstance().getCid(), currentTime, currentTime, employeeId).enqueue(new MyCallback2<SocialList>() {
                    @Override
                    public void onSuccess(SocialList data, String msg) {
                        if (!requestTime.equals(currentTime)) {
                            return;
                        }
                        // Social totals only; the salary argument is not read on page 2.
                        notifyView(true, null, data.getAll());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }

                    @Override
                    public void onSuccess(SocialList data, SocialList data1, String msg) {
                    }
                });
            }
        } else if (page == 2 && (type == 2 || type == 3)) {
            mHeadView.setVisibility(View.GONE);
            mItem1.setSubText(departmentName);
            if (!TextUtils.isEmpty(departmentId) || type == 3) {
                // Same single-month request as the salary branches; type 3 again sends "0" as the
                // department id.
                ApiClient2.getManager().getDepSocialList(AppContext.getInstance().getCid(), currentTime, currentTime, type == 3 ? "0" : departmentId).enqueue(new MyCallback2<SocialList>() {
                    @Override
                    public void onSuccess(SocialList data, String msg) {
                        if (!requestTime.equals(currentTime)) {
                            return;
                        }
                        notifyView(true, null, data.getAll());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }

                    @Override
                    public void onSuccess(SocialList data, SocialList data1, String msg) {
                    }
                });
            }
        }
    }

    /**
     * Binds each MSalary row to its label and value texts; it holds list_data from construction
     * onward.
     */
    class QuickAdapter extends BaseItemDraggableAdapter<MSalary, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_msalary_item, list_data);
        }
        @Override
        protected void convert(BaseViewHolder holder, MSalary item) {
            holder.setText(R.id.menu_text, item.getKey())
                    .setText(R.id.txt_right, item.getValue());
        }
    }

    /**
     * Rebuilds every row for the current page. Page 1 gives six salary rows. Page 2 gives eight
     * social rows plus a total row, taken from getAllShebaoSum for type 1 and from getPayment_sum
     * for type 2; type 3 gets no total row. When status is true, the object matching page must be
     * non-null.
     */
    private void notifyView(boolean status, SalaryList.AllBean salary, SocialList.AllBean social) {
        list_data.clear();
        if (page == 1) {
            list_data.add(new MSalary("单位缴纳社保", status ? DoubleFormat.format(salary.getSocialEnterprisePaymentSum()) : ""));
            list_data.add(new MSalary("个人缴纳社保", status ? DoubleFormat.format(salary.getSocialPersonalPaymentSum()) : ""));
            list_data.add(new MSalary("单位缴纳公积金", status ? DoubleFormat.format(salary.getZfEnterprisePayment()) : ""));
            list_data.add(new MSalary("个人缴纳公积金", status ? DoubleFormat.format(salary.getZfPersonalPayment()) : ""));
            list_data.add(new MSalary("缴纳个人所得税", status ? DoubleFormat.format(salary.getPersonalTaxSum()) : ""));
            list_data.add(new MSalary("单位合计支出金额", status ? DoubleFormat.format(salary.getEnterprisePaymentSum()) : ""));
        } else if (page == 2) {
            list_data.add(new MSalary("单位缴纳社保", status ? DoubleFormat.format(social.getSocialEnterprisePaymentSum()) : ""));
            list_data.add(new MSalary("个人缴纳社保", status ? DoubleFormat.format(social.getSocialPersonalPaymentSum()) : ""));
            list_data.add(new MSalary("单位缴纳公积金", status ? DoubleFormat.format(social.getZfEnterprisePayment()) : ""));
            list_data.add(new MSalary("个人缴纳公积金", status ? DoubleFormat.format(social.getZfPersonalPayment()) : ""));
            list_data.add(new MSalary("单位社保补缴", status ? DoubleFormat.format(social.getAddSocialEnterprisePaymentSum()) : ""));
            list_data.add(new MSalary("个人社保补缴", status ? DoubleFormat.format(social.getAddSocialPersonalPaymentSum()) : ""));
            list_data.add(new MSalary("单位公积金补缴", status ? DoubleFormat.format(social.getAddHouseEnterprisePaymentSum()) : ""));
            list_data.add(new MSalary("个人公积金补缴", status ? DoubleFormat.format(social.getAddHousePersonalPaymentSum()) : ""));
            if (type == 1) {
                list_data.add(new MSalary("社保支出合计", status ? DoubleFormat.format(social.getAllShebaoSum()) : ""));
            } else if (type == 2) {
                list_data.add(new MSalary("社保支出合计", status ? DoubleFormat.format(social.getPayment_sum()) : ""));
            }

        }
        mAdapter.setNewData(list_data);
        // Returns the view to the top so a new month's rows are seen from the first one.
        toTop();
    }

    public void toTop() {
        // Posting delays the scroll until queued layout work has run, so fullScroll measures the
        // refreshed content.
        mScrollviewWithRecycler.post(new Runnable() {
            @Override
            public void run() {
                mScrollviewWithRecycler.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }
}
