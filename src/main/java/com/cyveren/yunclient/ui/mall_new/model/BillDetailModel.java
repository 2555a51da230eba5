/*
 * Fetches one bill's details for a user and pfId from ApiClient2.getNew(), returning the
 * Observable unsubscribed so the caller chooses threading.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.mine.BillBean;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

public class BillDetailModel extends IModel {

    public Observable<BaseResponse<BillBean.BillData>> getBillDetails(String uid, int pfId) {
        return ApiClient2.getNew().getBillDetails(uid, pfId);
    }
}
