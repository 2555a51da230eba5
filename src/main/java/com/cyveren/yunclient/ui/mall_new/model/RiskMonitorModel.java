/*
 * Offers two risk-monitor requests on ApiClient2.getApis_Renzi(). Both take the same companyId,
 * uid and riskId and return the same RiskMonitorTwoBean wrapper; they differ only in which service
 * method they call.
 */
package com.cyveren.yunclient.ui.mall_new.model;

import com.cyveren.yunclient.base.BaseStringResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.RiskMonitorTwoBean;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

public class RiskMonitorModel extends IModel {
    public Observable<BaseStringResponse<RiskMonitorTwoBean>> riskMonitorList(String companyId, String uid, String riskId) {
        return ApiClient2.getApis_Renzi().riskMonitorList(companyId, uid, riskId);

    }

    public Observable<BaseStringResponse<RiskMonitorTwoBean>> riskMonitor(String companyId, String uid, String riskId) {
        return ApiClient2.getApis_Renzi().riskMonitor(companyId, uid, riskId);

    }
}
