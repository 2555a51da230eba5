/*
 * Fetches an entry's details and withdraws an application through ApiClient2.getNew(). entryDetail
 * returns the bean itself, while deleteApply returns a plain BaseResponse. The details are keyed
 * by timelyId and the delete by entryId.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.WaitingEmploymentBean;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

public class WaitingEmploymentModel extends IModel {
    public Observable<WaitingEmploymentBean> entryDetail(String timelyId, String uid) {
        return ApiClient2.getNew().entryDetail(timelyId, uid);
    }

    public Observable<BaseResponse> deleteApply(String entryId, String uid) {
        return ApiClient2.getNew().deleteApply(entryId, uid);
    }
}
