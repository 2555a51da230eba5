/*
 * Connects a RiskMonitorTwoView to a RiskMonitorTwoModel through BasePresenter and adds no
 * requests; the only thing it supplies is the model, through createModel.
 */
package com.cyveren.yunclient.ui.mall_new.presenter;

import com.cyveren.yunclient.base.BasePresenter;
import com.cyveren.yunclient.ui.mall_new.model.RiskMonitorTwoModel;
import com.cyveren.yunclient.ui.mall_new.view.RiskMonitorTwoView;

public class RiskMonitorTwoPresenter extends BasePresenter<RiskMonitorTwoModel, RiskMonitorTwoView> {
    public RiskMonitorTwoPresenter(RiskMonitorTwoView baseView) {
        super(baseView);
    }

    @Override
    protected RiskMonitorTwoModel createModel() {
        return new RiskMonitorTwoModel();
    }
}
