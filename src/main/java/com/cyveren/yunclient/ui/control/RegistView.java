/*
 * View callbacks for registration: success handlers receive the server message, error handlers
 * receive an error code and message, and showToast handles sendCode failures.
 */
package com.cyveren.yunclient.ui.control;

import com.cyveren.yunclient.base.BaseView;

public interface RegistView extends BaseView {

    void initSendCode(String msg);

    void showToast(String errorCode, String msg);

    void onSuccessPassword(String msg);

    void onErrorPassword(String errorCode, String msg);

    void onSuccessRegist(String msg);

    void onErrorRegist(String errorCode, String msg);

    void initCheckUser(String msg);

    void onErrorCheckUser(String errorCode, String msg);
}
