package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.support.v7.app.AlertDialog;

import com.cyveren.yunclient.config.Constant;
import com.cyveren.yunclient.util.InstallUtils;

class Detail2Activity$6 implements InstallUtils.InstallPermissionCallBack {

        public void onGranted()
        {
            // Builds the path from tempStr: "a.apk" gives COMMON_CACHE_PATH + "/download/a.apk".
            outer.intallApk((new StringBuilder()).append(Constant.COMMON_CACHE_PATH).append("/download/").append(outer.tempStr).toString(), new Detail2Activity$6$1( this));
        }

        /**
         * Denied: the dialog's cancel button just closes it, and its settings button hands off to
         * Detail2Activity$6$2.
         */
        public void onDenied()
        {
            (new AlertDialog.Builder(outer)).setTitle("温馨提示").setMessage("必须授权才能安装APK，请设置允许安装").setNegativeButton("取消", null).setPositiveButton("设置", new Detail2Activity$6$2( this)).create().show();
        }
         Detail2Activity$6( Detail2Activity activity)
        {
            super();
            outer = activity;
        }
final Detail2Activity outer;
}
