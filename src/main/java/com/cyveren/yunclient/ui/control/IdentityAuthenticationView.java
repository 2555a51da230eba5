/*
 * Callbacks the presenter invokes: a message on each success, and an error code plus message on
 * each failure.
 */
package com.cyveren.yunclient.ui.control;

import com.cyveren.yunclient.base.BaseView;

public interface IdentityAuthenticationView extends BaseView {

    void initSendCode(String msg);

    void changePhone(String msg);

    void onErrorChangePhone(String errorCode, String msg);

    void showToast(String errorCode, String msg);
}
