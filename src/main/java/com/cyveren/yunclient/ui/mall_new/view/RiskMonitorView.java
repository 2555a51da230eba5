package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.RiskMonitorTwoBean;

/**
 * Callbacks for risk monitoring: the list result and the single result both arrive as the same
 * RiskMonitorTwoBean type.
 */
public interface RiskMonitorView extends BaseView {
    void riskMonitorListSuccess(RiskMonitorTwoBean body);

    void riskMonitorSuccess(RiskMonitorTwoBean body);
}
