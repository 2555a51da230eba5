package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.content.DialogInterface;

import com.cyveren.yunclient.util.InstallUtils;

/**
 * Handles the "设置" button of the denial dialog.
 */
class Detail2Activity$6$2 implements android.content.DialogInterface.OnClickListener {

            public void onClick(DialogInterface dialog, int which)
            {
                // Opens the install-permission settings. The result arrives in
                // Detail2Activity$6$2$1.
                InstallUtils.openInstallPermissionSetting(outer.outer, new Detail2Activity$6$2$1( this));
            }
             Detail2Activity$6$2( Detail2Activity$6 callback)
        {
            super();
            outer = callback;
        }
             final Detail2Activity$6 outer;
}
