/*
 * Runs the home screen: each time it resumes it fetches the user's profile, company membership,
 * unread counts, the application grid, customer-service contact and a list of pending notices, and
 * the replies come back through the HomePageView callbacks that fill the views. Grid taps pass
 * through onItemClick and allClick, which either open an activity or first fetch a login URL. The
 * QR scan path runs checkPermissions, then startScan, then onActivityResult, which opens the
 * scanned URL in WebActivity. The update path runs checkUpdate, checkVideoUpdateSuccess,
 * showUpdateDialog, downLoadNewVersion, startDownload, onDownloadProgress, downloadSuccess and
 * intallApk, and it shares the file name in tempStr. The banner fields data and item are set
 * before a banner click is handled and read when the presenter replies.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpFragment;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.config.Constant;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.CountNewBean;
import com.cyveren.yunclient.entity.LiveVersion;
import com.cyveren.yunclient.entity.NoticeBean;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.entity.VerifyBean;
import com.cyveren.yunclient.entity.mall.Adv;
import com.cyveren.yunclient.entity.mall.AdvInfo;
import com.cyveren.yunclient.entity.mine.ComServiceTel;
import com.cyveren.yunclient.entity.renzi.CheckUesrType;
import com.cyveren.yunclient.entity.renzi.HomeRz;
import com.cyveren.yunclient.entity.renzi.InvokeSuccessDetail;
import com.cyveren.yunclient.entity.renzi.MyApplicationBean;
import com.cyveren.yunclient.entity.renzi.TopMessageBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.ApiClient5;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.activity.mine.AgreementActivity;
import com.cyveren.yunclient.ui.activity.mine.ChooseCompany;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.activity.mine.MessageInfoActivity;
import com.cyveren.yunclient.ui.activity.others.PersonalInfoImproveActivity;
import com.cyveren.yunclient.ui.activity.others.WebActivity;
import com.cyveren.yunclient.ui.activity.renzi.AnnouncementActivity;
import com.cyveren.yunclient.ui.activity.renzi.checkin.CheckInActivity;
import com.cyveren.yunclient.ui.activity.renzi.eAgreement.MyAgreementActivity;
import com.cyveren.yunclient.ui.activity.renzi.eAgreement.RealAuthenticationActivity;
import com.cyveren.yunclient.ui.activity.renzi.gonggao.NewNoticeActivity;
import com.cyveren.yunclient.ui.activity.renzi.manage.CostDetailActivity;
import com.cyveren.yunclient.ui.activity.renzi.manage.DataReportActivity;
import com.cyveren.yunclient.ui.activity.renzi.manage.HandleInductionActivity;
import com.cyveren.yunclient.ui.activity.renzi.manage.MainPersonnelDetialActivity;
import com.cyveren.yunclient.ui.activity.renzi.manage.RiskMonitorActivity;
import com.cyveren.yunclient.ui.activity.renzi.notification.NotificationActivity;
import com.cyveren.yunclient.ui.activity.renzi.personnel_statistics.RosterActivity;
import com.cyveren.yunclient.ui.activity.renzi.salary.SalaryPassInputActivity;
import com.cyveren.yunclient.ui.activity.renzi.salary.SalaryPassSetActivity;
import com.cyveren.yunclient.ui.activity.renzi.salary.SalaryResultActivity;
import com.cyveren.yunclient.ui.activity.renzi.schedule.ScheduleActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.DatqActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.DiaoGangActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.JieKuanShenPiListActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.NewYuYueActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.QingjiaJiabanMainActivity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ShenPi2Activity;
import com.cyveren.yunclient.ui.activity.renzi.shenpi.ZhuanZhengActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.DrawUpRewardPunishmentActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.GongjijinActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.MyVacationActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.PersonalTaxActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.RewardPunishmentNoticeActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.SettlementActivity;
import com.cyveren.yunclient.ui.activity.renzi.shiwu.SheBaoActivity;
import com.cyveren.yunclient.ui.adapter.HomePageAdapter;
import com.cyveren.yunclient.ui.adapter.PageDetailAdapter;
import com.cyveren.yunclient.ui.adapter.ViewPageFragmentAdapter;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.live.activity.VideoConferenceActivity;
import com.cyveren.yunclient.ui.mall_new.AdvActivity;
import com.cyveren.yunclient.ui.mall_new.NullAdvActivity;
import com.cyveren.yunclient.ui.mall_new.presenter.HomePagePresenter;
import com.cyveren.yunclient.ui.mall_new.view.HomePageView;
import com.cyveren.yunclient.ui.permission.PermissionReq;
import com.cyveren.yunclient.ui.permission.PermissionResult;
import com.cyveren.yunclient.ui.permission.Permissions;
import com.cyveren.yunclient.ui.serice.DownloadListener;
import com.cyveren.yunclient.ui.serice.FileDownloader;
import com.cyveren.yunclient.ui.verification.ui.activity.SubmitExpenseTypeActivity;
import com.cyveren.yunclient.ui.verification.utils.DateTimeClick;
import com.cyveren.yunclient.ui.verification.utils.DateTimeUtils;
import com.cyveren.yunclient.ui.view.mall.AdvDialog;
import com.cyveren.yunclient.util.ActForResultCallback;
import com.cyveren.yunclient.util.ActResultRequest;
import com.cyveren.yunclient.util.DialogUtils;
import com.cyveren.yunclient.util.InstallUtils;
import com.cyveren.yunclient.util.MNUpdateApkFileProvider;
import com.cyveren.yunclient.util.MNUtils;
import com.cyveren.yunclient.util.SystemUtil;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.util.Utils;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;
import com.cyveren.yunclient.widget.flowlayout.FlowLayout;
import com.cyveren.yunclient.widget.flowlayout.TagAdapter;
import com.cyveren.yunclient.widget.flowlayout.TagFlowLayout;
import com.cyveren.yunclient.widget.textAnimator.RollingTextAdapter;
import com.cyveren.yunclient.widget.textAnimator.TextViewSwitcher;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.AsyncImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * MVP fragment whose layout comes from the inject annotation; it is the presenter's view, the file
 * downloader's listener, the grid adapter's click listener and the pull-to-refresh listener, so
 * all of these call back into the methods below.
 */
@ActivityFragmentInject(contentViewId = R.layout.fr_home_page)
public class HomePageFragment extends BaseMvpFragment<HomePagePresenter> implements HomePageView,
        DownloadListener, HomePageAdapter.HomePageAdapterOnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Replaced by a new instance on each startDownload call, with this fragment as its listener.
     */
    private FileDownloader downloader;
    /**
     * Grid of application tiles, given a four-column layout and its adapter in initData.
     */
    @BindView(R.id.home_recycler)
    NoScrollRecyclerView home_recycler;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * File name of the update APK, which is the last path segment of its URL (".../files/meet.apk"
     * gives "meet.apk"); set in checkVideoUpdateSuccess and used by downloadSuccess to build the
     * install path.
     */
    String tempStr;
    /**
     * Badge showing the combined message and announcement count, set by updateRedPoint.
     */
    @BindView(R.id.red_tip)
    TextView redTip;
    /**
     * Tapping it hides the tip bar and stops the headline flipping (see initTipText).
     */
    @BindView(R.id.iv_close_one)
    ImageView iv_close_one;
    /**
     * Shown together with viewKefu only when a company id is present; see service().
     */
    @BindView(R.id.item_kefu)
    RelativeLayout itemKefu;
    @BindView(R.id.kf_phone)
    TextView kfPhone;
    @BindView(R.id.kf_name)
    TextView kfName;
    @BindView(R.id.kf_call)
    TextView kfCall;
    @BindView(R.id.view_kefu)
    LinearLayout viewKefu;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    /**
     * Banner carousel backed by TestLoopAdapter; its item clicks are handled in bannerClick.
     */
    @BindView(R.id.roll_view)
    RollPagerView mRollview;
    @BindView(R.id.kf_head)
    CircleImageView kfHead;
    /**
     * Rolling headline switcher whose adapter and click handler both index into topMessages.
     */
    @BindView(R.id.atv_text)
    TextViewSwitcher atv_text;
    /**
     * Visible only when the user belongs to more than one company, as a hint that the title opens
     * the company chooser.
     */
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.title)
    TextView title;
    /**
     * Headlines from initTipText; entries are appended with addAll, and the switcher's adapter and
     * click listener read this list by position.
     */
    List<TopMessageBean.DataBean> topMessages = new ArrayList<>();

    private HomePageAdapter adapter;
    /**
     * The extra "all" tile that addData appends to the grid list.
     */
    private MyApplicationBean bean;
    /**
     * Latest grid list from myApplication; it is replaced on each reply and then gets the "all"
     * tile appended.
     */
    private List<MyApplicationBean> newData = new ArrayList<>();
    private ViewPageFragmentAdapter viewPageFragmentAdapter;
    private PageDetailAdapter mAdapter1;
    private PageDetailAdapter mAdapter2;
    /**
     * Request code passed to requestPermissions in checkPermissions and matched in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    private TestLoopAdapter mLoopAdapter;
    /**
     * Banner entries from getBannerSuccess, in the same order as the carousel's images, so a
     * clicked position indexes straight into this list; null until banners arrive.
     */
    private List<HomeRz.BannerBean> data;
    /**
     * Last clicked banner, kept so that bannerClickSuccess can read its URL when the presenter
     * replies later.
     */
    private HomeRz.BannerBean item;
    /**
     * Popup ad created in getAlert; onStop stops its timer and dismisses it.
     */
    private AdvDialog advDialog;
    /**
     * Set in onUserTyper; true when the user-type reply lists exactly one company.
     */
    private Boolean isSingleCompany;

    /**
     * Handles the scan and announcement buttons; when ClickLimit.isOnClick() returns false the tap
     * is dropped, which keeps a quick double tap from acting twice.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scan:
                if (!ClickLimit.isOnClick()) return;
                checkPermissions();
                break;
            case R.id.title_right_img:
                if (!ClickLimit.isOnClick()) return;
                startActivity(getActivity(), AnnouncementActivity.class);
                break;
        }
    }

    /**
     * Opens the scanner for QR codes only, in a framed area that is not full screen; request code
     * 111 is what onActivityResult looks for.
     */
    private void startScan() {
        //设置 ZxingConfig
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        /*ZxingConfig是配置类*/
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);//是否播放扫描声音
        config.setShake(false);//是否震动
        config.setDecodeBarCode(false);//是否扫描条形码
        config.setReactColor(R.color.colorAccent);//设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.colorAccent);//设置扫描框边框颜色
        config.setScanLineColor(R.color.colorAccent);//设置扫描线的颜色
        config.setFullScreenScan(false);//是否全屏扫描
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 111);
    }

    /**
     * Scanning needs mounted external storage first, then both camera and storage-read permission;
     * when either permission is missing, both are requested together.
     */
    private void checkPermissions() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getActivity(), "sd卡不存在", Toast.LENGTH_LONG).show();
            return;
        }
        int checkCameraPermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA);
        int checkStoragePermission = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (checkCameraPermission == PackageManager.PERMISSION_GRANTED
                && checkStoragePermission == PackageManager.PERMISSION_GRANTED) {
            // 已拥有相机和文件读取权限
            startScan();
        } else {
            //权限控制
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            // Progress dialog shown while the system prompt is open; onRequestPermissionsResult
            // dismisses it only when both permissions are granted.
            DialogUtils.showRetestProgress(mContext, 3);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Expects exactly two results in the order they were requested (camera, then storage);
            // if either is denied, the exception dialog is shown instead of the scanner.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //已获得权限
                DialogUtils.dismiss();
                startScan();
            } else {
                DialogUtils.showExceptionDialog(mContext);
            }
        }
    }

    /**
     * The presenter receives this fragment as its HomePageView, so every presenter result arrives
     * through the overridden callbacks below.
     */
    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter(this);
    }


    /**
     * Handles only the scanner's request code 111 with RESULT_OK; a cancelled scan or a missing
     * intent does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) { //扫码返回结果
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) return;
                Bundle bundle = new Bundle();
                String url= data.getStringExtra("codedContent");
                // The URL is parsed only to compare its host, case-insensitively, with the
                // registration host.
                Uri scanned = Uri.parse(url);
                // Registration pages get the user id and a check parameter appended; both start
                // with "&", so they join the existing query (".../compReg/index.html?a=1" becomes
                // "...?a=1&uid=<uid>&check=..."). Any other scanned text goes through unchanged.
                if("www.hrapp.example".equalsIgnoreCase(scanned.getHost()) && url.contains("/compReg/index.html")){
                    bundle.putString("url", url+ "&uid=" + getUid()+"&check=YOUR_CHECK_TOKEN");
                }else{
                    bundle.putString("url", url);
                }

                Intent intent = new Intent();
                intent.setClass(getContext(), WebActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Every return to the screen reloads all of its data; play(true) here matches play(false) in
     * onStop, so the headline flips only while the fragment is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        presenter.check_user_type(getUid());
        presenter.getCountNew();
        presenter.getDatanocid(getUid());
        presenter.myApplication(getUid(), getCid());
        service();
        bannerClick();
        play(true);
        postIndexNoticeList();
    }

    /**
     * Requests page 1 of pending notices for this user and company; the popup appears only for a
     * non-null body with code 200 or 0 and a non-zero total, so a total of 0 shows nothing.
     * Failures are only logged.
     */
    public void postIndexNoticeList() {
        Log.d("HomePageFragment", "postIndexNoticeList: " + getUid() + "-" + getCid());
        ApiClient2.getApis_YuyueButton().postIndexNoticeList(1, getUid(), getCid(), "app").enqueue(new retrofit2.Callback<NoticeBean>() {
            @Override
            public void onResponse(Call<NoticeBean> call, Response<NoticeBean> response) {
                // The body is turned into JSON only for the debug log.
                String json = JSON.toJSONString(response.body());
                Log.d("HomePageFragment", "onResponse: " + json);
                if (response.body() != null && (response.body().getCode() == 200 || response.body().getCode() == 0) && response.body().getData().getTotal() != 0) {
                    showPagerDetails(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<NoticeBean> call, Throwable t) {
                Log.d("HomePageFragment", "onFailure: " + t.toString());
            }
        });
    }

    /**
     * Uses only the first user entry: the department name is saved under the "dname" preference
     * and the VIP status is stored on the app context. Failures are ignored, so the values from
     * earlier runs stay.
     */
    public void getUserInfo() {
        ApiClient.getApis_Mine().getUserInfo(getUid(), AppContext.getInstance().getCid()).enqueue(new MyCallback<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> data, String msg) {
                UserInfo user = data.get(0);
                AppContext.getPreUtils().put("dname", user.getDname());//保存部门名字
                AppContext.getInstance().setVipStatus(user.getVip_status());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    private void bannerClick() {
        mRollview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clicked positions line up with data because getBannerSuccess builds the image
                // array in the same order.
                item = data.get(position);
                // The view is recorded for every clicked banner, even when its URL is empty or its
                // link type isn't handled.
                presenter.bannerView(2, 3, item.getId());
                if (!TextUtils.isEmpty(item.getUrl())) {
                    // Link type "0" opens the URL in WebActivity; type "6" asks the presenter for
                    // activity info, whose reply arrives at bannerClickSuccess or
                    // bannerClickError. Any other type only records the view.
                    if ("0".equals(item.getLink_type())) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", item.getUrl());
                        mContext.startActivity(intent);
                    } else if ("6".equals(item.getLink_type())) {
                        presenter.getActivityInfo(AppContext.getInstance().getUserId_2(), 2, item.getUrl(), 3, 1);
                    }
                }
            }
        });
    }

    /**
     * Shows the pending notices as pages in a dialog that can't be closed with back or an outside
     * tap, so it goes away only when the confirm buttons close it. The window is centered and full
     * width with its content height, and it is shown before its pager gets an adapter.
     */
    private void showPagerDetails(NoticeBean.DataBean data) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_view_pager, null);
        Dialog loadGameDialog = new Dialog(mContext, R.style.ActionDialogStyle);
        loadGameDialog.setCancelable(false);
        loadGameDialog.setCanceledOnTouchOutside(false);
        loadGameDialog.setContentView(layout);

        Window dialogWindow = loadGameDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        // These padding values are in raw pixels: 50 on the sides and 150 on the top and bottom.
        dialogWindow.getDecorView().setPadding(50, 150, 50, 150);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        loadGameDialog.show();

        ViewPager mRvView = layout.findViewById(R.id.rv_view);
        AppCompatTextView mTvPage = layout.findViewById(R.id.tv_page);

        // Inflates a page for each notice and wires its confirm button; the dialog closes on this
        // path once confirmCount reaches the reply's total.
        List<View> itemViews = new ArrayList<>();
        for (int i = 0; i < data.getResultList().size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pager_detail, null);
            AsyncImageView ivHeadImg = view.findViewById(R.id.iv_head_img);
            AppCompatTextView tvHeadName = view.findViewById(R.id.tv_head_name);
            AppCompatTextView tvName = view.findViewById(R.id.tv_name);
            AppCompatTextView tvJobContent = view.findViewById(R.id.tv_title);
            AppCompatTextView tvStartTime = view.findViewById(R.id.tv_start_time);
            AppCompatTextView tvEndTime = view.findViewById(R.id.tv_end_time);
            TagFlowLayout rvExecutor = view.findViewById(R.id.rv_executor);
            TagFlowLayout rvSupervisor = view.findViewById(R.id.rv_supervisor);
            AppCompatTextView confirmButton = view.findViewById(R.id.tv_confirm);

            ImageLoader.displayByUrlWithErrorPortrait(mContext, data.getResultList().get(i).getHeadImg(), ivHeadImg);
            tvHeadName.setText(data.getResultList().get(i).getHeadName());
            tvName.setText(data.getResultList().get(i).getPublishUserName());
            tvJobContent.setText(data.getResultList().get(i).getJobContent());
            tvStartTime.setText(data.getResultList().get(i).getStartTime());
            tvEndTime.setText(data.getResultList().get(i).getEndTime());

            rvExecutor.setAdapter(new TagAdapter<String>(data.getResultList().get(i).getUserNameList()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    AppCompatTextView textView = (AppCompatTextView) LayoutInflater.from(mContext).inflate(R.layout.item_string, rvExecutor, false);
                    textView.setText(s);
                    return textView;
                }
            });

            rvSupervisor.setAdapter(new TagAdapter<String>(data.getResultList().get(i).getSuperviseUserNameList()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    AppCompatTextView textView = (AppCompatTextView) LayoutInflater.from(mContext).inflate(R.layout.item_string, rvSupervisor, false);
                    textView.setText(s);
                    return textView;
                }
            });

            // The shared counter goes back to zero here, so it counts only the confirmations made
            // after this dialog opened.
            confirmCount = 0;
            // Copy of the loop index for the click lambda, which can capture only effectively
            // final locals.
            int finalI = i;
            // The button is disabled and restyled before the request is sent, so a second tap
            // can't submit the same notice again. With a total of 3, the dialog closes on the
            // response that follows the third confirmation.
            confirmButton.setOnClickListener(v -> {
                confirmButton.setEnabled(false);
                confirmCount++;
                confirmButton.setBackgroundResource(R.drawable.bg_login_btn2);
                ApiClient2.getApis_YuyueButton().postSubmitKnow(1, data.getResultList().get(finalI).getId(), data.getResultList().get(finalI).getItemId(),
                        AppContext.getInstance().getUserId_2(), AppContext.getInstance().getCid(), "app").enqueue(new retrofit2.Callback<NoticeBean>() {
                    @Override
                    public void onResponse(Call<NoticeBean> call, Response<NoticeBean> response) {
                        Log.d("HomePageFragment", "onResponse: " + JSON.toJSONString(response.body()));
                        // 全部确认后关闭弹窗
                        if (confirmCount == data.getTotal()) {
                            loadGameDialog.dismiss();
                            ToastUtils.s(mContext, "已确认");
                        }
                    }

                    @Override
                    public void onFailure(Call<NoticeBean> call, Throwable t) {
                        Log.d("HomePageFragment", "onFailure: " + t.toString());
                    }
                });
            });

            itemViews.add(view);
        }

        // Final copies so the anonymous page listener below can capture them.
        Dialog finalLoadGameDialog = loadGameDialog;
        AppCompatTextView finalMTvPage = mTvPage;
        // The adapter is stored in the field so the page listener can read its current count as
        // confirmed pages are removed.
        mRvView.setAdapter(mAdapter = new MyPagerAdapter(mRvView, mContext, data.getResultList(), finalLoadGameDialog));
        mRvView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so the second page shows "<2/5>" when there are five
                // notices.
                setTextView(finalMTvPage, position + 1, mAdapter.getCount());
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The first label is set directly to page 1.
        setTextView(finalMTvPage, 1, mAdapter.getCount());
    }

    /**
     * Formats the page indicator, for example "<1/3>".
     */
    private void setTextView(AppCompatTextView textView, int now, int total) {
        textView.setText("<" + now + "/" + total + ">");
    }

    /**
     * Adapter of the most recently shown notice dialog, read by its page-change listener.
     */
    MyPagerAdapter mAdapter;

    /**
     * Pager adapter for the notice dialog, built on the project's own LoopPagerAdapter: confirming
     * a notice removes its page while others remain, and confirming the last remaining notice
     * closes the dialog.
     */
    class MyPagerAdapter extends com.cyveren.yunclient.ui.adapter.LoopPagerAdapter {

        Context mContext;
        List<NoticeBean.DataBean.ResultListBean> mList;
        Dialog loadCardDialog;

        public MyPagerAdapter(ViewPager viewPager, Context context, List<NoticeBean.DataBean.ResultListBean> list, Dialog dialog) {
            super(viewPager);
            mContext = context;
            mList = list;
            loadCardDialog = dialog;
        }

        @Override
        public View getView(ViewGroup container, final int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pager_detail, container, false);
            AsyncImageView ivHeadImg = view.findViewById(R.id.iv_head_img);
            AppCompatTextView tvHeadName = view.findViewById(R.id.tv_head_name);
            AppCompatTextView tvName = view.findViewById(R.id.tv_name);
            AppCompatTextView tvJobContent = view.findViewById(R.id.tv_title);
            AppCompatTextView tvStartTime = view.findViewById(R.id.tv_start_time);
            AppCompatTextView tvEndTime = view.findViewById(R.id.tv_end_time);
            TagFlowLayout rvExecutor = view.findViewById(R.id.rv_executor);
            TagFlowLayout rvSupervisor = view.findViewById(R.id.rv_supervisor);
            AppCompatTextView confirmButton = view.findViewById(R.id.tv_confirm);


            ImageLoader.displayByUrlWithErrorPortrait(mContext, mList.get(position).getHeadImg(), ivHeadImg);
            tvHeadName.setText(mList.get(position).getHeadName());
            tvName.setText(mList.get(position).getPublishUserName());
            tvJobContent.setText(mList.get(position).getJobContent());
            tvStartTime.setText(mList.get(position).getStartTime());
            tvEndTime.setText(mList.get(position).getEndTime());

            // The tag callback's own position parameter hides the page position; here the page
            // position is used only to pick the name list.
            rvExecutor.setAdapter(new TagAdapter<String>(mList.get(position).getUserNameList()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    AppCompatTextView textView = (AppCompatTextView) LayoutInflater.from(mContext).inflate(R.layout.item_string, rvExecutor, false);
                    textView.setText(s);
                    return textView;
                }
            });

            rvSupervisor.setAdapter(new TagAdapter<String>(mList.get(position).getSuperviseUserNameList()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    AppCompatTextView textView = (AppCompatTextView) LayoutInflater.from(mContext).inflate(R.layout.item_string, rvSupervisor, false);
                    textView.setText(s);
                    return textView;
                }
            });

            // Resets the shared counter each time a page view is created.
            confirmCount = 0;
            confirmButton.setOnClickListener(view1 -> {
                confirmCount++;
                confirmButton.setEnabled(false);
                // The original background is kept so that onFailure can put it back.
                Drawable background = confirmButton.getBackground();
                confirmButton.setBackgroundResource(R.drawable.bg_login_btn2);

                ApiClient2.getApis_YuyueButton().postSubmitKnow(1, mList.get(position).getId(), mList.get(position).getItemId(),
                        AppContext.getInstance().getUserId_2(), AppContext.getInstance().getCid(), "app").enqueue(new retrofit2.Callback<NoticeBean>() {
                    @Override
                    public void onResponse(Call<NoticeBean> call, Response<NoticeBean> response) {
                        Log.d("HomePageFragment", "onResponse: " + JSON.toJSONString(response.body()));
                        // A non-2xx HTTP status goes to onFailure with the status code as its
                        // message, which re-enables the button.
                        if (!response.isSuccessful()) {
                            onFailure(call, new Throwable(String.valueOf(response.code())));
                            return;
                        }
                        // When more notices remain, this page's view and its list entry are
                        // removed and the adapter is refreshed; any exception while doing so is
                        // only logged. When this was the last notice, the dialog is dismissed with
                        // a confirmation toast.
                        if (mList.size() > 1) {
                            try {
                                container.removeView(getViewList().get(position));
                                mList.remove(position);
                                notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d("报错信息", "onResponse: " + e);
                            }
                        } else {
                            loadCardDialog.dismiss();
                            ToastUtils.s(mContext, "已确认");
                        }
                    }

                    // Re-enables the button and restores its original look so the user can confirm
                    // again.
                    @Override
                    public void onFailure(Call<NoticeBean> call, Throwable t) {
                        Log.d("HomePageFragment", "onFailure: " + t.toString());
                        confirmButton.setEnabled(true);
                        confirmButton.setBackground(background);
                    }
                });
            });

            return view;
        }

        @Override
        public int getRealCount() {
            return mList.size();
        }
    }

    int lastValue = 1;
    /**
     * Confirmation counter shared by the confirm buttons built in showPagerDetails and in
     * MyPagerAdapter; the showPagerDetails path compares it with the reply's total.
     */
    int confirmCount = 0;

    /**
     * The customer-service row appears only when a company id is set, and only then is the contact
     * requested; the reply arrives at comServiceTel.
     */
    private void service() {
        if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
            itemKefu.setVisibility(View.GONE);
            viewKefu.setVisibility(View.GONE);
        } else {
            itemKefu.setVisibility(View.VISIBLE);
            viewKefu.setVisibility(View.VISIBLE);
            presenter.comServiceTel();
        }
    }

    /**
     * One-time view setup: the banner adapter has to exist before getBannerSuccess calls setImgs
     * on it, and the grid adapter before myApplication calls setData on it.
     */
    @Override
    protected void initView() {
        initBanner();
        presenter.getAlert();
        initData();
        initTipText();
    }

    /**
     * Loads the rolling headlines; on code 200 or 0 they are appended to topMessages, flipping
     * starts, and a tap opens that message's detail. Failures and empty bodies leave the switcher
     * empty.
     */
    private void initTipText() {
        ApiClient5.getApis_Office().getBannerTopMessage("2").enqueue(new Callback<TopMessageBean>() {
            @Override
            public void onResponse(Call<TopMessageBean> call, Response<TopMessageBean> response) {
                if (response.body() == null) return;
                if (response.body().getCode() == 200 || response.body().getCode() == 0) {
                    topMessages.addAll(response.body().getData());
                    atv_text.startFlipping();
                    atv_text.setOnItemClickListener(new TextViewSwitcher.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            MessageInfoActivity.start(mContext, topMessages.get(position).getId());
                        }
                    });
                    // The count and the views are read from topMessages when the switcher needs
                    // them; each view is inflated fresh and convertView is ignored.
                    atv_text.setAdapter(new RollingTextAdapter() {
                        @Override
                        public int getCount() {
                            return topMessages.size();
                        }

                        @Override
                        public View getView(Context context, View convertView, int index) {
                            View view = View.inflate(context, R.layout.item_layout, null);
                            ((TextView)view.findViewById(R.id.tv_title)).setText(topMessages.get(
                                    index).getTitle());
                            return view;
                        }

                    });
                }
            }

            @Override
            public void onFailure(Call<TopMessageBean> call, Throwable t) {

            }
        });
        // Closing the tip bar also stops flipping, but the next onResume restarts it even though
        // the bar stays hidden.
        iv_close_one.setOnClickListener(v -> {
            ll_tip.setVisibility(View.GONE);
            play(false);
        });
    }

    /**
     * Starts or stops headline flipping; it does nothing if the switcher view isn't bound.
     */
    private void play(boolean play) {
        if (atv_text != null) {
            if (play) {
                atv_text.startFlipping();
            } else {

                atv_text.stopFlipping();
            }
        }

    }

    /**
     * Sets up the application grid with four tiles per row and makes this fragment the
     * pull-to-refresh listener.
     */
    private void initData() {
        adapter = new HomePageAdapter(mContext, this);
        home_recycler.setAdapter(adapter);
        GridLayoutManager gridLayoutManager= new GridLayoutManager(mContext, 4);
        home_recycler.setLayoutManager(gridLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.theme_color));

    }

    @Override
    public void onRefresh() {
        // Reloads after a 500 ms delay; the spinner is turned off when the grid reply reaches
        // myApplication.
        new Handler().postDelayed(() -> {
            getData();
        }, 500);
    }

    /**
     * Shows the refresh spinner from code and loads; posting to the layout makes setRefreshing run
     * after the view is attached.
     */
    protected void autoGetData() {
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            getData();
        });
    }

    /**
     * Only the grid is reloaded, with the same request onResume makes.
     */
    private void getData() {
        presenter.myApplication(getUid(), getCid());
    }

    @Override
    public void onDownloadProgress(float progress) {
        // Progress is a fraction, so only a value equal to 1 starts installation; 0.5, for
        // example, is ignored.
        if (progress == 1) {
            downloadSuccess();

        }
    }

    /**
     * Download failures are only shown as a toast.
     */
    @Override
    public void onDownloadFailure(String msg) {
        ToastUtils.s(getContext(), msg);
    }

    /**
     * Runs on the activity's main looper so that dialogs and installation happen on the UI thread.
     * With install permission granted, the APK at <cache path>/download/<tempStr> is installed;
     * otherwise a dialog leads to the settings screen and tries the install again once permission
     * is granted there.
     */
    private void downloadSuccess() {
        Handler handler = new Handler(getActivity().getMainLooper());
        handler.post(() -> InstallUtils.checkInstallPermission(getActivity(), new InstallUtils.InstallPermissionCallBack() {
            @Override
            public void onGranted() {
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
                new AlertDialog.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("必须授权才能安装APK，请设置允许安装")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            // Per-app "install unknown apps" settings exist only from Android 8.0,
                            // which is why this click handler targets that level.
                            @TargetApi(Build.VERSION_CODES.O)
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                InstallUtils.openInstallPermissionSetting(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                                    @Override
                                    public void onGranted() {
                                        //去安装APK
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
                                        Toast.makeText(getActivity(), "请您前往-手机设置 打开“允许安装未知应用权限”\n", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        })
                        .create().show();
            }
        }));
    }

    /**
     * Makes the APK file readable through MNUtils, then opens the system installer with an
     * ACTION_VIEW intent; any exception on the way goes to the callback's onFail.
     */
    final void intallApk(String path, InstallUtils.InstallCallBack callBack) {
        Handler handler = new Handler(getActivity().getMainLooper());
        handler.post(() -> {
            try {
                MNUtils.changeApkFileMode(new File(path));

                Intent intent = new Intent();
                // NEW_TASK lets the installer start as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);

                File file = new File(path);
                Uri data;
                // 判断版本大于等于7.0
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // 给目标应用一个临时授权
                    String authority = getActivity().getPackageName() + ".updateFileProvider";
                    data = MNUpdateApkFileProvider.getUriForFile(getActivity(), authority, file);
                } else {
                    data = Uri.fromFile(file);
                }
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                // Any result from the installer, whatever its code, is reported as onSuccess.
                new ActResultRequest(getActivity()).startForResult(intent, new ActForResultCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (callBack != null) {
                    callBack.onFail(e);
                }
            }

        });

    }

    /**
     * Starts the carousel with an empty image array; getBannerSuccess fills it.
     */
    public void initBanner() {
        mRollview.setAdapter(mLoopAdapter = new TestLoopAdapter(mRollview));
    }

    @Override
    public void onUserTyper(CheckUesrType userType) {
        // Code "8888" logs the user out: a toast, all saved preferences cleared, the IM connection
        // dropped, and LoginActivity opened with the task cleared so back can't return here.
        if ("8888".equals(userType.getCode())) {
            showTokenToast();
            AppContext.getPreUtils().clear();
            RongIM.getInstance().disconnect();
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            isSingleCompany = userType.getData().size() == 1;
            // With no companies the default title is shown and the chooser arrow is hidden;
            // otherwise the saved company name is the title.
            if (userType.getData().size() == 0) {
                title.setText("企业助手");
                iv_arrow.setVisibility(View.INVISIBLE);
            } else {
                title.setText(AppContext.getPreUtils().getString("comname", "企业助手"));
                // Only users in several companies get the arrow and a title tap that opens
                // ChooseCompany, which receives the uid, stored pass, phone, token1 and
                // isfirstlogin=false.
                if (!isSingleCompany) {
                    iv_arrow.setVisibility(View.VISIBLE);
                    title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", getUid());
                            bundle.putString("pass", AppContext.getPreUtils().getString("pass", ""));
                            bundle.putString("phone", AppContext.getInstance().getPhone());
                            bundle.putString("token1", AppContext.getPreUtils().getString("token1", ""));
                            bundle.putBoolean("isfirstlogin", false);
                            startActivity(getActivity(), ChooseCompany.class, bundle);
                        }
                    });
                } else {
                    iv_arrow.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void getPoint(CountNewBean countNewBean) {
        // The badge shows the sum of new messages and announcements.
        updateRedPoint(countNewBean.getMessageCountNew(), countNewBean.getAnnouncementCount());
    }

    /**
     * Builds the carousel image list in banner order; an image path that is not empty and doesn't
     * start with "http" gets the image host added.
     */
    @Override
    public void getBannerSuccess(HomeRz homeRz) {
        data = homeRz.getBanner();
        String[] imgs = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            String pic = data.get(i).getPic();
            if (!TextUtils.isEmpty(pic) && !pic.startsWith("http")) {
                // "/M00/ab.jpg" becomes "<image host>/M00/ab.jpg"; any other relative name such as
                // "ab.jpg" becomes "<image host>/serverimages/ab.jpg". Empty names and absolute
                // URLs are kept as they are.
                if (pic.startsWith("/M00")) {
                    pic = "http://img.hrapp.example" + pic;
                } else {
                    pic = "http://img.hrapp.example/serverimages/" + pic;
                }
            }
            imgs[i] = pic;
        }
        mLoopAdapter.setImgs(imgs);
    }

    @Override
    public void comServiceTel(ComServiceTel serviceTel) {
        // Only the first contact is used; with null or empty data the row keeps whatever it showed
        // before.
        if (serviceTel.getData() != null) {
            if (serviceTel.getData().size() > 0) {
                ImageLoader.loarUrl(kfHead, serviceTel.getData().get(0).getPic());
                // The name and the mobile number are joined by three spaces.
                kfPhone.setText(serviceTel.getData().get(0).getName() + "   " + serviceTel.getData().get(0).getMobile());
                kfCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //用intent启动拨打电话
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + serviceTel.getData().get(0).getMobile()));
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Stops the ad's countdown and closes it, and stops the headline flipping while the screen
     * isn't visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (advDialog != null) {
            advDialog.stopTimer();
            advDialog.dismiss();
        }
        play(false);
    }

    @Override
    public void getAlert(Adv.DataBean data) {
        // Only the first ad entry is used, with its image, its display seconds and its link.
        advDialog = new AdvDialog(getContext(), data.getList().get(0).getPic(),
                data.getList().get(0).getSecond(), data.getList().get(0).getLink_url());
        advDialog.show();
    }

    @Override
    public void bannerClickSuccess(AdvInfo.DataBean data) {
        // Logs the mall view with device IMEI, model and app version, then opens AdvActivity with
        // source 3 and the URL of the banner saved in item.
        presenter.mallViewLog(AppContext.getInstance().getUserId_2(), 2,
                SystemUtil.getIMEI(mContext),
                SystemUtil.getSystemModel(), AppContext.getInstance().getAppVersionName());
        Bundle bundle = new Bundle();
        bundle.putInt("source", 3);
        bundle.putString("linkturl", item.getUrl());
        Intent intent = new Intent();
        intent.setClass(mContext, AdvActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void bannerClickError(String code, String message) {
        // Code "301" opens NullAdvActivity; any other error goes to the base class's error
        // display.
        if ("301".equals(code)) {
            Intent intent = new Intent();
            intent.setClass(mContext, NullAdvActivity.class);
            mContext.startActivity(intent);
        } else {
            super.showError(code, message);
        }
    }

    @Override
    public void myApplication(List<MyApplicationBean> data) {
        // Ends a pull-to-refresh when it is active, then shows the new list with the "all" tile
        // appended.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        newData = data;
        addData();
    }

    @Override
    public void checkcaNew(InvokeSuccessDetail detail) {
        // A token error logs the user out like onUserTyper, but without clearing preferences. Code
        // 1 opens the agreements list, code 1027 requests a verification URL (double taps are
        // ignored), and any other code shows the server message.
        if (StatusCode.ERROR_TOKEN == detail.getCode()) {
            showTokenToast();
            RongIM.getInstance().disconnect();
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (detail.getCode() == 1) {
            gotoActivity(MyAgreementActivity.class);
        } else if (detail.getCode() == 1027) {
            if (!DateTimeClick.isDoubleClick()) {
                getPersonVerifyUrl();
            }
        } else {
            ToastUtils.l(mContext, detail.getMsg());
        }
    }

    @Override
    public void getPersonVerifyUrl(VerifyBean bean) {
        // Only code 1 opens RealAuthenticationActivity with the returned URL; any other code shows
        // the message.
        if (bean.getCode() != 1) {
            ToastUtils.l(mContext, bean.getMsg());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", bean.getUrl());
            startActivity(getActivity(), RealAuthenticationActivity.class, bundle);
        }
    }

    @Override
    public void checkVideoUpdateSuccess(LiveVersion version) {
        // Offers an optional update, so the dialog can be cancelled and has a decline button; the
        // file name is stored right away, before the user can confirm.
        showUpdateDialog("在线会议又出新功能啦，是否去体验？", version.getUrl(), false);
        tempStr = version.getUrl().substring(version.getUrl().lastIndexOf("/") + 1);
    }

    @Override
    public void checkVideoUpdateError() {
        // When the update check fails, the video conference screen opens directly.
        gotoActivity(VideoConferenceActivity.class);
    }

    //key 为0时有访问权限
    @Override
    public void onItemClick(int type, int key) {
        // Taps are throttled by ClickLimit. Type 1 (salary) is for non-admins only: with no salary
        // password the user sets one, when a password is required it is entered, and otherwise
        // results open. Type 999 opens the full application list; every other type requires a
        // company id.
        if (!ClickLimit.isOnClick()) return;
        if (type == 1) { //薪资
            if (!AppContext.getPreUtils().getBoolean("admin", false)) { //个人非管理员显示工资
                if (TextUtils.isEmpty(AppContext.getInstance().getSalaryPwd())) {//未设置密码时需要先设置
                    gotoActivity(SalaryPassSetActivity.class);
                } else if (AppContext.getInstance().isNeedPassForSalary()) {
                    gotoActivity(SalaryPassInputActivity.class);
                } else {
                    gotoActivity(SalaryResultActivity.class);
                }
            } else {
                showToast("管理员不能查看薪资");
            }
        } else if (type == 999) {
            startActivity(getActivity(), MyApplicationActivity.class);
        } else {
            if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
                showToast("您尚未加入企业，请联系公司管理员");
            } else {
                allClick(type, key);
            }
        }
    }

    private void allClick(int position, int key) {
        // Routes a grid type to its screen. The key argument gates management items: types 17 to
        // 20, 26 to 28 and 30 open only when key is 0 and otherwise show a no-access toast.
        // Unknown types show a "coming soon" toast.
        switch (position) {
            case 9: //数字CA
                // The presenter's reply arrives at checkcaNew, which decides where to go.
                presenter.checkcaNew(getUid());
                break;
            case 23://电子审批
                gotoActivity(ShenPi2Activity.class);
                break;
            case 15: //费用申请
                gotoActivity(SubmitExpenseTypeActivity.class);
                break;
            case 6://请假加班
                gotoActivity(QingjiaJiabanMainActivity.class);
                break;
            case 22://企业通讯录
                Bundle bundle_t2 = new Bundle();
                bundle_t2.putString("title", "企业通讯录");
                startActivity(getActivity(), DepartmentActivity.class, bundle_t2);
                break;
            case 5: //签到签退
                gotoActivity(CheckInActivity.class);
                break;
            case 8://我的休假
                gotoActivity(MyVacationActivity.class);
                break;
            case 7://排班管理
                gotoActivity(ScheduleActivity.class);
                break;
            case 13://预约申请
                gotoActivity(NewYuYueActivity.class);
                break;
            case 12://组织调动
                gotoActivity(DiaoGangActivity.class);
                break;
            case 16://借款申请
                gotoActivity(JieKuanShenPiListActivity.class);
                break;
            case 14:
                gotoActivity(DatqActivity.class);
                break;
            case 10:  //简历完善
                // Only non-admins open the resume page; for admins the tap does nothing.
                if (!AppContext.getPreUtils().getBoolean("admin", false)) {
                    String  random="";
                    // Ten digits from 0 to 9 are appended as text, for example "0384712950";
                    // leading zeros are kept because it is a string.
                    for (int i = 0; i <10 ; i++) {
                       random+= String.valueOf((int) (Math.random()*10));
                    }

                    bundle_t2 = new Bundle();
                    // The page URL carries uid, cid, eid, the check parameter and the random
                    // digits.
                    bundle_t2.putString("url", "http://www.hrapp.example:7070/compReg/index.html#/userInfo?uid=" + getUid() + "&cid=" +
                            AppContext.getInstance().getCid() + "&eid=" + AppContext.getInstance().getEId()+"&check=YOUR_CHECK_TOKEN"+"&random="+random);
                    startActivity(getActivity(), PersonalInfoImproveActivity.class, bundle_t2);
                }
                break;
            case 11://转正申请
                gotoActivity(ZhuanZhengActivity.class);
                break;

            case 3://公积金查询
                gotoActivity(GongjijinActivity.class);
                break;
            case 2://社保查询
                gotoActivity(SheBaoActivity.class);
                break;
            case 4://个税查询
                gotoActivity(PersonalTaxActivity.class);
                break;
            case 17://人员明细
                if (key == 0) {
                    // Today's date from DateTimeUtils is passed as the "time" extra.
                    String time = DateTimeUtils.getDate();
                    Intent intent = new Intent(getActivity(), MainPersonnelDetialActivity.class);
                    intent.putExtra("time", time);
                    startActivity(intent);
                } else {
                    showToast("当前没有访问权限，请联系管理员开通");
                }
                break;
            case 18://费用跟踪
                if (key == 0) {
                    gotoActivity(CostDetailActivity.class);
                } else {
                    showToast("当前没有访问权限，请联系管理员开通");
                }
                break;
            case 19://简报查询
                if (key == 0) {
                    gotoActivity(DataReportActivity.class);
                } else {
                    showToast("当前没有访问权限，请联系管理员开通");
                }
                break;
            case 20://花名册
                if (key == 0) {
                    gotoActivity(RosterActivity.class);
                } else {
                    showToast("当前没有访问权限，请联系管理员开通");
                }
                break;
            case 21://公司公告
                gotoActivity(NewNoticeActivity.class);
                break;
            case 24://通知管理
                gotoActivity(NotificationActivity.class);
                break;
            case 25://版本更新
                // The reply arrives at checkVideoUpdateSuccess or checkVideoUpdateError.
                checkUpdate();
                break;
            case 26:
                //工资管理
                if (key == 0) {
                    startActivity(getActivity(), SettlementActivity.class);
                } else {
                    showToast("当前没有访问权限，请联系管理员开通");
                }
                break;
            case 27://风控罚责
                if (key == 0) {
                    gotoActivity(RiskMonitorActivity.class);
                } else {
                    showToast("当前没有访问权限，请联系管理员开通");
                }
                break;
            case 28://处理归纳
                if (key == 0) {
                    gotoActivity(HandleInductionActivity.class);
                } else {
                    showToast("当前没有访问权限，请联系管理员开通");
                }
                break;
            case 29://奖惩通告
                startActivity(getActivity(), RewardPunishmentNoticeActivity.class);
                break;
            case 30://奖惩拟定
                if (key == 0) {
                    startActivity(getActivity(), DrawUpRewardPunishmentActivity.class);
                } else {
                    showToast("当前没有访问权限，请联系管理员开通");
                }
                break;
            case 31://工作台
                // The company id and the user id go in as the np and np2 query parameters.
                String url = "https://img.workstand.example/SmartWorkStandH5/AppSmartDataWorkStand?np=" + AppContext.getInstance().getCid() + "&np2=" + AppContext.getInstance().getUserId_2();
                AgreementActivity.start(getActivity(), "工作台", url);
                break;
            case 32://智能费控
                // Gets a login URL for code "znfk" with the phone and company id; on code 200 it
                // opens in AgreementActivity, another code shows the server message, and a null
                // body or a network failure does nothing.
                ApiClient2.getApis_Renzi().getSsoLogin("znfk", AppContext.getInstance().getPhone(),
                        AppContext.getInstance().getCid()).enqueue(new retrofit2.Callback<BaseResponse<String>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                        if (response.body() == null) return;
                        if (response.body().getCode() == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "智能费控");
                            bundle.putString("url", response.body().getData());
                            gotoActivity(AgreementActivity.class, bundle);
                        } else {
                            ToastUtils.l(getActivity(), response.body().getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {

                    }
                });
                break;
            case 33://代发审批
                // Same login flow with code "dfsp", shown under its own title.
                ApiClient2.getApis_Renzi().getSsoLogin("dfsp", AppContext.getInstance().getPhone(), AppContext.getInstance().getCid())
                        .enqueue(new retrofit2.Callback<BaseResponse<String>>() {
                            @Override
                            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                                if (response.body() == null) return;
                                if (response.body().getCode() == 200) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "代发审批");
                                    bundle.putString("url", response.body().getData());
                                    gotoActivity(AgreementActivity.class, bundle);
                                } else {
                                    ToastUtils.l(getActivity(), response.body().getMsg());
                                }

                            }

                            @Override
                            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {

                            }
                        });
                break;
            case 34:
                // Same login flow with code "fksp", shown under its own title.
                ApiClient2.getApis_Renzi().getSsoLogin("fksp", AppContext.getInstance().getPhone(), AppContext.getInstance().getCid()).enqueue(new Callback<BaseResponse<String>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                        if (response.body() == null) return;
                        if (response.body().getCode() == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "费控审批");
                            bundle.putString("url", response.body().getData());
                            gotoActivity(AgreementActivity.class, bundle);
                        } else {
                            ToastUtils.l(getActivity(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {

                    }
                });
                break;
            default:
                showToast("功能开发中，敬请期待");
                break;
        }
    }

    /**
     * The reply arrives at getPersonVerifyUrl(VerifyBean).
     */
    public void getPersonVerifyUrl() {
        presenter.getPersonVerifyUrl();
    }


    /**
     * The presenter answers through checkVideoUpdateSuccess or checkVideoUpdateError.
     */
    public void checkUpdate() {
        presenter.checkVideoUpdate();
    }

    public void showUpdateDialog(String content, String url, boolean isSelect) {
        try {
            android.support.v7.app.AlertDialog.Builder builder = new android.support
                    .v7.app.AlertDialog.Builder(getActivity());
            builder.setTitle("提示");
            builder.setMessage(content);
            // When isSelect is true the dialog can't be cancelled and has no decline button, so
            // the only way out is to update.
            builder.setCancelable(!isSelect);
            if (!isSelect) {
                builder.setNegativeButton("不了", null);
            }
            builder.setPositiveButton("去体验", null);
            final android.support.v7.app.AlertDialog dialog = builder.create();
            dialog.show();
            // The positive handler is attached after show() because getButton returns null before
            // the dialog is shown; the listener then dismisses the dialog itself once the download
            // has started.
            dialog.getButton(android.support
                    .v7.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downLoadNewVersion(url);
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void downLoadNewVersion(String url) {
        // Asks for storage permission; when it is granted the flag "1" is saved and the download
        // starts, and when it is denied a dialog explains where to grant it.
        PermissionReq.with(getActivity())
                //添加权限申请
                .permissions(Permissions.STORAGE)
                //添加回调
                .result(new PermissionResult() {
                    @Override
                    public void onGranted() {
                        AppContext.getInstance().setSPermission("1");
                        startDownload(url);
                    }

                    @Override
                    public void onDenied() {
                        Utils.showExceptionDialog(mContext, "需要读写权限，请到“设置”>“应用”>“权限”中配置权限。");
                    }
                })
                .request();
    }

    public void startDownload(String url) {
        // Download progress and failures come back through onDownloadProgress and
        // onDownloadFailure.
        downloader = new FileDownloader(this);
        downloader.download(url);
    }

    private void addData() {
        // The "all" tile has id "999" and power "0" and is appended to the end of the list passed
        // to myApplication, which is then handed to the adapter.
        bean = new MyApplicationBean();
        bean.setId("999");
        bean.setIcon_title("全部");
        bean.setIcon_power("0");
        newData.add(bean);
        adapter.setData(newData);
    }

    private List<MyApplicationBean> deleteNoPower(List<MyApplicationBean> newData) {
        // Removes entries whose icon_power parses to 1 and keeps those with a null power; stepping
        // i back makes sure the element that moved into the gap is checked. Example: powers
        // [1,1,0] become [1,0] and then [0]. A power that is not numeric throws
        // NumberFormatException.
        for (int i = 0; i < newData.size(); i++) {
            if (newData.get(i).getIcon_power() != null) {
                if (Integer.parseInt(newData.get(i).getIcon_power()) == 1) {
                    newData.remove(i);
                    i--;
                }
            }
        }
        return newData;
    }

    public void updateRedPoint(int message, int notice) {
        // A total above 99 shows "99+" (60 + 45 = 105 gives "99+"), a total from 1 to 99 shows the
        // number, and zero or less hides the badge.
        int total = message + notice;
        if (total > 0) {
            if (total > 99) {
                redTip.setText("99+");
                redTip.setVisibility(View.VISIBLE);
            } else {
                redTip.setText(String.valueOf(total));
                redTip.setVisibility(View.VISIBLE);
            }
        } else {
            redTip.setVisibility(View.GONE);
        }
    }

    /**
     * Carousel adapter over image URLs; until setImgs runs the array is empty, so no pages are
     * shown.
     */
    private class TestLoopAdapter extends LoopPagerAdapter {
        String[] imgs = new String[]{};

        public TestLoopAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        public void setImgs(String[] imgs) {
            // Replaces the whole array and refreshes, so the carousel always shows the latest
            // banner set.
            this.imgs = imgs;
            notifyDataSetChanged();
        }

        @Override
        public View getView(ViewGroup container, int position) {
            Log.i("RollViewPager", "getView:" + imgs[position]);
            // A new ImageView is made for each page, stretched to fill with FIT_XY, and loaded
            // through Glide; its own click listener only writes a log line.
            ImageView view = new ImageView(container.getContext());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("RollViewPager", "onClick");
                }
            });
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(imgs[position]).into(view);
            return view;
        }

        @Override
        public int getRealCount() {
            // The image count, which is 0 until banners arrive.
            return imgs.length;
        }
    }
}
