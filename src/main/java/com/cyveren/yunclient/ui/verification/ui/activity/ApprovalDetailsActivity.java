/*
 * Shows one expense reimbursement claim and lets the viewer act on it. initData picks the
 * identifiers from intent extras or from a push payload. Each onResume hides the action controls
 * and calls getData, whose callback hands the response to initDetail; initDetail fills the header
 * fields and the four lists, then updateStatus shows the controls that fit the claim's status and
 * whether the viewer submitted it. Buttons open the reject, transfer and consent screens for a
 * result, and onActivityResult posts an EventId so other screens refresh. The inner adapters read
 * the activity's fields directly, and ConSumAdapter reads mListStep to decide whether the split
 * method can be edited.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.entity.renzi.DataPushBean;
import com.cyveren.yunclient.entity.shenpi.ZhuanShen;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.push.ExampleUtil;
import com.cyveren.yunclient.ui.activity.others.PhotoBroserActivity;
import com.cyveren.yunclient.ui.activity.renzi.detail.BohuiActivity;
import com.cyveren.yunclient.ui.activity.renzi.detail.PifuyijianActivity;
import com.cyveren.yunclient.ui.activity.renzi.detail.Zhuanshen_zhuanjiaoActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.verification.bean.ApprovalDetails;
import com.cyveren.yunclient.ui.verification.bean.ControlStateBean;
import com.cyveren.yunclient.ui.verification.ui.dialog.CategoryDialog;
import com.cyveren.yunclient.ui.verification.ui.dialog.MessageDialog;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.DateUtils;
import com.cyveren.yunclient.widget.excel.NewWebExcelActivity;

import butterknife.BindView;
import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ApprovalDetailsActivity extends BaseActivity {

    @BindView(R.id.btn_agree)
    Button mBtnAgree;
    @BindView(R.id.recycler_consum)
    RecyclerView mRecyclerConsum;
    @BindView(R.id.tv_verification_number)
    TextView mTvApprovalNumber;
    @BindView(R.id.tv_them)
    TextView mTvThem;
    @BindView(R.id.tv_department)
    TextView mTvDepartMent;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_payee)
    TextView mTvPayee;
    @BindView(R.id.tv_card_number)
    TextView mTvCardNumber;
    @BindView(R.id.tv_con_sum)
    TextView mTvConSum;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.recycler_pics)
    RecyclerView mRecyclerPics;
    @BindView(R.id.image_user)
    ImageView mImageUser;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.audit_recycler)
    RecyclerView mAuditRecycler;
    @BindView(R.id.linear_start)
    LinearLayout mApprovalLayout;
    @BindView(R.id.linear_submit)
    LinearLayout mSubmintLayout;
    @BindView(R.id.linear_send)
    LinearLayout mSendLayout;
    @BindView(R.id.recycler_send)
    RecyclerView mRecyclerSend;
    @BindView(R.id.btn_attachment)
    Button mBtnAttachment;
    View mActivity;

    /**
     * Backing lists handed to the adapters. getData clears them before each fetch and initDetail
     * refills them, so repeated resumes do not pile up duplicate rows.
     */
    private List<String> mListPics = new ArrayList<>();
    private List<ApprovalDetails.StepBean> mListStep = new ArrayList<>();
    private List<ApprovalDetails.ApplyDetailBean.ListBean> mSendList = new ArrayList<>();
    /**
     * Filled from splitName in initData and passed to CategoryDialog as its choices.
     */
    private List<String> splitType = new ArrayList<>();

    private boolean isMyPost;//是否是我提交的
    /**
     * Three ways to identify the claim: getData checks id first, then mseid, and falls back to
     * medid through a different endpoint; medid is also sent to the consent, reject and transfer
     * screens.
     */
    private int medid, id, mseid;
    /**
     * Raw push payload, taken from the intent URI or from the "JMessageExtra" extra.
     */
    private String data;

    private QuickAdapter_Pic adapterPic;
    private QuickAdapter adapter;
    private SendAdapter sendAdapter;
    private ApprovalDetails approvalDetails;
    private ApprovalDetails.ApplyDetailBean detailBean;
    /**
     * Split-method labels: no split, company, department, workplace. ConSumAdapter indexes this
     * array with the item's isshare value, so that value must be 0 to 3.
     */
    private String[] splitName = {"不分摊", "公司分摊", "部门分摊", "职场分摊"};

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_approval_details);
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * When true, initDetail skips updateStatus, so no action controls or status button appear.
     */
    private boolean isCopy = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Missing extras default to 0, which getData reads as "not set".
        id = getIntent().getIntExtra("id", 0);
        mseid = getIntent().getIntExtra("mseid", 0);
        isMyPost = getIntent().getBooleanExtra("isPost", false);
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        // Opening from a notification can deliver the payload as the intent data URI; otherwise
        // the extras bundle is checked under "JMessageExtra".
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }

        if (TextUtils.isEmpty(data)) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                data = bundle.getString("JMessageExtra");
            }
        }

        if (!TextUtils.isEmpty(data)) {
            DataPushBean model = ExampleUtil.handleOpenClick(data);
            // Content mentioning rejected, approved or revoked goes to the submitter, so the rid
            // becomes id and the view is treated as the viewer's own claim; any other content
            // means a pending approval, and the rid becomes medid. A rid that is not an integer
            // throws NumberFormatException.
            if (model.getContent().contains("驳回") ||
                    model.getContent().contains("已通过") ||
                    model.getContent().contains("撤销")) {
                id = Integer.parseInt(model.getRid());
                isMyPost = true;
            } else {
                medid = Integer.parseInt(model.getRid());
            }
        } else {
            // Only reached without a push payload; with a payload, medid is left at 0 unless the
            // else-branch above sets it.
            medid = getIntent().getIntExtra("medid", 0);
        }
        // Copies the fixed labels into the list form CategoryDialog expects.
        splitType.addAll(Arrays.asList(splitName));
    }

    // 处理点击事件
    public void OnClick(View view) {
        // Click dispatcher. It reads detailBean, which initDetail sets, so the buttons rely on the
        // detail having loaded first.
        switch (view.getId()) {
            // Reject: opens BohuiActivity with request code 101; onActivityResult handles the
            // result.
            case R.id.btn_turn://驳回
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(id));
                bundle.putString("etype", "19");
                bundle.putString("medid", String.valueOf(medid));
                gotoActivityForResult(BohuiActivity.class, 101, bundle);
                break;
            // Transfer: opens the transfer screen on its page 2 with request code 102. A returned
            // "id" replaces medid.
            case R.id.btn_care:
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", String.valueOf(id));
                bundle1.putString("etype", "19");
                bundle1.putString("medid", String.valueOf(medid));
                bundle1.putInt("page", 2);
                gotoActivityForResult(Zhuanshen_zhuanjiaoActivity.class, 102, bundle1);
                break;
            case R.id.btn_consent://同意
                // Before consenting, the server checks the budget for this claim and department.
                // Error code 10003 shows a cancel/continue dialog with the server message
                // inserted, and continue runs startConsent; any other code consents straight away.
                // A null body or a network failure does nothing, so the button then appears to
                // have no effect.
                ApiClient2.getExpenseServide().BudgetNonth(detailBean.getId(), detailBean.getDepartment_id())
                        .enqueue(new retrofit2.Callback<BaseResponse>() {
                            @Override
                            public void onResponse(Call<BaseResponse> call1, final Response<BaseResponse> response) {
                                if (response.body() == null) {
                                    return;
                                }
                                if (response.body().getErrorCode() == 10003) {
                                    String describe = "当前" + response.body().getMsg() + "报销金额已经超出月度预算，是否继续审批";
                                    ControlStateBean states1 = new ControlStateBean();
                                    states1.setTextSize(14);
                                    states1.setTitle("取消");
                                    states1.setTextColor(getResources().getColor(R.color.m666666));
                                    ControlStateBean states2 = new ControlStateBean();
                                    states2.setTextSize(14);
                                    states2.setTitle("继续");
                                    states2.setTextColor(getResources().getColor(R.color.m5288f4));
                                    MessageDialog.newInstance(describe, states1, states2,
                                            () -> startConsent()).show(getSupportFragmentManager(), "");
                                } else {
                                    startConsent();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse> call, Throwable t) {
                            }
                        });
                break;
            // Revoking only happens after the user confirms the non-cancelable dialog.
            case R.id.btn_revoke_approval:
                //撤销审批
                new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(false)
                        .setMessage("确定要撤销该审批吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            RevokeApproval();
                        }).show();
                break;
            case R.id.btn_press:
                //催一下
                urge_shenpi1();
                break;
            // A relative attachment path is turned into an absolute URL: paths beginning "/M00"
            // are appended to the image host directly, other paths go under its serverimages
            // folder. Paths already starting with "http" and empty paths pass through unchanged.
            case R.id.btn_attachment://打开附件
                String path = detailBean.getWannex();
                if (!TextUtils.isEmpty(path)) {
                    if (!path.startsWith("http")) {
                        if (path.startsWith("/M00")) {
                            path = "http://img.example" + path;
                        } else {
                            path = "http://img.example/serverimages/" + path;
                        }
                    }
                }
                NewWebExcelActivity.show(mContext, path);
                break;
            default:
                break;
        }
    }

    //同意
    public void startConsent() {
        // Opens the opinion screen in yes-only mode with request code 100; a RESULT_OK return
        // triggers the refresh event.
        Bundle bundle = new Bundle();
        bundle.putBoolean("onlyYes", true);
        bundle.putString("etype", "19");
        bundle.putString("medid", String.valueOf(medid));
        gotoActivityForResult(PifuyijianActivity.class, 100, bundle);
    }

    /**
     * Shows the loading dialog and clears the backing lists before the request, because initDetail
     * only appends to them.
     */
    public void getData() {
        showLoadingDialog();
        mListPics.clear();
        mListStep.clear();
        mSendList.clear();
        // The id and mseid values both use the ApprovalDetails endpoint; only medid uses
        // myAuditDetail.
        if (id != 0) {
            ApprovalDetails(id);
        } else if (mseid != 0) {
            ApprovalDetails(mseid);
        } else {
            ApiClient2.getExpenseServide().myAuditDetail(medid).enqueue(new retrofit2.Callback<ApprovalDetails>() {
                @Override
                public void onResponse(Call<ApprovalDetails> call, Response<ApprovalDetails> response) {
                    dismissLoadingDialog();
                    initDetail(response.body());
                }

                @Override
                public void onFailure(Call<ApprovalDetails> call, Throwable t) {
                    dismissLoadingDialog();
                    showToast(t + "错误");
                }
            });
        }
    }

    /**
     * Shared loader for the id and mseid cases. Success and failure both dismiss the loading
     * dialog opened by getData.
     */
    public void ApprovalDetails(int id) {
        ApiClient2.getExpenseServide().ApprovalDetails(id).enqueue(new retrofit2.Callback<ApprovalDetails>() {
            @Override
            public void onResponse(Call<ApprovalDetails> call, Response<ApprovalDetails> response) {
                dismissLoadingDialog();
                initDetail(response.body());
            }

            @Override
            public void onFailure(Call<ApprovalDetails> call, Throwable t) {
                dismissLoadingDialog();
                showToast(t + "错误");
            }
        });
    }

    /**
     * Expects a non-null response body, since it dereferences bean and its apply detail without
     * checks. It rebuilds every adapter on each call, which is safe because getData cleared the
     * backing lists beforehand.
     */
    public void initDetail(ApprovalDetails bean) {
        approvalDetails = bean;
        detailBean = approvalDetails.getApplyDetail();
        // The title uses the submitter's name unless the viewer is the submitter.
        if (!isMyPost) {
            initTitle(detailBean.getName() + "提交的报销详情");
        } else {
            initTitle("我提交的报销详情");
        }

        ImageLoader.displayByUrl(mContext, detailBean.getHead(), mImageUser);
        mTvName.setText(detailBean.getName());

        mTvApprovalNumber.setText(detailBean.getIdentifier());
        mTvThem.setText(detailBean.getTheme());
        mTvDepartMent.setText(detailBean.getDepartment_name());
        mTvDate.setText(detailBean.getExpended_day());
        mTvPayee.setText(detailBean.getUserName());
        mTvCardNumber.setText(detailBean.getBankaccount());
        mTvConSum.setText("¥ " + CommonUtil.formatDoule(detailBean.getExpended()));

        mRecyclerConsum.setLayoutManager(new LinearLayoutManager(mContext));
        ConSumAdapter conSumAdapter = new ConSumAdapter();
        mRecyclerConsum.setAdapter(conSumAdapter);
        conSumAdapter.setNewData(detailBean.getDetails());


        // The prefix "报销事由：" is 5 characters long, so range 0 to 5 gets the lighter #666666 label
        // color and the rest gets #333333 for the reason text.
        SpannableString spannableString = new SpannableString("报销事由：" + detailBean.getContent());
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#666666"));
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableString.setSpan(span1, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(span, 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvReason.setText(spannableString);

        mRecyclerPics.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Pictures arrive as one comma-separated string, for example "a.jpg,b.jpg" gives two
        // thumbnails; with no pictures the strip is hidden instead.
        if (!TextUtils.isEmpty(detailBean.getPic())) {
            List photos = Arrays.asList(detailBean.getPic().split(","));
            for (int i = 0; i < photos.size(); i++) {
                mListPics.add((String) photos.get(i));
            }
            adapterPic = new QuickAdapter_Pic();
            mRecyclerPics.setAdapter(adapterPic);
            adapterPic.setNewData(mListPics);
        } else {
            mRecyclerPics.setVisibility(View.GONE);
        }

        // The step list also feeds ConSumAdapter's rule for who may change the split method.
        mListStep.addAll(approvalDetails.getStep());

        mAuditRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new QuickAdapter();
        mAuditRecycler.setAdapter(adapter);
        adapter.setNewData(mListStep);

        // The recipients section stays hidden unless the detail carries a non-null list.
        if (detailBean.getList() != null) {
            mSendList.addAll(detailBean.getList());
            mSendLayout.setVisibility(View.VISIBLE);
            mRecyclerSend.setLayoutManager(new LinearLayoutManager(mContext));
            sendAdapter = new SendAdapter();
            mRecyclerSend.setAdapter(sendAdapter);
            sendAdapter.setNewData(mSendList);
        }
        // Runs after hideAll from onResume, so only the controls matching the current status
        // become visible.
        if (!isCopy) {
            updateStatus(detailBean.getApply_status(), "");
        }
        // The attachment button stays hidden unless the detail has an attachment name.
        if (!TextUtils.isEmpty(detailBean.getWannexname())) {
            mBtnAttachment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every return to this screen, including after the child screens close, hides all controls and
     * reloads the claim, so the shown status follows the server.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideAll();
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 100 (consent) and 101 (reject) only broadcast the refresh event on
        // RESULT_OK.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new EventId(666));
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new EventId(666));
        } else if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                EventBus.getDefault().post(new EventId(666));
                // onActivityResult runs before onResume, so the new medid is already in place when
                // getData reloads. A missing "id" extra makes parseInt throw.
                medid = Integer.parseInt(data.getStringExtra("id"));
            } else if (resultCode == 102) {
                EventBus.getDefault().post(new EventId(666));
            }
        }
    }

    /**
     * Resets the three status controls so that updateStatus starts from a hidden state.
     */
    public void hideAll() {
        mBtnAgree.setVisibility(View.GONE);
        mApprovalLayout.setVisibility(View.GONE);
        mSubmintLayout.setVisibility(View.GONE);
    }

    /**
     * Shows each recipient's avatar and name. The name is kept to one line and cut with an
     * ellipsis.
     */
    class SendAdapter extends BaseQuickAdapter<ApprovalDetails.ApplyDetailBean.ListBean, BaseViewHolder> {

        public SendAdapter() {
            super(R.layout.item_detail_pic_name, mSendList);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApprovalDetails.ApplyDetailBean.ListBean item) {
            ImageView image = helper.getView(R.id.image);
            ImageLoader.displayByUrl(AppContext.getInstance(), item.getHead(), image);
            helper.setText(R.id.title, item.getName());
            TextView title = helper.getView(R.id.title);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Horizontal thumbnail strip; a tap opens the photo browser on the full list at the tapped
     * index.
     */
    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuickAdapter_Pic() {
            super(R.layout.item_detail_center, mListPics);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The position is captured at bind time and reused in the click lambda.
            int pos = helper.getAdapterPosition();
            ImageView image = helper.getView(R.id.image);
            ImageLoader.displayByUrl(AppContext.getInstance(), item, image);
            helper.setOnClickListener(R.id.image, v -> {
                //浏览图片
                List<String> listUrl = adapterPic.getData();
                PhotoBroserActivity.startActivity(mContext, listUrl, pos);
            });
        }
    }

    /**
     * Converts dp to pixels with dp × densityDpi / 160, truncated by integer division; for
     * example, 10 dp at 480 dpi gives 30 px.
     */
    private int getPixelsFromDp(int dp) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return dp * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    /**
     * Reuses the agree button as a status label showing the given text.
     */
    public void setGrayButton(String str) {
        mBtnAgree.setText(str);
        mBtnAgree.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the approval timeline. A step with an empty time is treated as not yet reached.
     */
    class QuickAdapter extends BaseQuickAdapter<ApprovalDetails.StepBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_detail_people2, mListStep);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApprovalDetails.StepBean item) {
            int position = helper.getAdapterPosition();
            String time = "";
            // A non-empty time must be a number string, because it is parsed as a long before
            // DateUtils formats it.
            if (item.getTime().equals("")) {
                time = "";
            } else {
                time = DateUtils.getDateStr(Long.parseLong(item.getTime()));
            }
            ImageView image = helper.getView(R.id.image);
            ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getPic(), image);

            // The upper connector is hidden on the first row and the lower one on the last, so the
            // line only runs between steps. The watch link appears only when the step has comment
            // content and opens it in a dialog.
            helper.setVisible(R.id.line_up, position != 0)
                    .setVisible(R.id.line_bottom, position != getData().size() - 1)
                    .setText(R.id.title, item.getName())
                    .setText(R.id.time, time)
                    .setText(R.id.description, item.getOperation())
                    .setVisible(R.id.watch, !TextUtils.isEmpty(item.getContent()))
                    .setOnClickListener(R.id.watch, v -> showDialog(item.getContent(), 0))
                    .setTextColor(R.id.description, ContextCompat.getColor(mContext, "审批中".equals(item.getOperation()) ? R.color.theme_color : R.color.m666666))
                    .setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, TextUtils.isEmpty(item.getTime()) ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, TextUtils.isEmpty(item.getTime()) ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundRes(R.id.step, TextUtils.isEmpty(item.getTime()) ? R.drawable.bg_detail_step2 : R.drawable.bg_detail_step);

            // The step currently in approval has no time yet, so the defaults above would gray it
            // out. This override colors its own marker and lower line as active, while the line
            // above it stays gray.
            if ("审批中".equals(item.getOperation())) {
                helper.setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, R.color.step_gray))
                        .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, R.color.theme_color))
                        .setBackgroundRes(R.id.step, R.drawable.bg_detail_step);
            }
        }
    }

    /**
     * Lists the individual expense items. Each row's period text, split method and click behavior
     * come from the item itself and from the approval steps.
     */
    class ConSumAdapter extends BaseQuickAdapter<ApprovalDetails.ApplyDetailBean.DetailsBean, BaseViewHolder> {

        public ConSumAdapter() {
            super(R.layout.item_consum, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, ApprovalDetails.ApplyDetailBean.DetailsBean item) {
            String string = item.getRemark();
            // The remark has the form "k=v||k=v". Segments without a value are skipped.
            String content[] = string.split("\\|\\|");

            // Values that fail isValidDate collect in dateList and go to tv_day_time; values that
            // parse as yyyy-MM-dd go to tv_time. For example, "a=x||b=y||c" skips "c", since it
            // has no "=", and with x and y not dates, tv_day_time shows "x至y".
            List<String> dateList = new ArrayList<>();
            List<String> stringList = new ArrayList<>();
            StringBuilder startDateString = new StringBuilder();
            StringBuilder endDateString = new StringBuilder();
            for (int i = 0; i < content.length; i++) {
                String[] pair = content[i].split("=");
                if (pair.length < 2) {
                    continue;
                }
                if (isValidDate(pair[1])) {
                    stringList.add(pair[1]);
                } else {
                    dateList.add(pair[1]);
                }
            }
            // Each list is joined with "至" between neighbors; one element is shown alone, and an
            // empty list gives an empty string.
            if (dateList.size() == 1) {
                startDateString.append(dateList.get(0));
            } else {
                for (int i = 0; i < dateList.size(); i++) {
                    if (i == dateList.size() - 1) {
                        startDateString.append(dateList.get(i));
                    } else {
                        startDateString.append(dateList.get(i));
                        startDateString.append("至");
                    }
                }
            }
            if (stringList.size() == 1) {
                endDateString.append(stringList.get(0));
            } else {
                for (int i = 0; i < stringList.size(); i++) {
                    if (i == stringList.size() - 1) {
                        endDateString.append(stringList.get(i));
                    } else {
                        endDateString.append(stringList.get(i));
                        endDateString.append("至");
                    }
                }
            }

            // A cancellation value of "1" makes the row open the item's details. A null
            // cancellation value would throw here.
            Boolean isVisible = item.getCancellation().equals("1") ? true : false;
            // The subsidy and reimbursement standard line only appears when both rates are
            // present.
            if (TextUtils.isEmpty(item.getSupplyPay()) || TextUtils.isEmpty(item.getItemPay())) {
                helper.setGone(R.id.tv_subsidies, false);
            } else {
                helper.setGone(R.id.tv_subsidies, true);
            }
            // Hides the period line when no non-date values were found.
            if (TextUtils.isEmpty(startDateString)) {
                helper.setGone(R.id.tv_day_time, false);
            } else {
                helper.setGone(R.id.tv_day_time, true);
            }


            // 设置标题、补助与报销标准、金额和日期
            helper.setText(R.id.tv_title_type, item.getTheme())
                    .setText(R.id.tv_subsidies, "补助标准CNY" + item.getSupplyPay() + "/天 报销标准CNY" + item.getItemPay() + "/天")
                    .setText(R.id.tv_money, "¥ " + item.getAccount())
                    .setText(R.id.tv_day_time, startDateString)
                    .setText(R.id.tv_time, endDateString);


            // Clickable rows get a right arrow beside the amount and open
            // ConsumptionDetailsActivity with the item plus the submitter's name and avatar.
            if (isVisible) {
                TextView tvMoney = helper.getView(R.id.tv_money);
                Drawable drawable_start = getResources().getDrawable(R.mipmap.ic_right_arrow);
                drawable_start.setBounds(0, 0, drawable_start.getMinimumWidth(), drawable_start.getMinimumHeight());
                tvMoney.setCompoundDrawables(null, null, drawable_start, null);
                tvMoney.setCompoundDrawablePadding(getPixelsFromDp(10));

                helper.setOnClickListener(R.id.layout_item, view -> {
                    Intent intent = new Intent(ApprovalDetailsActivity.this, ConsumptionDetailsActivity.class);
                    intent.putExtra("item", item);
                    intent.putExtra("name", detailBean.getName());
                    intent.putExtra("head", detailBean.getHead());
                    startActivity(intent);
                });
            } else {
                // Rows are recycled, so the non-clickable branch must clear the arrow and the
                // listener a previous item may have left.
                TextView tvMoney = helper.getView(R.id.tv_money);
                tvMoney.setCompoundDrawables(null, null, null, null);
                helper.getView(R.id.layout_item).setOnClickListener(null);
            }
            if (!TextUtils.isEmpty(item.getBorrcodes())) {
                helper.setGone(R.id.tv_verification, true);
            } else {
                helper.setGone(R.id.tv_verification, false);
            }

            // Any step marked agreed freezes the split method: the row is shown, but the approver
            // check below is skipped.
            boolean isShow = true;
            boolean isAuditing = false;
            for (int i = 0; i < mListStep.size(); i++) {
                if (mListStep.get(i).getOperation().equals("已同意")) {
                    isShow = false;
                    isAuditing = true;
                }
            }
            // 只有当前审批人可以修改分摊方式
            boolean isApprover = false;
            // For each step in approval, isAuditing follows whether its uid matches getEid(), so
            // the last such step decides. With no agreed step and no step in approval, isAuditing
            // stays false and the split row is hidden.
            if (isShow) {
                for (int i = 0; i < mListStep.size(); i++) {
                    if (mListStep.get(i).getOperation().equals("审批中")) {
                        if (mListStep.get(i).getUid().equals(getEid())) {
                            isApprover = true;
                            isAuditing = true;
                        } else {
                            isAuditing = false;
                        }
                    }
                }
            }

            // Only the current approver sees the arrow that marks the split row as editable.
            if (isApprover) {
                TextView tvShare = helper.getView(R.id.tv_share);
                Drawable drawable_start = getResources().getDrawable(R.mipmap.ic_right_arrow);
                drawable_start.setBounds(0, 0, drawable_start.getMinimumWidth(), drawable_start.getMinimumHeight());
                tvShare.setCompoundDrawables(null, null, drawable_start, null);
                tvShare.setCompoundDrawablePadding(getPixelsFromDp(10));
            }
            // Copied into a local that is never reassigned so that the click lambda can capture
            // it.
            boolean canChangeShare = isApprover;
            // In this adapter library, setGone(id, true) shows the view and false hides it, so the
            // split row appears only while isAuditing is true.
            helper.setGone(R.id.layout_share, isAuditing)
                    .setText(R.id.tv_share, splitName[item.getIsshare()])
                    .setOnClickListener(R.id.layout_share, v -> {
                        // The dialog's index is sent as the new split value, and the label is
                        // updated locally before the request; the callbacks take no action.
                        if (canChangeShare) {
                            CategoryDialog categoryDialog = new CategoryDialog(mContext, splitType, (which, category) -> {
                                helper.setText(R.id.tv_share, category);
                                ApiClient2.getExpenseServide().updateShare(item.getDetailId(), which).enqueue(new retrofit2.Callback<BaseResponse>() {
                                    @Override
                                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                                    }

                                    @Override
                                    public void onFailure(Call<BaseResponse> call, Throwable t) {

                                    }
                                });
                            });
                            categoryDialog.show(v);
                        }
                    });
        }


    }

    /**
     * Sends a reminder for this claim, using its medid parsed from a string, and shows the
     * server's message. The response body is read without a null check.
     */
    private void urge_shenpi1() {
        showLoadingDialog();
        ApiClient2.getApis_Renzi().urgeApply("app", Integer.parseInt(detailBean.getMedid())).enqueue(new retrofit2.Callback<EmptyModel>() {
            @Override
            public void onResponse(Call<EmptyModel> call, Response<EmptyModel> response) {
                dismissLoadingDialog();
                showToast(response.body().getMessage());
            }

            @Override
            public void onFailure(Call<EmptyModel> call, Throwable t) {
                dismissLoadingDialog();
                showToast(t + "错误");
            }
        });
    }

    /**
     * Requests status 7 for this claim, passing the current user's eid and cid parsed as integers;
     * a non-numeric value throws before the request is sent.
     */
    private void RevokeApproval() {
        showLoadingDialog();
        ApiClient2.getApis_Renzi().updateMyeaatdStatus(Integer.parseInt(detailBean.getMedid()), 7, Integer.parseInt(AppContext.getInstance().getEId()), Integer.parseInt(AppContext.getInstance().getCid()), "app", "", 0).enqueue(new retrofit2.Callback<ZhuanShen>() {
            @Override
            public void onResponse(Call<ZhuanShen> call, Response<ZhuanShen> response) {
                dismissLoadingDialog();
                // Calls onResume directly to hide the controls and reload, then broadcasts the
                // refresh event; the response body is not checked.
                onResume();
                EventBus.getDefault().post(new EventId(666));
            }

            @Override
            public void onFailure(Call<ZhuanShen> call, Throwable t) {
                dismissLoadingDialog();
                showToast(t + "错误");

            }
        });
    }

    public boolean isValidDate(String dateString) {
        // A new formatter is built on each call, and SimpleDateFormat is lenient by default, so
        // out-of-range parts such as month 13 roll over instead of failing. Trailing text after a
        // date that parses is also accepted.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // 尝试解析日期
            sdf.parse(dateString);
            return true; // 解析成功，说明是有效的日期格式
        } catch (ParseException e) {
            return false; // 解析失败，不是有效的日期格式
        }
    }

    /**
     * The label depends on who is viewing, since the same status number maps to different labels
     * for the submitter and for an approver. Any value not listed leaves every control hidden.
     */
    public void updateStatus(String applyStatus, String audits) {
        // For the submitter, "1" shows the submitter's own action layout; "2", "3" and "4" show a
        // fixed label.
        if (isMyPost) {
            if ("1".equals(applyStatus)) {
                mSubmintLayout.setVisibility(View.VISIBLE);
            } else if ("2".equals(applyStatus)) {
                setGrayButton("已同意");
            } else if ("3".equals(applyStatus)) {
                setGrayButton("已驳回");
            } else if ("4".equals(applyStatus)) {
                setGrayButton("已撤销");
            }
        } else {
            // For an approver, "1" and "2" show the approve/reject/transfer layout, and later
            // statuses show a label.
            if ("4".equals(applyStatus)) {
                setGrayButton("已撤销");
            } else if ("2".equals(applyStatus)) {
                mApprovalLayout.setVisibility(View.VISIBLE);
            } else if ("1".equals(applyStatus)) {
                mApprovalLayout.setVisibility(View.VISIBLE);
            } else if ("3".equals(applyStatus)) {
                setGrayButton("已同意");
            } else if ("4".equals(applyStatus)) {
                setGrayButton("不同意");
            } else if ("5".equals(applyStatus)) {
                setGrayButton("已转交");
            } else if ("6".equals(applyStatus)) {
                setGrayButton("已驳回");
            }
        }
    }
}
