/*
 * Shows salary statistics (page 1) or social-insurance statistics (page 2) as a key/value list.
 * The scope is the whole company, a chosen department or a chosen employee, over a start and end
 * year-month. The date pickers, the scope radio group and the person or department picker results
 * all go through notifyData. notifyData either starts getData or resets the list to a blank
 * template through notifyView. getData picks one of four endpoints from page and type, and each
 * stale-checked success refills the shared list_data through notifyView. Tapping any row opens
 * DetailSSActivity with the current filters.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.manager.MSalary;
import com.cyveren.yunclient.entity.manager.SalaryList;
import com.cyveren.yunclient.entity.manager.SocialList;
import com.cyveren.yunclient.entity.renzi.SDepartment;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback2;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.DoubleFormat;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelper_YM;

import java.util.ArrayList;
import java.util.List;

public class MSalaryActivity extends BaseActivity {

    @BindView(R.id.txt_1)
    TextView mTipTitle;

    @BindView(R.id.begin)
    TextView mBegin;
    @BindView(R.id.end)
    TextView mEnd;
    @BindView(R.id.layout_person)
    RelativeLayout mLayoutPerson;
    @BindView(R.id.person)
    TextView mPerson;
    @BindView(R.id.layout_depart)
    RelativeLayout mLayoutDepart;
    @BindView(R.id.depart)
    TextView mDepart;
    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.scrollview_with_recycler)
    NestedScrollView mScrollviewWithRecycler;

    /**
     * Created lazily on the first begin/end call and reused afterwards, so the listener is
     * attached only once.
     */
    PopDateHelper_YM mPop_Begin, mPop_End;
    /**
     * Scope: 1 is person, 2 is department, 3 is company. It starts at 3, so only the two dates are
     * needed for the first query.
     */
    private int type = 3;
    /**
     * 1 selects salary and 2 selects social insurance; every branch in getData and notifyView keys
     * on this together with type.
     */
    private int page;
    /**
     * Stored as year + "-" + month from the picker. Both are null until picked, and validateTime
     * later splits them on "-".
     */
    private String time_start, time_end;
    private String employeeId, departmentId;
    private QuickAdapter mAdapter;
    /**
     * The adapter is built on this same instance and setNewData is handed it again, so notifyView
     * clears and refills it in place.
     */
    private List<MSalary> list_data = new ArrayList<>();
    /**
     * Increases with every new query or reset; a response is shown only if it belongs to the latest one.
     */
    private int mRequestSeq;
    @BindView(R.id.radio_person)
    RadioButton mRadioPerson;
    @BindView(R.id.radio_depart)
    RadioButton mRadioDepart;
    @BindView(R.id.radio_compay)
    RadioButton mRadioCompay;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_msalary);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing "page" extra gives 0 and triggers finish(); setup below still runs in that
        // call.
        page = getIntent().getIntExtra("page", 0);
        if (page == 0) finish();
        initTitle(page == 1 ? "薪酬统计" : "社保统计");
        mTipTitle.setText(page == 1 ? "薪酬明细" : "社保明细");

        mAdapter = new QuickAdapter();
        initNormalAdapter(mRecyclerview, mAdapter);
        // With no dates yet this resets, so the field labels of the current page and scope appear
        // with empty values.
        notifyData();

        mRadiogroup.setOnCheckedChangeListener((radioGroup, i) -> {
            RadioButton radioButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
            // The scope comes from the checked button's label text; any label other than "部门" or
            // "公司" maps to 1. For example "部门" gives type 2, which shows the department row and
            // hides the person row before reloading.
            type = "部门".equals(radioButton.getText()) ? 2 : "公司".equals(radioButton.getText()) ? 3 : 1;
            mLayoutDepart.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
            mLayoutPerson.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            notifyData();
        });
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen needs a full range, so a tap is refused until both dates are
                // set.
                if (TextUtils.isEmpty(time_start) || TextUtils.isEmpty(time_end)) {
                    showToast("请先完善时间");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("time_start", time_start);
                bundle.putString("time_end", time_end);
                bundle.putInt("page", page);
                bundle.putInt("type", type);
                bundle.putString("employeeId", employeeId);
                bundle.putString("departmentId", departmentId);
                bundle.putString("employeeName", mPerson.getText().toString().trim());
                // For company scope the department name is replaced by the fixed label "全部"
                // instead of the department row's text.
                bundle.putString("departmentName", type == 3 ? "全部" : mDepart.getText().toString().trim());

                gotoActivity(DetailSSActivity.class, bundle);
            }
        });
    }

    public void getData() {
        // The counter is bumped before the early returns below, so even a skipped query makes
        // older in-flight responses be ignored. The list then keeps whatever it last showed.
        final int seq = ++mRequestSeq;
        if (page == 1 && (type == 2 || type == 3)) {//部门或公司薪酬
            // Department scope sends no request until a department id has been picked.
            if (TextUtils.isEmpty(departmentId) && type == 2) return;
            // Company scope asks for id "0"; department scope sends the picked id. For example,
            // type 3 calls getDepSalaryList with "0".
            String id = type == 3 ? "0" : departmentId;
            ApiClient2.getManager().getDepSalaryList(AppContext.getInstance().getCid(), time_start, time_end, id).enqueue(new MyCallback2<SalaryList>() {
                @Override
                public void onSuccess(SalaryList data, String msg) {
                    // Drops the response if another query or reset happened after this one
                    // started. The failure callbacks have no such check, so an older request's
                    // error is still shown.
                    if (seq != mRequestSeq) return;
                    notifyView(true, data.getAll(), null);
                }

                // Only the single-result callback fills the view; this two-result form does
                // nothing here.
                @Override
                public void onSuccess(SalaryList data1, SalaryList data2, String msg) {
                }

                @Override
                public void onFailure(int status, String msg) {
                    showRequestError(status, msg);
                }

            });
        } else if (page == 1 && type == 1) {//个人薪酬
            // Person scope waits for an employee id from the picker result.
            if (TextUtils.isEmpty(employeeId)) return;
            ApiClient2.getManager().getEmpSalaryList(AppContext.getInstance().getCid(), time_start, time_end, employeeId).enqueue(new MyCallback2<SalaryList>() {
                @Override
                public void onSuccess(SalaryList data, String msg) {
                    if (seq != mRequestSeq) return;
                    notifyView(true, data.getAll(), null);
                }

                @Override
                public void onSuccess(SalaryList data1, SalaryList data2, String msg) {
                }

                @Override
                public void onFailure(int status, String msg) {
                    showRequestError(status, msg);
                }

            });
        } else if (page == 2 && type == 1) {//个人社保
            if (TextUtils.isEmpty(employeeId)) return;
            ApiClient2.getManager().getEmpSocialList(AppContext.getInstance().getCid(), time_start, time_end, employeeId).enqueue(new MyCallback2<SocialList>() {
                @Override
                public void onSuccess(SocialList data, String msg) {
                    if (seq != mRequestSeq) return;
                    notifyView(true, null, data.getAll());
                }

                @Override
                public void onSuccess(SocialList data1, SocialList data2, String msg) {
                }

                @Override
                public void onFailure(int status, String msg) {
                    showRequestError(status, msg);
                }

            });
        } else if (page == 2 && (type == 2 || type == 3)) {//部门或公司社保
            if (TextUtils.isEmpty(departmentId) && type == 2) return;
            String id = type == 3 ? "0" : departmentId;
            ApiClient2.getManager().getDepSocialList(AppContext.getInstance().getCid(), time_start, time_end, id).enqueue(new MyCallback2<SocialList>() {
                @Override
                public void onSuccess(SocialList data, String msg) {
                    if (seq != mRequestSeq) return;
                    notifyView(true, null, data.getAll());
                }

                @Override
                public void onSuccess(SocialList data1, SocialList data2, String msg) {
                }

                @Override
                public void onFailure(int status, String msg) {
                    showRequestError(status, msg);
                }

            });
        }
    }

    public void begin(View view) {
        if (mPop_Begin == null) {
            mPop_Begin = new PopDateHelper_YM(mContext);
            mPop_Begin.setOnClickOkListener(new PopDateHelper_YM.OnClickOkListener() {
                @Override
                public void onClickOk(String year, String month) {
                    // The new start is checked against the current end before it is stored. On
                    // rejection time_start keeps its old value, but validateTime has already
                    // blanked the list.
                    if (validateTime(year + "-" + month, time_end)) {
                        time_start = year + "-" + month;
                        mBegin.setText("开始 " + time_start);
                        notifyData();
                    }
                }
            });
        }
        mPop_Begin.show(view);
    }

    public void end(View view) {
        if (mPop_End == null) {
            mPop_End = new PopDateHelper_YM(mContext);
            mPop_End.setOnClickOkListener(new PopDateHelper_YM.OnClickOkListener() {
                @Override
                public void onClickOk(String year, String month) {
                    // Same as for the start, with the picked value checked as the end against the
                    // current start.
                    if (validateTime(time_start, year + "-" + month)) {
                        time_end = year + "-" + month;
                        mEnd.setText("结束 " + time_end);
                        notifyData();
                    }
                }
            });
        }
        mPop_End.show(view);
    }

    public void layout_person() {

        // Results come back through onActivityResult under request code 111. The picked person is
        // read from preferences, not from the result intent.
        Bundle bundle = new Bundle();
        bundle.putBoolean("chao_selected", true);
        bundle.putBoolean("needReturnSearchOne", true);
        gotoActivityForResult(DepartmentActivity.class, 111, bundle);
    }

    public void layout_depart() {
        // Answered in onActivityResult under request code 222, again through preferences.
        gotoActivityForResult(SelectDepartActivity.class, 222);
    }

    public void notifyData() {
        // a is true when both dates are set; b and c are true when the scope's selection label is
        // non-empty. Company scope needs only a. For example, type 2 with both dates but an empty
        // department label resets instead of querying.
        boolean a = !TextUtils.isEmpty(time_start) && !TextUtils.isEmpty(time_end);
        boolean b = type == 2 && !TextUtils.isEmpty(mDepart.getText().toString().trim());
        boolean c = type == 1 && !TextUtils.isEmpty(mPerson.getText().toString().trim());
        if ((a && b) || (a && c) || (a && type == 3))
            getData();
        else {
            // Bumping the counter makes any response still in flight be discarded, so it cannot
            // overwrite the blank template shown next.
            mRequestSeq++;
            notifyView(false, null, null);
        }
    }

    /**
     * With needData false every value is "" but the labels are kept, so the layout matches the
     * page and scope before data exists. With needData true the bean for the current page must be
     * non-null, because getData passes the salary bean only for page 1 and the social bean only
     * for page 2.
     */
    public void notifyView(boolean needData, SalaryList.AllBean salaryBean, SocialList.AllBean socialBean) {
        list_data.clear();
        if (page == 1 && (type == 2 || type == 3)) {
            // Company scope takes the department name from the response; department scope shows
            // the label the user picked.
            list_data.add(new MSalary("组织部门", needData ? (type == 3 ? salaryBean.getDepartmentName() : mDepart.getText().toString().trim()) : ""));
            list_data.add(new MSalary("薪资月份", needData ? salaryBean.getStartTime() : ""));
            list_data.add(new MSalary("实发工资", needData ? DoubleFormat.format(salaryBean.getFinalPayAmount()) : ""));
            list_data.add(new MSalary("单位缴纳社保", needData ? DoubleFormat.format(salaryBean.getSocialEnterprisePaymentSum()) : ""));
            list_data.add(new MSalary("个人缴纳社保", needData ? DoubleFormat.format(salaryBean.getSocialPersonalPaymentSum()) : ""));
            list_data.add(new MSalary("单位缴纳公积金", needData ? DoubleFormat.format(salaryBean.getZfEnterprisePayment()) : ""));
            list_data.add(new MSalary("个人缴纳公积金", needData ? DoubleFormat.format(salaryBean.getZfPersonalPayment()) : ""));
            list_data.add(new MSalary("缴纳个人所得税", needData ? DoubleFormat.format(salaryBean.getPersonalTaxSum()) : ""));
            list_data.add(new MSalary("单位合计支出金额", needData ? DoubleFormat.format(salaryBean.getEnterprisePaymentSum()) : ""));
        } else if (page == 1 && type == 1) {
            list_data.add(new MSalary("所属部门", needData ? salaryBean.getDepartmentName() : ""));
            list_data.add(new MSalary("员工姓名", needData ? mPerson.getText().toString().trim() : ""));
            list_data.add(new MSalary("身份证号", needData ? salaryBean.getIdNo() : ""));
            list_data.add(new MSalary("手机号码", needData ? salaryBean.getMobile() : ""));
            list_data.add(new MSalary("薪资月份", needData ? salaryBean.getStartTime() : ""));
            list_data.add(new MSalary("实发薪资", needData ? DoubleFormat.format(salaryBean.getFinalPayAmount()) : ""));
            list_data.add(new MSalary("单位缴纳社保", needData ? DoubleFormat.format(salaryBean.getSocialEnterprisePaymentSum()) : ""));
            list_data.add(new MSalary("个人缴纳社保", needData ? DoubleFormat.format(salaryBean.getSocialPersonalPaymentSum()) : ""));
            list_data.add(new MSalary("单位缴纳公积金", needData ? DoubleFormat.format(salaryBean.getZfEnterprisePayment()) : ""));
            list_data.add(new MSalary("个人缴纳公积金", needData ? DoubleFormat.format(salaryBean.getZfPersonalPayment()) : ""));
            list_data.add(new MSalary("缴纳个人所得税", needData ? DoubleFormat.format(salaryBean.getPersonalTaxSum()) : ""));
            list_data.add(new MSalary("单位合计支出金额", needData ? DoubleFormat.format(salaryBean.getEnterprisePaymentSum()) : ""));
        } else if (page == 2 && (type == 2 || type == 3)) {
            // The name follows the department row's visibility, which the radio listener makes
            // visible only for type 2; otherwise it shows "全部".
            list_data.add(new MSalary("组织部门", needData ? mLayoutDepart.getVisibility() == View.VISIBLE ? mDepart.getText().toString().trim() : "全部" : ""));
            list_data.add(new MSalary("社保月份", needData ? socialBean.getStartTime() : ""));
            list_data.add(new MSalary("单位缴纳社保", needData ? DoubleFormat.format(socialBean.getSocialEnterprisePaymentSum()) : ""));
            list_data.add(new MSalary("个人缴纳社保", needData ? DoubleFormat.format(socialBean.getSocialPersonalPaymentSum()) : ""));
            list_data.add(new MSalary("单位缴纳公积金", needData ? DoubleFormat.format(socialBean.getZfEnterprisePayment()) : ""));
            list_data.add(new MSalary("个人缴纳公积金", needData ? DoubleFormat.format(socialBean.getZfPersonalPayment()) : ""));
            list_data.add(new MSalary("单位社保补缴", needData ? DoubleFormat.format(socialBean.getAddSocialEnterprisePaymentSum()) : ""));
            list_data.add(new MSalary("个人社保补缴", needData ? DoubleFormat.format(socialBean.getAddSocialPersonalPaymentSum()) : ""));
            list_data.add(new MSalary("单位公积金补缴", needData ? DoubleFormat.format(socialBean.getAddHouseEnterprisePaymentSum()) : ""));
            list_data.add(new MSalary("个人公积金补缴", needData ? DoubleFormat.format(socialBean.getAddHousePersonalPaymentSum()) : ""));
            list_data.add(new MSalary("社保支出合计", needData ? DoubleFormat.format(socialBean.getPayment_sum_addPerson()) : ""));
        } else if (page == 2 && type == 1) {
            list_data.add(new MSalary("所属部门", needData ? socialBean.getDepartmentName() : ""));
            list_data.add(new MSalary("员工姓名", needData ? mPerson.getText().toString().trim() : ""));
            list_data.add(new MSalary("身份证号", needData ? socialBean.getIdNo() : ""));
            list_data.add(new MSalary("手机号码", needData ? socialBean.getMobile() : ""));
            list_data.add(new MSalary("社保月份", needData ? socialBean.getStartTime() : ""));

            list_data.add(new MSalary("单位缴纳社保", needData ? DoubleFormat.format(socialBean.getSocialEnterprisePaymentSum()) : ""));
            list_data.add(new MSalary("个人缴纳社保", needData ? DoubleFormat.format(socialBean.getSocialPersonalPaymentSum()) : ""));
            list_data.add(new MSalary("单位缴纳公积金", needData ? DoubleFormat.format(socialBean.getZfEnterprisePayment()) : ""));
            list_data.add(new MSalary("个人缴纳公积金", needData ? DoubleFormat.format(socialBean.getZfPersonalPayment()) : ""));
            list_data.add(new MSalary("单位社保补缴", needData ? DoubleFormat.format(socialBean.getAddSocialEnterprisePaymentSum()) : ""));
            list_data.add(new MSalary("个人社保补缴", needData ? DoubleFormat.format(socialBean.getAddSocialPersonalPaymentSum()) : ""));
            list_data.add(new MSalary("单位公积金补缴", needData ? DoubleFormat.format(socialBean.getAddHouseEnterprisePaymentSum()) : ""));
            list_data.add(new MSalary("个人公积金补缴", needData ? DoubleFormat.format(socialBean.getAddHousePersonalPaymentSum()) : ""));
            // The person total comes from getAllShebaoSum, while the department/company total
            // above uses getPayment_sum_addPerson.
            list_data.add(new MSalary("社保支出合计", needData ? DoubleFormat.format(socialBean.getAllShebaoSum()) : ""));
        }
        // Passes the same list back to the adapter so the rebuilt rows are redrawn.
        mAdapter.setNewData(list_data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and the returned intent are ignored. The choice is read from the "_name" and
        // "_id" preferences, and nothing changes if either is empty.
        if (requestCode == 111) {//部门人员选择返回
            String name = AppContext.getPreUtils().getString("_name", "");
            String id = AppContext.getPreUtils().getString("_id", "");
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) return;
            employeeId = id;
            mPerson.setText(name);
            notifyData();
        } else if (requestCode == 222) {
            String depart = AppContext.getPreUtils().getString("depart", "");
            if (TextUtils.isEmpty(depart)) return;
            // The department arrives as JSON in the "depart" preference. Its numeric id is turned
            // into the string that getData sends.
            SDepartment sDepartment = new Gson().fromJson(depart, SDepartment.class);
            departmentId = sDepartment.getDepartment_id() + "";
            mDepart.setText(sDepartment.getDepartment_name());
            notifyData();
        }
    }

    public boolean validateTime(String begin, String end) {
        // If either side is empty the range is accepted, so the first date picked always passes.
        if (!TextUtils.isEmpty(begin) && !TextUtils.isEmpty(end)) {
            String[] array1 = begin.split("-");
            String[] array2 = end.split("-");
            int y1 = Integer.parseInt(array1[0]);
            int y2 = Integer.parseInt(array2[0]);
            int m1 = Integer.parseInt(array1[1]);
            int m2 = Integer.parseInt(array2[1]);
            // Compares the year first and the month only on equal years. For example, with equal
            // years, start month 7 and end month 3 give m1 > m2, so the range is rejected.
            if (y1 > y2 || (y1 == y2 && m1 > m2)) {
                showToast("结束时间需晚于开始时间");
                // Blanks the list without bumping mRequestSeq.
                notifyView(false, null, null);
                return false;
            }
        }
        return true;
    }

    public void toTop() {
        // Posted so the scroll runs after pending layout passes; fullScroll with FOCUS_UP moves to
        // the top of the content.
        mScrollviewWithRecycler.post(new Runnable() {
            @Override
            public void run() {
                mScrollviewWithRecycler.fullScroll(View.FOCUS_UP);
            }
        });
    }

    /**
     * Built on the activity's list_data, so notifyView refills it and then calls setNewData.
     */
    class QuickAdapter extends BaseItemDraggableAdapter<MSalary, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_msalary_item, list_data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MSalary item) {
            // Each MSalary row shows its key as the label and its value on the right.
            helper.setText(R.id.menu_text, item.getKey())
                    .setText(R.id.txt_right, item.getValue());
            // Turns on marquee scrolling for the value, so long numbers or ID strings can be read
            // in one line.
            CommonUtil.setTextMarquee(helper.getView(R.id.txt_right));
        }
    }
}
