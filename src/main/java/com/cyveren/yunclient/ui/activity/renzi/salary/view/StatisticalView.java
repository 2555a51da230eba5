/*
 * Callbacks a salary statistics screen implements to receive the total-salary result or an error
 * message.
 */
package com.cyveren.yunclient.ui.activity.renzi.salary.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.TotalSalaryBean;

public interface StatisticalView  extends BaseView {
    void initData(TotalSalaryBean totalSalaryBean, String msg);

    void onError(String t);
}
