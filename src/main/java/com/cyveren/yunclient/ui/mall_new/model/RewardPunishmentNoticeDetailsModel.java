/*
 * Loads a reward or punishment notice by timelyId and marks it done, with both calls going through
 * ApiClient2.getApis_Renzi(). The detail is wrapped in BaseStringResponse, while the status update
 * returns a plain BaseResponse.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.BaseStringResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.RewardPunishmentNoticeDetailsBean;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

public class RewardPunishmentNoticeDetailsModel extends IModel {
    public Observable<BaseStringResponse<RewardPunishmentNoticeDetailsBean>> getNoticeDetail(String timelyId) {
        return ApiClient2.getApis_Renzi().getNoticeDetail(timelyId);
    }

    public Observable<BaseResponse> updateNoticeStatusDone(String timelyId) {
        return ApiClient2.getApis_Renzi().updateNoticeStatusDone(timelyId);
    }
}
