/*
 * Reads the user's chosen applications and the full application list from ApiClient.getNew(), and
 * saves an edited selection. All three requests return the service Observable unsubscribed.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.renzi.AllApplicationBean;
import com.cyveren.yunclient.entity.renzi.MyApplicationBean;
import com.cyveren.yunclient.http.ApiClient;

import io.reactivex.Observable;

import java.util.List;

public class MyApplicationModel extends IModel {
    public Observable<BaseResponse<List<MyApplicationBean>>> myApplication(String uid,  String security, String companyId) {
        return ApiClient.getNew().myApplication(uid,  security, companyId);
    }

    public Observable<BaseResponse<List<AllApplicationBean>>> allApplication(String uid,  String security, String companyId) {
        return ApiClient.getNew().allApplication(uid,  security, companyId);
    }

    /**
     * applicationIds is a single string, so the caller joins the selected ids into the format the
     * service expects before calling.
     */
    public Observable<BaseResponse> editApplication(String uid, String applicationIds) {
        return ApiClient.getNew().editApplication(uid, applicationIds);
    }
}
