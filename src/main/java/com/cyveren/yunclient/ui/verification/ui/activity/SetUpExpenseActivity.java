/*
 * Lets the user compose an expense claim and submit it as JSON through the expense service of
 * ApiClient2. The screen keeps four editable lists: expense items in categoryBeans, uploaded
 * picture URLs, approvers and copy recipients. Each list is shown by an adapter that is handed
 * that same list object, and the last three lists end with a null entry drawn as an add button.
 * Child screens are launched for results: SelectPayActivity returns the payee,
 * AddConsumptionActivity returns a new or edited item, and the two people pickers leave their
 * choice in a shared preference that onActivityResult reads. On submit the form is validated and
 * any checked borrow codes go to the ExpendedhxAudit check first; the claim is posted only when
 * there are no codes to check or that check returns code 0.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.TakePhotoActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.entity.shenpi.NewDepartmentBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.activity.contact.NewDepartmentActivity;
import com.cyveren.yunclient.ui.verification.bean.BorrCodes;
import com.cyveren.yunclient.ui.verification.bean.CategoryBean;
import com.cyveren.yunclient.ui.verification.bean.ConsumptionDetailsBean;
import com.cyveren.yunclient.ui.verification.bean.ExpendedhxAudit;
import com.cyveren.yunclient.ui.verification.bean.FindAccountsBean;
import com.cyveren.yunclient.ui.verification.utils.DateTimeClick;
import com.cyveren.yunclient.ui.verification.utils.DateTimeUtils;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.ContainsEmojiEditText;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.util.Utils;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetUpExpenseActivity extends TakePhotoActivity {
    /**
     * Request codes for startActivityForResult. onActivityResult switches on these two, while the
     * approver and copy-recipient pickers use the literal codes 111 and 222.
     */
    private static final int SELECT_PAY_USER = 1;//查找收款人
    private static final int SELECT_PAY_LIST = 2;//添加明细申请
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the storage and camera
     * request made in checkPermissions.
     */
    private static final int PERMISSION_REQUEST_CODE = 102;

    @BindView(R.id.tv_time_start)
    TextView mTvTimeStart;
    @BindView(R.id.et_theme)
    EditText mEtTheme;
    @BindView(R.id.layout_sum)
    RelativeLayout mSumLayout;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.recycler_paylist)
    RecyclerView mRecyclerPayList;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    @BindView(R.id.et_content)
    ContainsEmojiEditText mEtContent;
    @BindView(R.id.tv_limit)
    TextView mTvLimit;
    @BindView(R.id.recyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.image_add_pay)
    ImageView mImageAddPay;
    @BindView(R.id.recy_chaosongren)
    RecyclerView mRecy_chaorongren;
    @BindView(R.id.chaosong_ren)
    RecyclerView mChaosong;
    @BindView(R.id.tv_total_sum)
    TextView mTvTotalSum;
    /**
     * One Intent instance is reused for both the SelectPayActivity and AddConsumptionActivity
     * launches, so extras put for one target are still present when the other is started.
     */
    private Intent intent;
    /**
     * Payee index returned by SelectPayActivity and handed back to it on the next launch; -1 means
     * no payee, which shows the add icon instead of a name.
     */
    private int itemCheck = -1; //默认本人
    /**
     * Picture URLs. The last element is a null placeholder drawn as the camera button and kept
     * last, so size()-1 is the number of uploaded pictures.
     */
    List<String> list_pic = new ArrayList<>();
    /**
     * Approver display list with a trailing null add-button placeholder; entry i lines up with
     * index i of the three approver string lists below, which hold no placeholder.
     */
    List<NewDepartmentBean.DataBean> list_chaosongren = new ArrayList<>();
    /**
     * User ids of approvers, used by the copy-recipient result to refuse someone who is already an
     * approver.
     */
    public List<String> list_chaosongren_string = new ArrayList<>();
    public List<String> list_chaosongren_name = new ArrayList<>();
    /**
     * Employee ids of approvers, comma-joined into both approverId and reviewedUserIds on submit.
     */
    public List<String> list_chaosongren_eid = new ArrayList<>();
    /**
     * Copy-recipient user ids, passed to DepartmentActivity as the preselected set and compared
     * with newly picked approvers.
     */
    public List<String> list_chaosong_string = new ArrayList<>();
    public List<String> list_chaosong_name = new ArrayList<>();
    /**
     * Copy-recipient display list with a trailing null placeholder, aligned by index with the
     * three list_chaosong string lists.
     */
    List<Department.DepartmentBean> list_chaosong = new ArrayList<>();
    public List<String> list_chaosong_eid = new ArrayList<>();
    QuickAdapter_Pic mQuickAdapter_pic;
    /**
     * Payee picked in SelectPayActivity; it stays null until then, and submit is refused while it
     * is null.
     */
    private FindAccountsBean accountsBean;
    /**
     * Expense items. This same list object is ConsumAdapter's data, so adding or removing here
     * changes what the list shows once the adapter is notified.
     */
    private ArrayList<CategoryBean> categoryBeans = new ArrayList<>();
    ChaoAdapter mChaoAdapter;
    ChaoSongAdapter mChaoSongAdapter;
    ConsumAdapter consumAdapter;
    /**
     * Running sum behind the total label, changed step by step on add, edit and delete; the
     * expended value sent to the server is recomputed by getTotalMoney instead.
     */
    Double totalMoney = 0.0;
    /**
     * Stored from the payee picker result; the launches of AddConsumptionActivity build their own
     * local lists of codes from categoryBeans.
     */
    private ArrayList<String> totalBorrowCodes = new ArrayList<>();
    /**
     * Read from the launching Intent (0 when absent), forwarded to AddConsumptionActivity and sent
     * as itemId in the claim body.
     */
    private int itemId;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_set_up_expense);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initView();
        //对状态栏图片添加浸渍颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // The default 0 is what gets forwarded and submitted when the launcher did not supply
        // itemId.
        itemId = getIntent().getIntExtra("itemId", 0);
        initTitle("创建报销单");
        // The shown date and the expendedDay sent on submit are both taken from
        // DateTimeUtils.getDate(), read at separate moments.
        mTvTimeStart.setText(DateTimeUtils.getDate());
        mTvDepartment.setText(AppContext.getInstance().getDname());

        // The adapters and their placeholder entries are set up here, before any result can
        // arrive, because onActivityResult and uploadSuccess notify these adapters and insert in
        // front of the placeholders.
        initAdapter_Pic();
        initAdapter_chaosongren();
        initAdapter_chaosong();
        initRecyclerPayList();
        intent = new Intent();

        // Links the limit label to the content field so it can show the text length against the
        // limit.
        mEtContent.setTextLim(mTvLimit);
        //对ScrollView中实现ContainsEmojiEditText滚动问题
        mEtContent.setOnTouchListener(new View.OnTouchListener() {
            // While a finger is on the content field the parent is asked not to intercept touches,
            // so the field can scroll its own text inside the scrolling page; on ACTION_UP the
            // parent gets its touches back. Returning false leaves normal EditText handling in
            // place.
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_content) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    @OnClick({R.id.layout_add_pay, R.id.iv_paylist_add, R.id.bt_submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_add_pay://点击弹框到添加收款人页面,如果是未查询到收款人
                // The current payee and index are sent so the picker can show the existing choice.
                intent.setClass(SetUpExpenseActivity.this, SelectPayActivity.class);
                intent.putExtra("FindAccountsBean", accountsBean);
                intent.putExtra("itemCheck", itemCheck);
                startActivityForResult(intent, SELECT_PAY_USER);
                break;
            case R.id.iv_paylist_add: //添加新的明细申请
                intent.setClass(SetUpExpenseActivity.this, AddConsumptionActivity.class);
                intent.putExtra("itemId", itemId);
                //这里获取的是整个明细申请中所有的可核销的借款单,就不获取item中的了
                ArrayList<String> totalBorrowCodes = new ArrayList<String>();
                for (int i = 0; i < categoryBeans.size(); i++) {
                    if (categoryBeans.get(i).getBorrCodes() != null) {
                        for (int j = 0; j < categoryBeans.get(i).getBorrCodes().size(); j++) {
                            totalBorrowCodes.add(categoryBeans.get(i).getBorrCodes().get(j));
                        }
                    }
                }

                intent.putStringArrayListExtra("totalBorrowCodes", totalBorrowCodes);
                startActivityForResult(intent, SELECT_PAY_LIST);
                break;

            case R.id.bt_submit://提交申请
                //以下需要拼接参数进行判断
                Gson gson = new Gson();
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

                final String theme = mEtTheme.getText().toString().trim();
                final String departmentName = mTvDepartment.getText().toString().trim();
                final String workContent = mEtContent.getText().toString().trim();

                final List<ConsumptionDetailsBean> details = new ArrayList<>();
                for (int i = 0; i < categoryBeans.size(); i++) {
                    ConsumptionDetailsBean detailsBean = new ConsumptionDetailsBean();
                    CategoryBean categoryBean = categoryBeans.get(i);
                    detailsBean.setTheme(categoryBean.getType());
                    detailsBean.setAccount(categoryBean.getMoney());
                    // cancellation is 1 when the item is marked for write-off (isSingCheck) and 0
                    // otherwise; borrow, cancel and reality amounts and the codes are only filled
                    // in the 1 case.
                    detailsBean.setCancellation(categoryBean.isSingCheck() ? 1 : 0);
                    if (categoryBean.isSingCheck()) {
                        detailsBean.setBorrowMoney(String.valueOf(categoryBean.getBorrowMoney()));
                        detailsBean.setBorrcodes(categoryBean.getBorrcodes());
                        detailsBean.setCancelMoney(String.valueOf(categoryBean.getCancelMoney()));
                        detailsBean.setRealityMoney(String.valueOf(categoryBean.getRealityMoney()));
                    }
                    // The numeric category id is sent as a string.
                    detailsBean.setCategoryId(categoryBean.getId() + "");
                    // The remark packs key=value pairs joined by ||. A 交通 item with origin A,
                    // destination B and times S and E gives c1=A||c2=B||c3=S||c4=E. A 住宿 item puts
                    // the hotel name in c1 and the times in c2 and c3, and any other type sends
                    // only c2 and c3.
                    switch (categoryBean.getType()) {
                        case "交通":
                            detailsBean.setRemark("c1=" + categoryBean.getOrigin() +
                                    "||c2=" + categoryBean.getDestination() +
                                    "||c3=" + categoryBean.getStartTime() +
                                    "||c4=" + categoryBean.getEndTime());
                            break;
                        case "住宿":
                            detailsBean.setRemark("c1=" + categoryBean.getHotelName() +
                                    "||c2=" + categoryBean.getStartTime() +
                                    "||c3=" + categoryBean.getEndTime());
                            break;
                        default:
                            detailsBean.setRemark("c2=" + categoryBean.getStartTime() +
                                    "||c3=" + categoryBean.getEndTime());
                            break;
                    }
                    details.add(detailsBean);
                }

                // Checks run in this order and stop at the first failure, so one tap shows at most
                // one toast and sends nothing.
                if (TextUtils.isEmpty(theme)) {
                    showToast("请填写标题");
                    return;
                }
                if (accountsBean == null) {
                    showToast("请选择收款人");
                    return;
                }
                if (details.size() == 0) {
                    showToast("请添加消费记录");
                    return;
                }
                if (TextUtils.isEmpty(workContent)) {
                    showToast("请说明申请事由");
                    return;
                }
                // Only approvers are required here; the copy-recipient list may be empty.
                if (list_chaosongren_name.size() == 0) {
                    showToast("请选择审批人");
                    return;
                }
                //先校验选中核销的借款单,通过后再提交报销单
                Map<String, Object> testMap = new HashMap<>();
                List<ExpendedhxAudit> expendedhxAudits = new ArrayList<>();
                // Only items marked for write-off contribute, and within them only borrow codes
                // whose isItemChekc flag is set.
                for (int i = 0; i < categoryBeans.size(); i++) {
                    if (categoryBeans.get(i).getBorrCodesList() != null && categoryBeans.get(i).isSingCheck()) {
                        for (int j = 0; j < categoryBeans.get(i).getBorrCodesList().size(); j++) {
                            BorrCodes borrCode = categoryBeans.get(i).getBorrCodesList().get(j);
                            if (borrCode.isItemChekc()) {
                                ExpendedhxAudit audit = new ExpendedhxAudit();
                                Log.i("exborrowId", borrCode.getExborrowId() + "");
                                audit.setExborrowId(borrCode.getExborrowId());
                                audit.setBorrcode(borrCode.getBorrcode());
                                audit.setEmployeeId(AppContext.getInstance().getEId());
                                // A full write-off sends iscancellation 1 with the remaining
                                // amount; a partial one sends 2 with the entered amount. With
                                // remain_amount 500 and amount 200 that is 1 and 500 when
                                // selectAll is true, and 2 and 200 otherwise.
                                audit.setIscancellation(borrCode.isSelectAll() ? 1 : 2);
                                if (borrCode.isSelectAll()) {
                                    audit.setCancelMoney(CommonUtil.formatDoule(borrCode.getRemain_amount()));
                                } else {
                                    audit.setCancelMoney(CommonUtil.formatDoule(borrCode.getAmount()));
                                }
                                expendedhxAudits.add(audit);
                            }
                        }
                    }
                }
                testMap.put("expendedhxs", expendedhxAudits);
                // The check body holds the audit list and the current employee id.
                testMap.put("employeeId", AppContext.getInstance().getEId());
                RequestBody testRequestBody = RequestBody.create(mediaType, gson.toJson(testMap));
                // With no checked codes the claim is posted at once; otherwise it is posted only
                // from the success branch of the check, so a rejected check leaves the form as it
                // was.
                if (expendedhxAudits.size() > 0) {
                    ApiClient2.getExpenseServide().ExpendedhxAudit(testRequestBody).enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // A null body, as Retrofit gives for non-2xx replies, shows the HTTP
                            // message; a non-zero code shows the server's message and nothing is
                            // submitted.
                            if (response.body() == null) {
                                showToast(response.message());
                            } else if (response.body().getCode() != 0) {
                                showToast(response.body().getMsg());
                            } else {
                                addUpExpense(theme, departmentName, workContent, details);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            showToast("网络异常,请稍后重试");
                        }
                    });
                } else {
                    addUpExpense(theme, departmentName, workContent, details);
                }

                break;
        }
    }

    /**
     * Reached only after the validation in OnClick, so accountsBean is non-null and details is
     * non-empty here.
     */
    public void addUpExpense(String theme, String departmentName, String workContent, List<ConsumptionDetailsBean> details) {
        // The dialog opened here is closed in the AddExpended callbacks.
        showLoadingDialog();
        Gson gson = new Gson();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The keys are the JSON field names sent to the server; approverId and reviewedUserIds
        // carry the same comma-joined approver employee ids.
        Map<String, Object> map = new HashMap<>();
        map.put("theme", theme);
        map.put("expendedDay", DateTimeUtils.getDate());
        map.put("employeeId", AppContext.getInstance().getEId());
        map.put("userId", AppContext.getInstance().getEId());
        map.put("approverId", getSplit(list_chaosongren_eid));
        map.put("departmentId", AppContext.getInstance().getDid());
        map.put("departmentName", departmentName);
        // getCid() comes from the base activity.
        map.put("corporateId", getCid());
        if (getSplit(list_pic) != null) {
            map.put("pic", getSplit(list_pic));
        }
        // Copy recipients are sent as comma-joined employee ids, with their names in copyUserNames
        // below.
        map.put("copyUserIds", getSplit(list_chaosong_eid));
        map.put("accountId", accountsBean.getId());
        // Recomputed from the item amounts rather than taken from totalMoney.
        map.put("expended", getTotalMoney(categoryBeans));
        map.put("workContent", workContent);
        map.put("itemId", itemId);

        List<ExpendedhxAudit> expendedhxAudits = new ArrayList<>();
        // Rebuilds audit records from the checked borrow codes of every item, with the same full
        // or partial rule as the check in OnClick.
        for (int i = 0; i < categoryBeans.size(); i++) {
            if (categoryBeans.get(i).getBorrCodesList() != null) {
                for (int j = 0; j < categoryBeans.get(i).getBorrCodesList().size(); j++) {
                    if (categoryBeans.get(i).getBorrCodesList().get(j).isItemChekc()) {
                        BorrCodes borrCode = categoryBeans.get(i).getBorrCodesList().get(j);
                        ExpendedhxAudit audit = new ExpendedhxAudit();
                        audit.setExborrowId(borrCode.getExborrowId());
                        audit.setBorrcode(borrCode.getBorrcode());
                        audit.setEmployeeId(AppContext.getInstance().getEId());
                        audit.setIscancellation(borrCode.isSelectAll() ? 1 : 2);
                        if (borrCode.isSelectAll()) {
                            audit.setCancelMoney(CommonUtil.formatDoule(borrCode.getRemain_amount()));
                        } else {
                            audit.setCancelMoney(CommonUtil.formatDoule(borrCode.getAmount()));
                        }
                        expendedhxAudits.add(audit);
                    }
                }
            }
        }
        // When nothing is checked, expendedhxs is left out of the body instead of being sent as an
        // empty array.
        if (expendedhxAudits.size() > 0) {
            map.put("expendedhxs", expendedhxAudits);
        }

        map.put("details", details);
        map.put("reviewedUserIds", getSplit(list_chaosongren_eid));//审批id
        map.put("reviewedUserNames", getSplit(list_chaosongren_name));//审批names
        map.put("copyUserNames", getSplit(list_chaosong_name));
        RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
        // The body is posted only when DateTimeClick.isDoubleClick() returns false for this call.
        if (!DateTimeClick.isDoubleClick()) {
            AddExpended(body);
        }
    }

    /**
     * Any response with a body shows the server message and closes the screen; the response code
     * is not checked here.
     */
    public void AddExpended(RequestBody body) {
        ApiClient2.getExpenseServide().AddExpended(body).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Closing the dialog first means it goes away on every reply, whether or not there
                // is a body.
                dismissLoadingDialog();
                if (response.body() == null) {
                    showToast(response.message());
                    return;
                }
                showToast(response.body().getMessage());
                // The screen closes after any reply that has a body, and the toast shows the
                // server's message.
                finish();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A transport failure keeps the screen open with the form filled, so the user can
                // submit again.
                dismissLoadingDialog();
                showToast("网络异常,请稍后重试");
            }
        });
    }

    /**
     * Adds Double.parseDouble of each item's money string, so a non-numeric amount throws
     * NumberFormatException. For example "120.5" and "79.5" sum to 200.0 before
     * CommonUtil.formatDoule turns it into text; an empty list passes 0 to the formatter.
     */
    public String getTotalMoney(List<CategoryBean> list) {
        double sum = 0;
        for (int i = 0; i < list.size(); i++) {
            sum = sum + Double.parseDouble(list.get(i).getMoney());
        }
        return CommonUtil.formatDoule(sum);
    }

    /**
     * Joins the non-null entries with commas and skips nulls without leaving empty slots: ["7",
     * null, "9"] gives "7,9". An empty list or a list of nulls gives an empty string, never null.
     */
    public String getSplit(List<String> list) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                if (!first) {
                    sb.append(",");
                }
                sb.append(list.get(i));
                first = false;
            }
        }
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // An item from AddConsumptionActivity, either new or an edit of the entry at
                // position, which is -1 when no position was sent.
                case SELECT_PAY_LIST:
                    CategoryBean categoryBean = data.getParcelableExtra("categoryBean");
                    int position = data.getIntExtra("position", -1);
                    if (data.getBooleanExtra("isMyEditor", false)) {//判断为true进入编辑修改item
                        // For an edit the total swaps the old amount for the new one: a total of
                        // 300 with the edited item changed from 100 to 150 gives 300 - 100 + 150 =
                        // 350. The old entry is removed and the new one appended, so an edited
                        // item moves to the end of the list.
                        totalMoney = totalMoney - Double.parseDouble(categoryBeans.get(position).getMoney()) + Double.parseDouble(categoryBean.getMoney());
                        categoryBeans.remove(position);
                        categoryBeans.add(categoryBean);
                    } else {
                        categoryBeans.add(categoryBean);
                        totalMoney = totalMoney + Double.parseDouble(categoryBean.getMoney());
                    }
                    // The sum block is shown on every returned item; the delete handler in
                    // ConsumAdapter hides it again when the last item goes.
                    mSumLayout.setVisibility(View.VISIBLE);
                    mTvTotalSum.setText("¥" + CommonUtil.formatDoule(totalMoney));
                    // categoryBeans is the list the adapter already holds, so this mainly
                    // refreshes the rows.
                    consumAdapter.setNewData(categoryBeans);
                    consumAdapter.notifyDataSetChanged();
                    break;
                case SELECT_PAY_USER:
                    // The payee and its index replace any previous choice.
                    accountsBean = (FindAccountsBean) data.getSerializableExtra("FindAccountsBean");
                    //这里获取的是整个明细申请中所有的可核销的借款单
                    totalBorrowCodes = data.getStringArrayListExtra("totalBorrowCodes");

                    // -1 means the picker came back without a payee, so the add icon is shown
                    // again in place of the name.
                    itemCheck = data.getIntExtra("itemCheck", -1);
                    if (itemCheck == -1) {
                        mTvName.setVisibility(View.GONE);
                        mImageAddPay.setVisibility(View.VISIBLE);
                    } else {
                        mTvName.setVisibility(View.VISIBLE);
                        mImageAddPay.setVisibility(View.GONE);
                        mTvName.setText(accountsBean.getUserName());
                    }
                    break;
            }
        } else if (requestCode == 111) {
            String add = AppContext.getPreUtils().getString("chaosongren", "");
            Gson gson = new Gson();
            List<NewDepartmentBean.DataBean> list_add = gson.fromJson(add, new TypeToken<List<NewDepartmentBean.DataBean>>() {
            }.getType());
            // An empty or missing preference value ends here and leaves the current lists
            // untouched.
            if (list_add == null || list_add.size() == 0) {
                return;
            }
            // Only the first picked entry's user id is compared with the copy recipients; on a
            // match nothing is added.
            if (list_chaosong_string.contains(list_add.get(0).getUser_id())) {
                showToast("该人员已为抄送人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            for (int i = 0; i < list_add.size(); i++) {
                // Inserting at size()-1 keeps the null add-button placeholder last while the three
                // string lists grow in step with it.
                list_chaosongren.add(list_chaosongren.size() - 1, list_add.get(i));
                list_chaosongren_string.add(list_add.get(i).getUser_id());
                list_chaosongren_name.add(list_add.get(i).getName());
                list_chaosongren_eid.add(list_add.get(i).getEmployee_id());
            }
            Log.d("list数量", list_add.size() + "");
            mChaoAdapter.notifyDataSetChanged();
            AppContext.getPreUtils().remove("chaosongren");
        } else if (requestCode == 222) {
            String add = AppContext.getPreUtils().getString("chaosongren", "");
            Gson gson = new Gson();
            List<Department.DepartmentBean> list_add = gson.fromJson(add, new TypeToken<List<Department.DepartmentBean>>() {
            }.getType());
            if (list_add == null || list_add.size() == 0) {
                return;
            }

            // A copy recipient may not also be an approver; only the first picked entry's uid is
            // compared.
            if (list_chaosongren_string.contains(list_add.get(0).getUid())) {
                showToast("该人员已为审批人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            // getUid() comes from the base activity; choosing yourself as a copy recipient is
            // refused.
            if (getUid().equals(list_add.get(0).getUid())) {
                showToast("抄送人不能选择您自己哦");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            for (int i = 0; i < list_add.size(); i++) {
                // Inserted in front of the placeholder, keeping index alignment with the string
                // lists.
                list_chaosong.add(list_chaosong.size() - 1, list_add.get(i));
                list_chaosong_string.add(list_add.get(i).getUid());
                list_chaosong_name.add(list_add.get(i).getRealname());
                list_chaosong_eid.add(list_add.get(i).getEmployee_id());
            }
            mChaoSongAdapter.notifyDataSetChanged();
            AppContext.getPreUtils().remove("chaosongren");
        }
    }

    /**
     * 图片上传成功之后拼接图片url
     */
    @Override
    protected void uploadSuccess(String s) {
        // Inserted before the trailing placeholder so the camera button stays last; nine uploads
        // fill indexes 0 to 8 and leave the placeholder at 9.
        list_pic.add(list_pic.size() - 1, s);
        mQuickAdapter_pic.notifyDataSetChanged();
    }


    //初始化Recycler
    public void initRecyclerPayList() {
        mRecyclerPayList.setLayoutManager(new LinearLayoutManager(mContext));
        consumAdapter = new ConsumAdapter();
        mRecyclerPayList.setAdapter(consumAdapter);
    }

    /**
     * Sets up the horizontal picture strip and its add and delete handling around list_pic.
     */
    public void initAdapter_Pic() {
        LinearLayoutManager manager_pic = new LinearLayoutManager(mContext);
        manager_pic.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewPic.setLayoutManager(manager_pic);
        mRecyclerviewPic.addItemDecoration(new SpacesItemDecoration(5));
        mQuickAdapter_pic = new QuickAdapter_Pic();//将适配器添加到RecyclerView上
        mRecyclerviewPic.setAdapter(mQuickAdapter_pic);

        // The null entry becomes the camera button and must be in place before setNewData, so
        // convert sees it as the last position.
        list_pic.add(null);
        mQuickAdapter_pic.setNewData(list_pic);

        mRecyclerviewPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last cell, the camera button, reacts; size()-1 == 9 means nine pictures
                // are already uploaded.
                if (position == list_pic.size() - 1)
                    if (list_pic.size() - 1 == 9) {
                        showToast("最多9张");
                    } else {
                        checkPermissions();
                    }
            }
        });

        mRecyclerviewPic.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.del) {
                    // The delete icon is shown and wired only on real pictures, so position never
                    // points at the placeholder.
                    list_pic.remove(position);
                    mQuickAdapter_pic.notifyDataSetChanged();
                }
            }
        });
    }

    private void checkPermissions() {
        // From API level R the all-files-access grant is checked first; without it the user is
        // sent to the system screen through Utils.goManagerFileAccess and nothing else happens on
        // this tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //先判断有没有权限
            if (!Boolean.valueOf(Environment.isExternalStorageManager())) {
                Utils.goManagerFileAccess(this);
            } else {
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Toast.makeText(this, "sd卡不存在", Toast.LENGTH_LONG).show();
                    return;
                }
                int permission = ContextCompat.checkSelfPermission(getApplication(), "android.permission.WRITE_EXTERNAL_STORAGE");
                int permission_camera = ContextCompat.checkSelfPermission(getApplication(), "android.permission.CAMERA");
                // 0 is PackageManager.PERMISSION_GRANTED. If either permission is missing, both
                // are requested and a progress dialog is shown, which onRequestPermissionsResult
                // dismisses once both are granted.
                if (permission != 0 || permission_camera != 0) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.CAMERA"
                    }, PERMISSION_REQUEST_CODE);
                    DialogUtils.showRetestProgress(mContext, 2);
                } else {
                    selectFromGalleryAndCapture();
                }
            }
        }else{
            // Below API level R only the mounted-storage state and the two runtime permissions are
            // checked.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(this, "sd卡不存在", Toast.LENGTH_LONG).show();
                return;
            }
            int permission = ContextCompat.checkSelfPermission(getApplication(), "android.permission.WRITE_EXTERNAL_STORAGE");
            int permission_camera = ContextCompat.checkSelfPermission(getApplication(), "android.permission.CAMERA");
            if (permission != 0 || permission_camera != 0) {
                ActivityCompat.requestPermissions(this, new String[]{
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                }, PERMISSION_REQUEST_CODE);
                DialogUtils.showRetestProgress(mContext, 2);
            } else {
                selectFromGalleryAndCapture();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Both permissions must come back granted, in the order they were requested; any
            // denial shows the exception dialog instead of opening the picker.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                DialogUtils.dismiss();
                selectFromGalleryAndCapture();
            } else {
                DialogUtils.showExceptionDialog(mContext);
            }
        }
    }

    /**
     * Sets up the approver strip; the add cell opens the approver picker and del removes the
     * entry.
     */
    public void initAdapter_chaosongren() {
        LinearLayoutManager manager_chaosongren = new LinearLayoutManager(mContext);
        manager_chaosongren.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecy_chaorongren.setLayoutManager(manager_chaosongren);
        mRecy_chaorongren.addItemDecoration(new SpacesItemDecoration(5));
        mChaoAdapter = new ChaoAdapter();
        mRecy_chaorongren.setAdapter(mChaoAdapter);

        list_chaosongren.add(null);
        mChaoAdapter.setNewData(list_chaosongren);

        mRecy_chaorongren.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the trailing placeholder cell opens the picker.
                if (position == list_chaosongren.size() - 1) {
                    Bundle bundle = new Bundle();
                    // The current approver employee ids are passed as the preselected set; the
                    // choice comes back through the shared preference read under request code 111.
                    bundle.putString("type", "16");
                    bundle.putBoolean("chao_selected", true);
                    bundle.putBoolean("isApprove", true);
                    bundle.putSerializable("selected", (Serializable) list_chaosongren_eid);
                    gotoActivityForResult(NewDepartmentActivity.class, 111, bundle);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.del) {
                    // Removing the same index from all four approver lists keeps them aligned; del
                    // exists only on real entries, so the placeholder is never removed.
                    list_chaosongren_string.remove(position);
                    list_chaosongren.remove(position);
                    list_chaosongren_eid.remove(position);
                    list_chaosongren_name.remove(position);
                    mChaoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sets up the copy-recipient strip in the same way as the approver strip, with a limit of five
     * people.
     */
    public void initAdapter_chaosong() {
        LinearLayoutManager manager_chaosong = new LinearLayoutManager(mContext);
        manager_chaosong.setOrientation(LinearLayoutManager.HORIZONTAL);
        mChaosong.setLayoutManager(manager_chaosong);
        mChaosong.addItemDecoration(new SpacesItemDecoration(5));

        mChaoSongAdapter = new ChaoSongAdapter();
        mChaosong.setAdapter(mChaoSongAdapter);

        list_chaosong.add(null);
        mChaoSongAdapter.setNewData(list_chaosong);
        mChaosong.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == list_chaosong.size() - 1) {
                    // At five recipients the add cell shows a toast instead of opening
                    // DepartmentActivity.
                    if (list_chaosong.size() - 1 == 5) {
                        showToast("最多选择五个抄送人");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("chao_selected", true);
                        bundle.putBoolean("isCopy", true);
                        // Unlike the approver picker, this one gets user ids, not employee ids, as
                        // its preselected set.
                        bundle.putSerializable("selected", (Serializable) list_chaosong_string);
                        gotoActivityForResult(DepartmentActivity.class, 222, bundle);
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.del) {
                    // The same index comes out of all four copy-recipient lists to keep them
                    // aligned.
                    list_chaosong_string.remove(position);
                    list_chaosong.remove(position);
                    list_chaosong_eid.remove(position);
                    list_chaosong_name.remove(position);
                    mChaoSongAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    ////////////////////////////////////////////////报销明细内部添加的ConsumAdapter////////////////////////////////////////
    class ConsumAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
        public ConsumAdapter() {
            // Backed by categoryBeans itself, so its getData() and the activity's list are the
            // same object.
            super(R.layout.item_consum, categoryBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryBean item) {
            String location = "";
            // Only 交通 and 住宿 items have a location line; other types get an empty one.
            switch (item.getType()) {
                case "交通":
                    location = item.getOrigin() + "至" + item.getDestination();
                    break;
                case "住宿":
                    location = item.getHotelName();
                    break;
                default:
                    location = "";
                    break;
            }
            // setGone(id, true) shows the view and false hides it, so the address line disappears
            // when there is no location.
            if (TextUtils.isEmpty(location)) {
                helper.setGone(R.id.tv_address, false);
            } else {
                helper.setGone(R.id.tv_address, true);
            }

            helper.setText(R.id.tv_title_type, item.getType())//标题类型
                    .setText(R.id.tv_address, location)//地址
                    .setText(R.id.tv_time, item.getStartTime() + "至" + item.getEndTime())//时间
                    .setGone(R.id.tv_verification, item.isSingCheck())//可核销
                    .setText(R.id.tv_money, "¥" + CommonUtil.formatDoule(item.getMoney()))
                    .setText(R.id.tv_subsidies, "补助标准" + "CNY" + item.getSupplyPay() + "/天 " +
                            item.getType() + "标准" + "CNY" + item.getItemPay() + "/天")//补助标准
                    .setGone(R.id.image_delete, true)//有删除
                    .setGone(R.id.line, true)//有线条
                    .setGone(R.id.image_editor, true)//有编辑
                    .setOnClickListener(R.id.image_editor, v -> {
                        // 点击时再取位置,删除其他条目后绑定时的位置会失效
                        int position = helper.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        Intent intent_mine = new Intent(SetUpExpenseActivity.this, AddConsumptionActivity.class);
                        intent_mine.putExtra("itemId", itemId);
                        intent_mine.putExtra("categoryBean", item);
                        intent_mine.putExtra("isMyEditor", true);

                        //需要将自己的可核销的借款单从中取出
                        ArrayList<String> totalBorrowCodes = new ArrayList<String>();
                        for (int i = 0; i < categoryBeans.size(); i++) {
                            // The item's own codes are skipped, so AddConsumptionActivity receives
                            // only the codes used by the other items.
                            if (i != position) {
                                if (categoryBeans.get(i).getBorrCodes() != null) {
                                    for (int j = 0; j < categoryBeans.get(i).getBorrCodes().size(); j++) {
                                        totalBorrowCodes.add(categoryBeans.get(i).getBorrCodes().get(j));
                                    }
                                }
                            }

                        }
                        intent_mine.putStringArrayListExtra("totalBorrowCodes", totalBorrowCodes);
                        // The position travels back to onActivityResult, where it picks the entry
                        // to replace and the amount to subtract.
                        intent_mine.putExtra("position", position);
                        startActivityForResult(intent_mine, SELECT_PAY_LIST);
                    })
                    .setOnClickListener(R.id.image_delete, v -> {//删除特定item
                        int position = helper.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        categoryBeans.remove(position);
                        consumAdapter.notifyItemRemoved(position);
                        // The amount comes from item, the entry this row was bound to, since it
                        // has already left the list.
                        totalMoney = totalMoney - Double.parseDouble(item.getMoney());
                        // getData() is categoryBeans, so an empty list hides the whole sum block
                        // instead of showing a zero total.
                        if (consumAdapter.getData().size() > 0) {
                            mTvTotalSum.setText("¥" + CommonUtil.formatDoule(totalMoney));
                        } else {
                            mSumLayout.setVisibility(View.GONE);
                        }
                    });
        }
    }

    ////////////////////////////////////////////////审批人适配器/////////////////////////////////////////
    class ChaoAdapter extends BaseQuickAdapter<NewDepartmentBean.DataBean, BaseViewHolder> {
        public ChaoAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosongren);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewDepartmentBean.DataBean item) {
            // The last position is the null placeholder, drawn as the add icon with no name and no
            // delete button; item is null there, so none of its fields are read in this branch.
            if (helper.getPosition() == list_chaosongren.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                helper.setText(R.id.name, "");
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, item.getHead(), imageView);
                // addOnClickListener sends the del tap to onItemChildClick in
                // initAdapter_chaosongren.
                helper.setVisible(R.id.del, true)
                        .setText(R.id.name, item.getName())
                        .addOnClickListener(R.id.del);
            }
        }
    }

    //////////////////////////////////////////////////部门抄送人/////////////////////////////////////////
    private class ChaoSongAdapter extends BaseQuickAdapter<Department.DepartmentBean, BaseViewHolder> {
        public ChaoSongAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosong);
        }

        @Override
        protected void convert(BaseViewHolder helper, Department.DepartmentBean item) {
            // Same placeholder handling as ChaoAdapter; real entries show the picture and real
            // name, and del goes to the handler in initAdapter_chaosong.
            if (helper.getPosition() == list_chaosong.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                helper.setText(R.id.name, "");
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, item.getPic(), imageView);
                helper.setVisible(R.id.del, true)
                        .setText(R.id.name, item.getRealname())
                        .addOnClickListener(R.id.del);
            }
        }
    }

    ///////////////////////////////////////////////图片//////////////////////////////////////////
    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuickAdapter_Pic() {
            super(R.layout.item_swbl_pic, list_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The last cell is the camera placeholder with its delete icon hidden; other cells
            // load the URL and wire del to the child-click listener in initAdapter_Pic.
            if (helper.getPosition() == list_pic.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjiazhaoxiangji_banlishiwu);
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);
                ImageLoader.displayByUrl(mContext, item, imageView);
                helper.setVisible(R.id.del, true).addOnClickListener(R.id.del);
            }
        }
    }

}
