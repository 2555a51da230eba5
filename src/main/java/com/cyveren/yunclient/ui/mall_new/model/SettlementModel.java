/*
 * Model for the settlement flow that hands two requests straight to the API set from
 * ApiClient2.getApis_Renzi(): one fetches the settlement types, the other submits an application.
 * Both return that API's Observable unchanged. Neither subscribes, picks a scheduler or checks its
 * arguments.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseStringResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.renzi.SettlementTypeBean;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

import java.util.List;

public class SettlementModel extends IModel {

    public Observable<BaseStringResponse<List<SettlementTypeBean>>> getType() {
        return ApiClient2.getApis_Renzi().settlementType();
    }

    /**
     * The twelve strings go to the API's settlementSubmit in the same order, so reordering
     * parameters here must match that interface.
     */
    public Observable<BaseStringResponse> settlementSubmit(String userId, String corporateId, String departmentId,
            String appointmentId, String appointmentTime, String applyContent, String stampPic, String copyUserIds,
            String document, String filesPath, String filesName, String settlementTitle) {
        return ApiClient2.getApis_Renzi().settlementSubmit(userId, corporateId, departmentId, appointmentId,
                appointmentTime, applyContent, stampPic, copyUserIds, document, filesPath, filesName, settlementTitle);
    }
}
