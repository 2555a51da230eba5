/*
 * Loads two lists for a RiskMonitorView through RiskMonitorModel, both using addDisposableString
 * and a BaseStringObserver typed on RiskMonitorTwoBean. The two methods differ only in the model
 * call and the view callback they reach. type, start and limit pass through unchanged as strings.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.base.BaseStringObserver;
import com.cyveren.yunclient.entity.RiskMonitorTwoBean;
import com.cyveren.yunclient.ui.mall_new.model.RiskMonitorModel;
import com.cyveren.yunclient.ui.mall_new.view.RiskMonitorView;

public class RiskMonitorPresenter extends BasePresenter<RiskMonitorModel, RiskMonitorView> {
    public RiskMonitorPresenter(RiskMonitorView baseView) {
        super(baseView);
    }

    /**
     * 公告列表
     *
     * @param type
     * @param start
     * @param limit
     */
    public void riskMonitorList(String type, String start, String limit) {
        // The result is typed RiskMonitorTwoBean, the same type riskMonitor uses. A non-null bean
        // goes to riskMonitorListSuccess, and the errorCode argument is not consulted.
        addDisposableString(baseModel.riskMonitorList(type, start, limit), new BaseStringObserver<RiskMonitorTwoBean>(baseView, false) {

            @Override
            public void onSuccess(RiskMonitorTwoBean riskMonitorBean, String errorCode, String msg) {
                if (riskMonitorBean != null) {
                    baseView.riskMonitorListSuccess(riskMonitorBean);
                }
            }

            // Neither failure handler in this class calls the view, so a failed load produces no
            // callback from this presenter.
            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {

            }
        });
    }

    /**
     * 预警对象列表
     *
     * @param type
     * @param start
     * @param limit
     */
    public void riskMonitor(String type, String start, String limit) {
        // Uses the same handling as riskMonitorList but calls the model's riskMonitor and delivers
        // to riskMonitorSuccess.
        addDisposableString(baseModel.riskMonitor(type, start, limit), new BaseStringObserver<RiskMonitorTwoBean>(baseView, false) {
            @Override
            public void onSuccess(RiskMonitorTwoBean response, String errorCode, String msg) {
                if (response != null) {
                    baseView.riskMonitorSuccess(response);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String msg) {

            }
        });
    }

    @Override
    protected RiskMonitorModel createModel() {
        return new RiskMonitorModel();
    }
}
