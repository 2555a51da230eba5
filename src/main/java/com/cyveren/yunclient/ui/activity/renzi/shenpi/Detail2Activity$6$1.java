package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import com.cyveren.yunclient.util.InstallUtils;

/**
 * Install result for the directly granted path. Both outcomes are ignored, so nothing is shown to
 * the user.
 */
class Detail2Activity$6$1 implements InstallUtils.InstallCallBack {
            Detail2Activity$6$1( Detail2Activity$6 callback )
        {
            super();
            outer = callback;
        }

        public void onSuccess()
        {
        }

        public void onFail(Exception e)
        {
        }
        final Detail2Activity$6 outer;
}
