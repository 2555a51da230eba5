package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.content.Intent;

import com.cyveren.yunclient.util.ActForResultCallback;
import com.cyveren.yunclient.util.InstallUtils;

class Detail2Activity$7 implements ActForResultCallback {

            /**
             * requestCode and data are ignored, so any result reports success. With a null
             * callBack it does nothing.
             */
            public void onActivityResult(int requestCode, Intent data)
            {
                if (callBack != null)
                {
                    callBack.onSuccess();
                    return;
                } else
                {
                    return;
                }
            }
            final Detail2Activity outer;
        Detail2Activity$7( Detail2Activity activity, InstallUtils.InstallCallBack installcallback )
        {
            super();
            outer = activity;
            callBack = installcallback;
        }

            final InstallUtils.InstallCallBack callBack;

    
}
