/*
 * Model layer for registration and password flows. Each of its four methods passes its arguments
 * to the verify API from ApiClient2 and returns the Observable of BaseResponse without subscribing
 * to it.
 */
package com.cyveren.yunclient.ui.control;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

public class RegistModel extends IModel {

    public Observable<BaseResponse> sendCode(String customerId, String code, String applyId, int enableIdCheck ) {
        return ApiClient2.getVerify().sendCode(customerId, code, applyId, enableIdCheck);
    }

    public Observable<BaseResponse> updatePassword(String username, String smsCode, String newPwd) {
        return ApiClient2.getVerify().updatePassword(username, smsCode, newPwd);
    }

    /**
     * Same argument order as updatePassword: username, SMS code, then password.
     */
    public Observable<BaseResponse> userRegist(String username, String smsCode, String pwd) {
        return ApiClient2.getVerify().userRegist(username, smsCode, pwd);
    }

    public Observable<BaseResponse> getCheckUser(String phone) {
        return ApiClient2.getVerify().getCheckUser(phone);
    }

}
