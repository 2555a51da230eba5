/*
 * A form screen that confirms an employee's arrival on duty for the record whose id comes in the
 * launching intent. On start it requests that record, the department list and the contract types.
 * The record prefills the form and triggers loads of the posts for its department and the post
 * levels for its post, and each presenter callback stores the list one picker is built from. Fixed
 * pickers turn the chosen row into a code from its index, and date fields share one date picker.
 * Saving validates the required fields, packs everything into JSON and sends it with the record
 * and company ids; success returns RESULT_OK and closes the screen.
 */
package com.cyveren.yunclient.ui.activity.renzi.manage;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.entity.ConfirmArrivalBean;
import com.cyveren.yunclient.entity.ContractTypeBean;
import com.cyveren.yunclient.entity.PostBean;
import com.cyveren.yunclient.entity.PostLevelBean;
import com.cyveren.yunclient.entity.PostListBean;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.ConfirmArrivalPresenter;
import com.cyveren.yunclient.ui.mall_new.view.ConfirmArrivalView;
import com.cyveren.yunclient.ui.verification.utils.DateTimeUtils;
import com.cyveren.yunclient.widget.pickerview.helper.PopListHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

@ActivityFragmentInject(contentViewId = R.layout.ac_confirm_arrival)
public class ConfirmArrivalActivity extends BaseMvpActivity<ConfirmArrivalPresenter> implements ConfirmArrivalView {


    /**
     * Media type used for every part of the confirmation request, including the plain id strings.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private PopListHelper positionPop, departmentPop;
    private List<PostBean> list_position;
    private List<PostListBean> list_department;
    private List<PostLevelBean> list_post_level;
    private List<ContractTypeBean> list_contract_type;
    /**
     * Codes chosen in the pickers, kept as strings and copied into the JSON on save. Each stays
     * null until its picker is used, except department_id, which the loaded record may prefill.
     */
    private String department_id, position_id, post_level_id, job_property, emp_status, probation_time, induction_time, contractType, contractFrequency;


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contract_end_time:
                showTime(tv_contract_end_time);
                break;
            case R.id.tv_contract_frequency:
                showContractFrequency();
                break;
            case R.id.tv_contract_start_time:
                showTime(tv_contract_start_time);
                break;
            case R.id.tv_contract_type:
                showContractType();
                break;
            case R.id.tv_department:
                showDepartmentDialog();
                break;
            case R.id.tv_employee_status:
                showEmployeeStatus();
                break;
            case R.id.tv_employment_form:
                showEmploymentForm();
                break;
            case R.id.tv_formal_time:
                showTime(tv_formal_time);
                break;
            case R.id.tv_induction_time:
                showTime(tv_induction_time);
                break;
            case R.id.tv_insured_time:
                showTime(tv_insured_time);
                break;
            case R.id.tv_position:
                showPositionDialog();
                break;
            case R.id.tv_post_level:
                showPostLevelDialog();
                break;
            case R.id.tv_probation_period:
                showProbationPeriod();
                break;
            case R.id.tv_preserve:
                // Checks stop at the first empty field. Employee status is only required while
                // isJobProperty is false. The work number, post, post level, probation, formal
                // date and contract end date are never required.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    showtoast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_idCard.getText().toString())) {
                    showtoast("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showtoast("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(tv_employment_form.getText().toString())) {
                    showtoast("请选择用工形式");
                    return;
                }
                if (TextUtils.isEmpty(tv_employee_status.getText().toString()) && !isJobProperty) {
                    showtoast("请选择员工状态");
                    return;
                }
                if (TextUtils.isEmpty(tv_department.getText().toString())) {
                    showtoast("请选择部门");
                    return;
                }
                if (TextUtils.isEmpty(tv_induction_time.getText().toString())) {
                    showtoast("请选择入职时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_contract_type.getText().toString())) {
                    showtoast("请选择合同类型");
                    return;
                }
                if (TextUtils.isEmpty(tv_contract_start_time.getText().toString())) {
                    showtoast("请选择合同开始日期");
                    return;
                }
                if (TextUtils.isEmpty(tv_contract_frequency.getText().toString())) {
                    showtoast("请选择合同签订次数");
                    return;
                }
                if (TextUtils.isEmpty(tv_insured_time.getText().toString())) {
                    showtoast("请选择实际参保日期");
                    return;
                }
                showLoading();
                // Field texts and picker codes go into one JSON object, which is sent as the
                // detail part. Keys whose value is still null are left out, because put with a
                // null value removes the key.
                Map<String, RequestBody> map = new HashMap<>();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("entry_time", tv_induction_time.getText().toString().trim());
                    jsonObject.put("department_id", department_id);
                    jsonObject.put("department_name", tv_department.getText().toString());
                    jsonObject.put("employee_no", et_job_no.getText().toString());
                    jsonObject.put("probation_time", probation_time);
                    jsonObject.put("post_id", position_id);
                    jsonObject.put("post_name", tv_position.getText().toString());
                    jsonObject.put("become_time", tv_formal_time.getText().toString().trim());
                    jsonObject.put("emp_status", emp_status);
                    jsonObject.put("name", et_name.getText().toString());
                    jsonObject.put("mobile", et_phone.getText().toString());
                    jsonObject.put("post_grade_id", post_level_id);
                    jsonObject.put("grade_name", tv_post_level.getText().toString());
                    jsonObject.put("job_property", job_property);
                    jsonObject.put("contractType", contractType);
                    jsonObject.put("startTime", tv_contract_start_time.getText().toString().trim());
                    jsonObject.put("endTime", tv_contract_end_time.getText().toString().trim());
                    jsonObject.put("signCount", contractFrequency);
                    jsonObject.put("insured_time", tv_insured_time.getText().toString().trim());
                    jsonObject.put("id_no", et_idCard.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The record id from the intent is sent back together with the current company id.
                map.put("id", RequestBody.create(JSON, getIntent().getStringExtra("id")));
                map.put("corporateId", RequestBody.create(JSON, AppContext.getInstance().getCid()));
                map.put("detail", RequestBody.create(JSON, jsonObject.toString()));
                presenter.confirmOnDuty(map);
                break;


        }
    }

    private PopListHelper employmentFormPop, employeeStatusPop, postLevelPop, probationPeriodPop, contractTypePop, contractFrequencyPop;
    /**
     * True when the employee status check on save must be skipped. It is set for employment forms
     * without a status, and also whenever a status is picked.
     */
    private boolean isJobProperty = false;

    public void showEmploymentForm() {
        if (employmentFormPop == null) {
            List<String> list = new ArrayList<>();
            list.add("全职");
            list.add("兼职");
            list.add("实习");
            list.add("劳务外包");
            list.add("劳务派遣");
            list.add("退休返聘");
            list.add("人事代理");
            employmentFormPop = new PopListHelper(context, list, (index, item) -> {
                tv_employment_form.setText(item);
                // Codes are one-based row positions: 全职 at index 0 becomes "1", and 劳务派遣 at index
                // 4 becomes "5".
                job_property = (index + 1) + "";
                // these employment forms have no employee status
                if (index == 1 || index == 2 || index == 3) {
                    // Rows 1 to 3 (兼职, 实习, 劳务外包) clear any chosen status and its code, and stop
                    // taps on the status field. Other rows make the field tappable again but keep
                    // a status picked earlier.
                    showtoast("该用工形式无员工状态");
                    tv_employee_status.setText("");
                    emp_status = null;
                    tv_employee_status.setHint("该用工形式无员工状态");
                    tv_employee_status.setClickable(false);
                    isJobProperty = true;
                } else {
                    isJobProperty = false;
                    tv_employee_status.setHint("请选择");
                    tv_employee_status.setClickable(true);
                }
            });
        }
        employmentFormPop.show(ll_content);
    }

    public void showEmployeeStatus() {
        if (employeeStatusPop == null) {
            List<String> list = new ArrayList<>();
            list.add("正式工");
            list.add("试用期");
            employeeStatusPop = new PopListHelper(context, list, (index, item) -> {
                // Picking a status sets the same flag, so the status check on save passes from
                // then on.
                isJobProperty = true;
                tv_employee_status.setText(item);
                // 正式工 maps to "1" and 试用期 maps to "2".
                emp_status = (index + 1) + "";
            });
        }
        employeeStatusPop.show(ll_content);
    }

    public void showDepartmentDialog() {
        if (departmentPop == null) {
            if (list_department == null) return;
            if (list_department.size() == 0) {
                showtoast("暂无部门列表");
                return;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < list_department.size(); i++) {
                list.add(list_department.get(i).getDepartment_name());
            }
            // Changing the department clears the post text and id and requests the new
            // department's posts. Post levels are not reloaded here.
            departmentPop = new PopListHelper(context, list, (index, item) -> {
                tv_department.setText(list_department.get(index).getDepartment_name());
                tv_position.setText("");
                position_id = null;
                department_id = list_department.get(index).getDepartment_id() + "";
                showLoading();
                presenter.getPostByDeptId(AppContext.getInstance().getCid(), department_id + "");
            });
        }
        departmentPop.show(ll_content);
    }

    public void showPositionDialog() {
        if (positionPop == null) {
            // The list is null until the first post list arrives, so taps before that are ignored.
            if (list_position == null) return;
            if (list_position.size() == 0) {
                showtoast("暂无职位列表");
                return;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < list_position.size(); i++) {
                list.add(list_position.get(i).getPost_name());
            }
            // Indices follow list_position order, so the row index selects the matching PostBean.
            positionPop = new PopListHelper(context, list, (index, item) -> {
                tv_position.setText(list_position.get(index).getPost_name());
                position_id = list_position.get(index).getPost_id() + "";
            });
        }
        positionPop.show(ll_content);
    }

    public void showPostLevelDialog() {
        if (postLevelPop == null) {
            // Post levels come only from selGradeList, which reportDetail requests when the record
            // has a post id. Without that id, this picker stays inert.
            if (list_post_level == null) return;
            if (list_post_level.size() == 0) {
                showtoast("暂无岗级列表");
                return;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < list_post_level.size(); i++) {
                list.add(list_post_level.get(i).getGrade_name());
            }
            postLevelPop = new PopListHelper(context, list, (index, item) -> {
                tv_post_level.setText(item);
                post_level_id = list_post_level.get(index).getPost_grade_id() + "";
            });
        }
        postLevelPop.show(ll_content);
    }

    public void showTime(TextView textView) {
        // Every date field uses this picker, which shows only year, month and day columns. The
        // formatted result goes straight into the given field, and save reads that text.
        TimePickerView pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            textView.setText(DateTimeUtils.dateToString(DateTimeUtils.sdf, date.toString()));
        }).setType(new boolean[]{true, true, true, false, false, false}).isDialog(true).setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();

        // The dialog gets a full-width container at the bottom of the screen, zero side margins, a
        // slide animation and a 0.3 dim behind it.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.cyveren.yunclient.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvCustomTime.show();
    }

    public void showProbationPeriod() {
        if (probationPeriodPop == null) {
            List<String> list = new ArrayList<>();
            list.add("无试用期");
            list.add("一个月");
            list.add("两个月");
            list.add("三个月");
            list.add("四个月");
            list.add("五个月");
            list.add("六个月");
            probationPeriodPop = new PopListHelper(context, list, (index, item) -> {
                tv_probation_period.setText(item);
                // The row index is the number of months: 无试用期 gives "0", and 三个月 gives "3".
                probation_time = index + "";
            });
        }
        probationPeriodPop.show(ll_content);
    }

    public void showContractType() {
        if (contractTypePop == null) {
            if (list_contract_type == null) return;
            if (list_contract_type.size() == 0) {
                showtoast("暂无合同类型");
                return;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < list_contract_type.size(); i++) {
                list.add(list_contract_type.get(i).getTypeName());
            }
            contractTypePop = new PopListHelper(context, list, (index, item) -> {
                tv_contract_type.setText(item);
                // Stores the contract type's id from the loaded list, not the row index.
                contractType = list_contract_type.get(index).getId() + "";
            });
        }
        contractTypePop.show(ll_content);
    }

    public void showContractFrequency() {
        if (contractFrequencyPop == null) {
            List<String> list = new ArrayList<>();
            list.add("1");
            list.add("2");
            list.add("3");
            list.add("4");
            list.add("5");
            contractFrequencyPop = new PopListHelper(context, list, (index, item) -> {
                tv_contract_frequency.setText(item);
                // Row "3" at index 2 stores "3", so the code always equals the count shown.
                contractFrequency = (index + 1) + "";
            });
        }
        contractFrequencyPop.show(ll_content);
    }

    EditText et_name;
    EditText et_idCard;
    EditText et_phone;
    EditText et_job_no;
    LinearLayout ll_content;
    TextView tv_employment_form;
    TextView tv_formal_time;
    TextView tv_employee_status;
    TextView tv_department;
    TextView tv_position;
    TextView tv_post_level;
    TextView tv_induction_time;
    TextView tv_contract_type;
    TextView tv_contract_start_time;
    TextView tv_contract_end_time;
    TextView tv_insured_time;
    TextView tv_contract_frequency;
    TextView tv_probation_period;
    TextView tv_preserve;


    @Override
    public void initView() {
        super.initView();
        initTitle("确认到岗");
        // One loading state covers the three requests. It is hidden by reportDetail or
        // getPostByDeptId, whichever returns first.
        showLoading();
        presenter.reportDetail(getIntent().getStringExtra("id"));
        presenter.getPostListForApp(AppContext.getInstance().getCid(), "0");
        presenter.getContractType();
    }

    @Override
    protected ConfirmArrivalPresenter createPresenter() {
        return new ConfirmArrivalPresenter(this);
    }

    @Override
    public void reportDetail(ConfirmArrivalBean confirmArrivalBean) {
        hideLoading();
        if (confirmArrivalBean != null) {
            if (confirmArrivalBean.getDepartment_id() != null) {
                // The prefilled department id lets save pass without reopening the department
                // picker. That department's posts are fetched so the post picker works.
                department_id = confirmArrivalBean.getDepartment_id();
                presenter.getPostByDeptId(AppContext.getInstance().getCid(), department_id + "");
            }
            if (confirmArrivalBean.getPost_id() != null) {
                // position_id is not taken from the record. The post name is shown, but post_id
                // stays out of the JSON unless a post is picked.
                presenter.selGradeList(confirmArrivalBean.getPost_id(), AppContext.getInstance().getCid());
            }
            et_name.setText(confirmArrivalBean.getName());
            et_idCard.setText(confirmArrivalBean.getId_no());
            et_phone.setText(confirmArrivalBean.getMobile());
            tv_department.setText(confirmArrivalBean.getDepartment_name());
            tv_position.setText(confirmArrivalBean.getPost_name());
            tv_induction_time.setText(confirmArrivalBean.getEntry_time());
        }
    }

    @Override
    public void getPostByDeptId(List<PostBean> list_position) {
        hideLoading();
        // Clearing the cached picker forces showPositionDialog to rebuild from the new list.
        positionPop = null;
        this.list_position = list_position;
    }

    @Override
    public void getPostListForApp(List<PostListBean> list_department) {
        // Unlike the post callbacks, the department, post level and contract type callbacks leave
        // the loading state alone.
        this.list_department = list_department;
    }

    @Override
    public void selGradeList(List<PostLevelBean> list_post_level) {
        this.list_post_level = list_post_level;
    }

    @Override
    public void getContractType(List<ContractTypeBean> list_contract_type) {
        this.list_contract_type = list_contract_type;
    }

    @Override
    public void confirmOnDuty() {
        hideLoading();
        // RESULT_OK tells the launching screen the confirmation went through, before this screen
        // closes.
        setResult(RESULT_OK);
        showtoast("成功确认到岗");
        finish();
    }
}
