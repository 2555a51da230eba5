/*
 * Screen for appealing one attendance record. It reads the record id, rule time, clock-in time,
 * status text, status code and type from the launching intent, then shows the recorded result with
 * a red summary. The user picks a corrected result, a reason, up to four uploaded pictures,
 * approvers and up to five copy recipients. Each of the three horizontal lists keeps a null
 * placeholder as its last element, drawn as an "add" tile. Picker activities return their choice
 * as JSON in preferences under "chaosongren", which onActivityResult reads and then removes.
 * submit checks the form and sends it through addAttendanceApply.
 */
package com.cyveren.yunclient.ui.activity.renzi.checkin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.TakePhotoActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.entity.shenpi.NewDepartmentBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.activity.contact.NewDepartmentActivity;
import com.cyveren.yunclient.ui.verification.utils.DateTimeClick;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.ContainsEmojiEditText;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.util.Utils;
import com.cyveren.yunclient.widget.SpacesItemDecoration;
import com.cyveren.yunclient.widget.pickerview.helper.PopListHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Extends TakePhotoActivity, which supplies selectFromGalleryAndCapture; the uploadSuccess
 * override puts each returned picture URL into the picture list.
 */
public class CheckAppealActivity extends TakePhotoActivity {


    @BindView(R.id.radioL)
    RadioButton mRadioL;
    @BindView(R.id.radioR)
    RadioButton mRadioR;
    @BindView(R.id.radiogroup)
    RadioGroup mRadiogroup;
    @BindView(R.id.time1)
    TextView mTime1;
    @BindView(R.id.time2)
    TextView mTime2;
    @BindView(R.id.label_mins)
    TextView mLabelMins;
    @BindView(R.id.timeLater)
    TextView mTimeLater;
    @BindView(R.id.layout_laterTime)
    RelativeLayout mLayoutLaterTime;
    @BindView(R.id.reason)
    ContainsEmojiEditText mReason;
    @BindView(R.id.recy_chaorongren)
    RecyclerView mRecy_chaorongren;
    @BindView(R.id.tv_copyRecipients)
    TextView mTvCopyRecipients;
    @BindView(R.id.rv_copyRecipients)
    RecyclerView mRvCopyRecipients;
    @BindView(R.id.tipLeak)
    TextView mTipLeak;

    @BindView(R.id.recyclerview_pic)
    RecyclerView mRecyclerviewPic;
    @BindView(R.id.check_title)
    TextView mCheckTitle;

    /**
     * Adapter built on list_pic itself, so any change to list_pic only needs a
     * notifyDataSetChanged.
     */
    QuickAdapter_Pic mQuickAdapter_pic;
    /**
     * Uploaded picture URLs, always followed by one trailing null placeholder that the adapter
     * draws as the camera tile.
     */
    List<String> list_pic = new ArrayList<>();
    /**
     * Chosen approvers plus a trailing null placeholder; ChaoAdapter renders this list directly.
     */
    List<NewDepartmentBean.DataBean> list_chaosongren = new ArrayList<>();
    /**
     * User ids of the approvers, index-aligned with the real entries of list_chaosongren, so a
     * delete at one position removes the same person here. Also used to reject a copy recipient
     * who is already an approver.
     */
    List<String> list_chaosongren_string = new ArrayList<>();
    /**
     * Approver employee ids, joined with commas for the request and passed to the picker as
     * "selected".
     */
    List<String> list_chaosongren_eid = new ArrayList<>();
    /**
     * Another index-aligned copy of the approver employee ids, read by getChaosongrenString.
     */
    private List<String> mApproverEids = new ArrayList<>();
    /**
     * User ids of copy recipients, used for duplicate checks and passed to DepartmentActivity as
     * "selected".
     */
    public List<String> list_chaosong_string = new ArrayList<>();
    /**
     * Created on first tap of the duration row and reused after that.
     */
    PopListHelper mPopListHelper;
    /**
     * Chosen copy recipients plus a trailing null placeholder, rendered by ChaoSongAdapter.
     */
    List<Department.DepartmentBean> list_chaosong = new ArrayList<>();
    public List<String> list_chaosong_eid = new ArrayList<>();
    public List<String> list_chaosong_name = new ArrayList<>();
    /**
     * Copy recipient employee ids, joined by getSendCopy into the request; kept index-aligned with
     * list_chaosong.
     */
    private List<String> mCopyEids = new ArrayList<>();
    /**
     * Record id, rule time, clock-in time and status text, all taken from intent extras in
     * initData and sent back unchanged with the appeal.
     */
    private String id;
    private String checkTime;
    private String ruleTime;
    private String status_string;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_check_appeal);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Title reads "exception appeal".
        initTitle("异常申诉");
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        checkTime = intent.getStringExtra("checkTime");
        ruleTime = intent.getStringExtra("ruleTime");
        // status_string and type are dereferenced with contains() without a null check, so the
        // launching screen has to supply both extras.
        status_string = intent.getStringExtra("status_string");
        mTime1.setText(ruleTime);
        // An absence status replaces the clock-in time display outright. Otherwise an empty time
        // or the all-zero datetime is shown as a missing punch.
        if (status_string.contains("旷工")){
            mTime2.setText("旷工");
        } else {
            mTime2.setText("0000-00-00 00:00:00".equals(checkTime) || TextUtils.isEmpty(checkTime)?"缺卡":checkTime);
        }
        String status = intent.getStringExtra("status");
        String type = intent.getStringExtra("type");
        String s = "";
        // Picks the summary word s and relabels radioR. A type containing "上" makes it the late
        // option and one containing "下" makes it the early-leave option. Status "1" is a missing
        // punch, "3" is late and "4" is early leave; for the last two, the gap from
        // TimeUtils.getTimeGap(ruleTime, checkTime) is appended. If nothing matches, s stays
        // empty.
        if (status_string.contains("旷工")) {
            Log.i("typeStatus", type);
            if (type.contains("上")) {
                mRadioR.setText("迟到");
            } else if (type.contains("下")) {
                mRadioR.setText("早退");
            }
            s = "旷工";
        } else if ("1".equals(status)) {
            s = "缺卡";
            if (type.contains("上")) {
                mRadioR.setText("迟到");
            } else if (type.contains("下")) {
                mRadioR.setText("早退");
            }
        } else if ("3".equals(status)) { //迟到
            mRadioR.setText("迟到");
            s = "迟到" + TimeUtils.getTimeGap(ruleTime, checkTime);
        } else if ("4".equals(status)) { //"早退"
            mRadioR.setText("早退");
            s = "早退" + TimeUtils.getTimeGap(ruleTime, checkTime);
        }

        // The fixed prefix is exactly nine characters. Starting the span at index 9 therefore
        // colours only s red, for example "迟到" plus its gap. When s is empty the span covers an
        // empty range.
        SpannableStringBuilder builder = new SpannableStringBuilder("本次考勤系统记录您" + s);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(redSpan, 9, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTipLeak.setText(builder);

        // Each init method adds its list's null placeholder before its adapter gets the data, so
        // these must run before any upload or picker result arrives.
        initAdapter_Pic();
        initAdapter_chaosongren();
        initAdapter_chaosong();
        // The duration row is visible only while radioR is checked. Its label follows radioR's
        // current text, set above; any other text leaves the label empty.
        mRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mLayoutLaterTime.setVisibility(mRadioR.isChecked() ? View.VISIBLE : View.GONE);
                if (mRadioR.isChecked()) {
                    String trim = mRadioR.getText().toString();
                    String mins = "";
                    switch (trim) {
                        case "迟到":
                            mins = "迟到时间";
                            break;
                        case "早退":
                            mins = "早退时间";
                            break;
                    }
                    mLabelMins.setText(mins);
                }
            }
        });
    }

    /**
     * One handler for two views. The duration row opens a pick list whose chosen string is written
     * into mTimeLater. The submit button checks the form and sends the appeal.
     */
    @OnClick({ R.id.layout_laterTime, R.id.submit})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.layout_laterTime:
                if (mPopListHelper == null) {
                    // CommonUtil.getTimeAppealLater supplies the choices. The picked string is
                    // later sent with "分钟" stripped.
                    mPopListHelper = new PopListHelper(mContext, CommonUtil.getTimeAppealLater(), new PopListHelper.OnClickOkListener() {
                        @Override
                        public void onClickOk(int position, String str) {
                            mTimeLater.setText(str);
                        }
                    });
                }
                mPopListHelper.show(view);
                break;
            case R.id.submit:
                // Checks run in order: a result chosen, then a non-blank reason, then at least one
                // approver. The first failure shows a toast and stops.
                if (!mRadioL.isChecked() && !mRadioR.isChecked()) {
                    showToast("请选择修改考勤结果");
                    return;
                }
                if (TextUtils.isEmpty(mReason.getText().toString().trim())) {
                    showToast("请填写原因");
                    return;
                }
                // The placeholder lives only in list_chaosongren, so list_chaosongren_string
                // counts just real approvers.
                if (list_chaosongren_string.size() == 0) {
                    showToast("请选择审批人");
                    return;
                }
                // Joins employee ids with commas, for example ["e1","e2","e3"] becomes "e1,e2,e3";
                // an empty list leaves "".
                String eids = "";
                if (list_chaosongren_eid.size()>0) {
                    eids = list_chaosongren_eid.get(0);
                    for (int i = 1; i < list_chaosongren_eid.size(); i++) {
                        eids += ("," + list_chaosongren_eid.get(i));
                    }
                }
                showLoadingDialog();
                // A second tap inside DateTimeClick's double-click window returns here without a
                // second request. The loading dialog is already shown at this point.
                if (DateTimeClick.isDoubleClick())
                    return;
                // The duration is "0" when radioL is checked. Otherwise it is the picker text with
                // "分钟" removed, for example "30分钟" becomes "30". The result code is 1 for radioL,
                // 3 when radioR reads "早退", and 2 for any other radioR text, such as the late
                // option.
                ApiClient2.getApis_Renzi().addAttendanceApply(getEid(), getCid(), id, eids, getPics(),
                        mReason.getText().toString().trim(),
                        mRadioL.isChecked() ? "0" : mTimeLater.getText().toString().replace("分钟", ""),
                        ruleTime,
                        checkTime,
                        mRadioL.isChecked() ? 1 : "早退".equals((mRadioR.getText().toString())) ? 3 : 2,
                        getSendCopy()
                ).enqueue(new MyCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        showToast("提交成功");
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        showRequestError(code,message);
                    }
                });
                break;
        }
    }

    /**
     * Joins mApproverEids with commas by appending each id plus a comma, then trimming the last
     * comma. For example ["a","b"] gives "a,b,", which becomes "a,b"; an empty list returns "".
     */
    public String getChaosongrenString() {
        String s = "";
        for (int i = 0; i < mApproverEids.size(); i++) {
            s += (mApproverEids.get(i) + ",");
        }
        if (s.endsWith(","))
            s = s.substring(0, s.length() - 1);
        return s;
    }
    /**
     * Builds the copy recipient argument of addAttendanceApply the same way from mCopyEids, giving
     * "" when no one is chosen.
     */
    public String getSendCopy() {
        String s = "";
        for (int i = 0; i < mCopyEids.size(); i++) {
            s += (mCopyEids.get(i) + ",");
        }
        if (s.endsWith(","))
            s = s.substring(0, s.length() - 1);
        return s;
    }

    /**
     * Stops one element short so the trailing null placeholder is never joined. For example
     * ["u1","u2",null] gives "u1,u2"; with only the placeholder the result is "".
     */
    public String getPics() {
        String pics = "";
        // the last entry is the "add picture" placeholder
        for (int i = 0; i < list_pic.size() - 1; i++) {
            pics += (list_pic.get(i) + ",");
        }
        if (pics.endsWith(","))
            pics = pics.substring(0, pics.length() - 1);
        return pics;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 returns approvers from NewDepartmentActivity and 222 returns copy recipients
        // from DepartmentActivity. Both results arrive through the same preference key, not the
        // result intent.
        if (requestCode == 111) {
            String chaosongren = AppContext.getPreUtils().getString("chaosongren", "");
            Gson gson = new Gson();
            // Gson returns null for an empty string, so a missing key leads to the early return
            // below. That path leaves the key untouched.
            List<NewDepartmentBean.DataBean> dataBeans = gson.fromJson(chaosongren, new TypeToken<List<NewDepartmentBean.DataBean>>() {
            }.getType());
            if (dataBeans == null || dataBeans.size() == 0) return;
            // Only the first returned person is checked against the copy recipients. On a clash
            // the key is cleared so the rejected choice is not read again.
            if (list_chaosong_string.contains(dataBeans.get(0).getUser_id())) {
                showToast("该人员已为抄送人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            for (int i = 0; i < dataBeans.size(); i++) {
                // Inserting at size - 1 keeps the null placeholder last. The four approver lists
                // grow together, so their indexes stay aligned.
                list_chaosongren.add(list_chaosongren.size() - 1, dataBeans.get(i));
                list_chaosongren_string.add(dataBeans.get(i).getUser_id());
                list_chaosongren_eid.add(dataBeans.get(i).getEmployee_id());
                mApproverEids.add(dataBeans.get(i).getEmployee_id());
                Log.i("审批人eid", dataBeans.get(i).getEmployee_id() +"     "+ dataBeans.get(i).getEid());
            }
            Log.d("类型", list_chaosongren_eid.toString());
            mChaoAdapter.notifyDataSetChanged();
            // Cleared after use so the next result does not reuse this selection.
            AppContext.getPreUtils().remove("chaosongren");
        } else if (requestCode == 222) {
            String chaosong = AppContext.getPreUtils().getString("chaosongren", "");
            Gson gson = new Gson();
            List<Department.DepartmentBean> dataBeans = gson.fromJson(chaosong, new TypeToken<List<Department.DepartmentBean>>() {
            }.getType());
            if (dataBeans == null || dataBeans.size() == 0) return;
            // The first returned person is rejected if already an approver or if it is the current
            // user. Both rejections clear the key before returning.
            if (list_chaosongren_string.contains(dataBeans.get(0).getUid())) {
                showToast("该人员已为审批人");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            if (getUid().equals(dataBeans.get(0).getUid())) {
                showToast("抄送人不能选择您自己哦");
                AppContext.getPreUtils().remove("chaosongren");
                return;
            }
            for (int i = 0; i < dataBeans.size(); i++) {
                // Same insert-before-placeholder rule; the five copy recipient lists grow in step.
                list_chaosong.add(list_chaosong.size() - 1, dataBeans.get(i));
                list_chaosong_string.add(dataBeans.get(i).getUid());
                list_chaosong_name.add(dataBeans.get(i).getRealname());
                list_chaosong_eid.add(dataBeans.get(i).getEmployee_id());
                mCopyEids.add(dataBeans.get(i).getEmployee_id());
            }
            mChaoSongAdapter.notifyDataSetChanged();
            AppContext.getPreUtils().remove("chaosongren");
        }
    }

    @Override
    protected void uploadSuccess(String picHttpsUrl) {
        // Adds the new URL just before the placeholder, so the camera tile stays last.
        list_pic.add(list_pic.size() - 1, picHttpsUrl);
        mQuickAdapter_pic.notifyDataSetChanged();
    }

    public void initAdapter_Pic() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewPic.setLayoutManager(linearLayoutManager);
        mRecyclerviewPic.addItemDecoration(new SpacesItemDecoration(5));
        mQuickAdapter_pic = new QuickAdapter_Pic();
        mRecyclerviewPic.setAdapter(mQuickAdapter_pic);
        // The placeholder is added before setNewData, so the list is never empty and its last slot
        // is the camera tile.
        list_pic.add(null);
        mQuickAdapter_pic.setNewData(list_pic);
        mRecyclerviewPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the camera tile reacts. Since list_pic.size() - 1 is the number of real
                // pictures, four pictures already present block a fifth.
                if (position == (list_pic.size() - 1)) {
                    if ((list_pic.size() - 1) == 4) {
                        showToast("最多4张图片");
                    } else {
                        checkPermissions();
                    }
                }
            }
        });
        mRecyclerviewPic.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete button is hidden on the placeholder, so position always points at a
                // real picture and can be removed directly.
                if (view.getId() == R.id.del) {
                    list_pic.remove(position);
                    mQuickAdapter_pic.notifyDataSetChanged();
                }
            }
        });
    }

    private static final int PERMISSION_REQUEST_CODE = 102;

    /**
     * Gatekeeper before picking photos. It needs all-files access on Android 11 and later, mounted
     * external storage, and both storage and camera grants.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Without all-files access the user is sent to settings and this attempt ends; tapping
            // the camera tile again re-runs the checks.
            if (!Boolean.valueOf(Environment.isExternalStorageManager())) {
                Utils.goManagerFileAccess(this);
                return;
            }
        }
        String sdState = Environment.getExternalStorageState();
        if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(this, "sd卡不存在", Toast.LENGTH_LONG).show();
            return;
        }
        // batteryPermission holds the WRITE_EXTERNAL_STORAGE grant and locationPermission holds
        // the CAMERA grant.
        boolean batteryPermission = ContextCompat.checkSelfPermission(
                getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean locationPermission = ContextCompat.checkSelfPermission(
                getApplication(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (batteryPermission && locationPermission) {
            selectFromGalleryAndCapture();
        } else {
            // Requests both permissions at once. The progress dialog shown next is dismissed in
            // onRequestPermissionsResult when both are granted.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, PERMISSION_REQUEST_CODE);
            DialogUtils.showRetestProgress(mContext, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Grants come back in request order, storage then camera. Both must be granted to
            // continue to the photo picker; any denial shows the exception dialog.
            if ((grantResults.length == 2) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) &&
                    (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                DialogUtils.dismiss();
                selectFromGalleryAndCapture();
            } else {
                DialogUtils.showExceptionDialog(mContext);
            }
        }
    }

    /**
     * Approver list setup. Unlike the copy list it has no count cap, and it opens
     * NewDepartmentActivity in approver mode.
     */
    public void initAdapter_chaosongren() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecy_chaorongren.setLayoutManager(linearLayoutManager);
        mRecy_chaorongren.addItemDecoration(new SpacesItemDecoration(5));
        mChaoAdapter = new ChaoAdapter();
        mRecy_chaorongren.setAdapter(mChaoAdapter);
        list_chaosongren.add(null);
        mChaoAdapter.setNewData(list_chaosongren);
        mRecy_chaorongren.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the trailing placeholder opens the picker. The current employee ids go
                // along as "selected" so the picker knows who is already chosen.
                if (position == (list_chaosongren.size() - 1)) {
                    Intent intent = new Intent(mContext, NewDepartmentActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("chao_selected", true);
                    intent.putExtra("isApprove", true);//是否为选择审批人
                    intent.putExtra("selected", (Serializable) list_chaosongren_eid);
                    startActivityForResult(intent, 111);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The delete button exists only on real entries, and those sit at the same index
                // in every list. Removing the same position from all four keeps them aligned.
                if (view.getId() == R.id.del) {
                    list_chaosongren_string.remove(position);
                    list_chaosongren.remove(position);
                    list_chaosongren_eid.remove(position);
                    mApproverEids.remove(position);
                    mChaoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void initAdapter_chaosong() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvCopyRecipients.setLayoutManager(linearLayoutManager);
        mRvCopyRecipients.addItemDecoration(new SpacesItemDecoration(5));
        mChaoSongAdapter = new ChaoSongAdapter();
        mRvCopyRecipients.setAdapter(mChaoSongAdapter);
        list_chaosong.add(null);
        mChaoSongAdapter.setNewData(list_chaosong);
        mRvCopyRecipients.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == (list_chaosong.size() - 1)) {
                    // list_chaosong.size() - 1 is the number of real copy recipients; five is the
                    // cap.
                    if ((list_chaosong.size() - 1) == 5) {
                        showToast("最多选择五个抄送人");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("chao_selected", true);
                        bundle.putBoolean("isCopy", true);
                        bundle.putSerializable("selected", (Serializable) list_chaosong_string);
                        gotoActivityForResult(DepartmentActivity.class, 222, bundle);
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Removes the same index from all five copy recipient lists, plus the adapter's
                // list, to keep them aligned.
                if (view.getId() == R.id.del) {
                    list_chaosong_string.remove(position);
                    list_chaosong.remove(position);
                    list_chaosong_eid.remove(position);
                    list_chaosong_name.remove(position);
                    mCopyEids.remove(position);
                    mChaoSongAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Assigned in initAdapter_chaosong. onActivityResult uses it to refresh after a copy recipient
     * pick.
     */
    ChaoSongAdapter mChaoSongAdapter;

    /**
     * Draws copy recipients from list_chaosong.
     */
    private class ChaoSongAdapter extends BaseQuickAdapter<Department.DepartmentBean, BaseViewHolder> {

        public ChaoSongAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosong);
        }

        @Override
        protected void convert(BaseViewHolder holder, Department.DepartmentBean item) {
            // The last position is the placeholder, drawn as an add tile with no name and no
            // delete button.
            if (holder.getPosition() == list_chaosong.size() - 1) {
                holder.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                holder.setText(R.id.name, "");
                holder.setVisible(R.id.del, false);
            } else {
                ImageView image = holder.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, item.getPic(), image);
                // Registering del as a child click is what routes taps on it to the
                // onItemChildClick handler in initAdapter_chaosong.
                holder.setVisible(R.id.del, true).
                        setText(R.id.name, item.getRealname()).
                        addOnClickListener(R.id.del);
            }
        }
    }

    ChaoAdapter mChaoAdapter;

    /**
     * Draws approvers from list_chaosongren, using each bean's head image and name.
     */
    class ChaoAdapter extends BaseQuickAdapter<NewDepartmentBean.DataBean, BaseViewHolder> {

        public ChaoAdapter() {
            super(R.layout.item_swbl_pic_with_name, list_chaosongren);
        }

        @Override
        protected void convert(BaseViewHolder holder, NewDepartmentBean.DataBean item) {
            // Same placeholder rule as ChaoSongAdapter: the last position is the add tile.
            if (holder.getPosition() == list_chaosongren.size() - 1) {
                holder.setImageResource(R.id.image, R.mipmap.tianjia_xiaoxi);
                holder.setText(R.id.name, "");
                holder.setVisible(R.id.del, false);
            } else {
                ImageView image = holder.getView(R.id.image);
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, item.getHead(), image);
                holder.setVisible(R.id.del, true).
                        setText(R.id.name, item.getName()).
                        addOnClickListener(R.id.del);
            }
        }
    }

    /**
     * Draws picture URLs from list_pic.
     */
    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuickAdapter_Pic() {
            super(R.layout.item_swbl_pic, list_pic);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            // The last slot is the null placeholder, shown as the camera tile with delete hidden.
            // Every other slot loads its URL and exposes delete.
            if (holder.getPosition() == list_pic.size() - 1) {
                holder.setImageResource(R.id.image, R.mipmap.tianjiazhaoxiangji_banlishiwu);
                holder.setVisible(R.id.del, false);
            } else {
                ImageView image = holder.getView(R.id.image);
                ImageLoader.displayByUrl(mContext, item, image);
                holder.setVisible(R.id.del, true).
                        addOnClickListener(R.id.del);
            }
        }
    }
}
