/*
 * Fetches salary totals: getTotalSalary passes the year, month and company id to ApiClient2's
 * manager and returns its observable, leaving subscription to the caller.
 */
package com.cyveren.yunclient.ui.activity.renzi.salary.model;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.base.event.IModel;
import com.cyveren.yunclient.entity.TotalSalaryBean;
import com.cyveren.yunclient.http.ApiClient2;

import io.reactivex.Observable;

public class StatisticalModel extends IModel {

    public Observable<BaseResponse<TotalSalaryBean>> getTotalSalary(String year , String month , String companyId){
        return ApiClient2.getManager().getTotalSalary(year, month, companyId);
    }
}
