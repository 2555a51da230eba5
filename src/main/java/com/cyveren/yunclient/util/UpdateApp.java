/*
 * Drives an in-app update: it shows a version dialog for the first entry of a version list, asks
 * for storage permissions when the user confirms, then downloads the APK behind a progress dialog
 * and opens the system installer. Control passes from showLabelName to checkDownLoadPermiss to
 * startDownload, and the download callbacks post their UI work through the shared static handler.
 * The context passed to showLabelName must be an Activity, because the confirm button casts it.
 */
package com.cyveren.yunclient.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mine.VersionBean;

import java.io.File;
import java.util.List;

/**
 * 更新APP工具类
 */

public class UpdateApp {
    /**
     * Gates showLogE; when false nothing is logged.
     */
    public static  boolean NEED_LOG = true;
    /**
     * Created when the class is first used, on that thread's looper; the download callbacks post
     * through it so dialog updates run on that thread.
     */
    public static Handler handler=new Handler();
    /**
     * Replaced on each startDownload call, and the callbacks read this field when they run rather
     * than a captured local.
     */
    private static ProgressDialog progressDialog;
    public static void showLogE(String message){
        if(NEED_LOG){
            Log.e("测试文件下载",message);
        }
    }
    /**
     * Only list.get(0) is read, so the list must hold at least one entry or this throws; the
     * dialog ignores back and outside touches, leaving the cancel view as the only way to close
     * it.
     */
    public static void showLabelName(Context context, List<VersionBean.DataBean> list){

        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_update_app, null);

        Dialog loadCardDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        loadCardDialog.setCancelable(false);//不能取消
        loadCardDialog.setCanceledOnTouchOutside(false);//点击空白也不能取消
        loadCardDialog.setContentView(inflate);
        Window window = loadCardDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View decorView = window.getDecorView();
        // The 100 px side padding on the decor view insets the full-width window so the card stays
        // clear of the screen edges.
        decorView.setPadding(100, 0, 100, 0);
        //宽高铺满
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        loadCardDialog.show();
        ImageView iv_back = inflate.findViewById(R.id.iv_back);
        // The header image shows only for a non-empty image URL; otherwise it is removed from
        // layout.
        if(list.get(0).getImg() != null && list.get(0).getImg().length() > 0){
            ImageLoader.displayByUrl(context,list.get(0).getImg(),iv_back);
            iv_back.setVisibility(View.VISIBLE);
        }else{
            iv_back.setVisibility(View.GONE);
        }
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        tv_content.setText(list.get(0).getExplain());
        // is_force must be non-null or equals throws; a value other than "0" or "1" leaves the
        // cancel view at its layout default visibility.
        if(list.get(0).getIs_force().equals("0")){ //非强制更新的
            inflate.findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
        }else if(list.get(0).getIs_force().equals("1")){ //强制更新的
            inflate.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        }
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if(loadCardDialog.isShowing()){
                loadCardDialog.dismiss();
            }
        });
        // Confirm does not close this dialog itself; it is dismissed only once permissions are
        // granted, so a denial leaves it open for another try.
        inflate.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            checkDownLoadPermiss(loadCardDialog,list.get(0).getUrl(), (Activity) context);
        });
    }
    /**
     * Requests read and write external storage together; onGranted proceeds whatever the all flag
     * says.
     */
    private static void checkDownLoadPermiss(Dialog loadCardDialog, String url, Activity activity) {
        XXPermissions.with(activity)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if(loadCardDialog.isShowing()){
                            loadCardDialog.dismiss();
                        }
                        startDownload(url,activity); //  下载安装
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the system will no longer prompt, so the user is sent
                        // to the app's permission settings page instead.
                        if (never) {
                            SelfAppUtils.showToast(activity,"被永久拒绝授权，请到“设置”>“应用”>“权限”中配置权限。");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(activity, permissions);
                        } else {
                            SelfAppUtils.showToast(activity,"获取权限失败");
                        }
                    }
                });
    }
    /**
     * Shows a non-cancelable horizontal progress dialog scaled 0 to 100 and starts downloading to
     * downloadApp.apk; its one button is the only way for the user to close it.
     */
    private static void startDownload(String updateUrl,Activity activity){
        // Recreates the handler if the public static field was set to null elsewhere.
        if(handler==null){
            handler=new Handler();
        }
        progressDialog = new ProgressDialog(activity);// 进度条提示框
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("下载更新");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);//设置点击旁边不能取消对话框的显示
        progressDialog.setCanceledOnTouchOutside(false);
        // A one-element array lets the button lambda set a flag the download callbacks read later;
        // nothing in this method stops the download, so cancelling only hides the dialog and skips
        // installation.
        final boolean[] cancelled = {false};
        progressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, "取消", (dialogInterface, i) -> {
            cancelled[0] = true;
            progressDialog.dismiss();
        });
        progressDialog.show();
        PoolDownLoadUtils.getInstance().downLoadApk(activity, "downloadApp.apk", updateUrl, new PoolDownLoadUtils.UpdateProgress() {
            @Override
            public void updatePro(int pro) {
                showLogE("当前进度: "+pro);
                // setProgress is posted through the handler so the dialog is updated on the
                // handler's thread, whatever thread reports progress.
                handler.post(() -> progressDialog.setProgress(pro));
            }
            @Override
            public void updateOk(String path) {

                showLogE("下载完成监听拿到路径="+path );
                handler.post(() -> {
                    progressDialog.dismiss();
                    // A cancelled download is not installed even when it completes.
                    if (cancelled[0]) {
                        return;
                    }
                    File file = new File(path);
                    // A path not ending in .apk is treated as a failed download and reported
                    // instead of installed.
                    if (!file.getPath().endsWith(".apk")) {
                        SelfAppUtils.showToast(activity,"下载更新异常，请重试");
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri apkUri;
                    // From Android 7.0 (API 24) a file URI may not be handed to another app, so
                    // the file is shared through the FileProvider with this authority, which must
                    // match the manifest declaration, plus a read grant for the installer.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //如果在Android7.0以上,使用FileProvider获取Uri
                        apkUri = FileProvider.getUriForFile(activity, "com.cyveren.yunclient.fileProvider", file);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    } else {
                        apkUri = Uri.fromFile(file);
                        //如果在Android7.0以下,使用系统给我们提供的方式获取Uri
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    }
                    activity.startActivity(intent);
                });
            }
            @Override
            public void updateError(String msg) {
                // Errors close the progress dialog and show the message on the handler's thread.
                handler.post(() -> {
                    progressDialog.dismiss();
                    SelfAppUtils.showToast(activity,msg);
                });
            }
        });
    }

}
