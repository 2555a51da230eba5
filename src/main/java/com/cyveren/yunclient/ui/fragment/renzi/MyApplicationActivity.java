/*
 * Shows the user's pinned applications in a four-column grid above a grouped list of all
 * applications, lets the user move entries between the two in an edit mode, and opens the screen
 * behind each entry. onResume asks the presenter for both lists, and the presenter answers through
 * myApplication and allApplication. myApplication rebuilds the icon id list that preserve later
 * joins and sends to the server. The right title text doubles as the mode flag: "编辑" means view
 * mode and "完成" means edit mode, and back handling, saving and the confirmation window all branch
 * on it. The update path runs from a dialog through the storage permission, the download and the
 * install permission to the package installer.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.entity.LiveVersion;
import com.cyveren.yunclient.entity.VerifyBean;
import com.cyveren.yunclient.entity.renzi.AllApplicationBean;
import com.cyveren.yunclient.entity.renzi.InvokeSuccessDetail;
import com.cyveren.yunclient.entity.renzi.MyApplicationBean;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.activity.mine.AgreementActivity;
import com.cyveren.yunclient.ui.activity.mine.LoginActivity;
import com.cyveren.yunclient.ui.activity.others.PersonalInfoImproveActivity;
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
import com.cyveren.yunclient.ui.adapter.AllApplicationAdapter;
import com.cyveren.yunclient.ui.adapter.MyApplicationAdapter;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.live.activity.VideoConferenceActivity;
import com.cyveren.yunclient.ui.mall_new.presenter.MyApplicationPresenter;
import com.cyveren.yunclient.ui.mall_new.view.MyApplicationView;
import com.cyveren.yunclient.ui.permission.PermissionReq;
import com.cyveren.yunclient.ui.permission.PermissionResult;
import com.cyveren.yunclient.ui.permission.Permissions;
import com.cyveren.yunclient.ui.serice.DownloadListener;
import com.cyveren.yunclient.ui.serice.FileDownloader;
import com.cyveren.yunclient.ui.verification.ui.activity.SubmitExpenseTypeActivity;
import com.cyveren.yunclient.ui.verification.utils.DateTimeClick;
import com.cyveren.yunclient.ui.verification.utils.DateTimeUtils;
import com.cyveren.yunclient.util.ActForResultCallback;
import com.cyveren.yunclient.util.ActResultRequest;
import com.cyveren.yunclient.util.InstallUtils;
import com.cyveren.yunclient.util.MNUpdateApkFileProvider;
import com.cyveren.yunclient.util.MNUtils;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.util.Utils;
import com.cyveren.yunclient.widget.AddApplicationEditWindow;
import com.cyveren.yunclient.widget.AddApplicationHintWindow;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.NoScrollNoAnimatorRecyclerView;
import com.cyveren.yunclient.widget.NoScrollRecyclerView;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.rong.imkit.RongIM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的应用
 */
@ActivityFragmentInject(contentViewId = R.layout.ac_my_application)
public class MyApplicationActivity extends BaseMvpActivity<MyApplicationPresenter> implements MyApplicationView, MyApplicationAdapter.MyApplicationOnItemClickListener, AllApplicationAdapter.AllOnClickListener, DownloadListener, AddApplicationEditWindow.PopupClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right_tv)
    TextView title_right_tv;
    @BindView(R.id.my_recycler)
    NoScrollRecyclerView my_recycler;
    @BindView(R.id.all_recycler)
    NoScrollNoAnimatorRecyclerView all_recycler;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    private AllApplicationAdapter allApplicationAdapter;
    private MyApplicationAdapter applicationAdapter;
    /**
     * Ids, as strings, of the non-fixed entries currently in the pinned grid; kept in step with
     * the adapters by onAddCItemClick, onDeleteItemClick and myApplication, and joined by preserve
     * when saving.
     */
    private List<String> icon = new ArrayList<>();
    private List<MyApplicationBean> data;
    private List<AllApplicationBean> allData;
    private AddApplicationHintWindow window;
    private AddApplicationEditWindow editWindow;
    private MyApplicationBean bean;
    private AllApplicationBean allApplicationBean;
    private FileDownloader downloader;
    /**
     * File name taken from the last path segment of the update URL; downloadSuccess appends it to
     * the cache download folder to find the APK to install.
     */
    String tempStr;

    /**
     * The right title button toggles between view and edit mode, and the close icon leaves
     * directly in view mode but asks for confirmation in edit mode.
     */
    @OnClick({R.id.title_right_tv, R.id.iv_backclose})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_tv:
                // The button text is the only mode state: "编辑" means view mode, so tapping it
                // enters edit mode and both adapters show their add or delete controls; in edit
                // mode the tap saves through preserve.
                if ("编辑".equals(title_right_tv.getText().toString())) {
                    title_right_tv.setText("完成");
                    title.setText("编辑我的应用");
                    applicationAdapter.changeStatus(true);
                    allApplicationAdapter.changeStatus(true);
                } else {
                    preserve();
                }
                break;
            case R.id.iv_backclose:
                // In edit mode, leaving goes through the confirmation window, whose agree and
                // cancel callbacks below decide whether to save or discard.
                if ("编辑".equals(title_right_tv.getText().toString())) {
                    finish();
                } else {
                    bcDialog();
                }
                break;
        }
    }

    /**
     * Mirrors the close icon for the hardware back key: in view mode the default handling runs,
     * and in edit mode the confirmation window opens and true consumes the key so the activity
     * stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("编辑".equals(title_right_tv.getText().toString())) {
                return super.onKeyDown(keyCode, event);
            } else {
                bcDialog();
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Discard choice from the confirmation window: unsaved changes are dropped by closing the
     * screen without calling the presenter.
     */
    @Override
    public void cancel() {
        editWindow.dismiss();
        finish();
    }

    /**
     * Save choice from the confirmation window; the screen stays open and returns to view mode
     * when editApplicationSuccess arrives.
     */
    @Override
    public void agree() {
        editWindow.dismiss();
        preserve();
    }

    /**
     * A new window is built on every call, and this activity is passed as its click listener, so
     * cancel and agree receive the choice.
     */
    private void bcDialog() {
        editWindow = new AddApplicationEditWindow(this, context, this);
        editWindow.showAtLocation(ll_content, Gravity.CENTER, 0, 0);
    }

    /**
     * Joins the pinned ids with commas and sends them with the user id to the presenter; for icon
     * ["3","7","12"] the request carries "3,7,12".
     */
    private void preserve() {
        String allIcon = "";
        for (int i = 0; i < icon.size(); i++) {
            if ("".equals(allIcon)) {
                allIcon = icon.get(i);
            } else {
                allIcon = allIcon + "," + icon.get(i);
            }
        }
        // With no non-fixed entries pinned, "0" is sent in place of an empty string.
        if ("".equals(allIcon)) {
            allIcon = "0";
        }
        // The loading indicator is hidden again by editApplicationSuccess or editApplicationError.
        showLoading();
        presenter.edit(getUid(), allIcon);
    }

    @Override
    protected MyApplicationPresenter createPresenter() {
        return new MyApplicationPresenter(this);
    }

    /**
     * Builds the initial view-mode UI with "全部" as the title and "编辑" on the right button, then
     * attaches empty adapters that the presenter callbacks fill later.
     */
    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        title.setText("全部");
        title_right_tv.setVisibility(View.VISIBLE);
        title_right_tv.setText("编辑");
        title_right_tv.setTextColor(getResources().getColor(R.color.colorAccent));
        // The pinned grid uses four columns, while the all-applications list is vertical and holds
        // one group per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        my_recycler.setLayoutManager(layoutManager);
        applicationAdapter = new MyApplicationAdapter(context, this);
        my_recycler.setAdapter(applicationAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        all_recycler.setLayoutManager(manager);
        allApplicationAdapter = new AllApplicationAdapter(context, this);
        all_recycler.setAdapter(allApplicationAdapter);
    }

    /**
     * Reloading on every resume refreshes both lists after returning from any opened screen, and
     * because myApplication rebuilds icon from the server data, unsaved moves are replaced by the
     * stored state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        data();
    }

    /**
     * Both requests are scoped by the user id and the current company id and fire independently,
     * so either list may arrive first.
     */
    private void data() {
        presenter.myApplication(getUid(), AppContext.getInstance().getCid());
        presenter.allApplication(getUid(), AppContext.getInstance().getCid());
    }

    /**
     * Handles a tap on a pinned entry: type 1 is the salary entry with its own password flow, and
     * every other type requires a company and is then routed through allClick.
     */
    @Override
    public void onItemClick(int type, int power) {
        // ClickLimit ignores rapid repeated taps, so one tap starts at most one screen or request.
        if (!ClickLimit.isOnClick()) return;
        if (type == 1) {//薪资
            // Administrators, marked by the stored "admin" flag, are refused salary. Other users
            // go to password setup when none is stored, to password entry when one is required,
            // and otherwise straight to the results page.
            if (!AppContext.getPreUtils().getBoolean("admin", false)) {
                if (TextUtils.isEmpty(AppContext.getInstance().getSalaryPwd())) {
                    //设置薪资密码
                    gotoActivity(SalaryPassSetActivity.class);
                } else if (AppContext.getInstance().isNeedPassForSalary()) {
                    //输入密码页
                    gotoActivity(SalaryPassInputActivity.class);
                } else {
                    gotoActivity(SalaryResultActivity.class);
                }
            } else {
                showtoast("管理员不能查看薪资");
            }
        } else {
            // An empty company id means the user belongs to no company, and all non-salary entries
            // stop here with a toast.
            if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
                showtoast("您尚未加入企业，请联系公司管理员");
                return;
            }
            allClick(type, power);
        }
    }

    /**
     * Moves a pinned entry back into the all-applications list and drops its id from icon,
     * comparing ids as strings, so id 7 matches "7".
     */
    @Override
    public void onDeleteItemClick(int position, int id, MyApplicationBean bean) {
        allApplicationAdapter.addItem(bean);
        applicationAdapter.deleteItem(position);
        for (int i = 0; i < icon.size(); i++) {
            if (icon.get(i).equals(id + "")) {
                icon.remove(i);
            }
        }
    }

    /**
     * Same routing as onItemClick, applied to a tap in the grouped all-applications list.
     */
    @Override
    public void OnAllItemClick(int position, int type, int power) {
        if (!ClickLimit.isOnClick()) return;
        if (type == 1) {
            if (!AppContext.getPreUtils().getBoolean("admin", false)) {
                if (TextUtils.isEmpty(AppContext.getInstance().getSalaryPwd())) {
                    //设置薪资密码
                    gotoActivity(SalaryPassSetActivity.class);
                } else if (AppContext.getInstance().isNeedPassForSalary()) {
                    //输入密码页
                    gotoActivity(SalaryPassInputActivity.class);
                } else {
                    gotoActivity(SalaryResultActivity.class);
                }
            } else {
                showtoast("管理员不能查看薪资");
            }
        } else {
            if (TextUtils.isEmpty(AppContext.getInstance().getCid())) {
                showtoast("您尚未加入企业，请联系公司管理员");
                return;
            }
            allClick(type, power);
        }
    }

    /**
     * Pins an entry from the grouped list, using the group and child positions to remove it there
     * and appending it at the end of the grid.
     */
    @Override
    public void onAddCItemClick(int position, int id, int groupPosition, int childPosition, MyApplicationBean bean) {
        // The count includes fixed entries as well, so with 11 or more items in the grid the hint
        // window is shown and nothing moves.
        if (applicationAdapter.getItemCount() >= 11) {
            window = new AddApplicationHintWindow(this, context);
            window.showAtLocation(ll_content, Gravity.CENTER, 0, 0);
        } else {
            allApplicationAdapter.deleteItem(groupPosition, childPosition);
            applicationAdapter.addItem(bean);
            icon.add(id + "");
        }
    }

    /**
     * Presenter callback with the stored pinned list; it fills the grid and rebuilds icon from
     * scratch, so ids added or removed locally since the last load are discarded.
     */
    @Override
    public void myApplication(List<MyApplicationBean> r) {
        applicationAdapter.setData(r);
        icon.clear();
        for (int i = 0; i < r.size(); i++) {
            // Only entries whose icon_fixed parses to 0 are recorded. With icon_fixed "1","0","0"
            // on ids "2","5","9", icon becomes ["5","9"], so fixed entries are never part of the
            // saved string. A null or non-numeric value makes parseInt throw.
            if (Integer.parseInt(r.get(i).getIcon_fixed()) == 0) {
                icon.add(r.get(i).getId());
            }
        }
    }

    private List<MyApplicationBean> deleteNoPower(List<MyApplicationBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIcon_power() != null && Integer.parseInt(data.get(i).getIcon_power()) == 1) {
                data.remove(i);
            }
        }
        return data;
    }


    /**
     * Presenter callback with the grouped list of all applications, passed to the adapter
     * unchanged.
     */
    @Override
    public void allApplication(List<AllApplicationBean> r) {
        allApplicationAdapter.setData(r);
    }

    private List<AllApplicationBean> deteleNoPower(List<AllApplicationBean> data) {
        for (int i = 0; i < data.size(); i++) {
            List<MyApplicationBean> list = data.get(i).getList();
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getIcon_power() != null && Integer.parseInt(list.get(j).getIcon_power()) == 1) {
                    list.remove(j);
                }
            }
            data.get(i).setList(list);
        }
        return data;
    }

    /**
     * Save succeeded: the screen returns to view mode by restoring the "编辑" text and "全部" title
     * and turning off the edit controls in both adapters.
     */
    @Override
    public void editApplicationSuccess() {
        hideLoading();
        showtoast("保存成功");
        title_right_tv.setText("编辑");
        title.setText("全部");
        applicationAdapter.changeStatus(false);
        allApplicationAdapter.changeStatus(false);
    }

    /**
     * On a failed save the screen stays in edit mode, so the user can retry or leave through the
     * confirmation window.
     */
    @Override
    public void editApplicationError(String error) {
        hideLoading();
        showtoast(error);
    }

    /**
     * Result of the signing check started by type 9 in allClick; the response code picks the next
     * step.
     */
    @Override
    public void checkcaNew(InvokeSuccessDetail value) {
        if (StatusCode.ERROR_TOKEN == value.getCode()) {
            showTokenToast();

            // An expired token logs the user out: the chat connection is dropped and the login
            // screen starts with NEW_TASK and CLEAR_TASK, which removes every activity in the
            // current task.
            RongIM.getInstance().disconnect();
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (value.getCode() == 1) {
            gotoActivity(MyAgreementActivity.class);
        } else if (value.getCode() == 1027) {//需要实名认证
            // The double-click guard stops repeated responses from requesting the verification URL
            // more than once in quick succession.
            if (!DateTimeClick.isDoubleClick()) {
                getPersonVerifyUrl();
            }
        } else {
            ToastUtils.l(context, value.getMsg());
        }
    }


    /**
     * Code 1 means a verification URL was issued, and it is passed under the "url" key to the
     * real-name authentication screen; any other code shows the server message.
     */
    @Override
    public void getPersonVerifyUrl(VerifyBean value) {
        if (value.getCode() != 1) {//认证失败
            ToastUtils.l(context, value.getMsg());
        } else {
            //实名认证
            Bundle bundle = new Bundle();
            bundle.putString("url", value.getUrl());
            startActivity(RealAuthenticationActivity.class, bundle);
        }
    }

    /**
     * Reached from type 25 when the presenter reports a newer video conference version; the dialog
     * is non-forced, so the user can decline with "不了".
     */
    @Override
    public void checkVideoUpdateSuccess(LiveVersion Value) {
        showUpdateDialog("在线会议又出新功能啦，是否去体验？", Value.getUrl(), false);
        // Keeps the text after the last slash, so a URL ending in "a/b/c.apk" gives "c.apk". It is
        // set before any download can start, because downloading waits for a tap in the dialog.
        tempStr = Value.getUrl().substring(Value.getUrl().lastIndexOf("/") + 1);
    }

    /**
     * When the update check fails, the video conference screen opens directly without offering an
     * update.
     */
    @Override
    public void checkVideoUpdateError() {
        gotoActivity(VideoConferenceActivity.class);
    }

    /**
     * Shows a confirm dialog for the download. With force true the dialog cannot be cancelled and
     * has no negative button, and any exception while building it is printed and swallowed.
     */
    public void showUpdateDialog(String message, final String url, boolean force) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(MyApplicationActivity.this);
            builder.setTitle("提示");
            builder.setMessage(message);
            //点击对话框以外的区域是否让对话框消失
            builder.setCancelable(!force);
            //设置反面按钮
            if (!force) {
                builder.setNegativeButton("不了", null);
            }

            // The positive listener is left null here and replaced after show(), because getButton
            // returns the button only once the dialog is shown.
            builder.setPositiveButton("去体验", null);
            // A listener set directly on the button bypasses the dialog's automatic dismissal, so
            // the replacement listener dismisses the dialog itself after starting the download.
            final AlertDialog dialog = builder.create();
            dialog.show();
            //获取按钮，重新设置按钮的点击事件
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    downLoadNewVersion(url);
                    dialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The download starts only after storage permission is granted; if it is denied, the user is
     * told how to grant it in system settings and nothing is downloaded.
     */
    public void downLoadNewVersion(final String url) {
        PermissionReq.with(MyApplicationActivity.this).permissions(Permissions.STORAGE).result(new PermissionResult() {
            @Override
            public void onGranted() {
                startDownload(url);
            }

            @Override
            public void onDenied() {
                Utils.showExceptionDialog(MyApplicationActivity.this, "需要读写权限，请到“设置”>“应用”>“权限”中配置权限。");
            }
        }).request();
    }

    /**
     * 下载APK
     */
    public void startDownload(String url) {
        // Each call creates a fresh downloader that reports back to this activity through
        // onDownloadProgress and onDownloadFailure.
        downloader = new FileDownloader(this);
        downloader.download(url);
    }

    /**
     * Progress is compared with exactly 1, so the install step is triggered only by the completion
     * report and not by intermediate values.
     */
    @Override
    public void onDownloadProgress(float progress) {
        if (progress == 1) {
            downloadSuccess();
        }
    }

    @Override
    public void onDownloadFailure(String erroMsg) {
        // Download failures show the downloader's message as a short toast, and the install flow
        // does not start.
        ToastUtils.s(context, erroMsg);
    }

    /**
     * Posting to the main looper runs the dialog and install work on the UI thread, whichever
     * thread delivered the completion report.
     */
    private void downloadSuccess() {
        // Checks the install-unknown-apps permission. Granted leads straight to installing the
        // downloaded file, and denied shows a prompt that can open the system setting.
        new Handler(getMainLooper()).post(() -> InstallUtils.checkInstallPermission(MyApplicationActivity.this, new InstallUtils.InstallPermissionCallBack() {
            @Override
            public void onGranted() {
                // The APK path is the common cache path plus "/download/" plus tempStr, so it
                // relies on the downloader saving under that folder with the URL's file name; the
                // install callbacks here do nothing.
                intallApk(com.cyveren.yunclient.config.Constant.COMMON_CACHE_PATH + "/download/" + tempStr, new InstallUtils.InstallCallBack() {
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
                // "取消" closes the prompt without installing, and "设置" opens the permission
                // setting, after which the same install is attempted if permission was granted.
                new AlertDialog.Builder(context).setTitle("温馨提示").setMessage("必须授权才能安装APK，请设置允许安装").setNegativeButton("取消", null).setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If the user still refuses in settings, a toast asks them to allow
                        // installing unknown apps, and installation is abandoned.
                        InstallUtils.openInstallPermissionSetting(MyApplicationActivity.this, new InstallUtils.InstallPermissionCallBack() {
                            @Override
                            public void onGranted() {
                                intallApk(com.cyveren.yunclient.config.Constant.COMMON_CACHE_PATH + "/download/" + tempStr, new InstallUtils.InstallCallBack() {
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
                                Toast.makeText(context, "请您前往-手机设置 打开“允许安装未知应用权限”\n", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).create().show();
            }
        }));
    }

    /**
     * 安装程序
     */
    final void intallApk(String filename, InstallUtils.InstallCallBack back) {
        // Opens the system package installer for the given file on the main thread; any exception
        // is printed and reported through back.onFail when a callback is given.
        new Handler(getMainLooper()).post(() -> {
            try {
                // The file mode is changed first, before the installer is launched to read the
                // downloaded file.
                MNUtils.changeApkFileMode(new File(filename));

                Intent i = new Intent();
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setAction(Intent.ACTION_VIEW);

                File apkFile = new File(filename);
                Uri uri;
                //大于24的添加此flags
                if (Build.VERSION.SDK_INT >= 24) {
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String packageName = getPackageName();
                    // The authority is the package name plus ".updateFileProvider" and has to
                    // match the provider declared for the app, or getUriForFile fails.
                    uri = MNUpdateApkFileProvider.getUriForFile(this, packageName + ".updateFileProvider", apkFile);
                } else {
                    // Below API 24 a direct file URI is accepted by the installer.
                    uri = Uri.fromFile(apkFile);
                }
                i.setDataAndType(uri, "application/vnd.android.package-archive");

                // The installer is started for a result so that returning from it can be reported.
                ActResultRequest actResultRequest = new ActResultRequest(this);
                actResultRequest.startForResult(i, new ActForResultCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // Any result code counts as success here, including the user cancelling
                        // the installer.
                        if (back != null) {
                            back.onSuccess();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                if (back != null) {
                    back.onFail(e);
                }
            }
        });
    }

    /**
     * Starts the presenter request whose answer arrives in getPersonVerifyUrl(VerifyBean).
     */
    public void getPersonVerifyUrl() {
        presenter.getPersonVerifyUrl();
    }

    /**
     * Maps an entry type code to its screen or request, where power 0 means access is granted and
     * any other value shows the no-permission toast for the entries that check it; unknown types
     * show the in-development toast.
     */
    private void allClick(int type, int power) {
        switch (type) {
            case 2://社保
                gotoActivity(SheBaoActivity.class);
                break;
            case 3://公积金
                gotoActivity(GongjijinActivity.class);
                break;
            case 4://个人所得税
                gotoActivity(PersonalTaxActivity.class);
                break;
            case 5://考勤签到
                gotoActivity(CheckInActivity.class);
                break;
            case 6://请假加班
                gotoActivity(QingjiaJiabanMainActivity.class);
                break;
            case 7://安排排班
                gotoActivity(ScheduleActivity.class);
                break;
            case 8://我的假期
                gotoActivity(MyVacationActivity.class);
                break;
            case 9://签字
                // Opens no screen directly; checkcaNew receives the result and decides between the
                // agreement list, real-name verification, logout or an error toast.
                presenter.checkcaNew(getUid());
                break;
            case 10://信息完善
                // Administrators get no action for this entry; other users open the information
                // page.
                if (!AppContext.getPreUtils().getBoolean("admin", false)) {
                    String s = "";
                    // Builds ten random decimal digits, such as "0384712956", which are sent as
                    // the random parameter of the page URL.
                    for (int i = 0; i < 10; i++) {
                        s = s + String.valueOf((int) (Math.random() * 10));
                    }
                    Bundle bundle = new Bundle();
                    // The page URL carries the user id, company id and employee id as query
                    // parameters.
                    bundle.putString("url", "http://www.portal.example:7070/compReg/index.html#/userInfo?uid=" + getUid() + "&cid=" + AppContext.getInstance().getCid() + "&eid=" + AppContext.getInstance().getEId() + "&check=CHECK_PLACEHOLDER&random=" + s);
                    startActivity(PersonalInfoImproveActivity.class, bundle);
                }
                break;
            case 11://转正流程
                gotoActivity(ZhuanZhengActivity.class);
                break;
            case 12://调岗流程
                gotoActivity(DiaoGangActivity.class);
                break;
            case 13://预约流程
                gotoActivity(NewYuYueActivity.class);
                break;
            case 14://调休流程
                gotoActivity(DatqActivity.class);
                break;
            case 15://报销流程
                gotoActivity(SubmitExpenseTypeActivity.class);
                break;
            case 16://借款流程
                gotoActivity(JieKuanShenPiListActivity.class);
                break;
            case 17://花名册
                // The roster screen receives the current date from DateTimeUtils under the "time"
                // key.
                if (power == 0) {
                    String format = DateTimeUtils.getDate();
                    Intent intent = new Intent(this, MainPersonnelDetialActivity.class);
                    intent.putExtra("time", format);
                    startActivity(intent);
                } else {
                    showtoast("当前没有访问权限，请联系管理员开通");
                }

                break;
            case 18://费用明细
                if (power == 0) {
                    gotoActivity(CostDetailActivity.class);
                } else {
                    showtoast("当前没有访问权限，请联系管理员开通");
                }
                break;
            case 19://数据简报
                if (power == 0) {
                    gotoActivity(DataReportActivity.class);
                } else {
                    showtoast("当前没有访问权限，请联系管理员开通");
                }
                break;
            case 20://人员统计
                if (power == 0) {
                    gotoActivity(RosterActivity.class);
                } else {
                    showtoast("当前没有访问权限，请联系管理员开通");
                }
                break;
            case 21://新建公告
                gotoActivity(NewNoticeActivity.class);
                break;
            case 22://联系人
                gotoActivity(DepartmentActivity.class);
                break;
            case 23://审批
                gotoActivity(ShenPi2Activity.class);
                break;
            case 24://通知
                gotoActivity(NotificationActivity.class);
                break;
            case 25://升级
                // The update result comes back through checkVideoUpdateSuccess, which offers a
                // download, or checkVideoUpdateError, which opens the conference screen.
                checkUpdate();
                break;
            case 26://费用结算
                if (power == 0) {
                    gotoActivity(SettlementActivity.class);
                } else {
                    showtoast("当前没有访问权限，请联系管理员开通");
                }
                break;
            case 27://风险监控
                if (power == 0) {
                    gotoActivity(RiskMonitorActivity.class);
                } else {
                    showtoast("当前没有访问权限，请联系管理员开通");
                }
                break;
            case 28://办理引导
                if (power == 0) {
                    gotoActivity(HandleInductionActivity.class);
                } else {
                    showtoast("当前没有访问权限，请联系管理员开通");
                }
                break;
            case 29:
                gotoActivity(RewardPunishmentNoticeActivity.class);
                break;
            case 30:
                if (power == 0) {
                    gotoActivity(DrawUpRewardPunishmentActivity.class);

                } else {
                    showtoast("当前没有访问权限，请联系管理员开通");
                }
                break;
            case 31://工作台
                // The workbench web page is opened with the company id and a second user id as
                // parameters.
                String url = "https://img.workstand.example/SmartWorkStandH5/AppSmartDataWorkStand?np=" + AppContext.getInstance().getCid() + "&np2=" + AppContext.getInstance().getUserId_2();
                AgreementActivity.start(context, "工作台", url);
                break;
            case 32://智能费控
                // Types 32 to 34 differ only in service code and title: each asks the server for a
                // single sign-on URL with the user's phone and company id, then opens it in the
                // web page screen.
                ApiClient2.getApis_Renzi().getSsoLogin("znfk", AppContext.getInstance().getPhone(), AppContext.getInstance().getCid()).enqueue(new Callback<BaseResponse<String>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                        // A missing body is ignored, code 200 opens the returned URL under the
                        // entry's title, and any other code shows the server message.
                        if (response.body() == null) return;
                        if (response.body().getCode() == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "智能费控");
                            bundle.putString("url", response.body().getData());
                            gotoActivity(AgreementActivity.class, bundle);
                        } else {
                            ToastUtils.l(context, response.body().getMsg());
                        }
                    }

                    // Network failures are ignored, so the tap then has no visible effect.
                    @Override
                    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {

                    }
                });
                break;
            case 33://代发审批
                // Same single sign-on flow as type 32, with the "dfsp" service code and the "代发审批"
                // title.
                ApiClient2.getApis_Renzi().getSsoLogin("dfsp", AppContext.getInstance().getPhone(), AppContext.getInstance().getCid()).enqueue(new Callback<BaseResponse<String>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                        if (response.body() == null) return;
                        if (response.body().getCode() == 200) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "代发审批");
                            bundle.putString("url", response.body().getData());
                            gotoActivity(AgreementActivity.class, bundle);
                        } else {
                            ToastUtils.l(context, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {

                    }
                });
                break;
            case 34://费控审批
                // Same single sign-on flow as type 32, with the "fksp" service code and the "费控审批"
                // title.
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
                            ToastUtils.l(context, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<String>> call, Throwable t) {

                    }
                });
                break;
            // Type codes without a case here, including 0 and any new server values, fall through
            // to the in-development toast.
            default:
                showtoast("功能开发中，敬请期待");
                break;
        }
    }

    /**
     * Also reachable from outside this class; the presenter reports the result through
     * checkVideoUpdateSuccess or checkVideoUpdateError.
     */
    public void checkUpdate() {
        presenter.checkVideoUpdate();
    }
}
