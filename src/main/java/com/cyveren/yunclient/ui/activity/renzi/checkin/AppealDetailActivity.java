/*
 * Shows one attendance-appeal record and lets its submitter withdraw it. initData reads the intent
 * extras, builds the three lists (photos, approval steps and CC recipients), and then starts
 * getData. getData fetches the record by mseid, fills the header fields through setData, loads the
 * step timeline and CC list, and sets up the bottom button according to type. A withdrawal is sent
 * from bindClick using the separate id extra, and on success the button is locked into a grey
 * "已撤销" state.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.renzi.ApplyInfo;
import com.cyveren.yunclient.entity.renzi.Chaosongren;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.others.PhotoBroserActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 考勤申诉详情
 */

public class AppealDetailActivity extends BaseActivity {

    RecyclerView mRecyclerPics;
    RecyclerView mRecyclerStep;
    ImageView mLogo;
    TextView mName;
    ImageView mStatus;
    TextView mTvApprovalNumber;
    TextView mTvSubmitter;
    TextView mTvSubmissionTime;
    TextView mTvOfficeHours;
    TextView mTvHours;
    TextView mTvPrintTime;
    TextView mLabel2;
    TextView mText2;
    TextView mLabel3;
    TextView mText3;
    TextView mLabel4;
    TextView mText4;
    Button mActionCancel;

    LinearLayout mCopyLayout;  //抄送人布局
    RecyclerView mCopyRecycler;  //抄送人列表


    /**
     * mseid is the key for loading the detail, while id is the key sent when cancelling; status is
     * shown only to viewers who are not the owner.
     */
    private String id, mseid, status;
    private int type; // 1.是自己的

    /**
     * setData fills this list in place and hands it to the photo adapter, so it is cleared before
     * each refill rather than replaced.
     */
    List<String> list_pic = new ArrayList<>(); //该审核单的图片
    List<ApplyInfo.StepBean> mStepList = new ArrayList<>();
    PicAdapter mAdapterPics;
    MySubmitAttendanceAdapter mySubmitAttendanceAdapter;
    CopySendAdapter mCopySendAdapter;
    List<Chaosongren> mCopyBeans = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_appeal_detail);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("考勤审核");
        id = getIntent().getStringExtra("id");
        mseid = getIntent().getStringExtra("mseid");
        // A missing "type" extra defaults to 1, so the owner's view, with the status icon shown,
        // is what appears by default.
        type = getIntent().getIntExtra("type", 1);
        status = getIntent().getStringExtra("status");
        // Both adapters must exist before getData runs, because its callback calls setNewData on
        // them.
        initThisAdapter();
        initCopySendAdapter();
        showLoadingDialog();
        getData();
    }


    public void getData() {
        Call<ApplyInfo> call = ApiClient2.getApis_Renzi().ApplyDetail(mseid);
        call.enqueue(new Callback<ApplyInfo>() {
            @Override
            public void onResponse(Call<ApplyInfo> call, Response<ApplyInfo> response) {
                dismissLoadingDialog();
                // A null body or a missing detail section stops here with a toast, so the code
                // below can read getApplyDetail() without further checks.
                if (response.body() == null || response.body().getApplyDetail() == null) {
                    showToast("数据异常");
                    return;
                }
                ApplyInfo info = response.body();
                setData(info.getApplyDetail());
                mySubmitAttendanceAdapter.setNewData(info.getStep());

                // When type is 1, the button keeps its cancel action. Otherwise it is changed into
                // a grey label showing status, with "已审批" shown as "已同意" and any other status
                // shown as it is, and its click listener is removed.
                if (type == 1) {
                    mActionCancel.setVisibility(View.VISIBLE);
                    mStatus.setVisibility(View.VISIBLE);
                } else {
                    mStatus.setVisibility(View.GONE);
                    mActionCancel.setVisibility(View.VISIBLE);
                    mActionCancel.setText("已审批".equals(status) ? "已同意" : status);
                    mActionCancel.setOnClickListener(null);
                    mActionCancel.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray));
                }

                // 抄送人
                if (response.body().getApplyDetail().getList() != null) {
                    mCopyLayout.setVisibility(View.VISIBLE);
                    String pic = null;
                    String name = null;
                    List<Chaosongren> chaosongrens = new ArrayList<>();
                    for (int i = 0; i < response.body().getApplyDetail().getList().size(); i++) {
                        Chaosongren chaosongren = new Chaosongren();
                        pic = response.body().getApplyDetail().getList().get(i).getHead();
                        name = response.body().getApplyDetail().getList().get(i).getName();
                        chaosongren.setPic(pic);
                        chaosongren.setName(name);
                        chaosongrens.add(i, chaosongren);
                    }
                    mCopySendAdapter.setNewData(chaosongrens);
                }

            }

            @Override
            public void onFailure(Call<ApplyInfo> call, Throwable throwable) {
                dismissLoadingDialog();
                showToast("网络异常");
            }
        });
    }

    public void initCopySendAdapter() {
        // Vertical scrolling is turned off, so this horizontal strip does not take vertical scroll
        // gestures from the page.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCopyRecycler.setLayoutManager(manager);
        mCopySendAdapter = new CopySendAdapter();
        mCopyRecycler.setAdapter(mCopySendAdapter);
    }

    public void setData(ApplyInfo.ApplyDetailBean info) {
        ImageLoader.displayByUrlWithErrorPortrait(AppContext.getInstance(), info.getHead(), mLogo);
        mName.setText(info.getName());

        // work_type 1 keeps the default on-duty label and uses "迟到时间" for the minutes row. Any
        // other value switches the label to "下班时间" and the minutes row to "早退时间".
        if (info.getWork_type() == 1) {
            mLabel2.setText("迟到时间：");
        } else {
            mTvOfficeHours.setText("下班时间：");
            mLabel2.setText("早退时间：");
        }
        mTvApprovalNumber.setText(String.valueOf(info.getMseid()));
        mTvSubmitter.setText(info.getName());
        mTvSubmissionTime.setText(DateUtils.getDateStr(info.getTime()));
        mTvHours.setText(info.getRule_time());
        // If late_time is "缺卡" (missed punch), both the punch-time and minutes rows show "缺卡"
        // instead of a time.
        mTvPrintTime.setText("缺卡".equals(info.getLate_time()) ? "缺卡" : info.getAtime());
        if (("缺卡".equals(info.getLate_time()))) {
            mText2.setText("缺卡");
        } else {
            // A numeric late_time such as "12.5" is parsed and formatted by
            // CommonUtil.getShowTime. A value that cannot be parsed, such as "abc", falls back to
            // "abc分钟".
            try {
                mText2.setText(CommonUtil.getShowTime(Double.parseDouble(info.getLate_time())));
            } catch (Exception e) {
                mText2.setText(info.getLate_time() + "分钟");
            }
        }
        mText3.setText(info.getMessage());
        mText4.setText(info.getContent());

        String appointment_pic = info.getAppointment_pic();
        // The photo field is a comma-separated list, so "a.jpg,b.jpg" becomes two items. An empty
        // or null field hides the photo strip instead.
        if (!TextUtils.isEmpty(appointment_pic)) {
            String[] split = appointment_pic.split(",");
            list_pic.clear();
            for (String item : split) {
                list_pic.add(item);
            }
            mAdapterPics.setNewData(list_pic);
        } else {
            mRecyclerPics.setVisibility(View.GONE);
        }

    }

    private void initThisAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerPics.setLayoutManager(manager);
        mAdapterPics = new PicAdapter();
        mRecyclerPics.setAdapter(mAdapterPics);
        // Tapping a photo opens the full-screen browser with the whole list, starting at the
        // tapped index.
        mRecyclerPics.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> data = mAdapterPics.getData();
                PhotoBroserActivity.startActivity(AppealDetailActivity.this.mContext, data, position);
            }
        });

        // The step list does not scroll vertically, which lets it sit inside the page's own
        // scrolling.
        mRecyclerStep.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mySubmitAttendanceAdapter = new MySubmitAttendanceAdapter();
        mRecyclerStep.setAdapter(mySubmitAttendanceAdapter);
    }

    /**
     * Only the cancel button is handled. The request uses id, not mseid.
     */
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.action_cancel:
                showLoadingDialog();
                ApiClient.getApis_Renzi().appealCancel(id).enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel model, String msg) {
                        dismissLoadingDialog();
                        mActionCancel.setText("已撤销");
                        mActionCancel.setTextColor(Color.WHITE);
                        mActionCancel.setBackgroundColor(ContextCompat.getColor(AppealDetailActivity.this.mContext, R.color.light_gray));
                        mActionCancel.setClickable(false);
                        mStatus.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures are reported through showRequestError, and the button keeps its
                        // current state.
                        showRequestError(code, msg);
                    }
                });
                break;
        }
    }

    @Override
    public void onItemChildClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick_my(adapter, view, position);
    }

    /**
     * Each item is an image URL string taken from the comma-split photo field.
     */
    class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public PicAdapter() {
            super(R.layout.item_pic_appeal, new ArrayList());
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView mImage = helper.getView(R.id.image);
            ImageLoader.displayByUrl(mContext, item, mImage);
        }
    }

    /**
     * Draws the approval steps as a vertical timeline. The adapter is backed by mStepList, and
     * getData later replaces that data with the server's steps.
     */
    class MySubmitAttendanceAdapter extends BaseQuickAdapter<ApplyInfo.StepBean, BaseViewHolder> {

        public MySubmitAttendanceAdapter() {
            super(R.layout.item_detail_people2, mStepList);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyInfo.StepBean item) {
            // The position decides which connector lines to draw. With three steps, step 0 has no
            // upper line and step 2 has no lower line.
            int position = helper.getAdapterPosition();
            ImageView mLogo = helper.getView(R.id.logo);
            ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getPic(), mLogo);
            long time = 0;
            // A step's time is a numeric string. An empty value stays 0 and is shown as blank, and
            // a step with no time is treated as not yet reached.
            if (!TextUtils.isEmpty(item.getTime())) {
                time = Long.parseLong(item.getTime());
            }
            // Steps with a time get theme-coloured connectors and the filled marker, and steps
            // without one get grey connectors and the hollow marker. The "watch" button appears
            // only when the step has content, and it opens that content in a dialog.
            helper.setVisible(R.id.line_up, position != 0)
                    .setVisible(R.id.line_bottom, position != getData().size() - 1)
                    .setText(R.id.title, item.getName())
                    .setText(R.id.time, time == 0 ? "" : DateUtils.getDateStr(time))
                    .setText(R.id.description, item.getOperation())
                    .setVisible(R.id.watch, !TextUtils.isEmpty(item.getContent()))
                    .setOnClickListener(R.id.watch, view -> showDialog(item.getContent(), 0))
                    .setTextColor(R.id.description, ContextCompat.getColor(mContext, "审批中".equals(item.getOperation()) ? R.color.theme_color : R.color.m666666))
                    .setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, TextUtils.isEmpty(item.getTime()) ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, TextUtils.isEmpty(item.getTime()) ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundRes(R.id.step, TextUtils.isEmpty(item.getTime()) ? R.drawable.bg_detail_step2 : R.drawable.bg_detail_step);
            // The step that is currently under review overrides the colours set above. Its upper
            // connector turns grey and its lower one uses the theme colour, and it gets the filled
            // marker whether or not it has a time.
            if ("审批中".equals(item.getOperation())) {
                helper.setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, R.color.step_gray))
                        .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, R.color.theme_color))
                        .setBackgroundRes(R.id.step, R.drawable.bg_detail_step);
            }
        }
    }

    /**
     * Shows each CC recipient's avatar and name in the horizontal strip. The adapter starts on
     * mCopyBeans, and getData replaces that data with a newly built list.
     */
    class CopySendAdapter extends BaseQuickAdapter<Chaosongren, BaseViewHolder> {

        public CopySendAdapter() {
            super(R.layout.item_detail_pic_name, mCopyBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, Chaosongren item) {
            ImageView mImage = helper.getView(R.id.image);

            ImageLoader.displayByUrl(AppContext.getInstance(), item.getPic(), mImage);
            helper.setText(R.id.name, item.getName());
        }
    }


}
