/*
 * Callbacks that SettlementPresenter drives: the settlement type list, and submit results where
 * both success and failure carry a code and a message.
 */
package com.cyveren.yunclient.ui.mall_new.view;

import com.cyveren.yunclient.base.BaseView;
import com.cyveren.yunclient.entity.renzi.SettlementTypeBean;

import java.util.List;

public interface SettlementView extends BaseView {
    void submitSuccess(String body, String msg);

    void submitError(String code, String msg);

    void getType(List<SettlementTypeBean> body);
}
