package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.widget.Toast;

import com.cyveren.yunclient.config.Constant;
import com.cyveren.yunclient.util.InstallUtils;

class Detail2Activity$6$2$1 implements InstallUtils.InstallPermissionCallBack {
          Detail2Activity$6$2$1( Detail2Activity$6$2 listener )
        {
            super();
            outer = listener;
        }

        /**
         * Granted in settings: installs the same file as Detail2Activity$6, COMMON_CACHE_PATH +
         * "/download/" + tempStr.
         */
        public void onGranted()
        {
            outer.outer.outer.intallApk((new StringBuilder()).append(Constant.COMMON_CACHE_PATH).append("/download/").append(outer.outer.outer.tempStr).toString(), new Detail2Activity$6$2$1$1( this));
        }

        /**
         * Still denied: only a toast asking the user to allow unknown-app installs. There is no
         * retry.
         */
        public void onDenied()
        {
            Toast.makeText(outer.outer.outer, "请您前往-手机设置 打开“允许安装未知应用权限”\n", Toast.LENGTH_SHORT).show();
        }
         final Detail2Activity$6$2 outer;
}
