/*
 * Loads a bill notice's details by bill_id through ApiClient2.getApis_Renzi() rather than
 * getNew(), with the result wrapped in BaseStringResponse.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseStringResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.MyBillDetailsBean;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

public class BillNoticeDetailsModel extends IModel {
    public Observable<BaseStringResponse<MyBillDetailsBean>> getDetails(String bill_id) {
        return ApiClient2.getApis_Renzi().getBillDetail(bill_id);
    }
}
