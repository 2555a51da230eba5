/*
 * Shows a permission-explanation dialog pinned to the top of the screen, with its text chosen by a
 * type code. The dialog is kept in a static field so that dismiss can close it later from
 * anywhere. A separate alert explains a missing storage permission; its confirm button opens this
 * app's system settings page. Both of the alert's buttons call dismiss after closing themselves.
 */
package com.cyveren.yunclient.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cyveren.yunclient.R;

public class DialogUtils {

    /**
     * Only one tip dialog is tracked. Each showRetestProgress call overwrites this reference, so
     * dismiss reaches only the most recent dialog.
     */
    static Dialog loadCardDialog;

    /**
     * mType values 1 to 8 select the title and content; types 5 and 6 share text, as do 7 and 8.
     * Any other value shows the layout with its texts unchanged.
     */
    public static void showRetestProgress(Context context,int mType){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rermission_tip, null);
        loadCardDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // Neither the back key nor an outside touch closes the dialog, so something must call
        // dismiss.
        loadCardDialog.setCancelable(false);
        loadCardDialog.setCanceledOnTouchOutside(false);
        loadCardDialog.setContentView(view);
        Window dialogWindow = loadCardDialog.getWindow();
        // The window is anchored at the top, its decor padding is removed, and it is sized to wrap
        // its content.
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        loadCardDialog.show();
        // The texts are set after show() on the same inflated view, so they still update the
        // visible dialog.
        AppCompatTextView tv_title = view.findViewById(R.id.tv_title);
        AppCompatTextView tv_content = view.findViewById(R.id.tv_content);
        if (mType == 1){
            tv_title.setText("APP请求”设备信息”权限");
            tv_content.setText("授权通过后,我们拿到getDeviceId用于账号信息的绑定,可在设置->账号安全->登录设备管理查看该账号在那些设备上登录过");
        }else if ( mType ==2 ){
            tv_title.setText("APP请求“相机”,“相册”和“存储”权限");
            tv_content.setText("授权通过后,可以为你从手机相册选择图片和拍摄照片设置图像服务,拍摄的图片会保存到手机相册中");
        }else if ( mType ==3 ){
            tv_title.setText("APP请求“相机”,”照片、媒体内容和文件“权限");
            tv_content.setText("授权通过后,方便为你提供使用<扫一扫>识别二维码的相关信息并提供相册列表查看相片功能");
        }else if ( mType ==4 ){
            tv_title.setText("APP请求“读取手机状态和身份”、“设备的位置信息”权限");
            tv_content.setText("授权通过后,方便为你提供准确的地理位置实现上下班打卡、签到功能,且上传设备型号");
        }else if ( mType ==5 ){
            tv_title.setText("APP请求“麦克风”、“照片、媒体内容和文件”权限");
            tv_content.setText("授权通过后,用于语音对讲、语音视频通话，");
        }else if ( mType ==6 ){
            tv_title.setText("APP请求“麦克风”、“照片、媒体内容和文件”权限");
            tv_content.setText("授权通过后,用于语音对讲、语音视频通话，");
        }else if ( mType ==7 ){
            tv_title.setText("APP请求“存储权限文件”权限");
            tv_content.setText("授权通过后,用于保存当前二维码图片");
            // Posting to the main looper runs dismiss on the UI thread whatever thread called
            // this. After 1500 ms it closes whichever dialog is stored at that moment.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(DialogUtils::dismiss, 1500);
        }else if ( mType ==8 ){
            tv_title.setText("APP请求“存储权限文件”权限");
            tv_content.setText("授权通过后,用于保存当前二维码图片");
        }
    }
    /**
     * Does nothing when no dialog is stored or it is already hidden. Clearing the field makes
     * repeated calls no-ops.
     */
    public static void dismiss(){
        if (loadCardDialog != null && loadCardDialog.isShowing()){
            loadCardDialog.dismiss();;
            loadCardDialog = null;
        }
    }

    //异常弹框

    public static void showExceptionDialog(final Context context){
        // Not cancelable, so only the two buttons close this alert.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("该相册需要赋予访问存储的权限，请到“设置”>“应用”>“权限”中配置权限。");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Also closes any permission tip that is still showing.
                dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                startAppSettings(context);
                dismiss();
            }
        });
        builder.show();
    }
    /**
     * Opens the system app-details screen for the context's own package, using a "package:<name>"
     * data URI.
     */
    public static void startAppSettings(Context activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

}
