/*
 * Lists the approvals copied to the current user, page by page, and opens a detail screen when a
 * row is tapped. BaseRefreshActivity's autoGetData leads to getData, which calls selectAllCopy
 * with the user and company ids, the page and the filter fields, then hands the page's list to
 * finishLoading; setCellData fills each row. A filter popup writes etype, the time range and the
 * submitter back through dismiss, which reloads, and an EventBus event with id 666 also reloads. A
 * separate update path (checkUpdate, showUpdateDialog, storage permission, FileDownloader,
 * install) fetches and installs a new APK, and it needs checkUpdate to set tempStr before the
 * download completes.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.Constant;
import com.cyveren.yunclient.config.Datas;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.entity.mine.Version;
import com.cyveren.yunclient.entity.renzi.SelectAllCopy;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.http.StatusCode;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseRefreshActivity;
import com.cyveren.yunclient.ui.permission.PermissionReq;
import com.cyveren.yunclient.ui.permission.PermissionResult;
import com.cyveren.yunclient.ui.permission.Permissions;
import com.cyveren.yunclient.ui.serice.DownloadListener;
import com.cyveren.yunclient.ui.serice.FileDownloader;
import com.cyveren.yunclient.ui.verification.ui.activity.ApprovalDetailsActivity;
import com.cyveren.yunclient.ui.view.renzi.ApproveFilter;
import com.cyveren.yunclient.util.ActForResultCallback;
import com.cyveren.yunclient.util.ActResultRequest;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.DateUtils;
import com.cyveren.yunclient.util.InstallUtils;
import com.cyveren.yunclient.util.MNUpdateApkFileProvider;
import com.cyveren.yunclient.util.MNUtils;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.util.Utils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ApproveFilter.DismissListener so that filter popups report their closing here, and
 * DownloadListener so that FileDownloader reports progress and failure to this screen.
 */
public class ChaoSongListActivity extends BaseRefreshActivity<SelectAllCopy.PageInfoBean.ListBean, List<SelectAllCopy.PageInfoBean.ListBean>> implements ApproveFilter.DismissListener , DownloadListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    TextView mRightTv;
    View mTitleView;
    /**
     * Modes that choose which filter popup opens from the title button, and which title
     * getDetailTitle builds; currentType starts as TYPE_TODO.
     */
    public static final int TYPE_TODO = 1;
    public static final int TYPE_ED = 2;

    public static final int TYPE_POSTED = 3;

    public static final int TYPE_CHAOSONG = 4;

    private int currentType = TYPE_TODO;
    /**
     * Filter values taken from the popup's selected pair in dismiss; 0 until a filter is applied,
     * and only etype is passed to selectAllCopy.
     */
    private int etype = 0;
    private int status = 0;
    //起始时间
    private String startTime;
    //结束时间
    private String endTime;
    //申请人
    private String submitter;

    /**
     * Created lazily on first use and then reused, so a popup keeps its selections between
     * openings.
     */
    private ApproveFilter mFilterTodo;//筛选
    private ApproveFilter mFilterEd;//筛选
    private ApproveFilter mFilterPosted;//筛选
    private FileDownloader downloader;
    /**
     * True until the first onResume, which clears it and triggers one extra load; later resumes do
     * not reload.
     */
    private boolean isBean = true;
    // 下载的安装包文件名
    String tempStr;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_approval_list);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Registered here and unregistered in onDestroy, so events reach main only while the
        // activity exists.
        EventBus.getDefault().register(this);
        startTime = "";
        endTime = "";
        submitter = "";
        // The right-hand title text acts as the filter button, and the title itself comes from the
        // launching Intent's "title" extra.
        initTitle(getIntent().getStringExtra("title"), "筛选");
        mRightTv = findViewById(R.id.title_right_tv);
        // Page size 10 here matches the page size that getData requests.
        initAdapter(mRecyclerview, 10);
        autoGetData();
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentType == TYPE_TODO) {
                    showFilterTodo(v);
                } else if (currentType == TYPE_ED) {
                    showFilterEd(v);
                } else if (currentType == TYPE_POSTED) {
                    showFilterPosted(v);
                }
            }
        });
    }

    /**
     * Reloads the list from the first page when another screen posts an EventId of 666, for
     * example after an approval changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void main( EventId event) {
       if (event.getId() == 666){
           autoGetData();
       }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setTextColor() {
        return getResources().getColor(R.color.colorAccent);
    }

    @Override
    public void dismiss() {
        int[] result = new int[2];
        if (currentType == TYPE_TODO) {
            result = mFilterTodo.getSelected();
            startTime = mFilterTodo.getStarttime();
            endTime = mFilterTodo.getEndtime();
            submitter = mFilterTodo.getSubmiter();
        } else if (currentType == TYPE_ED) {
            result = mFilterEd.getSelected();
        } else if (currentType == TYPE_POSTED) {
            result = mFilterPosted.getSelected();
        }
        etype = result[0];
        status = result[1];
        autoGetData();
    }

    /**
     * 待我审批
     */
    public void showFilterTodo(View anchor) {
        if (mFilterTodo == null) {
            mFilterTodo = new ApproveFilter(mContext, Datas.getApproveFilter_todo(), mRightTv, anchor);
            mFilterTodo.setDismissListener(this);
        }
        mFilterTodo.show(mTitleView);
    }

    /**
     * 我已审批
     */
    public void showFilterEd(View anchor) {
        if (mFilterEd == null) {
            mFilterEd = new ApproveFilter(mContext, Datas.getApproveFilter_ed(), mRightTv, anchor);
            mFilterEd.setDismissListener(this);
        }
        mFilterEd.show(mTitleView);
    }

    /**
     * 我提交的
     */
    public void showFilterPosted(View anchor) {
        if (mFilterPosted == null) {
            mFilterPosted = new ApproveFilter(mContext, Datas.getApproveFilter_posted(), mRightTv, anchor);
            mFilterPosted.setDismissListener(this);
        }
        mFilterPosted.show(mTitleView);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isBean) {
            isBean = false;
            autoGetData();
        }
    }

    @Override
    protected void getData() {
        // The filter can hand back its placeholder label instead of a date; blanking it means no
        // end bound is sent.
        if ("结束时间".equals(endTime)) {
            endTime = "";
        }
        // Both ids are parsed as ints, so a non-numeric eId or cid throws NumberFormatException
        // before any request is made.
        ApiClient2.getApis_Yuyue().selectAllCopy(Integer.parseInt(AppContext.getInstance().getEId()),
                Integer.parseInt(AppContext.getInstance().getCid()),
                currentPage,
                10,
                "app",
                startTime,
                endTime,
                etype,
                submitter).enqueue(new Callback<SelectAllCopy>() {
            @Override
            public void onResponse(Call<SelectAllCopy> call, Response<SelectAllCopy> response) {
                // Brings the list back if it was hidden, so a successful reply is always shown.
                if (mRecyclerview.getVisibility() == View.GONE) {
                    mRecyclerview.setVisibility(View.VISIBLE);
                }
                // A non-2xx reply has no body; it ends loading as a server error, as MyCallback
                // does.
                if (response.body() == null) {
                    ChaoSongListActivity.this.onFailure(StatusCode.ERROR_SERVER, "");
                    return;
                }
                // The page's isLastPage flag is passed as finishLoading's second argument.
                boolean hasNext = response.body().getPageInfo().isIsLastPage();
                List<SelectAllCopy.PageInfoBean.ListBean> datas = response.body().getPageInfo().getList();
                finishLoading(datas, hasNext);
            }

            @Override
            public void onFailure(Call<SelectAllCopy> call, Throwable t) {

            }
        });
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The tapped item's etype decides where it opens. Types in the list below are viewable;
        // any other type, for example 16 or 2, only shows the too-old-version toast.
        SelectAllCopy.PageInfoBean.ListBean bean = (SelectAllCopy.PageInfoBean.ListBean) adapter.getData().get(position);
        if (TextUtils.isEmpty("" + bean.getId()))
            return;
        // etype is compared as a string, so "" + bean.getEtype() must match one of these entries
        // exactly.
        List<String> typeList = Arrays.asList("1", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "17", "18", "19", "20","21","22");

        boolean isPower = typeList.contains("" + bean.getEtype());
        Bundle bundle = new Bundle();
        if (isPower) {
            // Type 19 opens ApprovalDetailsActivity, keyed by mseid and marked as a copy. Every
            // other listed type opens Detail2Activity with id, etype and mseid as strings, and
            // with isChaoSong set.
            if (bean.getEtype() == 19){
                bundle.putString("name", bean.getName());
                bundle.putBoolean("isCopy", true);
                bundle.putInt("mseid", bean.getMseid());
                gotoActivity(ApprovalDetailsActivity.class, bundle);
            }else{
                bundle.putString("title", getDetailTitle(bean));
                bundle.putString("id", "" + bean.getId());
                bundle.putBoolean("isPost", currentType == TYPE_POSTED);
                bundle.putBoolean("isChaoSong", true);
                bundle.putString("medid", "");
                bundle.putString("etype", bean.getEtype() + "");
                bundle.putString("mseid", bean.getMseid() + "");
                gotoActivity(Detail2Activity.class, bundle);
            }
        } else {
            showToast("您的版本过低，无法查看该审批详情，请更最新版本查看");
        }

    }

    /**
     * Asks the server for a newer version and uses only the first Version returned. is_force == 1
     * makes the dialog forced. tempStr keeps the file name after the last slash, for example
     * "a/b/app.apk" gives "app.apk", which the install step later appends to the download
     * directory.
     */
    public void checkUpdate() {
        ApiClient.getApis_Mine().checkUpdate("1", AppContext.getInstance().getAppVersionCode() + "")
                .enqueue(new MyCallback<List<Version>>() {
                    @Override
                    public void onSuccess(List<Version> data, String msg) {
                        if (data != null && data.size() > 0) {
                            Version obj = data.get(0);
                            final String url = obj.getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                showUpdateDialog("您的版本过低，无法查看该审批详情，请更最新版本查看", url, obj.getIs_force() == 1 ? true : false);
                                tempStr = url.substring(url.lastIndexOf("/") + 1);
                            } else {

                                showToast("url为空不能更新");
                            }

                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }

    /**
     * 显示更新对话框
     *
     * @param msg           更新内容
     * @param url           更新的下载链接地址
     * @param isForceUpdate 是否强制更新
     */
    public void showUpdateDialog(String msg, final String url, final boolean isForceUpdate) {
        // The dialog is built with a null positive listener and then given its own click listener
        // after show, so a tap does not close it automatically; the handler dismisses it after
        // starting the download. A forced update cannot be cancelled, has no cancel button, and
        // also shows the progress dialog.
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("提示");
            dialog.setMessage(msg);
            dialog.setCancelable(!isForceUpdate);
            if (!isForceUpdate) {
                dialog.setNegativeButton("取消", null);
            }
            dialog.setPositiveButton("确定", null);
            final AlertDialog alert = dialog.create();
            alert.show();

            //使用此getButton一定要在alert.show();后哈~
            Button positive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downLoadNewVersion(url);
                    if (isForceUpdate) {
                        showProgressDialog(url);
                    }
                    alert.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示进度条
     */
    private void showProgressDialog(String url) {
        // Non-cancelable, so the user cannot leave the progress view while a forced update
        // downloads.
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        View dialogView2 = LayoutInflater.from(this).inflate(R.layout.dialog_progressbar, null);
        builder2.setView(dialogView2);
        builder2.setCancelable(false);
        AlertDialog progressDialog = builder2.create();
        progressDialog.show();
    }


    /**
     * 下载apk文件
     *
     * @param url url
     */
    public void downLoadNewVersion(String url) {
        // The download starts only once storage permission is granted; if it is refused, a dialog
        // tells the user to enable the permission in settings instead.
        PermissionReq.with(this)
                .permissions(Permissions.STORAGE)
                .result(new PermissionResult(){

                    @Override
                    public void onGranted() {
                        startDownload(url);
                    }

                    @Override
                    public void onDenied() {
                        Utils.showExceptionDialog(mContext,
                                "需要读写权限，请到“设置”>“应用”>“权限”中配置权限。");

                    }
                })
                .request();


    }

    public String getDetailTitle(SelectAllCopy.PageInfoBean.ListBean bean) {
        String title = CommonUtil.getType(bean.getEtype() + "");

        if (currentType == TYPE_TODO || currentType == TYPE_ED)
            return bean.getName() + "的" + title + "详情";

        if (currentType == TYPE_POSTED)
            return "我提交的的" + title + "详情";

        return "详情";
    }

    @Override
    protected void setCellData(BaseViewHolder helper, SelectAllCopy.PageInfoBean.ListBean item) {
        //头像
        ImageView head = helper.getView(R.id.head);
        ImageLoader.displayByUrlWithErrorPortrait(mContext, item.getHead(), head);
        TextView tv = helper.getView(R.id.content);
        // Each branch sets visibility in both directions, so a recycled row never keeps the title
        // or content line of an earlier item.
        if (!TextUtils.isEmpty(item.getTitle())) {
            TextView tvHead = helper.getView(R.id.tv_head_line);
            TextPaint tp = tvHead.getPaint();
            tp.setFakeBoldText(true);
            tvHead.setVisibility(View.VISIBLE);
            tvHead.setText("标        题：" + item.getTitle());
        } else {
            // BaseViewHolder.setGone with false hides the view, using GONE.
            helper.setGone(R.id.tv_head_line, false);
        }

        if (!TextUtils.isEmpty(item.getContent())) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("正文：" + item.getContent());
        } else {
            tv.setVisibility(View.GONE);
        }

        helper.setText(R.id.title, item.getName())
                .setText(R.id.type, "审批类型：" + CommonUtil.getType(item.getEtype() + ""))
                .setText(R.id.time, "提交时间：" + DateUtils.getDateStr(Long.parseLong(item.getApply_time() + "")))
                .setGone(R.id.image_point, item.getLook_status() == 0 ? true : false) ;
    }
    public void startDownload(String url) {

        // A new FileDownloader is made per download and reports back through this activity's
        // DownloadListener methods.
        downloader = new FileDownloader(this);
        downloader.download(url);

    }
    @Override
    public void onDownloadProgress(float progress) {

        // Only an exact progress of 1 starts the install step; every other value is ignored.
        if (progress == 1) {
            downloadSuccess();
        }
    }
    private void downloadSuccess() {

        // Posted to the main looper so that the permission check and its dialogs run on the UI
        // thread, whatever thread reported the progress.
        new Handler(getMainLooper()).post(() -> {
            InstallUtils.checkInstallPermission(this, new InstallUtils.InstallPermissionCallBack() {
                @Override
                public void onGranted() {
                    // The APK path is the common cache download directory plus tempStr, so tempStr
                    // must have been set by checkUpdate.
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

                    // Offers to open the system's install-unknown-apps setting; if that permission
                    // is still refused, a toast repeats the instruction.
                    new AlertDialog.Builder(ChaoSongListActivity.this)
                            .setTitle("温馨提示")
                            .setMessage("必须授权才能安装APK，请设置允许安装")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            InstallUtils.openInstallPermissionSetting(ChaoSongListActivity.this, new InstallUtils.InstallPermissionCallBack() {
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
                                                    Toast.makeText(ChaoSongListActivity.this, "请您前往-手机设置 打开“允许安装未知应用权限”\n", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    }
                            ).create().show();
                }
            });
        });

    }
    final void intallApk(String path, InstallUtils.InstallCallBack callBack) {
        new Handler(getMainLooper()).post(() -> {
            try {
                // Adjusts the file's mode before handing the APK to the system installer.
                MNUtils.changeApkFileMode(new File(path));
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                File file = new File(path);
                Uri data;
                // 判断版本是否在7.0以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    data = MNUpdateApkFileProvider.getUriForFile(ChaoSongListActivity.this, getPackageName() + ".updateFileProvider", file);
                } else {
                    data = Uri.fromFile(file);
                }
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                ActResultRequest actResultRequest = new ActResultRequest(this);
                // Any result from the installer screen counts as success for the callback; an
                // exception while building or starting the intent goes to onFail instead.
                actResultRequest.startForResult(intent, new ActForResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, Intent data) {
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

    @Override
    public void onDownloadFailure(String msg) {
        // Download errors are only shown as a toast; the update dialog has already been dismissed
        // by then.
        ToastUtils.s(this, msg);
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_blcx;
    }

    @Override
    public void onSuccess(List<SelectAllCopy.PageInfoBean.ListBean> data, String msg) {

    }

    /**
     * Image and text shown when the list is empty.
     */
    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_no_file;
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂无数据~";
    }
}
