/*
 * Model layer for identity verification: each method passes its arguments unchanged to the verify
 * API from ApiClient2 and returns the resulting Observable of BaseResponse without subscribing.
 * Subscription and disposal are left to the presenter.
 */
package com.cyveren.yunclient.ui.control;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

public class IdentityAuthenticationModel extends IModel {

    public Observable<BaseResponse> sendCode(String realName, String idCard, String phgNo, int enableIdCheck ) {
        return ApiClient2.getVerify().sendCode(realName, idCard, phgNo, enableIdCheck);
    }

    public Observable<BaseResponse> changePhone(String customerId, String code, String applyId, String smsCode,
                                                String phone, String cardId, String identify) {
        return ApiClient2.getVerify().changePhone(customerId, code, applyId, smsCode, phone, cardId, identify);
    }
}
