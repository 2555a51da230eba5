/*
 * Joins StatisticalView to StatisticalModel. getTotalSalary subscribes to the model's request
 * through addDisposable, then sends success data with its message to initData, or a failure
 * message to onError.
 */
package com.cyveren.yunclient.ui.activity.renzi.salary.presenter;

import com.cyveren.yunclient.base.BaseObserver;
import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.entity.TotalSalaryBean;
import com.cyveren.yunclient.ui.activity.renzi.salary.model.StatisticalModel;
import com.cyveren.yunclient.ui.activity.renzi.salary.view.StatisticalView;

public class StatisticalPresenter extends BasePresenter<StatisticalModel,StatisticalView> {
    public StatisticalPresenter(StatisticalView baseView) {
        super(baseView);
    }

    @Override
    protected StatisticalModel createModel() {
        return new StatisticalModel();
    }

    public void getTotalSalary(String year , String month , String companyId){
        addDisposable(getBaseModel().getTotalSalary(year,  month,  companyId), new BaseObserver<TotalSalaryBean>(baseView,true) {
            @Override
            public void onSuccess(TotalSalaryBean totalSalaryBean, String msg) {
                baseView.initData(totalSalaryBean,  msg);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {
                // Only the message reaches the view; the throwable and error code are dropped
                // here.
                baseView.onError(msg);
            }
        });
    }
}
