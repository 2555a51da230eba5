/*
 * Presenter that connects IdentityAuthenticationView to IdentityAuthenticationModel. Each public
 * method takes the model's Observable and hands it, together with a BaseObserver, to the inherited
 * addDisposable. The observer sends success messages and failure codes to the matching view
 * callbacks. createModel builds a new IdentityAuthenticationModel for the base class.
 */
package com.cyveren.yunclient.ui.control;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;

public class IdentityAuthenticationPresenter extends BasePresenter<IdentityAuthenticationModel, IdentityAuthenticationView> {

    public IdentityAuthenticationPresenter(IdentityAuthenticationView baseView) {
        super(baseView);
    }

    @Override
    protected IdentityAuthenticationModel createModel() {
        return new IdentityAuthenticationModel();
    }

    public void sendCode(String realName, String idCard, String phgNo, int enableIdCheck) {
        // On success only the server message reaches initSendCode and the payload object o is
        // discarded. On failure the error code and message go to showToast.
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

    public void changePhone(String customerId, String code, String applyId, String name,
                            String cardCode, String checkResult, String phone) {
        // Failures go to a separate onErrorChangePhone callback rather than showToast, so the view
        // can handle a failed phone change on its own.
        addDisposable(getBaseModel().changePhone(customerId, code, applyId, name, cardCode, checkResult, phone), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o, String msg) {
                baseView.changePhone(msg);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                baseView.onErrorChangePhone(errorCode, msg);
            }
        });
    }
}
