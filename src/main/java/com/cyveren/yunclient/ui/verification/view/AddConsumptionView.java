/*
 * Callbacks a presenter uses to hand this screen a BorrCodes list, a CategoryBean list or a
 * failure message.
 */
package com.cyveren.yunclient.ui.verification.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.ui.verification.bean.BorrCodes;
import com.cyveren.yunclient.ui.verification.bean.CategoryBean;

import java.util.List;

public interface AddConsumptionView extends BaseView {

    void initSuccess(List<BorrCodes> agent);

    void initFailure(String msg);

    void initData(List<CategoryBean> categoryBeans);
}
