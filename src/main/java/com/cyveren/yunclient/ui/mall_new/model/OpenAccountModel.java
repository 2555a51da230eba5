/*
 * Drives account opening through ApiClient2.getNew(): loading occupations, uploading a photo,
 * sending a verification code and creating the account. Form fields arrive as maps of RequestBody
 * built by the caller.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.mine.CodeBean;
import com.cyveren.yunclient.entity.mine.CreateAccountBean;
import com.cyveren.yunclient.entity.mine.OccupationBean;
import com.cyveren.yunclient.entity.mine.WalletPhoneBean;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OpenAccountModel extends IModel {
    public Observable<BaseResponse<List<OccupationBean>>> getOccupation() {
        return ApiClient2.getNew().getOccupation();
    }

    /**
     * The photo travels as one MultipartBody.Part next to the params map, so the caller builds
     * both the part and its field values.
     */
    public Observable<BaseResponse<WalletPhoneBean>> WalletPhoto(Map<String, RequestBody> params, MultipartBody.Part file) {
        return ApiClient2.getNew().WalletPhoto(params, file);
    }

    /**
     * sendCode and createAccount each take a map built by the caller, and this layer neither adds
     * nor checks any field.
     */
    public Observable<BaseResponse<CodeBean>> sendCode(Map<String, RequestBody> map) {
        return ApiClient2.getNew().sendCode(map);
    }

    public Observable<BaseResponse<CreateAccountBean>> createAccount(Map<String, RequestBody> map) {
        return ApiClient2.getNew().createAccount(map);
    }
}
