/*
 * Requests all notice types for a business code and user from ApiClient2.getNew(). The bean itself
 * is the response, with no BaseResponse wrapper.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.mall.SelectAllTypeBean;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

public class NewNoticeModel extends IModel {


    public Observable<SelectAllTypeBean> selectAllType(String businessCode, String uid) {
        return ApiClient2.getNew().selectAllType(businessCode, uid);
    }
}
