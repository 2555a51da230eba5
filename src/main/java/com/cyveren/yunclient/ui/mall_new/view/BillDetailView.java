/*
 * A single callback that receives the nested BillData of a bill for display.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.mine.BillBean;

public interface BillDetailView extends BaseView {
    void getBillDetails(BillBean.BillData body);
}
