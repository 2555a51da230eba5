/*
 * Shows the detail of one approval record of any kind on a single screen, and lets the viewer act
 * on it by approving with a comment, rejecting, transferring, urging or revoking. initData reads
 * the record ids, the kind code etype and the viewer's role from either a push payload or intent
 * extras. From those it picks exactly one step-timeline adapter. On every resume, hideAll clears
 * the status widgets and getData sends the request whose branch mirrors initData's choice, so each
 * callback fills the adapter that initData created. Responses pass through a matching setData
 * overload, which fills the header, the kind-specific fields and the picture strip, and through
 * updateStatus, which decides which action area or grey status label to show. For etype values
 * outside a fixed list, the screen instead asks the server for a newer app version, can download
 * and install it with progress shown through mHandler, and then logs the user out.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseAdapter;
import com.cyveren.yunclient.base.BaseHolder;
import com.cyveren.yunclient.config.Constant;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.ItemContentBean;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.entity.mine.Version;
import com.cyveren.yunclient.entity.renzi.ApplyDetail;
import com.cyveren.yunclient.entity.renzi.ApplyInfo;
import com.cyveren.yunclient.entity.renzi.AuditDetail;
import com.cyveren.yunclient.entity.renzi.Chaosongren;
import com.cyveren.yunclient.entity.renzi.CopySelectDetail;
import com.cyveren.yunclient.entity.renzi.DataPushBean;
import com.cyveren.yunclient.entity.renzi.Detail;
import com.cyveren.yunclient.entity.shenpi.ZhuanShen;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.push.ExampleUtil;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.activity.others.PhotoBroserActivity;
import com.cyveren.yunclient.ui.activity.renzi.detail.BohuiActivity;
import com.cyveren.yunclient.ui.activity.renzi.detail.PifuyijianActivity;
import com.cyveren.yunclient.ui.activity.renzi.detail.Zhuanshen_zhuanjiaoActivity;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.permission.PermissionReq;
import com.cyveren.yunclient.ui.permission.PermissionResult;
import com.cyveren.yunclient.ui.permission.Permissions;
import com.cyveren.yunclient.ui.serice.DownloadListener;
import com.cyveren.yunclient.ui.serice.FileDownloader;
import com.cyveren.yunclient.util.ActResultRequest;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.DateUtils;
import com.cyveren.yunclient.util.InstallUtils;
import com.cyveren.yunclient.util.MNUpdateApkFileProvider;
import com.cyveren.yunclient.util.MNUtils;
import com.cyveren.yunclient.util.TimeUtils;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.util.Utils;
import com.cyveren.yunclient.widget.excel.NewWebExcelActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 审批详情2,什么审批都是一个界面
 * 通过下面的uid和id去请求对应的数据
 */
public class Detail2Activity extends BaseActivity implements DownloadListener {

    @BindView(R.id.active_detail)
    LinearLayout mActivityDetail;


    /**
     * Wraps the whole detail content; each successful load in getData or getCallback sets it
     * VISIBLE, and setFileAttachment does so too when the record has attachments.
     */
    @BindView(R.id.layout)
    View mLayout;
    /**
     * Shows the submitter's picture, loaded by every setData overload and by setCopyData, with a
     * portrait placeholder on error.
     */
    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.name)
    TextView mName;
    //-------  五个状态选择--------
    @BindView(R.id.gray)
    Button mGray;
    @BindView(R.id.pifuyijian)
    Button mPifuyijian;
    @BindView(R.id.bohui)
    Button mBohui;
    @BindView(R.id.zhuanjiaoshenpi)
    Button mZhuanjiaoshenpi;
    @BindView(R.id.cuiban)
    Button mCuiban;
    /**
     * Area made visible by updateStatus for a viewer who did not submit the record, when the
     * status is 1 or 2; status 1 with a status record of 4 hides it again, and hideAll hides it
     * before each reload.
     */
    @BindView(R.id.daishenpi)
    LinearLayout mDaishenpi;
    @BindView(R.id.chexiaoshenpi)
    Button mChexiaoshenpi;
    /**
     * Revoke area; updateStatus shows it only for the viewer's own submission whose status is 1,
     * and hideAll hides it before each reload.
     */
    @BindView(R.id.layout_che)
    LinearLayout mLayoutChe;


    //-------   具体数据-------
    @BindView(R.id.label_left)
    TextView mLabelLeft;
    /**
     * Generic two-column label and value pair; the etype 20 branches hide both, and the shift-swap
     * branch of setData(Detail.DetailBean) writes multi-line text into them.
     */
    @BindView(R.id.label_right)
    TextView mLabelRight;
    @BindView(R.id.label_left_1)
    TextView mLabelLeft1;
    @BindView(R.id.text_right_1)
    TextView mTextRight1;
    @BindView(R.id.label_left_2)
    TextView mLabelLeft2;
    @BindView(R.id.text_right_2)
    TextView mTextRight2;
    @BindView(R.id.label_left_3)
    TextView mLabelLeft3;
    @BindView(R.id.text_right_3)
    TextView mTextRight3;

    //-------   出勤数据-------
    @BindView(R.id.content_recycler)
    RecyclerView mContentRecycler;
    /**
     * Label of the second attendance row; each attendance branch sets it to the late-time label
     * when work_type is 1 and to the early-leave label otherwise.
     */
    @BindView(R.id.label_2)
    TextView mLabel2;
    @BindView(R.id.label_3)
    TextView mLabel3;
    @BindView(R.id.label_4)
    TextView mLabel4;
    /**
     * Bound to R.id.text_2, the same view id as mTvOfficeHours, so both fields refer to one
     * TextView; the attendance branches write the late or early-leave time here, or the text 缺卡
     * (missed punch).
     */
    @BindView(R.id.text_2)
    TextView mText2;
    @BindView(R.id.text_3)
    TextView mText3;
    /**
     * Bound to R.id.text_4, the same view id as mTvSubmitter, so both fields refer to one
     * TextView; the attendance branches write the content or reason text here after the submitter
     * name.
     */
    @BindView(R.id.text_4)
    TextView mText4;

    //-------    审批流程-------
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    /**
     * Horizontal picture strip backed by list_pic; the setData overloads hide it when the record
     * has no picture string.
     */
    @BindView(R.id.recycler_view_pic)
    RecyclerView mRecyclerViewPic;

    //抄送
    @BindView(R.id.chaosong)
    LinearLayout chaosong;
    /**
     * Copy-recipient strip, filled from the response's getList() entries in the non-copy loads;
     * getData hides the whole chaosong section when the viewer is the one copied.
     */
    @BindView(R.id.recycler_view_chaopic)
    RecyclerView mRecyclerViewChaoPic;
    @BindView(R.id.guanlian)
    LinearLayout guanlian;
    /**
     * Strip of users taken from listacceptUserEids; the guanlian section is made visible only when
     * that list is non-empty.
     */
    @BindView(R.id.recycler_view_guanlianpic)
    RecyclerView recyclerViewGuanlian;

    /**
     * Only one of the five step adapters and MySubmitAttendanceAdapter is created per screen, in
     * initData; the others stay null, and each getData callback touches only the adapter its
     * matching initData branch created.
     */
    QuickAdapter mQuickAdapter;
    QuickAdapter1 mQuickAdapter1;
    QuickAdapter2 mQuickAdapter2;
    QuickAdapter3 mQuickAdapter3;
    QuickAdapter4 mQuickAdapter4;
    QuickAdapter_Pic mQuickAdapter_pic;
    /**
     * Copy-recipient adapter; the same class is instantiated a second time as
     * mQuickAdapter_Guanlianpic for the accept-user strip.
     */
    QuickAdapter_ChaoPic
            mQuickAdapter_Chaopic;
    QuickAdapter_ChaoPic
            mQuickAdapter_Guanlianpic;
    /**
     * Timeline adapter for etype 6 and 1 records that are loaded through the AuditDetail or
     * ApplyDetail endpoints of ApiClient2.
     */
    MySubmitAttendanceAdapter mySubmitAttendanceAdapter;

    /**
     * Written inside each copy-recipient loop, so after a load they hold the head picture and the
     * name of the last recipient processed.
     */
    String Chaopic;
    String name;


    /**
     * Initial backing list of MySubmitAttendanceAdapter; setNewData in the load callbacks hands
     * the adapter the response's step list instead.
     */
    List<ApplyInfo.StepBean> mStepList = new ArrayList<>();

    /**
     * Initial backing lists of the step adapters; list_step1 is passed to both QuickAdapter1 and
     * QuickAdapter4, but initData never creates both of them for the same screen.
     */
    List<Detail.StepBean> list_step = new ArrayList<>();
    List<AuditDetail.StepBean> list_step1 = new ArrayList<>();
    List<ApplyDetail.StepBean> list_step2 = new ArrayList<>();
    List<CopySelectDetail.StepBean> list_step3 = new ArrayList<>();//抄送数据
    /**
     * Attachment names split from files_name; list_path holds the matching paths at the same
     * indexes, and ItemAdapter receives both lists.
     */
    List<String> list = new ArrayList<String>();
    /**
     * Attachment paths split from files_path; entry i pairs with entry i of list, so both strings
     * must list files in the same comma-separated order.
     */
    List<String> list_path = new ArrayList<String>();
    /**
     * Initial backing list for both QuickAdapter_ChaoPic instances; each load passes a freshly
     * built list to setNewData.
     */
    List<Chaosongren> list_chaosongren = new ArrayList<>();
    /**
     * Picture URLs split from the record's picture string; QuickAdapter_Pic is constructed on this
     * same list object, and every setData branch clears and refills it before calling setNewData.
     */
    List<String> list_pic = new ArrayList<>();

    /**
     * Main record id, used by most detail requests, by the action buttons and by doRevokeShenpi
     * and urge_shenpi; onActivityResult and the overtime branch of setData(Detail.DetailBean) can
     * replace it.
     */
    private String id;
    /**
     * String code of the approval kind; it selects the adapter in initData, the endpoint in
     * getData and the endpoint in onClick, and the setData overloads read the numeric etype from
     * the response instead.
     */
    private String etype;
    /**
     * True only when the intent extra isChaoSong says the viewer was copied on the record; the
     * push path leaves it false, and when true it overrides isMyPost in both initData and getData.
     */
    private boolean isChaoSong;
    /**
     * True when the viewer submitted the record; it routes getData to the my-submission endpoints
     * and flips the status meanings in updateStatus.
     */
    private boolean isMyPost = false;
    /**
     * Second record id: the approver load for etype 6 and 1 queries AuditDetail with it, and
     * onClick passes it to every child activity.
     */
    private String medid;
    /**
     * 我的审批消息的类型
     */
    private String type = "";
    private String data;
    /**
     * Only the my-submission load for etype 9, 10, 12, 14 and 15 reads this, as the integer
     * argument of myApplyDetail.
     */
    private String mseid;
    /**
     * Filled only by the my-submission loads in getData, from getMedid(); urge_shenpi1 and
     * doRevokeShenpi1 parse it, so they need one of those loads to have finished first.
     */
    private String medid1;
    private String doc;
    private String doctpye;
    private String overtime = "2";


    /**
     * Attendance block, shown by the etype 6 branches and hidden by the others.
     */
    @BindView(R.id.text_right_2_layout)
    LinearLayout mKaoqingshensu;
    /**
     * Generic label and text block; only the shift-swap branch of setData(Detail.DetailBean) shows
     * it, and every other branch hides it.
     */
    @BindView(R.id.text_right_1_layout)
    View mNotKaoqingshensu;
    /**
     * Attachment list; every load that handles attachments gives it a new LinearLayoutManager and
     * a new ItemAdapter over list and list_path, then sets it VISIBLE.
     */
    @BindView(R.id.fujian)
    RecyclerView fujian;
    @BindView(R.id.tv_fujian)
    TextView tvFujian;
    /**
     * Opens a sheet or document URL in NewWebExcelActivity; it is shown when to_do_id or
     * wannexname is non-empty and hidden when a load finds no attachment names.
     */
    @BindView(R.id.see_detail)
    Button mSeeDetail;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_detail2);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title extra is used only when there is no push payload; a push takes its title from
        // the message content instead.
        String title = getIntent().getStringExtra("title");
        // A tapped push notification can arrive as the intent's data URI, whose string form is the
        // payload.
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }

        // Falls back to the JMessageExtra extra only when the URI gave nothing, so the URI wins
        // when both are present.
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }

        // Push path: the parsed rid is copied into id, medid and mseid alike, so whichever of the
        // three fields getData reads, it gets the pushed record id.
        if (!TextUtils.isEmpty(data)) {
            DataPushBean dataPushBean = ExampleUtil.handleOpenClick(data);
            type = dataPushBean.getType();
            etype = dataPushBean.getEtype();
            medid = dataPushBean.getRid();
            mseid = dataPushBean.getRid();
            id = dataPushBean.getRid();

            // A message whose content mentions 驳回 (rejected) or 已通过 (approved) is treated as the
            // viewer's own submission, which sends getData to the my-submission endpoints and
            // makes updateStatus read the status from the submitter's side.
            if (dataPushBean.getContent().contains("驳回")
                    || dataPushBean.getContent().contains("已通过")) {
                isMyPost = true;
            }

            // A revoke message counts as the viewer's own submission, except for attendance (etype
            // "6") with type "3", which stays on the approver path. For example, etype "6" with
            // type "3" gives false, etype "6" with type "4" gives true, and etype "13" gives true.
            if (dataPushBean.getContent().contains("撤销")) {
                switch (etype) {
                    case "6":
                        if (type.equals("3")) {
                            isMyPost = false;
                        } else {
                            isMyPost = true;
                        }
                        break;
                    default:
                        isMyPost = true;
                        break;
                }
            }

            // The title is the content up to the first full-width comma; for example, "请假申请，已通过"
            // yields "请假申请", and content without that comma is used whole.
            initTitle(dataPushBean.getContent().split("，")[0]);

        } else {
            // With neither a push payload nor a title extra, the title falls back to 详情 (detail).
            if (TextUtils.isEmpty(title)) {
                title = "详情";
            }
            initTitle(title);

            // Extras path: every id and flag comes from the caller, and a missing boolean defaults
            // to false.
            this.id = getIntent().getStringExtra("id");
            isMyPost = getIntent().getBooleanExtra("isPost", false);//是否我的发起
            isChaoSong = getIntent().getBooleanExtra("isChaoSong", false);//是否我的抄送
            this.medid = getIntent().getStringExtra("medid");//考勤数据的id
            etype = getIntent().getStringExtra("etype");//审批类型
            this.mseid = getIntent().getStringExtra("mseid");
        }

        // Any etype outside this list, including 5 and 8, which setData(Detail.DetailBean) does
        // handle, triggers a version check that tells the user the app is too old for this record;
        // the load itself still proceeds.
        if (!"1".equals(etype) && !"6".equals(etype) && !"7".equals(etype) && !"9".equals(etype)
                && !"10".equals(etype) && !"12".equals(etype) && !"13".equals(etype) && !"14".equals(etype)
                && !"15".equals(etype) && !"17".equals(etype) && !"18".equals(etype) && !"20".equals(etype)
                && !"21".equals(etype) && !"22".equals(etype)) {
            checkUpdate();
        }

        // Click handlers and the three fixed picture strips are set up before the step adapter is
        // chosen, because the setData overloads write into mQuickAdapter_pic and the recipient
        // adapters once data arrives.
        initListener();
        initAdapter_Pic();
        //抄送
        initAdapter_ChaoPic();
        //关联
        initAdapter_Guanlian();

        // Copy view: a single adapter serves every etype, matching the copy branch of getData,
        // which always fills mQuickAdapter3.
        if (isChaoSong) {//别人抄送我的
            mQuickAdapter3 = new QuickAdapter3();
            initNormalAdapter(mRecyclerView, mQuickAdapter3);
        } else {
            // Approver view: the same etype and type tests as the approver branch of getData, so
            // the adapter created here is the one its callback fills.
            if (!isMyPost) {//别人点击【待审批】或者我发出的审批状态为【已同意】，管理员审批通过.或者我发出的我要看看我的审批流程，也算
                if (etype.equals("9") ||
                        etype.equals("10") || etype.equals("12") || etype.equals("14") || etype.equals("15")) {
                    mQuickAdapter1 = new QuickAdapter1();
                    initNormalAdapter(mRecyclerView, mQuickAdapter1);
                } else {
                    // For attendance and leave, type "3" or "4" means getData uses getCallback and
                    // QuickAdapter, while any other type uses AuditDetail with
                    // MySubmitAttendanceAdapter.
                    if (etype.equals("6") || etype.equals("1")) {//出勤，请假
                        if (type.equals("3") || type.equals("4")) {
                            mQuickAdapter = new QuickAdapter();
                            initNormalAdapter(mRecyclerView, mQuickAdapter);
                        } else {
                            mySubmitAttendanceAdapter = new MySubmitAttendanceAdapter();
                            initNormalAdapter(mRecyclerView, mySubmitAttendanceAdapter);
                        }
                    } else {
                        if (etype.equals("13") || etype.equals("17") || etype.equals("18")
                                || etype.equals("20") || etype.equals("21") || etype.equals("22")
                        ) {
                            mQuickAdapter4 = new QuickAdapter4();
                            initNormalAdapter(mRecyclerView, mQuickAdapter4);
                        } else {
                            mQuickAdapter = new QuickAdapter();
                            initNormalAdapter(mRecyclerView, mQuickAdapter);
                        }
                    }
                }
            } else {//是我发出的要看的审批流程
                // Submitter view: mirrors the my-submission branch of getData; the etype 13 to 22
                // group shares QuickAdapter2 with the 9 to 15 group because both load ApplyDetail
                // steps.
                if (etype.equals("9") || etype.equals("10")
                        || etype.equals("12") || etype.equals("14") || etype.equals("15")) {
                    mQuickAdapter2 = new QuickAdapter2();
                    initNormalAdapter(mRecyclerView, mQuickAdapter2);
                } else {
                    if (etype.equals("6") || etype.equals("1")) {//出勤，请假
                        mySubmitAttendanceAdapter = new MySubmitAttendanceAdapter();
                        initNormalAdapter(mRecyclerView, mySubmitAttendanceAdapter);
                    } else {
                        if (etype.equals("13") || etype.equals("17") || etype.equals("18")
                                || etype.equals("20") || etype.equals("21") || etype.equals("22")
                        ) {
                            mQuickAdapter2 = new QuickAdapter2();
                            initNormalAdapter(mRecyclerView, mQuickAdapter2);
                        } else {
                            mQuickAdapter = new QuickAdapter();
                            initNormalAdapter(mRecyclerView, mQuickAdapter);
                        }
                    }

                }
            }
        }
    }

    //检查更新
    public void checkUpdate() {
        // Sends "1" and the installed version code; the server answers with a list of Version
        // entries, and only the first one is used.
        ApiClient.getApis_Mine().checkUpdate("1", AppContext.getInstance().getAppVersionCode() + "")
                .enqueue(new MyCallback<List<Version>>() {
                    @Override
                    public void onSuccess(List<Version> response, String msg) {
                        // A null or empty list does nothing, so the user sees no prompt at all.
                        if (response != null && response.size() > 0) {
                            Version mVersion = response.get(0);
                            String url = mVersion.getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                // The dialog is forced, with no cancel button and not cancelable,
                                // when getIs_force() returns 1.
                                showUpdateDialog("您的版本过低，无法查看该审批详情，请更最新版本查看", url, mVersion.getIs_force() == 1 ? true : false);
                                // tempStr keeps the file name after the last slash, for example
                                // "a/b/app.apk" gives "app.apk"; downloadSuccess and its retry
                                // path rebuild the install path from it, and a URL ending in a
                                // slash gives an empty name.
                                tempStr = (url.substring(url.lastIndexOf("/") + 1));
                            } else {
                                showToast("url为空不能更新");
                            }

                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure whose message equals 您已是最新版本 (already the latest version)
                        // still shows the too-old text; any other failure goes through
                        // showRequestError.
                        if ("您已是最新版本".equals(msg)) {
                            showToast("您的版本过低，无法查看该审批详情，请更最新版本查看");
                        } else {
                            showRequestError(code, msg);
                        }
                    }
                });
    }

    /**
     * APK file name taken from the update URL in checkUpdate and read again after the download
     * finishes.
     */
    public String tempStr;

    /**
     * @param text       提示内容
     * @param apkUrl     安装包下载地址
     * @param forceUpadt 是否强制升级
     */
    public void showUpdateDialog(String text, final String apkUrl, boolean forceUpadt) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(Detail2Activity.this);
            builder.setTitle("提示");
            builder.setMessage(text);
            // A forced update cannot be dismissed with the back key or by tapping outside, and it
            // gets no cancel button.
            builder.setCancelable(!forceUpadt);
            if (!forceUpadt) {
                builder.setNegativeButton("取消", null);
            }
            // The positive button is created with a null listener and re-wired after show(),
            // because AlertDialog.getButton returns null until the dialog has been shown.
            builder.setPositiveButton("确定", null);
            final AlertDialog dialog = builder.create();
            dialog.show();
            Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // The replacement listener starts the download and then dismisses the dialog itself.
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downLoadNewVersion(apkUrl);
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
            // Any failure while building or showing the dialog is only printed, so no update
            // prompt appears.
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable dialog built from the dialog_progressbar layout; the dialog is not
     * returned or stored, so this method has no way to dismiss it later.
     */
    private void showProgressDialog(String string) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Detail2Activity.this);
        LayoutInflater inflater = LayoutInflater.from(Detail2Activity.this);
        View view = inflater.inflate(R.layout.dialog_progressbar, null);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 下载新的版本的逻辑
     *
     * @param apkUrl 安装包下载地址
     */
    public void downLoadNewVersion(final String apkUrl) {
        //申请读写权限
        PermissionReq.with(Detail2Activity.this)
                .permissions(Permissions.STORAGE)
                .result(new PermissionResult() {
                    // The download starts only after the storage permission group is granted; a
                    // denial shows a dialog that points the user to the system permission
                    // settings.
                    @Override
                    public void onGranted() {
                        startDownload(apkUrl);

                    }

                    @Override
                    public void onDenied() {
                        Utils.showExceptionDialog(mContext, "需要读写权限，请到“设置”>“应用”>“权限”中配置权限。");
                    }
                }).request();
    }


    /**
     * Shared between startDownload and mHandler: startDownload creates it, and the handler updates
     * its progress or dismisses it when a progress value of 1 or more arrives.
     */
    private ProgressDialog progressDialog; //进度条对话框
    /**
     * Current downloader; the progress dialog's cancel button disconnects its conn to stop the
     * transfer.
     */
    public FileDownloader downloader; //文件下载器

    /**
     * The what code that mHandler accepts for a progress message.
     */
    private static final int MSG_DOWNLOAD_SIZE = 1002;//文件下载大小

    /**
     * 开始下载的方法
     *
     * @param url 下载地址
     */
    public void startDownload(String url) {
        //下载对话框
        progressDialog = new ProgressDialog(Detail2Activity.this);
        // The bar runs from 0 to 100, matching the percentage that mHandler computes from the
        // 0-to-1 progress value.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); //水平进度条
        progressDialog.setTitle("下载更新");
        progressDialog.setMax(100);
        // Not cancelable, so the only ways out are the cancel button or a finished download.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The button labelled 取消 (cancel) is placed in the positive slot; it dismisses the dialog
        // and then cuts the connection.
        progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
                //中断下载
                if (downloader != null) {
                    // Disconnecting the downloader's HTTP connection ends the transfer; this runs
                    // only when a downloader exists.
                    downloader.conn.disconnect();
                }
            }
        });
        //显示对话框
        progressDialog.show();
        //开启下载
        downloader = new FileDownloader(Detail2Activity.this);
        // The downloader reports back through this activity's DownloadListener methods,
        // onDownloadProgress and onDownloadFailure.
        downloader.download(url);
    }

    @Override
    public void onDownloadProgress(float progress) {
        // Progress is routed through mHandler, which was created with the activity on the main
        // thread, so the dialog is updated on that thread whichever thread the downloader reports
        // from.
        Message message = Message.obtain();
        message.what = MSG_DOWNLOAD_SIZE;
        message.obj = progress;
        mHandler.sendMessage(message);
    }

    /**
     * 格式化
     */
    DecimalFormat decimalFormat = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Handler bound to the looper of the thread that constructs the activity; it turns progress
     * messages into dialog updates and starts installation when the value reaches 1.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_DOWNLOAD_SIZE) {
                // The US-locale ".00" pattern always uses a dot as the decimal separator, which
                // Double.parseDouble requires. For example, 0.4567f formats to ".46", parses to
                // 0.46, and gives about 46 percent.
                double result = Double.parseDouble(decimalFormat.format(msg.obj));
                double pro = result * 100;
                Log.i("loadSize", pro + "  ");
                // Completion is tested on the raw float rather than on the rounded value, so
                // 0.996f shows a full bar of 100 but keeps the dialog open until a value of 1 or
                // more arrives.
                if (((Float) msg.obj) >= 1) {//下载完成
                    progressDialog.dismiss();
                    //下载成功后执行的逻辑
                    downloadSuccess();
                } else {
                    progressDialog.setProgress((int) pro);
                }
            }
        }
    };

    /**
     * 下载成功触发
     */
    private void downloadSuccess() {
        // Posts to the main looper before checking the install-unknown-apps permission, because
        // the permission callback shows dialogs and starts activities.
        new Handler(getMainLooper()).post(() -> {
            InstallUtils.checkInstallPermission(this, new InstallUtils.InstallPermissionCallBack() {
                @Override
                public void onGranted() {
                    // The path joins the cache folder, "/download/" and tempStr; it matches the
                    // downloaded file only if the download was saved under that same name and
                    // folder.
                    String path = Constant.COMMON_CACHE_PATH + "/download/" + tempStr;
                    intallApk(path, new InstallUtils.InstallCallBack() {
                        @Override
                        public void onSuccess() {
                            //提示用户正在引导安装
                            ToastUtils.s(Detail2Activity.this, "安装程序成功");
                        }

                        @Override
                        public void onFail(Exception e) {
                            // The failure toast shows the exception's class name and message after
                            // a fixed prefix, for example
                            // prompt_install_error:FileNotFoundException:<message>.
                            String sb = "prompt_install_error" + ":" +
                                    e.getClass().getSimpleName() +
                                    ":" + e.getMessage();
                            showToast(sb);
                        }
                    });
                }

                // Without the install permission, a dialog offers to open the system setting;
                // granting it there retries the install with empty callbacks, and refusing it
                // shows a toast.
                @Override
                public void onDenied() {
                    (new AlertDialog.Builder(Detail2Activity.this)).setTitle("温馨提示").setMessage("必须授权才能安装APK，请设置允许安装").setNegativeButton("取消", null).setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            InstallUtils.openInstallPermissionSetting(Detail2Activity.this, new InstallUtils.InstallPermissionCallBack() {
                                @Override
                                public void onGranted() {
                                    // The retry rebuilds the same path from tempStr, so tempStr
                                    // must still hold the name set by checkUpdate.
                                    intallApk(Constant.COMMON_CACHE_PATH + "/download/" + tempStr, new InstallUtils.InstallCallBack() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                        }
                                    });
                                }

                                @Override
                                public void onDenied() {
                                    Toast.makeText(Detail2Activity.this, "请您前往-手机设置 打开“允许安装未知应用权限”\n", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }).create().show();
                }
            });
        });
    }

    /**
     * 安装app
     *
     * @param path     文件路径
     * @param callBack 操作回调
     */
    final void intallApk(String path, InstallUtils.InstallCallBack callBack) {

        // Runs on the main looper; any exception thrown while preparing or launching the install
        // intent is reported through callBack.onFail.
        new Handler(getMainLooper()).post(() -> {
            try {
                // MNUtils adjusts the APK file's mode before the file is handed to the package
                // installer.
                MNUtils.changeApkFileMode(new File(path));
                Intent intent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK starts the installer in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri;
                File file = new File(path);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //加入uri权限，要不三方应用程序没有权限安装应用
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The authority must equal the package name plus ".updateFileProvider", as
                    // declared for MNUpdateApkFileProvider in the manifest, or getUriForFile
                    // throws.
                    uri = MNUpdateApkFileProvider.getUriForFile(this,
                            getPackageName() + ".updateFileProvider",
                            file);
                } else {
                    uri = Uri.fromFile(file);
                }

                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // ActResultRequest launches the installer and calls back when it returns, whatever
                // the result code, including when the user cancels the install.
                ActResultRequest activityResult = new ActResultRequest(this);
                activityResult.startForResult(intent, new ActResultRequest.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // onSuccess runs as soon as the installer screen closes, before the
                        // cleanup and logout that follow.
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                        // Any path built by downloadSuccess contains "/download/", which contains
                        // "down", so after such an install the "/down" folder under
                        // MNUtils.getBasePath is always deleted.
                        if (path.contains("down")) {
                            File deleteFile = new File(MNUtils.getBasePath(Detail2Activity.this) + "/down");
                            MNUtils.deleteFile(deleteFile);
                        }
                        // On Lollipop and later, every task of this app is finished and removed
                        // from recents.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                            List<ActivityManager.AppTask> tasks = null;
                            if (activityManager != null) {
                                tasks = activityManager.getAppTasks();
                                for (ActivityManager.AppTask task : tasks) {
                                    task.finishAndRemoveTask();
                                }
                            }

                        }

                        // Clears the cached data and the login state, so the new version starts
                        // from the login screen.
                        AppContext.getInstance().clearCache();
                        AppContext.getInstance().logout();

                        // CLEAR_TOP combined with CLEAR_TASK starts LoginActivity in a fresh task
                        // with nothing left beneath it.
                        Intent intent = new Intent(Detail2Activity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        showToast("请使用新的版本,重新登录");
                    }
                });
            } catch (Exception e) {
                // Failures before launching, such as a missing provider or a failure from MNUtils,
                // reach callBack.onFail; a null callBack silently drops them.
                e.printStackTrace();
                if (callBack != null) {
                    callBack.onFail(e);
                }
            }
        });

    }

    @Override
    public void onDownloadFailure(String msg) {
        // Shows the downloader's failure message as it is; the progress dialog is not dismissed
        // here.
        ToastUtils.s(this, msg);
    }

    /**
     * 标题适配器
     */
    private void initTitleAdapter() {
        // Each call attaches a new BaseAdapter over itemContentBeans, so callers must refill that
        // list before calling; every branch that uses this method clears the list and adds its
        // rows first.
        mContentRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mContentRecycler.setAdapter(new BaseAdapter<ItemContentBean>(itemContentBeans, R.layout.item_content_detail) {
            @Override
            protected void onBinDatas(BaseHolder holder, ItemContentBean itemContentBean, int position) {
                holder.setText(R.id.tv_title, itemContentBean.getTitle());
                holder.setText(R.id.tv_content, itemContentBean.getContent());
            }
        });
    }

    /**
     * Title and value rows for the generic content list; each branch of the setData overloads
     * clears it and adds its own rows, for example four rows for an appointment (etype 9).
     */
    List<ItemContentBean> itemContentBeans = new ArrayList<>();

    public void initAdapter_Pic() {
        // Vertical scrolling is turned off, so the horizontal strip does not take vertical
        // gestures away from the page.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPic.setLayoutManager(mLayoutManager);
        mQuickAdapter_pic = new QuickAdapter_Pic();
        mRecyclerViewPic.setAdapter(mQuickAdapter_pic);
        // Tapping a picture opens PhotoBroserActivity with the adapter's current list and the
        // tapped index, so the viewer can page through every picture of the record.
        mRecyclerViewPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> list = mQuickAdapter_pic.getData();
                PhotoBroserActivity.startActivity(mContext, list, position);
            }
        });
    }

    /**
     * Same horizontal, non-vertical-scrolling setup as the picture strip; item clicks are accepted
     * but do nothing.
     */
    public void initAdapter_ChaoPic() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewChaoPic.setLayoutManager(mLayoutManager);
        mQuickAdapter_Chaopic = new QuickAdapter_ChaoPic();
        mRecyclerViewChaoPic.setAdapter(mQuickAdapter_Chaopic);
        mRecyclerViewChaoPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * A second QuickAdapter_ChaoPic instance on its own recycler; getData feeds it
     * listacceptUserEids rather than copy recipients.
     */
    public void initAdapter_Guanlian() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewGuanlian.setLayoutManager(mLayoutManager);
        mQuickAdapter_Guanlianpic = new QuickAdapter_ChaoPic();
        recyclerViewGuanlian.setAdapter(mQuickAdapter_Guanlianpic);
        recyclerViewGuanlian.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means the screen refreshes after returning from the approve,
        // reject and transfer screens; hideAll first clears the status widgets, because
        // updateStatus mostly only turns views on.
        hideAll();
        showLoadingDialog();
        getData();
    }

    /**
     * Chooses one of eleven requests by isChaoSong, isMyPost, etype and type, using the same tests
     * as initData; each callback dismisses the loading dialog and fills the adapter field that
     * initData created for that branch.
     */
    public void getData() {
        if (isChaoSong) {
            // The copy-recipient section is hidden whenever the viewer is the one copied.
            chaosong.setVisibility(View.GONE);
            // Copied attendance and leave records use CopySelectDetail with the id; the response
            // goes through setCopyData rather than the setData overloads.
            if (etype.equals("6") || etype.equals("1")) {//出勤,请假
                ApiClient2.getApis_Renzi().CopySelectDetail(id).enqueue(new Callback<CopySelectDetail>() {
                    @Override
                    public void onResponse(Call<CopySelectDetail> call, Response<CopySelectDetail> response) {
                        dismissLoadingDialog();
                        CopySelectDetail body = response.body();
                        if (body == null || body.getData() == null) {
                            showToast("查询失败");
                            return;
                        }
                        // type_id is stored before the data is applied, because
                        // setData(CopySelectDetail.DataBean) reads it; setCopyData does not.
                        type_id = response.body().getData().getAppointment_type_id();
                        setCopyData(response.body().getData());
                        mQuickAdapter3.setNewData(response.body().getStep());
                        mLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<CopySelectDetail> call, Throwable t) {
                        dismissLoadingDialog();
                    }
                });
            } else {
                // Copied records of other kinds are looked up by numeric id, so id must be a
                // decimal integer string here or parseInt throws.
                ApiClient2.getApis_Yuyue().selectDetail(Integer.parseInt(id)).enqueue(new Callback<CopySelectDetail>() {
                    @Override
                    public void onResponse(Call<CopySelectDetail> call, Response<CopySelectDetail> response) {
                        dismissLoadingDialog();
                        if (response.body() != null) {
                            // An expired token sends the user to login with a cleared task and
                            // skips the rest of the response.
                            if (response.body().getCode() == StatusCode.ERROR_TOKEN) {
                                showTokenToast();
                                Intent at = new Intent(mContext, LoginActivity.class);
                                at.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(at);
                                return;
                            }
                            // type_id must be set before setData, which copies it into a local.
                            if (response.body().getData() != null) {
                                type_id = response.body().getData().getAppointment_type_id();
                                setData(response.body().getData());
                                mQuickAdapter3.setNewData(response.body().getStep());
                                mLayout.setVisibility(View.VISIBLE);
                                // Attachment names and paths are split on commas into parallel
                                // lists. For example, names "a.pdf,b.doc" with paths "p1,p2" give
                                // list [a.pdf, b.doc] and list_path [p1, p2]; a non-empty name
                                // string requires a non-null path string.
                                if (response.body().getData().getFiles_name() != null && !"".equals(response.body().getData().getFiles_name())) {
                                    String[] ss = response.body().getData().getFiles_name().split(",");
                                    list.clear();
                                    for (int i = 0; i < ss.length; i++) {
                                        list.add(ss[i]);
                                    }

                                    String[] doc = response.body().getData().getFiles_path().split(",");
                                    list_path.clear();
                                    for (int i = 0; i < doc.length; i++) {
                                        list_path.add(doc[i]);
                                    }
                                    tvFujian.setVisibility(View.VISIBLE);
                                } else {
                                    tvFujian.setVisibility(View.GONE);
                                    mSeeDetail.setVisibility(View.GONE);
                                }
                                // The attachment recycler is rebuilt even when there are no names;
                                // ItemAdapter then receives whatever list and list_path hold.
                                fujian.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                ItemAdapter adapters = new ItemAdapter(list, list_path, getApplicationContext());
                                fujian.setAdapter(adapters);
                                fujian.setVisibility(View.VISIBLE);
                                // The accept-user section is shown only when the list is
                                // non-empty.
                                if (response.body().getListacceptUserEids() != null && response.body().getListacceptUserEids().size() > 0) {
                                    guanlian.setVisibility(View.VISIBLE);
                                    // This local list shadows the attachment-name field list
                                    // within the block, so filling it leaves the attachment names
                                    // untouched.
                                    List<Chaosongren> list = new ArrayList<>();
                                    for (int i = 0; i < response.body().getListacceptUserEids().size(); i++) {
                                        Chaosongren chaosongren = new Chaosongren();
                                        chaosongren.setPic(response.body().getListacceptUserEids().get(i).getHead());
                                        chaosongren.setName(response.body().getListacceptUserEids().get(i).getName());
                                        list.add(i, chaosongren);

                                    }
                                    mQuickAdapter_Guanlianpic.setNewData(list);
                                }
                            } else {
                                dismissLoadingDialog();
                                showToast("查询失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CopySelectDetail> call, Throwable t) {
                        dismissLoadingDialog();
                    }
                });
            }
        } else {
            // Approver view; for each etype group the request must match the adapter chosen in the
            // same branch of initData.
            if (!isMyPost) {//别人点击【待审批】或者我发出的审批状态为【已同意】，管理员审批通过.或者我发出的我要看看我的审批流程，也算
                if (etype.equals("9") ||
                        etype.equals("10") || etype.equals("12") || etype.equals("14") || etype.equals("15")) {
                    // Appointment, going-out, seal, regularization and transfer records are read
                    // through myAuditDetail, and the response feeds QuickAdapter1.
                    ApiClient2.getApis_Yuyue().myAuditDetail(Integer.parseInt(id)).enqueue(new Callback<AuditDetail>() {
                        @Override
                        public void onResponse(Call<AuditDetail> call, Response<AuditDetail> response) {
                            dismissLoadingDialog();
                            if (response.body() == null) {
                                showToast("数据查询失败");
                                return;
                            }
                            // An expired token also clears the stored preferences before opening
                            // login, unlike the copy branch.
                            if (response.body().getCode() == StatusCode.ERROR_TOKEN) {
                                showTokenToast();
                                AppContext.getPreUtils().clear();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                // Any exception while applying the response, such as a null
                                // applyDetail or a bad number, is turned into the 数据查询失败 (query
                                // failed) toast instead of a crash.
                                try {
                                    setData(response.body().getApplyDetail());
                                    mQuickAdapter1.setNewData(response.body().getStep());
                                    //更新各个显示
                                    updateStatus(response.body().getApplyDetail().getApply_status() + "", response.body().getApplyDetail().getAppointment_type_id() + "");
                                    mLayout.setVisibility(View.VISIBLE);
                                    if (response.body().getApplyDetail().getList() != null) {
                                        chaosong.setVisibility(View.VISIBLE);
                                        List<Chaosongren> list = new ArrayList<>();
                                        for (int i = 0; i < response.body().getApplyDetail().getList().size(); i++) {
                                            Chaosongren chaosongren = new Chaosongren();
                                            Chaopic = response.body().getApplyDetail().getList().get(i).getHead();
                                            name = response.body().getApplyDetail().getList().get(i).getName();
                                            chaosongren.setPic(Chaopic);
                                            chaosongren.setName(name);
                                            list.add(i, chaosongren);
                                        }
                                        mQuickAdapter_Chaopic.setNewData(list);
                                    }
                                    // Attachments come from files_path and files_name through
                                    // setFileAttachment.
                                    setFileAttachment(response.body().getApplyDetail().getFiles_path(), response.body().getApplyDetail().getFiles_name());
                                } catch (Exception e) {
                                    showToast("数据查询失败");
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<AuditDetail> call, Throwable t) {
                            dismissLoadingDialog();
                            showToast("数据异常1");
                        }
                    });
                } else {
                    // For attendance and leave, the push type decides the endpoint: any type other
                    // than "3" or "4" uses AuditDetail with medid and MySubmitAttendanceAdapter.
                    if (etype.equals("6") || etype.equals("1")) {//如果是这两个那么这个审批数据详情要区分待审批和抄送数据来使用不同接口
                        if (!type.equals("3") && !type.equals("4")) {
                            // This request is keyed by medid rather than id, which is why
                            // onActivityResult writes a transferred record's new id into medid for
                            // this case.
                            ApiClient2.getApis_Renzi().AuditDetail(medid).enqueue(new Callback<ApplyInfo>() {
                                @Override
                                public void onResponse(Call<ApplyInfo> call, Response<ApplyInfo> response) {
                                    dismissLoadingDialog();
                                    Log.i("推送位置", "true");
                                    if (response.body() == null || response.body().getApplyDetail() == null) {
                                        showToast("数据异常");
                                        return;
                                    }
                                    ApplyInfo applyInfo = response.body();
                                    setData(applyInfo.getApplyDetail());
                                    mySubmitAttendanceAdapter.setNewData(applyInfo.getStep());
                                    // isKaoqing is true only for attendance (etype 6); the
                                    // transfer screen receives it.
                                    isKaoqing = applyInfo.getApplyDetail().getEtype() == 6;
                                    // An empty status_record means status "1" simply shows the
                                    // pending area.
                                    updateStatus(String.valueOf(applyInfo.getApplyDetail().getApply_status()), "");
                                    mLayout.setVisibility(View.VISIBLE);
                                    if (response.body().getApplyDetail().getList() != null) {
                                        chaosong.setVisibility(View.VISIBLE);
                                        List<Chaosongren> list = new ArrayList<>();
                                        for (int i = 0; i < response.body().getApplyDetail().getList().size(); i++) {
                                            Chaosongren chaosongren = new Chaosongren();
                                            Chaopic = response.body().getApplyDetail().getList().get(i).getHead();
                                            name = response.body().getApplyDetail().getList().get(i).getName();
                                            chaosongren.setPic(Chaopic);
                                            chaosongren.setName(name);
                                            list.add(i, chaosongren);
                                        }
                                        mQuickAdapter_Chaopic.setNewData(list);
                                    }
                                }

                                @Override
                                public void onFailure(Call<ApplyInfo> call, Throwable t) {
                                    dismissLoadingDialog();
                                }
                            });

                        } else {
                            // Types "3" and "4" use the shenpi endpoint with the user id, record
                            // id and company id; getCallback fills QuickAdapter.
                            ApiClient.getApis_Renzi().getDetail_shenpi_shenpi(getUid(), id, AppContext.getInstance().getCid())
                                    .enqueue(getCallback());
                        }
                    } else {
                        if (etype.equals("13") || etype.equals("17") || etype.equals("18")
                                || etype.equals("20") || etype.equals("21") || etype.equals("22")
                        ) {
                            // General, resignation, borrow, settlement and reward or penalty
                            // records, plus etype 17, load through ApiClient2's renzi
                            // myAuditDetail into QuickAdapter4.
                            ApiClient2.getApis_Renzi().myAuditDetail(Integer.parseInt(id)).enqueue(new Callback<AuditDetail>() {
                                @Override
                                public void onResponse(Call<AuditDetail> call, Response<AuditDetail> response) {
                                    dismissLoadingDialog();
                                    // A null body returns without any message, leaving the loading
                                    // dialog dismissed and the content area unchanged.
                                    if (response.body() == null) {
                                        return;
                                    }
                                    if (response.body().getCode() == StatusCode.ERROR_TOKEN) {
                                        showTokenToast();
                                        AppContext.getPreUtils().clear();
                                        Intent intent = new Intent(mContext, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    } else {
                                        Log.i("通用审批", "true");
                                        if (response.body() == null || response.body().getApplyDetail() == null) {
                                            return;
                                        }
                                        setData(response.body().getApplyDetail());
                                        mQuickAdapter4.setNewData(response.body().getStep());
                                        // The attachment parsing here is written out in place
                                        // instead of calling setFileAttachment, and it reads the
                                        // names first; a non-empty names string requires a
                                        // non-null paths string.
                                        if (response.body().getApplyDetail().getFiles_name() != null && !"".equals(response.body().getApplyDetail().getFiles_name())) {
                                            String[] ss = response.body().getApplyDetail().getFiles_name().split(",");
                                            list.clear();
                                            for (int i = 0; i < ss.length; i++) {
                                                list.add(ss[i]);
                                            }
                                            String[] doc = response.body().getApplyDetail().getFiles_path().split(",");
                                            list_path.clear();
                                            for (int i = 0; i < doc.length; i++) {
                                                list_path.add(doc[i]);
                                            }
                                            tvFujian.setVisibility(View.VISIBLE);
                                        } else {
                                            tvFujian.setVisibility(View.GONE);
                                            mSeeDetail.setVisibility(View.GONE);
                                        }
                                        //更新各个显示
                                        updateStatus(response.body().getApplyDetail().getApply_status() + "", response.body().getApplyDetail().getAppointment_type_id() + "");
                                        // Rebuilds the attachment list after updateStatus so both
                                        // stay in step with the same response.
                                        fujian.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                        ItemAdapter adapters = new ItemAdapter(list, list_path, getApplicationContext());
                                        fujian.setAdapter(adapters);
                                        fujian.setVisibility(View.VISIBLE);

                                        mLayout.setVisibility(View.VISIBLE);
                                        if (response.body().getApplyDetail().getList() != null) {
                                            chaosong.setVisibility(View.VISIBLE);
                                            List<Chaosongren> list = new ArrayList<>();
                                            for (int i = 0; i < response.body().getApplyDetail().getList().size(); i++) {
                                                Chaosongren chaosongren = new Chaosongren();
                                                Chaopic = response.body().getApplyDetail().getList().get(i).getHead();
                                                name = response.body().getApplyDetail().getList().get(i).getName();
                                                chaosongren.setPic(Chaopic);
                                                chaosongren.setName(name);
                                                list.add(i, chaosongren);
                                            }
                                            mQuickAdapter_Chaopic.setNewData(list);
                                        }
                                        // The accept-user strip is shown only when
                                        // listacceptUserEids has entries; an empty list leaves the
                                        // section as it was.
                                        if (response.body().getApplyDetail().getListacceptUserEids() != null && response.body().getApplyDetail().getListacceptUserEids().size() > 0) {
                                            guanlian.setVisibility(View.VISIBLE);
                                            List<Chaosongren> list = new ArrayList<>();
                                            for (int i = 0; i < response.body().getApplyDetail().getListacceptUserEids().size(); i++) {
                                                Chaosongren chaosongren = new Chaosongren();
                                                chaosongren.setPic(response.body().getApplyDetail().getListacceptUserEids().get(i).getHead());
                                                chaosongren.setName(response.body().getApplyDetail().getListacceptUserEids().get(i).getName());
                                                list.add(i, chaosongren);

                                            }
                                            mQuickAdapter_Guanlianpic.setNewData(list);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<AuditDetail> call, Throwable t) {
                                    dismissLoadingDialog();
                                }
                            });
                        } else {
                            // Approver view of any other etype uses the shenpi endpoint and
                            // QuickAdapter.
                            ApiClient.getApis_Renzi().getDetail_shenpi_shenpi(getUid(), id, AppContext.getInstance().getCid())
                                    .enqueue(getCallback());
                        }

                    }
                }
            } else {//用于我发出的审批流程  etype要区分
                // Submitter view; like the approver branch, each etype group pairs with the
                // adapter that initData created.
                if (etype.equals("9") || etype.equals("10") ||
                        etype.equals("12") || etype.equals("14") || etype.equals("15")) {
                    // This group is looked up by mseid, not id; "app" is passed as the second
                    // argument.
                    ApiClient2.getApis_Yuyue().myApplyDetail(Integer.parseInt(mseid), "app")
                            .enqueue(new Callback<ApplyDetail>() {
                                @Override
                                public void onResponse(Call<ApplyDetail> call, Response<ApplyDetail> response) {
                                    dismissLoadingDialog();
                                    if (response.body() == null) {
                                        return;
                                    }
                                    setData(response.body().getApplyDetail());
                                    // medid1 is captured for urge_shenpi1 and doRevokeShenpi1,
                                    // which need the server's medid rather than the record id.
                                    medid1 = response.body().getApplyDetail().getMedid() + "";

                                    mQuickAdapter2.setNewData(response.body().getStep());

                                    // For a submitter, updateStatus maps status "1" to the revoke
                                    // area and "2", "3" and "4" to grey labels.
                                    updateStatus(response.body().getApplyDetail().getApply_status() + "", response.body().getApplyDetail().getAppointment_type_id() + "");

                                    mLayout.setVisibility(View.VISIBLE);
                                    if (response.body().getApplyDetail().getList() != null) {
                                        chaosong.setVisibility(View.VISIBLE);
                                        List<Chaosongren> list = new ArrayList<>();
                                        for (int i = 0; i < response.body().getApplyDetail().getList().size(); i++) {
                                            Chaosongren chaosongren = new Chaosongren();
                                            Chaopic = response.body().getApplyDetail().getList().get(i).getHead();
                                            name = response.body().getApplyDetail().getList().get(i).getName();
                                            chaosongren.setPic(Chaopic);
                                            chaosongren.setName(name);
                                            list.add(i, chaosongren);

                                        }
                                        mQuickAdapter_Chaopic.setNewData(list);
                                    }
                                    // Attachments for this group go through setFileAttachment.
                                    setFileAttachment(response.body().getApplyDetail().getFiles_path(), response.body().getApplyDetail().getFiles_name());
                                }

                                @Override
                                public void onFailure(Call<ApplyDetail> call, Throwable t) {
                                    dismissLoadingDialog();
                                }
                            });
                } else {
                    if (etype.equals("6") || etype.equals("1")) {//如果是这两个那么这个审批数据详情要区分待审批和抄送数据来使用不同接口
                        // A submitter's attendance or leave record is read by id through
                        // ApplyDetail and shown with MySubmitAttendanceAdapter.
                        ApiClient2.getApis_Renzi().ApplyDetail(id).enqueue(new Callback<ApplyInfo>() {
                            @Override
                            public void onResponse(Call<ApplyInfo> call, Response<ApplyInfo> response) {
                                dismissLoadingDialog();
                                Log.i("推送位置", "false");
                                if (response.body() == null || response.body().getApplyDetail() == null) {
                                    showToast("数据异常");
                                    return;
                                }
                                ApplyInfo applyInfo = response.body();
                                setData(applyInfo.getApplyDetail());
                                mySubmitAttendanceAdapter.setNewData(applyInfo.getStep());
                                isKaoqing = applyInfo.getApplyDetail().getEtype() == 6;
                                // medid1 is set here as well, so urge and revoke work for
                                // attendance and leave submissions.
                                medid1 = response.body().getApplyDetail().getMedid() + "";
                                updateStatus(String.valueOf(applyInfo.getApplyDetail().getApply_status()), "");
                                mLayout.setVisibility(View.VISIBLE);
                                if (response.body().getApplyDetail().getList() != null) {
                                    chaosong.setVisibility(View.VISIBLE);
                                    List<Chaosongren> list = new ArrayList<>();
                                    for (int i = 0; i < response.body().getApplyDetail().getList().size(); i++) {
                                        Chaosongren chaosongren = new Chaosongren();
                                        Chaopic = response.body().getApplyDetail().getList().get(i).getHead();
                                        name = response.body().getApplyDetail().getList().get(i).getName();
                                        chaosongren.setPic(Chaopic);
                                        chaosongren.setName(name);
                                        list.add(i, chaosongren);
                                    }
                                    mQuickAdapter_Chaopic.setNewData(list);
                                }
                            }

                            @Override
                            public void onFailure(Call<ApplyInfo> call, Throwable t) {
                                dismissLoadingDialog();
                            }
                        });
                    } else {
                        if (etype.equals("13") || etype.equals("17") || etype.equals("18")
                                || etype.equals("20") || etype.equals("21") || etype.equals("22")
                        ) {
                            // Same ApplyDetail shape as the 9 to 15 group, but keyed by id instead
                            // of mseid.
                            ApiClient2.getApis_Renzi().myApplyDetail(Integer.parseInt(id), "app")
                                    .enqueue(new Callback<ApplyDetail>() {
                                        @Override
                                        public void onResponse(Call<ApplyDetail> call, Response<ApplyDetail> response) {
                                            dismissLoadingDialog();
                                            if (response.body() == null || response.body().getApplyDetail() == null) {
                                                return;
                                            }
                                            // Attachments are parsed before setData runs, and the
                                            // list is rebuilt further down after updateStatus.
                                            if (response.body().getApplyDetail().getFiles_name() != null && !"".equals(response.body().getApplyDetail().getFiles_name())) {
                                                String[] ss = response.body().getApplyDetail().getFiles_name().split(",");
                                                list.clear();
                                                for (int i = 0; i < ss.length; i++) {
                                                    list.add(ss[i]);
                                                }
                                                String[] doc = response.body().getApplyDetail().getFiles_path().split(",");
                                                list_path.clear();
                                                for (int i = 0; i < doc.length; i++) {
                                                    list_path.add(doc[i]);
                                                }
                                                tvFujian.setVisibility(View.VISIBLE);
                                            } else {
                                                tvFujian.setVisibility(View.GONE);
                                                mSeeDetail.setVisibility(View.GONE);
                                            }
                                            // medid1 is stored before the display code runs, so it
                                            // is already set by the time the revoke area becomes
                                            // visible.
                                            medid1 = response.body().getApplyDetail().getMedid() + "";
                                            setData(response.body().getApplyDetail());
                                            mQuickAdapter2.setNewData(response.body().getStep());
                                            updateStatus(response.body().getApplyDetail().getApply_status() + "", response.body().getApplyDetail().getAppointment_type_id() + "");
                                            fujian.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                            ItemAdapter adapters = new ItemAdapter(list, list_path, getApplicationContext());
                                            fujian.setAdapter(adapters);
                                            fujian.setVisibility(View.VISIBLE);
                                            mLayout.setVisibility(View.VISIBLE);
                                            if (response.body().getApplyDetail().getList() != null) {
                                                chaosong.setVisibility(View.VISIBLE);
                                                List<Chaosongren> list = new ArrayList<>();
                                                for (int i = 0; i < response.body().getApplyDetail().getList().size(); i++) {
                                                    Chaosongren chaosongren = new Chaosongren();
                                                    Chaopic = response.body().getApplyDetail().getList().get(i).getHead();
                                                    name = response.body().getApplyDetail().getList().get(i).getName();
                                                    chaosongren.setPic(Chaopic);
                                                    chaosongren.setName(name);
                                                    list.add(i, chaosongren);
                                                }
                                                mQuickAdapter_Chaopic.setNewData(list);
                                            }
                                            if (response.body().getApplyDetail().getListacceptUserEids() != null && response.body().getApplyDetail().getListacceptUserEids().size() > 0) {
                                                guanlian.setVisibility(View.VISIBLE);
                                                List<Chaosongren> list = new ArrayList<>();
                                                for (int i = 0; i < response.body().getApplyDetail().getListacceptUserEids().size(); i++) {
                                                    Chaosongren chaosongren = new Chaosongren();
                                                    chaosongren.setPic(response.body().getApplyDetail().getListacceptUserEids().get(i).getHead());
                                                    chaosongren.setName(response.body().getApplyDetail().getListacceptUserEids().get(i).getName());
                                                    list.add(i, chaosongren);

                                                }
                                                mQuickAdapter_Guanlianpic.setNewData(list);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ApplyDetail> call, Throwable t) {
                                            dismissLoadingDialog();
                                        }
                                    });
                        } else {
                            // Any other etype submitted by the viewer uses the tijiao endpoint,
                            // keyed by id and the company id, and fills QuickAdapter through
                            // getCallback.
                            ApiClient.getApis_Renzi().getDetail_shenpi_tijiao(id, AppContext.getInstance().getCid())
                                    .enqueue(getCallback());
                        }
                    }


                }
            }
        }
    }

    /**
     * Splits comma-separated attachment paths and names into list_path and list, which must line
     * up by index, and rebuilds the attachment recycler; when either string is empty, the label
     * and the see-detail button are hidden.
     */
    public void setFileAttachment(String path, String name) {
        Log.i("filesPath地址", path + "     \n" + name);
        // Both strings are required. For example, path "p1,p2" with name "a.pdf,b.doc" gives two
        // rows, while an empty path with any names hides the label.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(name)) {
            String[] ss = name.split(",");
            list.clear();
            for (int i = 0; i < ss.length; i++) {
                list.add(ss[i]);
            }
            String[] doc = path.split(",");
            list_path.clear();
            for (int i = 0; i < doc.length; i++) {
                list_path.add(doc[i]);
            }
            // Having attachments also makes the whole content area visible.
            mLayout.setVisibility(View.VISIBLE);
            tvFujian.setVisibility(View.VISIBLE);
        } else {
            tvFujian.setVisibility(View.GONE);
            mSeeDetail.setVisibility(View.GONE);
        }
        // The recycler gets a new adapter and is shown in both cases, so its contents are whatever
        // list and list_path hold after this call.
        fujian.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ItemAdapter adapters = new ItemAdapter(list, list_path, getApplicationContext());
        fujian.setAdapter(adapters);
        fujian.setVisibility(View.VISIBLE);
    }

    /**
     * Shared callback for the two older ApiClient detail endpoints; it fills QuickAdapter, so it
     * may be used only on branches where initData created that adapter.
     */
    public MyCallback getCallback() {
        return new MyCallback<Detail>() {
            @Override
            public void onSuccess(Detail response, String msg) {
                dismissLoadingDialog();
                // A response without a detail shows 数据异常 (data error) and leaves the screen empty.
                if (response.getDetail() == null) {
                    showToast("数据异常");
                    return;
                }
                Log.i("考勤数据", response.getStep().size() + "");
                setData(response.getDetail());
                mQuickAdapter.setNewData(response.getStep());
                // isKaoqing is true only for etype 6 and is later passed to the transfer screen.
                isKaoqing = response.getDetail().getEtype() == 6;
                // These endpoints return the status and status_record as strings, and updateStatus
                // compares them as text.
                updateStatus(response.getDetail().getStatus(), response.getDetail().getStatus_record());
                mLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures go through showRequestError.
                showRequestError(code, msg);
            }
        };
    }

    /**
     * 更新状态
     *
     * @param status        审批状态
     * @param status_record 状态记录
     */
    public void updateStatus(String status, String status_record) {
        // The same status code means different things by role. For example, "2" shows 已同意 (agreed)
        // to the submitter but opens the pending area for anyone else, and for a non-submitter
        // status "1" with record "4" shows 已撤销 (revoked) and hides that area again.
        if (isMyPost) {
            // For the submitter, only status "1" offers revoking; statuses 2, 3 and 4 become grey
            // labels, and any other code shows nothing.
            if ("1".equals(status)) {
                mLayoutChe.setVisibility(View.VISIBLE);
            } else if ("2".equals(status)) {
                setGrayButton("已同意");
            } else if ("3".equals(status)) {
                setGrayButton("已驳回");
            } else if ("4".equals(status)) {
                setGrayButton("已撤销");
            }
        } else {
            // For everyone else, "4" is caught first as 已撤销 (revoked), so the later "4" test in
            // the else chain is never reached.
            if ("4".equals(status)) {
                setGrayButton("已撤销");
            } else {
                if ("2".equals(status)) {//待审批
                    mDaishenpi.setVisibility(View.VISIBLE);
                } else if ("1".equals(status)) {
                    mDaishenpi.setVisibility(View.VISIBLE);
                    // Status "1" with a status record of "4" counts as revoked, so the pending
                    // area shown just above is hidden again.
                    if ("4".equals(status_record)) {
                        setGrayButton("已撤销");
                        mDaishenpi.setVisibility(View.GONE);
                    }
                } else if ("3".equals(status)) {
                    setGrayButton("已同意");
                } else if ("4".equals(status)) {
                    setGrayButton("不同意");
                } else if ("5".equals(status)) {
                    setGrayButton("已转交");
                } else if ("6".equals(status)) {
                    setGrayButton("已驳回");
                }
            }
        }

    }

    /**
     * Shows the grey button with a final-state label such as 已同意 (agreed); hideAll hides it again
     * before each reload.
     */
    public void setGrayButton(String text) {
        mGray.setText(text);
        mGray.setVisibility(View.VISIBLE);
    }

    /**
     * Only these five buttons route to onClick; see-detail gets its own listener in the setData
     * overloads.
     */
    public void initListener() {
        mPifuyijian.setOnClickListener(this);
        mBohui.setOnClickListener(this);
        mZhuanjiaoshenpi.setOnClickListener(this);
        mChexiaoshenpi.setOnClickListener(this);
        mCuiban.setOnClickListener(this);
    }

    @BindView(R.id.borrow_number)
    TextView mTvBorrowNumber;
    @BindView(R.id.borrow_type)
    TextView mTvBorrowType;
    @BindView(R.id.borrow_money)
    TextView mTvBorrowMoney;
    @BindView(R.id.department)
    TextView mTvDepartMent;
    @BindView(R.id.borrow_date)
    TextView mTvBorrowDate;
    @BindView(R.id.repayment_date)
    TextView mTvRepayMentDate;
    @BindView(R.id.borrow_reason)
    TextView mTvBorrowReason;
    /**
     * Section shown only by the etype 20 branches, which fill the borrow number, type, amount,
     * department, dates and reason.
     */
    @BindView(R.id.borrow_layout)
    LinearLayout mBorrowLayout;
    //请假
    @BindView(R.id.leave_type_layout)
    LinearLayout mLeaveTypeLayout;
    /**
     * Leave section fields; the etype 1 branches fill them and show mLeaveTypeLayout.
     */
    @BindView(R.id.audit_number)
    TextView mTvAuditNumber;
    @BindView(R.id.leave_type)
    TextView mTvLeaveType;
    @BindView(R.id.start_time)
    TextView mTvStartTime;
    @BindView(R.id.end_time)
    TextView mTvEndTime;
    @BindView(R.id.leave_days)
    TextView mTvLeaveDays;
    @BindView(R.id.leave_reason)
    TextView mTvLeaveReason;
    /**
     * Going-out section, shown by the etype 10 branches with start and end times and a duration.
     */
    @BindView(R.id.work_out_side_layout)
    LinearLayout mWorkOutSideLayout;

    /**
     * Fills the header and the attendance or leave fields of a copied record; kinds other than 6
     * and 1 are left to setData(CopySelectDetail.DataBean).
     */
    private void setCopyData(CopySelectDetail.DataBean data) {
        ImageLoader.displayByUrlWithErrorPortrait(AppContext.getInstance(), data.getHead(), mLogo);
        mName.setText(data.getName());
        // Attendance: the attendance block replaces the generic block.
        if (data.getEtype() == 6) {
            mKaoqingshensu.setVisibility(View.VISIBLE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            // work_type 1 selects the late-time label; any other value selects the early-leave
            // label and writes the off-duty label into the view shared with mText2, which the time
            // text then overwrites.
            if (data.getWork_type() == 1) {
                mLabel2.setText("迟到时间：");
            } else {
                mTvOfficeHours.setText("下班时间：");
                mLabel2.setText("早退时间：");
            }
            //考勤
            mTvApprovalNumber.setText(String.valueOf(data.getMseid()));
            mTvSubmitter.setText(data.getName());
            mTvSubmissionTime.setText(DateUtils.getDateStr(data.getTime()));
            mTvHours.setText(data.getRule_time());
            // When late_time is 缺卡 (missed punch), the punch time also shows 缺卡 instead of atime.
            mTvPrintTime.setText("缺卡".equals(data.getLate_time()) ? "缺卡" : data.getAtime());// 上班打卡时间
            if ("缺卡".equals(data.getLate_time())){//缺卡
                mText2.setText("缺卡");
            }else {
                // A numeric late_time is formatted by CommonUtil.getShowTime; text that does not
                // parse is shown as it is with 分钟 (minutes) appended, so "abc" becomes "abc分钟".
                try {
                    mText2.setText(CommonUtil.getShowTime(Double.parseDouble(data.getLate_time())));
                } catch (Exception e2) {
                    mText2.setText(data.getLate_time() + "分钟");
                }
            }
            mText3.setText(data.getMessage());
            mText4.setText(data.getContent());
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                // Pictures come as one comma-separated string; for example "u1,u2" shows two
                // thumbnails, and an empty string hides the strip.
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (1 == data.getEtype()) {
            // Leave: the leave section is shown with its id, type, start and end times, days and
            // reason.
            mKaoqingshensu.setVisibility(View.GONE);
            mLeaveTypeLayout.setVisibility(View.VISIBLE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            //请假
            mTvAuditNumber.setText(String.valueOf(data.getMseid()));
            mTvLeaveType.setText(data.getType_name());
            mTvStartTime.setText(data.getStarttime());
            mTvEndTime.setText(data.getEndtime());
            mTvLeaveDays.setText(data.getDays());
            mTvLeaveReason.setText(data.getContent());
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 请假和考勤，有返回字段区别
     *
     * @param data
     */
    public void setData(ApplyInfo.ApplyDetailBean data) {
        ImageLoader.displayByUrlWithErrorPortrait(AppContext.getInstance(), data.getHead(), mLogo);
        mName.setText(data.getName());
        // Same layout logic as setCopyData, but for the ApplyInfo detail returned by the
        // AuditDetail and ApplyDetail endpoints; this overload has no null check, and its callers
        // check for null first.
        if (data.getEtype() == 6) {
            mKaoqingshensu.setVisibility(View.VISIBLE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            if (data.getWork_type() == 1) {
                mLabel2.setText("迟到时间：");
            } else {
                mTvOfficeHours.setText("下班时间：");
                mLabel2.setText("早退时间：");
            }
            //考勤
            mTvApprovalNumber.setText(String.valueOf(data.getMseid()));
            mTvSubmitter.setText(data.getName());
            mTvSubmissionTime.setText(DateUtils.getDateStr(data.getTime()));
            mTvHours.setText(data.getRule_time());
            mTvPrintTime.setText("缺卡".equals(data.getLate_time()) ? "缺卡" : data.getAtime());// 上班打卡时间
            if ("缺卡".equals(data.getLate_time())){//缺卡
                mText2.setText("缺卡");
            }else {
                try {
                    mText2.setText(CommonUtil.getShowTime(Double.parseDouble(data.getLate_time())));
                } catch (Exception e2) {
                    mText2.setText(data.getLate_time() + "分钟");
                }
            }
            mText3.setText(data.getMessage());
            mText4.setText(data.getContent());
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (1 == data.getEtype()) {
            mKaoqingshensu.setVisibility(View.GONE);
            mLeaveTypeLayout.setVisibility(View.VISIBLE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            //请假
            mTvAuditNumber.setText(String.valueOf(data.getMseid()));
            mTvLeaveType.setText(data.getType_name());
            mTvStartTime.setText(data.getStarttime());
            mTvEndTime.setText(data.getEndtime());
            mTvLeaveDays.setText(data.getDays());
            mTvLeaveReason.setText(data.getContent());
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 申请详情
     *
     * @param data
     */
    public void setData(ApplyDetail.ApplyDetailBean data) {
        // Fills the screen from an ApplyDetail record, which the my-submission loads return; a
        // null record leaves the screen unchanged, and each etype builds its own rows or section.
        if (data == null) {
            return;
        }
        ImageLoader.displayByUrlWithErrorPortrait(AppContext.getInstance(), data.getHead(), mLogo);
        mName.setText(data.getName());
        // Appointment: four rows of number, time, type and event go into the generic list through
        // initTitleAdapter.
        if (9 == data.getEtype()) {//预约
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("预约时间：", data.getAppointment_time()));
            itemContentBeans.add(new ItemContentBean("预约类型：", data.getTypeName()));
            itemContentBeans.add(new ItemContentBean("预约事件：", data.getApply_content()));
            initTitleAdapter();

            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (10 == data.getEtype()) {//外出
            mNotKaoqingshensu.setVisibility(View.GONE);
            // The duration is in minutes; for example, "135" gives 135 / 60 = 2 hours and 135 % 60
            // = 15 minutes, shown as 2小时15分钟. A non-numeric duration throws NumberFormatException.
            int hour = Integer.parseInt(data.getDuration()) / 60;
            int minute = Integer.parseInt(data.getDuration()) % 60;
            //工作外出
            mWorkOutSideLayout.setVisibility(View.VISIBLE);
            mTvOutSideNumber.setText(String.valueOf(data.getMseid()));
            // Start and end times arrive as millisecond strings and are parsed to long before
            // formatting.
            mTvOutsideStartTime.setText(CommonUtil.getDateTimeFromMillisecond(Long.valueOf(Long.parseLong(data.getStart_time()))));
            mTvOutsideEndTime.setText(CommonUtil.getDateTimeFromMillisecond(Long.valueOf(Long.parseLong(data.getEnd_time()))));
            mTvOutsideDuration.setText(hour + "小时" + minute + "分钟");
            mTvOutsideReason.setText(data.getContent());
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (12 == data.getEtype()) {//用章
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("预约时间：", data.getAppointment_time()));
            itemContentBeans.add(new ItemContentBean("文件类型：", data.getDocumentName()));
            itemContentBeans.add(new ItemContentBean("加盖何种印章：", data.getStampTypeName()));
            itemContentBeans.add(new ItemContentBean("用印事由：", data.getApply_content()));
            initTitleAdapter();
            // The seal record takes its pictures from stamp_pic instead of appointment_pic.
            String appointment_pic = data.getStamp_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (14 == data.getEtype()) {//转正
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("\t\t\t\t姓名：", data.getName()));
            // Regularization reads entry_time as a millisecond timestamp, while the resignation
            // branch below shows entry_time as it is.
            itemContentBeans.add(new ItemContentBean("入职时间：", TimeUtils.milliseconds2String(Long.parseLong(data.getEntry_time()))));
            itemContentBeans.add(new ItemContentBean("转正备注：", data.getContent()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (15 == data.getEtype()) {//调岗
            // A missing old post name shows as empty text rather than "null".
            String old_name = "";
            if (!TextUtils.isEmpty(data.getPost_old_name())) {
                old_name = data.getPost_old_name();
            }

            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("\t\t\t\t姓名：", data.getName()));
            itemContentBeans.add(new ItemContentBean("当前岗位：", old_name));
            itemContentBeans.add(new ItemContentBean("新的岗位：", data.getPost_name()));
            itemContentBeans.add(new ItemContentBean("调岗备注：", data.getContent()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (18 == data.getEtype()) {//离职
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("\t\t\t\t姓名：", data.getName()));
            itemContentBeans.add(new ItemContentBean("入职时间：", data.getEntry_time()));
            itemContentBeans.add(new ItemContentBean("最后工作日：", data.getLast_work_time()));
            itemContentBeans.add(new ItemContentBean("离职原因：", data.getTypeName()));
            itemContentBeans.add(new ItemContentBean("离职备注：", data.getContent()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (20 == data.getEtype()) {
            // The borrow record hides the generic label pair and shows the dedicated borrow
            // section instead of the row list.
            mLabelLeft.setVisibility(View.GONE);
            mLabelRight.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            mBorrowLayout.setVisibility(View.VISIBLE);
            mTvBorrowNumber.setText(data.getBorrcode());
            // borrtype is a string here, and only "0" means personal (个人); any other value,
            // including null, shows company (公司).
            mTvBorrowType.setText("0".equals(data.getBorrtype()) ? "个人" : "公司");
            // Only this overload formats the amount through CommonUtil.formatDoule; the
            // AuditDetail and copy overloads print the raw value.
            mTvBorrowMoney.setText(("¥ " + CommonUtil.formatDoule(data.getBorrowmoney())));
            mTvDepartMent.setText(data.getDepartment_name());
            mTvBorrowDate.setText(data.getBorrowday());
            mTvRepayMentDate.setText(data.getBackday());
            mTvBorrowReason.setText(data.getContent());
            //借款额外附件
            String wannexname = data.getWannexname();
            // The see-detail button appears only when the record names an extra attachment, and
            // its listener reads the URL at click time.
            if (!TextUtils.isEmpty(wannexname)) {
                mSeeDetail.setVisibility(View.VISIBLE);
                mSeeDetail.setOnClickListener(view1 -> {
                    String url = data.getWannex();
                    // A relative wannex path gets a fixed image host prefix: "/M00/x.xlsx" is
                    // appended to the host as it is, while "x.xlsx" is placed under
                    // "/serverimages/". Anything starting with "http", which includes "https", is
                    // used unchanged.
                    if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                        if (url.startsWith("/M00")) {
                            url = "http://img.attachments.example" + url;
                        } else {
                            url = "http://img.attachments.example/serverimages/" + url;
                        }
                    }
                    NewWebExcelActivity.show(mContext, url);
                });
            }
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (21 == data.getEtype()) {//费用结算
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("标\t\t\t\t题：", data.getSettlement_title()));
            itemContentBeans.add(new ItemContentBean("结算类型：", data.getDocumentName()));
            itemContentBeans.add(new ItemContentBean("账单时间：", data.getAppointment_time()));
            itemContentBeans.add(new ItemContentBean("正\t\t\t\t文：", data.getApply_content()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (22 == data.getEtype()) {//奖惩
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            // Only the type text 奖励 (reward) gives a plus sign, so every other value shows the
            // amount as a deduction.
            if ("奖励".equals(data.getType())) {
                itemContentBeans.add(new ItemContentBean("金\t\t\t\t额：", "+￥" + data.getMoney()));
            } else {
                itemContentBeans.add(new ItemContentBean("金\t\t\t\t额：", "-￥" + data.getMoney()));
            }
            itemContentBeans.add(new ItemContentBean("正\t\t\t\t文：", data.getContent()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else {//通用
            // Any other etype shows number, title and body; this includes 13 and 17.
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("标\t\t\t\t题：", data.getTitle()));
            itemContentBeans.add(new ItemContentBean("正\t\t\t\t文：", data.getApply_content()));
            initTitleAdapter();

            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        }

    }

    //------------工作加班-------------------
    @BindView(R.id.text_2)
    TextView mTvOfficeHours;
    /**
     * Bound to R.id.text_4, the same view as mText4, and the attendance branches write to both;
     * mTvOfficeHours just above likewise shares R.id.text_2 with mText2.
     */
    @BindView(R.id.text_4)
    TextView mTvSubmitter;
    @BindView(R.id.text_5)
    TextView mTvSubmissionTime;
    @BindView(R.id.text_6)
    TextView mTvHours;
    @BindView(R.id.text_7)
    TextView mTvPrintTime;
    /**
     * Approval number of the attendance block, written as the mseid or as the number from the
     * Detail response.
     */
    @BindView(R.id.text_8)
    TextView mTvApprovalNumber;
    //---------------工作外出-----------------
    @BindView(R.id.out_side_start_time)
    TextView mTvOutsideStartTime;
    @BindView(R.id.out_side_end_time)
    TextView mTvOutsideEndTime;
    @BindView(R.id.out_side_duration)
    TextView mTvOutsideDuration;
    @BindView(R.id.out_side_reason)
    TextView mTvOutsideReason;
    @BindView(R.id.out_side_number)
    TextView mTvOutSideNumber;

    /**
     * 审批详情
     *
     * @param data
     */
    public void setData(AuditDetail.ApplyDetailBean data) {
        // Fills the screen from an AuditDetail record, returned by the approver loads; its
        // branches follow setData(ApplyDetail.ApplyDetailBean) case for case, apart from the
        // borrow amount formatting.
        if (data == null) {
            return;
        }
        ImageLoader.displayByUrlWithErrorPortrait(AppContext.getInstance(), data.getHead(), mLogo);
        mName.setText(data.getName());
        if (9 == data.getEtype()) {//预约
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("预约时间：", data.getAppointment_time()));
            itemContentBeans.add(new ItemContentBean("预约类型：", data.getTypeName()));
            itemContentBeans.add(new ItemContentBean("预约事件：", data.getApply_content()));
            initTitleAdapter();

            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (10 == data.getEtype()) {//外出
            mNotKaoqingshensu.setVisibility(View.GONE);
            // The duration is in minutes, as in the ApplyDetail overload; for example, "90" shows
            // 1小时30分钟.
            int hour = Integer.parseInt(data.getDuration()) / 60;
            int minute = Integer.parseInt(data.getDuration()) % 60;

            mWorkOutSideLayout.setVisibility(View.VISIBLE);
            mTvOutSideNumber.setText(String.valueOf(data.getMseid()));
            mTvOutsideStartTime.setText(CommonUtil.getDateTimeFromMillisecond(Long.valueOf(Long.parseLong(data.getStart_time()))));
            mTvOutsideEndTime.setText(CommonUtil.getDateTimeFromMillisecond(Long.valueOf(Long.parseLong(data.getEnd_time()))));
            mTvOutsideDuration.setText(hour + "小时" + minute + "分钟");
            mTvOutsideReason.setText(data.getContent());
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (12 == data.getEtype()) {//用章
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("预约时间：", data.getAppointment_time()));
            itemContentBeans.add(new ItemContentBean("文件类型：", data.getDocumentName()));
            itemContentBeans.add(new ItemContentBean("加盖何种印章：", data.getStampTypeName()));
            itemContentBeans.add(new ItemContentBean("用印事由：", data.getApply_content()));
            initTitleAdapter();
            String appointment_pic = data.getStamp_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (14 == data.getEtype()) {//转正
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("\t\t\t\t姓名：", data.getName()));
            itemContentBeans.add(new ItemContentBean("入职时间：", TimeUtils.milliseconds2String(Long.parseLong(data.getEntry_time()))));
            itemContentBeans.add(new ItemContentBean("转正备注：", data.getContent()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (15 == data.getEtype()) {//调岗
            String old_name = "";
            if (!TextUtils.isEmpty(data.getPost_old_name())) {
                old_name = data.getPost_old_name();
            }
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("\t\t\t\t姓名：", data.getName()));
            itemContentBeans.add(new ItemContentBean("当前岗位：", old_name));
            itemContentBeans.add(new ItemContentBean("新的岗位：", data.getPost_name()));
            itemContentBeans.add(new ItemContentBean("调岗备注：", data.getContent()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (18 == data.getEtype()) {//离职
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("\t\t\t\t姓名：", data.getName()));
            itemContentBeans.add(new ItemContentBean("入职时间：", data.getEntry_time()));
            itemContentBeans.add(new ItemContentBean("最后工作日：", data.getLast_work_time()));
            itemContentBeans.add(new ItemContentBean("离职原因：", data.getTypeName()));
            itemContentBeans.add(new ItemContentBean("离职备注：", data.getContent()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (20 == data.getEtype()) {
            mLabelLeft.setVisibility(View.GONE);
            mLabelRight.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            mBorrowLayout.setVisibility(View.VISIBLE);
            mTvBorrowNumber.setText(data.getBorrcode());
            mTvBorrowType.setText("0".equals(data.getBorrtype()) ? "个人" : "公司");
            // The borrow amount is shown as it arrives, with only the currency sign in front.
            mTvBorrowMoney.setText(("¥ " + data.getBorrowmoney()));
            mTvDepartMent.setText(data.getDepartment_name());
            mTvBorrowDate.setText(data.getBorrowday());
            mTvRepayMentDate.setText(data.getBackday());
            mTvBorrowReason.setText(data.getContent());
            //借款额外附件
            String wannexname = data.getWannexname();
            if (!TextUtils.isEmpty(wannexname)) {
                mSeeDetail.setVisibility(View.VISIBLE);
                mSeeDetail.setOnClickListener(view1 -> {
                    String url = data.getWannex();
                    if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                        if (url.startsWith("/M00")) {
                            url = "http://img.attachments.example" + url;
                        } else {
                            url = "http://img.attachments.example/serverimages/" + url;
                        }
                    }
                    NewWebExcelActivity.show(mContext, url);
                });
            }
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (21 == data.getEtype()) {//费用结算
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("标\t\t\t\t题：", data.getSettlement_title()));
            itemContentBeans.add(new ItemContentBean("结算类型：", data.getDocumentName()));
            itemContentBeans.add(new ItemContentBean("账单时间：", data.getAppointment_time()));
            itemContentBeans.add(new ItemContentBean("正\t\t\t\t文：", data.getApply_content()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (22 == data.getEtype()) {//奖惩
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            // The plus sign depends on the type text being exactly 奖励 (reward); any other value
            // shows a deduction.
            if ("奖励".equals(data.getType())) {
                itemContentBeans.add(new ItemContentBean("金\t\t\t\t额：", "+￥" + data.getMoney()));
            } else {
                itemContentBeans.add(new ItemContentBean("金\t\t\t\t额：", "-￥" + data.getMoney()));
            }
            itemContentBeans.add(new ItemContentBean("正\t\t\t\t文：", data.getContent()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else {//通用
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("标\t\t\t\t题：", data.getTitle()));
            itemContentBeans.add(new ItemContentBean("正\t\t\t\t文：", data.getApply_content()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 考勤审批
     *
     * @param data
     */
    public void setData(Detail.DetailBean data) {
        // Fills the screen from the older Detail record used by getCallback; the field names
        // differ from the other overloads, for example pic and realname for the header and getId
        // or getNo for the number.
        if (data == null) {
            return;
        }
        // A non-empty to_do_id reveals see-detail, which opens excel_url; the URL is used as it
        // is, without the prefix logic of the borrow branches.
        if(!TextUtils.isEmpty(data.getTo_do_id())){
            mSeeDetail.setVisibility(View.VISIBLE);
            mSeeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewWebExcelActivity.show(mContext, data.getExcel_url());
                }
            });
        }
        ImageLoader.displayByUrlWithErrorPortrait(AppContext.getInstance(), data.getPic(), mLogo);
        mName.setText(data.getRealname());
        // Leave: the record id serves as the approval number.
        if (1 == data.getEtype()) { //请假
            mKaoqingshensu.setVisibility(View.GONE);
            mLeaveTypeLayout.setVisibility(View.VISIBLE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            //请假
            mTvAuditNumber.setText(String.valueOf(data.getId()));
            mTvLeaveType.setText(data.getType_name());
            mTvStartTime.setText(data.getStarttime());
            mTvEndTime.setText(data.getEndtime());
            mTvLeaveDays.setText(data.getDays());
            mTvLeaveReason.setText(data.getReason());
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (5 == data.getEtype()) {
            // For etype 5, three rows of id, submitter and time are shown, and pictures come from
            // pics.
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", data.getId()));
            itemContentBeans.add(new ItemContentBean("\t\t提交人：", data.getRealname()));
            itemContentBeans.add(new ItemContentBean("提交时间：", data.getTime()));
            initTitleAdapter();

            String pics = data.getPics();
            if (!TextUtils.isEmpty(pics)) {
                String[] split = pics.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (data.getEtype() == 6) {//考勤
            // Attendance: the submission time comes ready-formatted as stime, and the reason uses
            // getReson.
            mKaoqingshensu.setVisibility(View.VISIBLE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            if (data.getWork_type() == 1) {
                mLabel2.setText("迟到时间：");
            } else {
                mTvOfficeHours.setText("下班时间：");
                mLabel2.setText("早退时间：");
            }
            //考勤
            mTvApprovalNumber.setText(String.valueOf(data.getNo()));
            mTvSubmitter.setText(data.getRealname());
            mTvSubmissionTime.setText(data.getStime());
            mTvHours.setText(data.getRule_time());
            mTvPrintTime.setText("缺卡".equals(data.getLate_time()) ? "缺卡" : data.getAtime());// 上班打卡时间
            if ("缺卡".equals(data.getLate_time())){//缺卡
                mText2.setText("缺卡");
            }else {
                try {
                    mText2.setText(CommonUtil.getShowTime(Double.parseDouble(data.getLate_time())));
                } catch (Exception e2) {
                    mText2.setText(data.getLate_time() + "分钟");
                }
            }
            mText3.setText(data.getMessage());
            mText4.setText(data.getReson());
            // Pictures come from appointment_pic, or from pics when appointment_pic is empty.
            String appointment_pic = TextUtils.isEmpty(data.getAppointment_pic()) ? (data.getPics()) : data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (7 == data.getEtype()) {//加班
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            // The approval number falls back to the record id when no is empty.
            itemContentBeans.add(new ItemContentBean("审批编号：", TextUtils.isEmpty(data.getNo()) ? data.getId() : data.getNo()));
            itemContentBeans.add(new ItemContentBean("开始时间：", data.getStarttime()));
            itemContentBeans.add(new ItemContentBean("结束时间：", data.getEndtime()));
            // The overtime duration is formatted by CommonUtil.getShowTime.
            itemContentBeans.add(new ItemContentBean("加班时长：", CommonUtil.getShowTime(data.getDuration())));
            itemContentBeans.add(new ItemContentBean("加班原因：", data.getReason()));
            initTitleAdapter();
            String pics = data.getPics();
            if (!TextUtils.isEmpty(pics)) {
                String[] split = pics.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
            // For the submitter's own overtime record, id is replaced with the detail's id, so
            // later button actions and the next getData use the server's id.
            if (isMyPost) {
                id = data.getId();
            }
        } else if (8 == data.getEtype()) {//换班
            // Shift swap is the only case that shows the generic label and text block.
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.VISIBLE);

            // Labels and values are multi-line strings that line up by line. For example, the
            // right text "no\ntime\netime" places each value beside its label.
            mLabelLeft.setText("审批编号：\n提交时间：\n申请日期：");
            mLabelRight.setText((TextUtils.isEmpty(data.getNo()) ? data.getId() : data.getNo()) + "\n" + data.getTime() + "\n" + data.getEtime());

            mLabelLeft1.setVisibility(View.VISIBLE);
            mLabelLeft1.setText("换班人：\n待换日期：");
            mTextRight1.setVisibility(View.VISIBLE);
            mTextRight1.setText(data.getTarget_name() + "\n" + data.getTtime());

            mLabelLeft2.setVisibility(View.VISIBLE);
            mLabelLeft2.setText("换班原因：");
            mTextRight2.setVisibility(View.VISIBLE);
            mTextRight2.setText(data.getReason());

            // The payback row appears only when is_payback equals 1; any other value hides both of
            // its views.
            if (data.getIs_payback() == 1) {
                mLabelLeft3.setVisibility(View.VISIBLE);
                mTextRight3.setVisibility(View.VISIBLE);
                mLabelLeft3.setText("换班明细：");
                mTextRight3.setText(data.getPayback_time());
            } else {
                mLabelLeft3.setVisibility(View.GONE);
                mTextRight3.setVisibility(View.GONE);
            }

            String pics = data.getPics();
            if (!TextUtils.isEmpty(pics)) {
                String[] split = pics.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 抄送数据
     *
     * @param data
     */
    public void setData(CopySelectDetail.DataBean data) {
        // Fills the screen from a copied record of a kind other than attendance or leave; getData
        // stores type_id before calling it.
        if (data == null) {
            return;
        }
        ImageLoader.displayByUrlWithErrorPortrait(AppContext.getInstance(), data.getHead(), mLogo);
        mName.setText(data.getName());
        // Copies type_id into a local that shadows the id field, so the record id used by the
        // buttons is not changed here.
        int id = type_id;
        if (9 == data.getEtype()) {//预约
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("预约时间：", data.getAppointment_time()));
            itemContentBeans.add(new ItemContentBean("预约类型：", data.getTypeName()));
            itemContentBeans.add(new ItemContentBean("预约事件：", data.getApply_content()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (12 == data.getEtype()) {//用章
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("预约时间：", data.getAppointment_time()));
            itemContentBeans.add(new ItemContentBean("文件类型：", data.getDocumentName()));
            itemContentBeans.add(new ItemContentBean("加盖何种印章：", data.getStampTypeName()));
            itemContentBeans.add(new ItemContentBean("用印事由：", data.getApply_content()));
            initTitleAdapter();
            String appointment_pic = data.getStamp_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (10 == data.getEtype()) {//外出
            mNotKaoqingshensu.setVisibility(View.GONE);
            int hour = Integer.parseInt(data.getDuration()) / 60;
            int minute = Integer.parseInt(data.getDuration()) % 60;

            mWorkOutSideLayout.setVisibility(View.VISIBLE);
            mTvOutSideNumber.setText(String.valueOf(data.getMseid()));
            mTvOutsideStartTime.setText(CommonUtil.getDateTimeFromMillisecond(Long.valueOf(Long.parseLong(data.getStart_time()))));
            mTvOutsideEndTime.setText(CommonUtil.getDateTimeFromMillisecond(Long.valueOf(Long.parseLong(data.getEnd_time()))));
            mTvOutsideDuration.setText(hour + "小时" + minute + "分钟");
            mTvOutsideReason.setText(data.getContent());
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (13 == data.getEtype()) {//通用
            // Copied records handle etype 13 explicitly, with the same rows as the general case.
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("标\t\t\t\t题：", data.getTitle()));
            itemContentBeans.add(new ItemContentBean("正\t\t\t\t文：", data.getApply_content()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (14 == data.getEtype()) {//转正
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("\t\t\t\t姓名：", data.getName()));
            itemContentBeans.add(new ItemContentBean("入职时间：", TimeUtils.milliseconds2String(Long.parseLong(data.getEntry_time()))));
            itemContentBeans.add(new ItemContentBean("转正备注：", data.getContent()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (15 == data.getEtype()) {//调岗
            String old_name = "";
            if (!TextUtils.isEmpty(data.getPost_old_name())) {
                old_name = data.getPost_old_name();
            }

            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("\t\t\t\t姓名：", data.getName()));
            itemContentBeans.add(new ItemContentBean("当前岗位：", old_name));
            itemContentBeans.add(new ItemContentBean("新的岗位：", data.getPost_name()));
            itemContentBeans.add(new ItemContentBean("调岗备注：", data.getContent()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (18 == data.getEtype()) {//离职
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("\t\t\t\t姓名：", data.getName()));
            itemContentBeans.add(new ItemContentBean("入职时间：", data.getEntry_time()));
            itemContentBeans.add(new ItemContentBean("最后工作日：", data.getLast_work_time()));
            itemContentBeans.add(new ItemContentBean("离职原因：", data.getTypeName()));
            itemContentBeans.add(new ItemContentBean("离职备注：", data.getContent()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (20 == data.getEtype()) {
            mLabelLeft.setVisibility(View.GONE);
            mLabelRight.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            mBorrowLayout.setVisibility(View.VISIBLE);
            mTvBorrowNumber.setText(data.getBorrcode());
            // borrtype is numeric in copied records, so 0 means personal (个人) and any other number
            // means company (公司).
            mTvBorrowType.setText(data.getBorrtype() == 0 ? "个人" : "公司");
            mTvBorrowMoney.setText(("¥ " + data.getBorrowmoney()));
            mTvDepartMent.setText(data.getDepartment_name());
            mTvBorrowDate.setText(data.getBorrowday());
            mTvRepayMentDate.setText(data.getBackday());
            mTvBorrowReason.setText(data.getContent());
            //借款额外附件
            String wannexname = data.getWannexname();
            if (!TextUtils.isEmpty(wannexname)) {
                mSeeDetail.setVisibility(View.VISIBLE);
                mSeeDetail.setOnClickListener(view1 -> {
                    String url = data.getWannex();
                    if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                        if (url.startsWith("/M00")) {
                            url = "http://img.attachments.example" + url;
                        } else {
                            url = "http://img.attachments.example/serverimages/" + url;
                        }
                    }
                    NewWebExcelActivity.show(mContext, url);
                });
            }
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (21 == data.getEtype()) {//费用结算
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("标\t\t\t\t题：", data.getSettlement_title()));
            itemContentBeans.add(new ItemContentBean("结算类型：", data.getDocumentName()));
            itemContentBeans.add(new ItemContentBean("账单时间：", data.getAppointment_time()));
            itemContentBeans.add(new ItemContentBean("正\t\t\t\t文：", data.getApply_content()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else if (22 == data.getEtype()) {//奖惩
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            // Copied records mark a reward with type "1" rather than with the text 奖励, which the
            // other overloads check.
            if ("1".equals(data.getType())) {
                itemContentBeans.add(new ItemContentBean("金\t\t\t\t额：", "+￥" + data.getMoney()));
            } else {
                itemContentBeans.add(new ItemContentBean("金\t\t\t\t额：", "-￥" + data.getMoney()));
            }
            itemContentBeans.add(new ItemContentBean("正\t\t\t\t文：", data.getContent()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        } else {//通用
            itemContentBeans.clear();
            mKaoqingshensu.setVisibility(View.GONE);
            mNotKaoqingshensu.setVisibility(View.GONE);
            itemContentBeans.add(new ItemContentBean("审批编号：", String.valueOf(data.getMseid())));
            itemContentBeans.add(new ItemContentBean("标\t\t\t\t题：", data.getTitle()));
            itemContentBeans.add(new ItemContentBean("正\t\t\t\t文：", data.getApply_content()));
            initTitleAdapter();
            String appointment_pic = data.getAppointment_pic();
            if (!TextUtils.isEmpty(appointment_pic)) {
                String[] split = appointment_pic.split(",");
                list_pic.clear();
                for (String s : split) {
                    list_pic.add(s);
                }
                mQuickAdapter_pic.setNewData(list_pic);
            } else {
                mRecyclerViewPic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appointment type id of a copied record, stored by the copy loads before the data is applied.
     */
    private int type_id;

    /**
     * Handles clicks on each step's watch button by showing that step's content in a dialog; the
     * adapter's class decides which step list is read.
     */
    @Override
    public void onItemChildClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick_my(adapter, view, position);
        // instanceof finds the adapter that was clicked, because only one step adapter exists per
        // screen.
        if (adapter instanceof QuickAdapter) {
            if (view.getId() == R.id.watch) {
                Detail.StepBean stepBean = mQuickAdapter.getData().get(position);
                Log.d("类型的", stepBean.getContent());
                showDialog(stepBean.getContent(), 0);
            }
        } else if (adapter instanceof QuickAdapter1) {
            if (view.getId() == R.id.watch) {
                AuditDetail.StepBean stepBean = mQuickAdapter1.getData().get(position);
                Log.d("类型的", stepBean.getContent());
                showDialog(stepBean.getContent(), 0);
            }
        } else if (adapter instanceof QuickAdapter2) {
            if (view.getId() == R.id.watch) {
                ApplyDetail.StepBean stepBean = mQuickAdapter2.getData().get(position);
                Log.d("类型的", stepBean.getContent());
                showDialog(stepBean.getContent(), 0);
            }
        } else if (adapter instanceof QuickAdapter3) {
            if (view.getId() == R.id.watch) {
                CopySelectDetail.StepBean stepBean = mQuickAdapter3.getData().get(position);
                Log.d("类型的", stepBean.getContent());
                showDialog(stepBean.getContent(), 0);
            }
        } else {
            // Among the step adapters only QuickAdapter4 reaches this branch, because
            // MySubmitAttendanceAdapter attaches its own listener to watch.
            if (view.getId() == R.id.watch) {
                AuditDetail.StepBean stepBean = mQuickAdapter4.getData().get(position);
                Log.d("类型的", stepBean.getContent());
                showDialog(stepBean.getContent(), 0);
            }
        }
    }

    /**
     * Shows one picture URL per cell, backed by list_pic, the same list the setData overloads
     * refill.
     */
    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuickAdapter_Pic() {
            super(R.layout.item_detail_center, list_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.image);
            ImageLoader.displayByUrl(AppContext.getInstance(), item, imageView);
        }
    }

    /**
     * Shows a recipient's picture and name; the same class serves both the copy-recipient and the
     * accept-user strips.
     */
    class QuickAdapter_ChaoPic extends BaseQuickAdapter<Chaosongren, BaseViewHolder> {

        public QuickAdapter_ChaoPic() {
            super(R.layout.item_detail_pic_name, list_chaosongren);
        }

        @Override
        protected void convert(BaseViewHolder helper, Chaosongren item) {
            ImageView imageView = helper.getView(R.id.image);
            ImageLoader.displayByUrl(AppContext.getInstance(), item.getPic(), imageView);
            helper.setText(R.id.text, item.getName());
        }
    }

    /**
     * Draws a timeline of ApplyInfo steps; unlike the other step adapters, its watch button opens
     * the dialog directly instead of going through onItemChildClick_my.
     */
    class MySubmitAttendanceAdapter extends BaseQuickAdapter<ApplyInfo.StepBean, BaseViewHolder> {

        public MySubmitAttendanceAdapter() {
            super(R.layout.item_detail_people2, mStepList);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ApplyInfo.StepBean item) {
            int position = helper.getAdapterPosition();
            // The picture view is looked up by a literal resource id.
            ImageView view = helper.getView(2131297472);
            ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getPic(), view);

            // An empty time becomes 0 and shows as blank text; any other value must be a numeric
            // millisecond string.
            long time = TextUtils.isEmpty(item.getTime()) ? 0 : Long.parseLong(item.getTime());

            // The connector above the first step and the connector below the last step are hidden.
            // A step with no time is drawn with grey lines and the hollow marker, and a step with
            // a time is drawn in the theme colour with the filled marker.
            helper.setVisible(R.id.line_up, position != 0)
                    .setVisible(R.id.line_bottom, position != (getData().size() - 1))
                    .setText(R.id.title, item.getName())
                    .setText(R.id.time, time == 0 ? "" : DateUtils.getDateStr(time))
                    .setText(R.id.description, item.getOperation())
                    .setVisible(R.id.watch, !TextUtils.isEmpty(item.getContent()))
                    .setOnClickListener(R.id.watch, v -> showDialog(item.getContent(), 0))
                    .setTextColor(R.id.description, ContextCompat.getColor(mContext, "审批中".equals(item.getOperation()) ? R.color.theme_color : R.color.m666666))
                    .setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, TextUtils.isEmpty(item.getTime()) ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, TextUtils.isEmpty(item.getTime()) ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundRes(R.id.step, TextUtils.isEmpty(item.getTime()) ? R.drawable.bg_detail_step2 : R.drawable.bg_detail_step);

            // A step whose operation is 审批中 (in approval) is redrawn with a grey line above, a
            // theme-coloured line below and a filled marker. For example, steps A done, B in
            // approval and C without a time give a solid A, a half-coloured B and a grey hollow C.
            if ("审批中".equals(item.getOperation())) {
                helper.setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, R.color.step_gray))
                        .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, R.color.theme_color))
                        .setBackgroundRes(R.id.step, R.drawable.bg_detail_step);
            }
        }
    }

    /**
     * Draws a timeline of Detail steps for the getCallback loads; times are formatted by
     * CommonUtil.newFormatTime rather than parsed as milliseconds.
     */
    class QuickAdapter extends BaseQuickAdapter<Detail.StepBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_detail_people2, list_step);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Detail.StepBean item) {
            int position = helper.getAdapterPosition();
            ImageView view = helper.getView(2131297472);
            ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getPic(), view);

            // addOnClickListener registers watch as a child view, so its clicks reach
            // onItemChildClick_my, which shows the step content.
            helper.setVisible(R.id.line_up, position != 0)
                    .setVisible(R.id.line_bottom, position != (getData().size() - 1))
                    .setText(R.id.title, item.getName())
                    .setText(R.id.time, CommonUtil.newFormatTime(item.getTime()))
                    .setText(R.id.description, item.getOperation())
                    .setVisible(R.id.watch, !TextUtils.isEmpty(item.getContent()))
                    .addOnClickListener(R.id.watch)//单独对当前视图集合监听
                    .setTextColor(R.id.description, ContextCompat.getColor(mContext, "审批中".equals(item.getOperation()) ? R.color.theme_color : R.color.m666666))
                    .setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, TextUtils.isEmpty(item.getTime()) ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, TextUtils.isEmpty(item.getTime()) ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundRes(R.id.step, TextUtils.isEmpty(item.getTime()) ? R.drawable.bg_detail_step2 : R.drawable.bg_detail_step);

            if ("审批中".equals(item.getOperation())) {
                helper.setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, R.color.step_gray))
                        .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, R.color.theme_color))
                        .setBackgroundRes(R.id.step, R.drawable.bg_detail_step);
            }
        }
    }

    /**
     * Timeline of AuditDetail steps for the approver's 9 to 15 kinds; the drawing rules match
     * MySubmitAttendanceAdapter.
     */
    class QuickAdapter1 extends BaseQuickAdapter<AuditDetail.StepBean, BaseViewHolder> {

        public QuickAdapter1() {
            super(R.layout.item_detail_people2, list_step1);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AuditDetail.StepBean item) {
            int position = helper.getAdapterPosition();
            // An empty time string means 0 and blank text; any other value must parse as a long.
            long time = item.getTime().equals("") ? 0 : Long.parseLong(item.getTime());
            ImageView view = helper.getView(2131297472);
            ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getPic(), view);

            helper.setVisible(R.id.line_up, position != 0)
                    .setVisible(R.id.line_bottom, position != (getData().size() - 1))
                    .setText(R.id.title, item.getName())
                    .setText(R.id.time, time == 0 ? "" : DateUtils.getDateStr(time))
                    .setText(R.id.description, item.getOperation())
                    .setVisible(R.id.watch, !TextUtils.isEmpty(item.getContent()))
                    .addOnClickListener(R.id.watch)//单独对当前视图集合监听
                    .setTextColor(R.id.description, ContextCompat.getColor(mContext, "审批中".equals(item.getOperation()) ? R.color.theme_color : R.color.m666666))
                    .setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, TextUtils.isEmpty(item.getTime()) ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, TextUtils.isEmpty(item.getTime()) ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundRes(R.id.step, TextUtils.isEmpty(item.getTime()) ? R.drawable.bg_detail_step2 : R.drawable.bg_detail_step);

            if ("审批中".equals(item.getOperation())) {
                helper.setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, R.color.step_gray))
                        .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, R.color.theme_color))
                        .setBackgroundRes(R.id.step, R.drawable.bg_detail_step);
            }
        }
    }

    /**
     * Timeline of ApplyDetail steps for the submitter view; the time string is formatted only when
     * it is not empty.
     */
    class QuickAdapter2 extends BaseQuickAdapter<ApplyDetail.StepBean, BaseViewHolder> {

        public QuickAdapter2() {
            super(R.layout.item_detail_people2, list_step2);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ApplyDetail.StepBean item) {
            int position = helper.getAdapterPosition();
            String time = !item.getTime().equals("") ? DateUtils.getDateStr(Long.parseLong(item.getTime())) : "";
            ImageView view = helper.getView(2131297472);
            ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getPic(), view);

            helper.setVisible(R.id.line_up, position != 0)
                    .setVisible(R.id.line_bottom, position != (getData().size() - 1))
                    .setText(R.id.title, item.getName())
                    .setText(R.id.time, time)
                    .setText(R.id.description, item.getOperation())
                    .setVisible(R.id.watch, !TextUtils.isEmpty(item.getContent()))
                    .addOnClickListener(R.id.watch)
                    .setTextColor(R.id.description, ContextCompat.getColor(mContext, "审批中".equals(item.getOperation()) ? R.color.theme_color : R.color.m666666))
                    .setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, TextUtils.isEmpty(item.getTime()) ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, TextUtils.isEmpty(item.getTime()) ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundRes(R.id.step, TextUtils.isEmpty(item.getTime()) ? R.drawable.bg_detail_step2 : R.drawable.bg_detail_step);

            if ("审批中".equals(item.getOperation())) {
                helper.setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, R.color.step_gray))
                        .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, R.color.theme_color))
                        .setBackgroundRes(R.id.step, R.drawable.bg_detail_step);
            }
        }
    }

    //抄送数据
    class QuickAdapter3 extends BaseQuickAdapter<CopySelectDetail.StepBean, BaseViewHolder> {

        /**
         * Timeline of a copied record's steps; here time is numeric, and 0 plays the part that an
         * empty string plays in the other adapters.
         */
        public QuickAdapter3() {
            super(R.layout.item_detail_people2, list_step3);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CopySelectDetail.StepBean item) {
            int position = helper.getAdapterPosition();
            // A time of 0 shows blank text and also chooses the grey lines and the hollow marker
            // below.
            String time = item.getTime() == 0 ? "" : DateUtils.getDateStr(item.getTime());
            ImageView view = helper.getView(2131297472);
            ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getPic(), view);

            helper.setVisible(R.id.line_up, position != 0)
                    .setVisible(R.id.line_bottom, position != (getData().size() - 1))
                    .setText(R.id.title, item.getName())
                    .setText(R.id.time, time)
                    .setText(R.id.description, item.getOperation())
                    .setVisible(R.id.watch, !TextUtils.isEmpty(item.getContent()))
                    .addOnClickListener(R.id.watch)
                    .setTextColor(R.id.description, ContextCompat.getColor(mContext, "审批中".equals(item.getOperation()) ? R.color.theme_color : R.color.m666666))
                    .setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, item.getTime() == 0 ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, item.getTime() == 0 ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundRes(R.id.step, item.getTime() == 0 ? R.drawable.bg_detail_step2 : R.drawable.bg_detail_step);

            if ("审批中".equals(item.getOperation())) {
                helper.setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, R.color.step_gray))
                        .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, R.color.theme_color))
                        .setBackgroundRes(R.id.step, R.drawable.bg_detail_step);
            }
        }
    }

    /**
     * Same drawing rules as QuickAdapter1, used for the approver's etype 13 to 22 kinds.
     */
    class QuickAdapter4 extends BaseQuickAdapter<AuditDetail.StepBean, BaseViewHolder> {

        public QuickAdapter4() {
            // Built on list_step1 like QuickAdapter1; the two never coexist, because initData
            // creates only one of them.
            super(R.layout.item_detail_people2, list_step1);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AuditDetail.StepBean item) {
            int position = helper.getAdapterPosition();
            long time = item.getTime().equals("") ? 0 : Long.parseLong(item.getTime());
            ImageView view = helper.getView(2131297472);
            ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getPic(), view);

            helper.setVisible(R.id.line_up, position != 0)
                    .setVisible(R.id.line_bottom, position != (getData().size() - 1))
                    .setText(R.id.title, item.getName())
                    .setText(R.id.time, time == 0 ? "" : DateUtils.getDateStr(time))
                    .setText(R.id.description, item.getOperation())
                    .setVisible(R.id.watch, !TextUtils.isEmpty(item.getContent()))
                    .addOnClickListener(R.id.watch)
                    .setTextColor(R.id.description, ContextCompat.getColor(mContext, "审批中".equals(item.getOperation()) ? R.color.theme_color : R.color.m666666))
                    .setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, TextUtils.isEmpty(item.getTime()) ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, TextUtils.isEmpty(item.getTime()) ? R.color.step_gray : R.color.theme_color))
                    .setBackgroundRes(R.id.step, TextUtils.isEmpty(item.getTime()) ? R.drawable.bg_detail_step2 : R.drawable.bg_detail_step);

            if ("审批中".equals(item.getOperation())) {
                helper.setBackgroundColor(R.id.line_up, ContextCompat.getColor(mContext, R.color.step_gray))
                        .setBackgroundColor(R.id.line_bottom, ContextCompat.getColor(mContext, R.color.theme_color))
                        .setBackgroundRes(R.id.step, R.drawable.bg_detail_step);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each action needs a record id and returns early without feedback when id is empty.
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.pifuyijian:
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("id", id);
                // onlyYes is sent as true to the comment screen; request code 100 makes
                // onActivityResult broadcast a refresh on success.
                bundle.putBoolean("onlyYes", true);
                bundle.putString("etype", etype);
                bundle.putString("medid", medid);
                gotoActivityForResult(PifuyijianActivity.class, 100, bundle);
                break;
            case R.id.bohui:
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("etype", etype);
                bundle.putString("medid", medid);
                // Request code 101 is the reject screen's; success posts the refresh event.
                gotoActivityForResult(BohuiActivity.class, 101, bundle);
                break;
            case R.id.cuiban:
                if (TextUtils.isEmpty(id)) {
                    return;
                }

                // The listed etypes urge through ApiClient2 with medid1 from the my-submission
                // load, and all others, including 1 and 6, use the older endpoint with the user id
                // and id.
                if (etype.equals("9") || etype.equals("10") || etype.equals("12") || etype.equals("13") ||
                        etype.equals("14") || etype.equals("15") || etype.equals("17") || etype.equals("18")
                        || etype.equals("20") || etype.equals("21") || etype.equals("22")) {
                    urge_shenpi1();
                } else {
                    urge_shenpi();
                }
                break;
            case R.id.chexiaoshenpi:
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                // The revoke path through medid1 also covers leave (etype 1), unlike the urge
                // path; both paths ask for confirmation in a non-cancelable dialog first.
                if (etype.equals("1") || etype.equals("9") || etype.equals("10") || etype.equals("12") ||
                        etype.equals("13") || etype.equals("14") || etype.equals("15") || etype.equals("17") || etype.equals("18")
                        || etype.equals("20") || etype.equals("21") || etype.equals("22")) {
                    new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(false)
                            .setMessage("确定要撤销该审批吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", (dialog, which) -> doRevokeShenpi1())
                            .show();
                } else {
                    new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(false)
                            .setMessage("确定要撤销该审批吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", (dialog, which) -> doRevokeShenpi())
                            .show();
                }
                break;
            case R.id.zhuanjiaoshenpi:
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("id", id);
                // The transfer screen receives the attendance flag, the ids, and page 2; it
                // returns request code 102.
                bundle.putBoolean("isKaoqing", isKaoqing);
                bundle.putString("etype", etype);
                bundle.putString("medid", medid);
                bundle.putInt("page", 2);
                gotoActivityForResult(Zhuanshen_zhuanjiaoActivity.class, 102, bundle);
                break;
        }
    }

    /**
     * True only when the last Detail or ApplyInfo load had etype 6; it is sent to the transfer
     * screen.
     */
    private boolean isKaoqing;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful approve (100) or reject (101) posts EventId 666 through EventBus; the
        // screen itself reloads in onResume, which runs after this method.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new EventId(666));
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new EventId(666));
        } else if (requestCode == 102) {//把原来的id换成新的id
            if (resultCode == RESULT_OK) {
                EventBus.getDefault().post(new EventId(666));
                // Submissions and kinds other than 6 and 1 are keyed by id, while the approver's
                // attendance and leave load reads medid, so the new id goes to whichever field
                // that branch of getData uses.
                if (isMyPost || !(etype.equals("6") || etype.equals("1"))) {
                    id = data.getStringExtra("id");
                } else {
                    medid = data.getStringExtra("id");
                }
            } else if (resultCode == 102) {
                // Result code 102 from the transfer screen only posts the refresh event and keeps
                // the current ids.
                EventBus.getDefault().post(new EventId(666));
            }
        }
    }

    /**
     * Urges the pending approver through ApiClient2 and shows the server's message; medid1 must
     * hold a numeric id from a my-submission load, or parseInt throws.
     */
    private void urge_shenpi1() {
        showLoadingDialog();
        // "app" is sent as the source argument together with the medid parsed to int.
        ApiClient2.getApis_Renzi().urgeApply("app",Integer.parseInt(medid1)).enqueue(new Callback<EmptyModel>() {
            @Override
            public void onResponse(Call<EmptyModel> call, Response<EmptyModel> response) {
                dismissLoadingDialog();
                if (response.body() != null) {
                    showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<EmptyModel> call, Throwable t) {
                dismissLoadingDialog();
                showToast(t + "错误");
            }
        });
    }

    /**
     * Revokes a submission through ApiClient2 by setting status 7 for medid1, using the current
     * employee and company ids; all three ids must be decimal strings.
     */
    private void doRevokeShenpi1() {
        showLoadingDialog();
        Log.e("类型参数", "medid:" + medid1 + " eid:" + AppContext.getInstance().getEId() + " cid:" + AppContext.getInstance().getCid());
        ApiClient2.getApis_Renzi().updateMyeaatdStatus(Integer.parseInt(medid1), 7, Integer.parseInt(AppContext.getInstance().getEId()), Integer.parseInt(AppContext.getInstance().getCid()), "app", "", 0).enqueue(new Callback<ZhuanShen>() {
            @Override
            public void onResponse(Call<ZhuanShen> call, Response<ZhuanShen> response) {
                dismissLoadingDialog();
                // The error message is shown only when the error code equals "1026"; the screen
                // refreshes for any non-failed response.
                if (response.body() != null && response.body().getErrorCode().equals("1026")) {
                    showToast(response.body().getErrorMsg());
                }
                //更新各个显示
                onResume();
                // Calling onResume reloads the detail, and the event lets other screens refresh as
                // well.
                EventBus.getDefault().post(new EventId(666));
            }

            @Override
            public void onFailure(Call<ZhuanShen> call, Throwable t) {
                dismissLoadingDialog();
                showToast(t + "错误");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BindView fields are filled only when ButterKnife.bind runs, after super.onCreate
        // returns.
        ButterKnife.bind(this);
    }

    /**
     * Resets the grey label, the pending area and the revoke area to hidden, so updateStatus
     * starts each reload from a clean state.
     */
    public void hideAll() {
        mGray.setVisibility(View.GONE);
        mDaishenpi.setVisibility(View.GONE);
        mLayoutChe.setVisibility(View.GONE);
    }

    /**
     * Revokes through the older ApiClient endpoint by id and, on success, shows the server's
     * message, reloads through onResume and posts the refresh event.
     */
    public void doRevokeShenpi() {
        showLoadingDialog();
        ApiClient.getApis_Renzi().revoke_shenpi(id)
                .enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel response, String msg) {
                        showToast(msg);
                        dismissLoadingDialog();
                        onResume();
                        EventBus.getDefault().post(new EventId(666));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
    }

    //催办
    public void urge_shenpi() {
        // Urges the pending approver through the older endpoint with the user id and record id;
        // success shows the server's message.
        showLoadingDialog();
        ApiClient.getApis_Renzi().urge_shenpi(getUid(), id)
                .enqueue(new MyCallback<EmptyModel>() {
                    @Override
                    public void onSuccess(EmptyModel response, String msg) {
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        showRequestError(code, msg);
                    }
                });
    }

}
