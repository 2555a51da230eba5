/*
 * Presenter for the registration view. Each of its four methods subscribes the matching
 * RegistModel call through the inherited addDisposable, using a BaseObserver bound to the view.
 * Every success passes only the server message to a view callback. Every failure passes the error
 * code and message to the paired error callback, except sendCode, whose failure goes to the
 * general showToast.
 */
package com.cyveren.yunclient.ui.control;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;

public class RegistPresenter extends BasePresenter<RegistModel, RegistView> {

    public RegistPresenter(RegistView baseView) {
        super(baseView);
    }

    @Override
    protected RegistModel createModel() {
        return new RegistModel();
    }

    public void sendCode(String realName, String idCard, String phgNo, int enableIdCheck) {
        // The four arguments go to the model in this order, and only the message of a successful
        // response reaches initSendCode.
        addDisposable(getBaseModel().sendCode(realName, idCard, phgNo, enableIdCheck), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o, String msg) {
                baseView.initSendCode(msg);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.showToast(errorCode, msg);
            }
        });
    }

    public void updatePassword(String customerId, String code, String applyId) {
        // By position, these three values become the model's username, SMS code and new password.
        addDisposable(getBaseModel().updatePassword(customerId, code, applyId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o, String msg) {
                baseView.onSuccessPassword(msg);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.onErrorPassword(errorCode, msg);
            }
        });
    }

    public void userRegist(String username, String smsCode, String pwd) {
        addDisposable(getBaseModel().userRegist(username, smsCode, pwd), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o, String msg) {
                baseView.onSuccessRegist(msg);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.onErrorRegist(errorCode, msg);
            }
        });
    }

    public void getCheckUser(String phone) {
        // The payload object is dropped: the view gets only msg in initCheckUser, or the code and
        // msg in onErrorCheckUser.
        addDisposable(getBaseModel().getCheckUser(phone), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o, String msg) {
                baseView.initCheckUser(msg);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.onErrorCheckUser(errorCode, msg);
            }
        });
    }

}
