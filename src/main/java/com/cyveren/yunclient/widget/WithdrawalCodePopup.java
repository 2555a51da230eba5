/*
 * Subclass of CodePopup that adds no behavior. Its listener interface extends CodePopup's without
 * new methods, so any of its implementations can be passed to the superclass constructor.
 */
package com.cyveren.yunclient.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 提现短信验证码，与 CodePopup 相同
 */
public class WithdrawalCodePopup extends CodePopup {

    public WithdrawalCodePopup(Activity activity, Context context, PopupClickListener listener, View view) {
        super(activity, context, listener, view);
    }

    public interface PopupClickListener extends CodePopup.PopupClickListener {
    }
}
