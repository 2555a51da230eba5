/*
 * Shows a paged list of approval records for one of three tabs, chosen by the "type" intent extra,
 * and lets the user filter the list and open a record's details. Loading goes through getData,
 * which picks one of three API calls by currentType and sends the shared filter fields etype,
 * status, startTime, endTime and submitter; results come back through onSuccess into
 * finishLoading. Each tab has its own ApproveFilter, built on first use, which writes those fields
 * in dismiss and then reloads; an EventBus event with id 666 also reloads. Tapping a row with a
 * listed etype opens a detail screen. Any other etype starts an update check, whose download,
 * install-permission check and APK install are chained through callbacks, with tempStr carrying
 * the file name from the check to the install.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.Constant;
import com.cyveren.yunclient.config.Datas;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.event.EventId;
import com.cyveren.yunclient.entity.mine.Version;
import com.cyveren.yunclient.entity.renzi.ShenPi;
import com.cyveren.yunclient.http.ApiClient;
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
import com.cyveren.yunclient.util.InstallUtils;
import com.cyveren.yunclient.util.MNUpdateApkFileProvider;
import com.cyveren.yunclient.util.MNUtils;
import com.cyveren.yunclient.util.StatusPic;
import com.cyveren.yunclient.util.ToastUtils;
import com.cyveren.yunclient.util.Utils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名称：审批列表
 */
public class ShenPiListActivity extends BaseRefreshActivity<ShenPi, List<ShenPi>>
        implements ApproveFilter.DismissListener, DownloadListener {

    /**
     * mTitleView is the anchor each filter popup is shown against, and mRecyclerview is handed to
     * initAdapter with a value of 10.
     */
    LinearLayout mRootLinear;
    View mTitleView;
    RecyclerView mRecyclerview;

    public static final int TYPE_TODO = 1;
    public static final int TYPE_ED = 2;
    public static final int TYPE_POSTED = 3;
    public static final int TYPE_CHAOSONG = 4;
    /**
     * Read from the "type" intent extra with a default of 0. A value that matches none of the tab
     * constants makes the filter button do nothing and makes getData send no request.
     */
    public int currentType = 0;
    TextView titleRightTv;

    /**
     * Each tab's filter is created once and reused, so its selections stay in place between
     * openings for the life of the activity.
     */
    private ApproveFilter mFilterTodo;
    private ApproveFilter mFilterEd;
    private ApproveFilter mFilterPosted;

    TextView mRightTv;
    /**
     * Filter values sent with every request. etype and status stay 0 until a filter is dismissed,
     * and they are not reset when a different filter writes them.
     */
    public int etype = 0;
    public int status = 0;
    public String startTime;
    public String endTime;
    public String submitter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_approval_list);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so main receives events only while the
        // activity exists.
        EventBus.getDefault().register(this);
        // The strings start empty rather than null, so the first request sends empty values until
        // a filter supplies real ones.
        startTime = "";
        endTime = "";
        submitter = "";
        mRightTv = (TextView) findViewById(R.id.title_right_tv);
        currentType = getIntent().getIntExtra("type", 0);
        initTitle(getIntent().getStringExtra("title"), "筛选");
        initAdapter(mRecyclerview, 10);
        autoGetData();
        // The right-hand title text opens the filter that belongs to the current tab; no other tab
        // value has a branch.
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentType == TYPE_TODO) {
                    showFilterTodo(view);
                } else if (currentType == TYPE_ED) {
                    showFilterEd(view);
                } else if (currentType == TYPE_POSTED) {
                    showFilterPosted(view);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void main(EventId id) {
        // Any other event id is ignored; only 666 triggers a reload with the current filter
        // values.
        if (id.getId() == 666) {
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
        // If currentType matches no branch, this default array of two zeros is used, so etype and
        // status both become 0. Index 0 of a filter's selection is taken as etype and index 1 as
        // status.
        int[] selected = new int[2];
        if (currentType == TYPE_TODO) {
            selected = mFilterTodo.getSelected();
            startTime = mFilterTodo.getStarttime();
            endTime = mFilterTodo.getEndtime();
            submitter = mFilterTodo.getSubmiter();
        } else if (currentType == TYPE_ED) {
            selected = mFilterEd.getSelected();
            startTime = mFilterEd.getStarttime();
            endTime = mFilterEd.getEndtime();
            submitter = mFilterEd.getSubmiter();
        } else if (currentType == TYPE_POSTED) {
            selected = mFilterPosted.getSelected();
            startTime = mFilterPosted.getStarttime();
            endTime = mFilterPosted.getEndtime();
            submitter = mFilterPosted.getSubmiter();
        }
        etype = selected[0];
        status = selected[1];
        // Reloads with the new values. The reload reads the fields, so they must be assigned
        // before this call.
        autoGetData();
    }

    public void showFilterTodo(View view) {
        if (mFilterTodo == null) {
            // The view passed in is the clicked title text, which the filter receives together
            // with mRightTv.
            mFilterTodo = new ApproveFilter(mContext, Datas.getApproveFilter_todo(), mRightTv, view);
            mFilterTodo.setDismissListener(this);
        }
        mFilterTodo.show(mTitleView);
    }

    public void showFilterEd(View view) {
        if (mFilterEd == null) {
            mFilterEd = new ApproveFilter(mContext, Datas.getApproveFilter_ed(), mRightTv, view);
            mFilterEd.setDismissListener(this);
        }
        mFilterEd.show(mTitleView);
    }

    public void showFilterPosted(View view) {
        if (mFilterPosted == null) {
            mFilterPosted = new ApproveFilter(mContext, Datas.getApproveFilter_posted(), mRightTv, view, true);
            mFilterPosted.setDismissListener(this);
        }
        mFilterPosted.show(mTitleView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void getData() {
        // If the end time still holds the literal "结束时间" label text, it is cleared so that the
        // label is never sent to the server as a date.
        if ("结束时间".equals(endTime)) {
            endTime = "";
        }
        if (currentType == TYPE_TODO) {
            // The to-do call passes a fixed 0 after the page and sends no status. The processed
            // call passes a fixed 1 and also sends status. The posted call has no fixed value. All
            // three share myCallback.
            ApiClient.getApis_Renzi().shenpi_wo_todo(getUid(), currentPage, 0, etype,  AppContext.getInstance().getCid(), startTime, endTime, submitter)
                    .enqueue(myCallback);

        } else if (currentType == TYPE_ED) {
            ApiClient.getApis_Renzi().shenpi_wo_ed(getUid(), currentPage, 1, etype, status,  AppContext.getInstance().getCid(), startTime, endTime, submitter)
                    .enqueue(myCallback);
        } else if (currentType == TYPE_POSTED) {
            ApiClient.getApis_Renzi().shenpi_me_post(getUid(), currentPage, etype, status,  AppContext.getInstance().getCid(), startTime, endTime, submitter)
                    .enqueue(myCallback);
        }
    }

    @Override
    public void onSuccess(List<ShenPi> bean, String paramasMap) {
        finishLoading(bean);
    }

    @Override
    public void onItemClick_my(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick_my(adapter, view, position);
        // The row is read from the adapter's data by position, so it is the same object
        // setCellData bound for that row.
        ShenPi item = (ShenPi) adapter.getData().get(position);
        // When getId returns an empty id (an empty string, or null), the tap does nothing. For
        // example, a posted record with no mseid cannot be opened.
        String id = getId(item);
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Only etype codes in this list open a detail screen. Any other code, such as "2", falls
        // through to checkUpdate.
        if (Arrays.asList("1", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "17", "18", "19", "20", "21", "22").contains(item.getEtype())) {
            Bundle bundle = new Bundle();
            // etype "19" goes to a separate screen that receives the ids as ints. A non-numeric
            // medid or mseid would throw from Integer.parseInt, and a null one is simply left out
            // of the bundle.
            if (item.getEtype().equals("19")) {
                bundle.putString("name", item.getRealname());
                if (item.getMedid() != null){
                    bundle.putInt("medid", Integer.parseInt(item.getMedid()));
                }
                if (item.getMseid() != null){
                    bundle.putInt("mseid",  Integer.parseInt(item.getMseid()));
                }
                // Here 3 is the value of TYPE_POSTED, so this matches the isPost flag set in the
                // other branch, which is true for the posted tab only.
                if (currentType == 3) {
                    bundle.putBoolean("isPost", true);
                }
                gotoActivity(ApprovalDetailsActivity.class, bundle);
            } else {
                bundle.putString("title", getDetailTitle(item));//详情
                bundle.putString("id", id);//medid/mseid

                // Every other listed type receives the ids as strings, along with the id chosen by
                // getId for the current tab.
                bundle.putBoolean("isPost", currentType == TYPE_POSTED);

                bundle.putString("medid", item.getMedid());
                bundle.putString("etype", item.getEtype());
                bundle.putString("mseid", item.getMseid());
                gotoActivity(Detail2Activity.class, bundle);
            }

        } else {
            checkUpdate();
        }
    }

    /**
     * The to-do and processed tabs key a record by medid and the posted tab by mseid; any other
     * tab gets an empty id, which blocks navigation in onItemClick_my.
     */
    public String getId(ShenPi item) {
        if (currentType == TYPE_TODO) {
            return item.getMedid();
        } else if (currentType == TYPE_ED) {
            return item.getMedid();
        } else if (currentType == TYPE_POSTED) {
            return item.getMseid();
        } else {
            return "";
        }
    }

    /**
     * Builds a title from the submitter's name and the type text from CommonUtil. For example, a
     * realname of A and a type text of T give "A的T详情" on all three tabs, while an unknown tab gets
     * just "详情".
     */
    public String getDetailTitle(ShenPi item) {
        String type = CommonUtil.getType(item.getEtype());
        if (currentType == TYPE_TODO || currentType == TYPE_ED) {
            return item.getRealname() + "的" + type + "详情";
        } else if (currentType == TYPE_POSTED) {
            return item.getRealname() + "的" + type + "详情";
        } else {
            return "详情";
        }
    }

    @Override
    protected int getCellLayout() {
        return R.layout.item_blcx;
    }

    @Override
    protected int setEmptyViewRes() {
        return R.mipmap.icon_no_file;
    }

    @Override
    protected String setEmptyViewStr() {
        return "暂无数据~";
    }

    @Override
    protected void setCellData(BaseViewHolder holder, ShenPi bean) {
        ImageView imageView = (ImageView) holder.getView(R.id.img);
        ImageLoader.displayByUrlWithErrorPortrait(mContext, bean.getPic(), imageView);
        TextView tvHeadLine = (TextView) holder.getView(R.id.tv_head_line);
        TextView tvContent = (TextView) holder.getView(R.id.content);
        // Both branches set visibility, so a recycled row that last showed a title does not keep
        // it when the new record has none. The content row below follows the same rule.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tvHeadLine.setVisibility(View.VISIBLE);
            tvHeadLine.setText("标        题：" + bean.getTitle());
        } else {
            tvHeadLine.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getContent())) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText("正文：" + bean.getContent());
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // The status badge depends on both the overall status and the current user's status_my,
        // and is resolved in getStatusDrawable.
        holder.setText(R.id.title, bean.getRealname())
                .setText(R.id.type, "审批类型：" + CommonUtil.getType(bean.getEtype()))
                .setText(R.id.time, "提交时间：" + bean.getTime())
                .setBackgroundRes(R.id.status, getStatusDrawable(bean.getStatus(), bean.getStatus_my()));

    }


    /**
     * On the posted tab only the overall status matters, with codes "1" through "4". On the other
     * tabs the same mapping is not used, and status_my decides instead.
     */
    public int getStatusDrawable(String status, String status_my) {
        if (currentType == TYPE_POSTED) {
            if ("1".equals(status)) {
                return StatusPic.getStatusPic("审批中");
            } else if ("2".equals(status)) {
                return StatusPic.getStatusPic("已同意");
            } else if ("3".equals(status)) {
                return StatusPic.getStatusPic("驳回");
            } else if ("4".equals(status)) {
                return StatusPic.getStatusPic("已撤销");
            }
        } else {
            // A revoked overall status ("4") wins over the user's own status. For example, status
            // "4" with status_my "2" shows the revoked picture, not the pending one.
            if ("4".equals(status)) {
                return StatusPic.getStatusPic("已撤销");
            } else if ("2".equals(status_my)) {
                return StatusPic.getStatusPic("待审批");
            } else if ("1".equals(status_my)) {
                return StatusPic.getStatusPic("审批中");
            } else if ("3".equals(status_my)) {
                return StatusPic.getStatusPic("已同意");
            } else if ("4".equals(status_my)) {
                return StatusPic.getStatusPic("未同意");
            } else if ("5".equals(status_my)) {
                return StatusPic.getStatusPic("已转交");
            } else if ("6".equals(status_my)) {
                return StatusPic.getStatusPic("驳回");
            }

        }
        // Reached for any unmatched code, including null. The 0 is passed to setBackgroundRes in
        // setCellData.
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds views after the superclass onCreate has returned.
        ButterKnife.bind(this);
    }

    public String tempStr;

    public void checkUpdate() {
        // Sends "1" and the app's version code as a string. Only the first Version in the reply is
        // used.
        ApiClient.getApis_Mine().checkUpdate("1", AppContext.getInstance().getAppVersionCode() + "").enqueue(new MyCallback<List<Version>>() {
            @Override
            public void onSuccess(List<Version> versions, String extraData) {
                if (versions != null && versions.size() > 0) {
                    Version v = versions.get(0);
                    String url = v.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        showUpdateDialog("您的版本过低，无法查看该审批详情，请更最新版本查看", url, v.getIs_force() == 1 ? true : false);
                        // Keeps the text after the last slash as the file name that
                        // downloadSuccess later installs from the download folder. For example, a
                        // url ending in a/b/app.apk gives "app.apk". A url with no slash gives the
                        // whole url.
                        tempStr = url.substring(url.lastIndexOf("/") + 1);
                    } else {
                        showToast("url为空不能更新");
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // When the server answers with "您已是最新版本", there is no newer build to offer, so the
                // user only gets a toast saying this version cannot open the record.
                if ("您已是最新版本".equals(msg)) {
                    showToast("您的版本过低，无法查看该审批详情，请更最新版本查看");
                } else {
                    showRequestError(code, msg);
                }
            }
        });
    }

    public void showUpdateDialog(String desc, final String url, final boolean isForce) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage(desc);
            // A forced update cannot be cancelled by the back button or an outside tap, and it
            // also has no cancel button.
            builder.setCancelable(isForce ? false : true);

            if (!isForce) {
                builder.setNegativeButton("取消", null);
            }
            builder.setPositiveButton("确定", null);
            final AlertDialog dialog = builder.create();
            dialog.show();

            // The button exists only after dialog.show(), so the listener is attached here. This
            // replaces the builder's default handling, which is why the handler dismisses the
            // dialog itself.
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downLoadNewVersion(url);
                    // For a forced update a non-cancelable progress layout is shown next, so the
                    // user cannot return to the list while the file downloads.
                    if (isForce) {
                        showProgressDialog(url);
                    }
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgressDialog(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_progressbar, null);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void downLoadNewVersion(final String url) {
        // Storage permission must be granted before any download starts; if it is denied, an
        // explanation dialog is shown instead.
        PermissionReq.with(this).permissions(Permissions.STORAGE).result(new PermissionResult() {
            @Override
            public void onGranted() {
                startDownload(url);
            }

            @Override
            public void onDenied() {
                Utils.showExceptionDialog(mContext, "需要读写权限，请到“设置”>“应用”>“权限”中配置权限。");
            }
        }).request();
    }

    public FileDownloader downloader;

    public void startDownload(String url) {
        // Passes this activity as the DownloadListener, so progress and failure come back to
        // onDownloadProgress and onDownloadFailure. Each call replaces the previous downloader
        // reference.
        downloader = new FileDownloader(this);
        downloader.download(url);
    }

    @Override
    public void onDownloadProgress(float progress) {
        // Only a progress value of exactly 1.0f counts as finished; every other value is ignored.
        if (progress == 1.0f) {
            downloadSuccess();
        }
    }

    private void downloadSuccess() {
        // Posts to the main looper so the permission check and any dialogs run on the UI thread,
        // whatever thread delivered the progress callback.
        Handler handler = new Handler(getMainLooper());
        handler.post(() -> {
            InstallUtils.checkInstallPermission(this, new InstallUtils.InstallPermissionCallBack() {
                @Override
                public void onGranted() {
                    // The path depends on tempStr, which only checkUpdate sets, so the install
                    // step needs that check to have run first.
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
                    // If the install permission is missing, the user is asked to open the settings
                    // page. Granting it there leads to the same install call, and refusing it
                    // shows a toast.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(ShenPiListActivity.this)
                            .setTitle("温馨提示")
                            .setMessage("必须授权才能安装APK，请设置允许安装")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    InstallUtils.openInstallPermissionSetting(ShenPiListActivity.this, new InstallUtils.InstallPermissionCallBack() {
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
                                            Toast.makeText(ShenPiListActivity.this, "请您前往-手机设置 打开“允许安装未知应用权限”\n", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            });
                    dialog.create().show();
                }
            });
        });

    }


    /**
     * Runs on the main looper and opens the system package installer for the given file. Any
     * exception is passed to callBack.onFail when a callback is given.
     */
    final void intallApk(String apkFilePath, InstallUtils.InstallCallBack callBack) {
        Handler handler = new Handler(getMainLooper());
        handler.post(() -> {
            try {
                MNUtils.changeApkFileMode(new File(apkFilePath));
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                Uri apkUri;
                File file = new File(apkFilePath);
                // From Android N on, file URIs cannot be shared with another app, so the APK is
                // exposed through a FileProvider using the package name plus
                // ".updateFileProvider", together with a read grant. Older versions use a plain
                // file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    apkUri = MNUpdateApkFileProvider.getUriForFile(this,
                            getPackageName() + ".updateFileProvider", file);
                } else {
                    apkUri = Uri.fromFile(file);
                }
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

                // The installer is started for a result, and callBack.onSuccess runs on any result
                // code, including a cancelled install.
                new ActResultRequest(this)
                        .startForResult(intent, new ActForResultCallback() {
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


    @Override
    public void onDownloadFailure(String msg) {
        // Shows the downloader's failure message as a short toast. No retry is made.
        ToastUtils.s(this, msg);
    }
}
