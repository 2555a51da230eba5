/*
 * Callbacks for an order progress screen: a schedule bean, a toast text, and a signal with no data
 * after submitting.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.mall.ScheduleBean;

public interface OrderScheduleView extends BaseView {
    void initData(ScheduleBean body);

    void ShowToast(String result);

    void initSubmit();
}
