/*
 * Shows the settings screen: cache size, app version and a new-version badge, plus rows that open
 * sub-pages, clear caches, log out, open the dialer with a fixed number or check for updates, all
 * routed through bindClick. An update check runs on every resume and again when the version row is
 * tapped. A confirmed update asks for storage permission, then downloads the file with
 * FileDownloader, which reports back through the DownloadListener methods. Progress goes through
 * mHandler to the dialog. When the fraction reaches 1, downloadSuccess checks install permission
 * and intallApk hands the saved file to the system installer. tempStr carries the file name from
 * startDownload to the install step, so startDownload must run first.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.Constant;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mine.VersionBean;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.permission.PermissionReq;
import com.cyveren.yunclient.ui.permission.PermissionResult;
import com.cyveren.yunclient.ui.permission.Permissions;
import com.cyveren.yunclient.ui.serice.DownloadListener;
import com.cyveren.yunclient.ui.serice.FileDownloader;
import com.cyveren.yunclient.util.ActForResultCallback;
import com.cyveren.yunclient.util.ActResultRequest;
import com.cyveren.yunclient.util.DataCleanManager;
import com.cyveren.yunclient.util.InstallUtils;
import com.cyveren.yunclient.util.JpushUtil;
import com.cyveren.yunclient.util.MNUpdateApkFileProvider;
import com.cyveren.yunclient.util.MNUtils;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.util.UpdateApp;
import com.cyveren.yunclient.widget.ClickLimit;
import com.cyveren.yunclient.widget.calendar.Utils;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.bugly.beta.Beta;

import io.rong.imkit.RongIM;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings页面
 */

public class SettingsActivity extends BaseActivity implements DownloadListener {
    /**
     * These view fields are filled by SettingsActivity_ViewBinding and set back to null by its
     * unbind, so they can only be used between those two calls.
     */
    TextView mCacheSize;
    TextView mVersionCode;
    TextView mTipNewVersion;
    View mLayoutNotify;
    Button mBtnHide;
    LinearLayout ll_browsing_footprint;
    LinearLayout ll_jb;

    /**
     * Message.what value that marks a download-progress message; it is the only case handleMessage
     * acts on.
     */
    private static final int MSG_DOWNLOAD_SIZE = 1002;

    /**
     * Same object as this, stored in initData so the nested listeners below can pass the activity
     * as a Context.
     */
    SettingsActivity context;

    /**
     * Locale.US keeps '.' as the decimal separator, so Double.parseDouble in mHandler can read the
     * formatted text back; for example 0.456f formats to ".46", which parses to 0.46.
     */
    DecimalFormat decimalFormat = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));//构造方法的字符格式这里如果小数不足2位,会以0补足.

    private ProgressDialog progressDialog;         //下载进度弹出框
    private FileDownloader downloader;             //下载器

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_settings);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 初始化标题栏
        initTitle("设置");
        context = this;

        // 获得缓存路径并显示
        mCacheSize.setText(DataCleanManager.getTotalCacheSize(mContext));
        // 设置版本号
        mVersionCode.setText("v" + AppContext.getInstance().getAppVersionName());
        // One dialog is built here and reused for every download. Its 0–100 range matches the
        // percent computed in mHandler. Back presses and outside taps do not close it, so it stays
        // up until the download completes or the cancel button from startDownload is pressed.
        progressDialog = new ProgressDialog(this);
        //设置进度条样式
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("下载更新");
        //设置最大值
        progressDialog.setMax(100);
        //设置是否可以按下返回键取消
        progressDialog.setCancelable(false);
        //点击对话框外面是否取消弹窗
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The silent check runs each time the screen comes back to the foreground. On this path a
        // non-200 code still shows the server message as a toast.
        checkUpdate(false);
    }

    /**
     * Counts taps on the hidden button while its text is empty; it goes back to 0 on the fifth
     * tap.
     */
    int flag;

    /**
     * onClick
     *
     * @param view
     */
    public void bindClick(View view) {
        switch (view.getId()) {
            // Taps 1–4 only increment flag. Tap 5 gives the button its label and resets flag. Tap
            // 6, now with non-empty text, opens the developer page.
            case R.id.btn_hide:
                if (!TextUtils.isEmpty(mBtnHide.getText().toString())) {
                    gotoActivity(DeveloperPageActivity.class);
                } else {
                    flag++;
                    if (flag == 5) {
                        mBtnHide.setText("进入开发者页面");
                        flag = 0;
                    }
                }
                break;
            case R.id.layoutLogout:
                logout();
                break;
            case R.id.layout_privacy:
                //隐私说明
                Bundle bundle = new Bundle();
                // The privacy page loads from a bundled asset and the user agreement from a remote
                // page; AgreementActivity shows both through the title and url extras.
                bundle.putString("title", "隐私说明");
                bundle.putString("url", "file:android_asset/rsbysxy.html");
                gotoActivity(AgreementActivity.class, bundle);
                break;
            case R.id.layout_yhxy:
                //用户协议
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "用户协议");
                bundle2.putString("url", "https://www.company.example/conceal/user.html");
                gotoActivity(AgreementActivity.class, bundle2);
                break;
            case R.id.layoutSecurity:
                gotoActivity(AccountSecurityActivity.class);
                break;
            case R.id.layoutNotification:
                gotoActivity(NotificationSetActivity.class);
                break;
            case R.id.layoutCache:
                // Caches are cleared only after the user confirms, and the size label is then
                // recomputed so it shows what remains.
                showDialog("确定清空缓存？", (dialog, which) -> {
                    ImageLoader.clearCache(mContext);
                    DataCleanManager.clearAllCache(mContext);
                    mCacheSize.setText(DataCleanManager.getTotalCacheSize(mContext));
                });
                break;
            case R.id.layoutAboutUs:
                gotoActivity(AboutUsActivity.class);
                break;
            case R.id.layoutVersion:
                // With true, checkUpdate prompts through UpdateApp instead of only revealing the
                // badge.
                Beta.checkUpgrade(true, true);
                checkUpdate(true);
                break;
            case R.id.ll_browsing_footprint:
                // When ClickLimit.isOnClick() returns false, the tap is ignored and nothing opens.
                if (!ClickLimit.isOnClick()) {
                    return;
                }
                // The stored mobile number, or an empty string if none is saved, is appended as
                // the phone query parameter.
                String url = "https://img.partner.example/h5/#/pages/myFoot/index?phone="
                        + AppContext.getPreUtils().getString("mobile", "");
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", "我的足迹");
                bundle3.putString("url", url);
                gotoActivity(AgreementActivity.class, bundle3);
                break;
            case R.id.ll_jb:
                // ACTION_DIAL only opens the dialer with the number filled in and the user places
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:400-000-0000"));
                startActivity(intent);
                break;
        }
    }

    /**
     * 退出登录
     */
    public void logout() {
        // 七鱼退出登录
        Unicorn.logout();
        // The SDK sessions and the chat connection are ended before the preferences are wiped and
        // the login page starts.
        Utils.clearData();
        JpushUtil.clear(mContext);
        RongIM.getInstance().disconnect();

        //每次都询问工资密码
        AppContext.getInstance().setNeedPassForSalary(true);
        // 清除登录信息
        AppContext.getPreUtils().clear();

        // 回到登录页面
        Intent intent = new Intent(mContext, LoginActivity.class);
        // 清除Activity栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so
        // pressing back on the login page cannot return to a logged-in screen.
        startActivity(intent);
    }

    /**
     * 检查更新
     */
    public void checkUpdate(boolean withAction) {
        Log.e("类型", AppContext.getInstance().getAppVersionCode() + "");
        // The version code is sent as a string. On Android, Retrofit delivers this callback on the
        // main thread, so the views are touched directly.
        Call<VersionBean> call = ApiClient.getApis_Mine().checkUpdate2("1", AppContext.getInstance().getAppVersionCode() + "");
        call.enqueue(new Callback<VersionBean>() {
            @Override
            public void onResponse(Call<VersionBean> call, Response<VersionBean> response) {
                // Retrofit gives a null body for non-2xx replies; in that case the check ends and
                // the badge stays as it was.
                if (response.body() == null) {
                    return;
                }
                // Code "200" is treated as a newer version being available. The silent call only
                // shows the badge, and the manual call passes the data to UpdateApp.
                if ((response.body().getCode()).equals("200")) {
                    if (!withAction) {
                        mTipNewVersion.setVisibility(View.VISIBLE);
                    } else {
                        // 手动点击界面检查版本更新
                        UpdateApp.showLabelName(mContext, response.body().getData());
                    }
                } else {
                    ToastUtils.s(mContext, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VersionBean> call, Throwable t) {
                // A network failure hides the badge.
                mTipNewVersion.setVisibility(View.GONE);
            }
        });
    }

    //点击升级按钮
    public void showUpdateDialog(String apkVersion, String url, boolean compel) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage(apkVersion);
            // With compel true there is no cancel button and back is ignored, so confirming, which
            // starts the download, is the only way out.
            builder.setCancelable(!compel);
            if (!compel) {
                builder.setNegativeButton("取消", null);
            }
            builder.setPositiveButton("确定", null);
            AlertDialog dialog = builder.create();
            dialog.show();
            // getButton only returns the button after show(). Setting the button's own listener
            // replaces the dialog's automatic dismiss, so the new listener starts the download and
            // then dismisses the dialog itself.
            Button btnOk = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            btnOk.setOnClickListener(new View.OnClickListener() {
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

    /**
     * 开始下载
     */
    public void startDownload(String url) {
        // The cancel button is attached only when isForce is 0. Pressing it hides the dialog and
        // disconnects the downloader's connection to stop the transfer.
        if (isForce == 0) {
            progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    progressDialog.dismiss();
                    if (downloader != null) {
                        downloader.conn.disconnect();
                    }
                }
            });
        }
        progressDialog.show();
        // Keeps the text after the last '/': ".../pkg/app.apk" gives "app.apk". If there is no
        // '/', lastIndexOf returns -1 and the whole url is kept.
        tempStr = url.substring(url.lastIndexOf("/") + 1);
        // Each download gets a new FileDownloader, with this activity as its listener, and
        // replaces the earlier one.
        downloader = new FileDownloader(this);
        downloader.download(url);
    }

    /**
     * Read by startDownload to decide whether the cancel button is added.
     */
    private int isForce;

    /**
     * 下载新版本
     */
    public void downLoadNewVersion(String url) {
        // The download starts only from onGranted; a denial shows a dialog that tells the user
        // where to grant storage access.
        PermissionReq.with(this).permissions(Permissions.STORAGE).result(new PermissionResult() {
            @Override
            public void onGranted() {
                showToast("开始下载");
                startDownload(url);
            }

            @Override
            public void onDenied() {
                com.cyveren.yunclient.util.Utils.showExceptionDialog(mContext, "需要读写权限，请到“设置”>“应用”>“权限”中配置权限。");
            }
        }).request();
    }

    @Override
    public void onDownloadProgress(float loadSize) {
        // The fraction is posted to mHandler instead of being applied here, so the dialog is
        // updated on mHandler's thread; it is boxed into message.obj as a Float.
        Message message = Message.obtain();
        message.what = MSG_DOWNLOAD_SIZE;
        message.obj = loadSize;
        mHandler.sendMessage(message);
    }

    @Override
    public void onDownloadFailure(String msg) {
        ToastUtils.s(mContext, msg);
    }


    /**
     * Name of the downloaded file, set by startDownload and used to rebuild the install path.
     */
    String tempStr;

    /**
     * Handler() with no looper binds to the looper of the constructing thread; this field is
     * initialized with the activity, so that is the main thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_DOWNLOAD_SIZE:
                    // For example, a Float of 0.4567 formats to ".46", parses to 0.46 and becomes
                    // about 46 percent.
                    double loadSize = Double.parseDouble(decimalFormat.format(msg.obj));
                    double load = loadSize * 100;
                    Log.i("loadSize", load + "  ");
                    // A fraction of 1 or more means the file is complete, so the dialog closes and
                    // the install flow starts. Otherwise the percent is truncated to an int for
                    // the bar.
                    if (((Float) msg.obj) >= 1) {
                        progressDialog.dismiss();
                        downloadSuccess();
                    } else {
                        progressDialog.setProgress((int) load);
                    }
                    break;
            }
        }
    };

    /**
     * 下载完成
     */
    private void downloadSuccess() {
        // Installing needs permission to install unknown apps. If that is missing, a dialog offers
        // to open its settings page: granting there runs the same install, and a denial only shows
        // a toast.
        new Handler(getMainLooper()).
                post(() -> {
                    InstallUtils.checkInstallPermission(context, new InstallUtils.InstallPermissionCallBack() {
                        @Override
                        public void onGranted() {
                            // The path is the common cache directory, then "/download/", then
                            // tempStr. Both callbacks passed here are empty, so install results
                            // are not acted on.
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
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示")
                                    .setMessage("必须授权才能安装APK，请设置允许安装")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            InstallUtils.openInstallPermissionSetting(context, new InstallUtils.InstallPermissionCallBack() {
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
                                                            Toast.makeText(context, "请您前往-手机设置 打开“允许安装未知应用权限”\n", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                            );
                                        }
                                    }).create().show();
                        }
                    });
                });
    }

    /**
     * Runs on the main looper. Any exception while preparing or starting the install intent is
     * printed and passed to back.onFail when back is not null.
     */
    final void intallApk(String apkFilePath, InstallUtils.InstallCallBack back) {
        new Handler(getMainLooper()).
                post(() -> {
                            try {
                                MNUtils.changeApkFileMode(new File(apkFilePath));

                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Intent.ACTION_VIEW);

                                Uri contentUri;
                                File file = new File(apkFilePath);

                                if (Build.VERSION.SDK_INT >= 24) {
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    String authority = context.getPackageName() + ".updateFileProvider";
                                    contentUri = MNUpdateApkFileProvider.getUriForFile(context, authority, file);
                                } else {
                                    contentUri = Uri.fromFile(file);
                                }
                                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

                                // back.onSuccess is called for any result code, so it only means
                                // the installer screen has closed.
                                new ActResultRequest(context).startForResult(intent, new ActForResultCallback() {
                                    @Override
                                    public void onActivityResult(int resultCode, Intent data) {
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
                        }
                );
    }
}
