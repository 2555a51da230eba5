package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import com.cyveren.yunclient.util.InstallUtils;

/**
 * Install result for the install started after the permission was granted in settings. Success and
 * failure are both ignored.
 */
class Detail2Activity$6$2$1$1
            implements InstallUtils.InstallCallBack {
                  Detail2Activity$6$2$1$1( Detail2Activity$6$2$1 callback )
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
                 final  Detail2Activity$6$2$1 outer;
}
